/*
 * A second node that stands for a folder under the home-folders root. It starts with the same
 * ResourceInfo object and hands every child query to the wrapped folder node. The folder's
 * children appear under it without being moved, so their getParent still returns the original
 * folder, not this node.
 */
package nlk.folderBrowser;

import java.util.Enumeration;

import javax.swing.tree.TreeNode;

public class HomeFolderNode extends FolderNode {
// ----------------------------------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------------------------------
    protected FolderNode _folderNode;
// ----------------------------------------------------------------------------------------------------
// constructors and finalization
// ----------------------------------------------------------------------------------------------------
    public HomeFolderNode(FolderNode aFolderNode) {
        super(aFolderNode.getResourceInfo());
        _folderNode = aFolderNode;
    }
// ----------------------------------------------------------------------------------------------------
// children of the home folder's node
// ----------------------------------------------------------------------------------------------------
    public TreeNode getChildAt(int aIndex) {
        return _folderNode.getChildAt(aIndex);
    }

    public int getChildCount() {
        return _folderNode.getChildCount();
    }

    public int getIndex(TreeNode aChild) {
        return _folderNode.getIndex(aChild);
    }

    public Enumeration<TreeNode> children() {
        return _folderNode.children();
    }
}
