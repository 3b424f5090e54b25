/*
 * Owns the home-folders tree model and turns ordinary folder nodes into home folders, shown as
 * children of a fixed "Home Folders" root. addHomeFolder records the folder's server and resource
 * ids in the process-wide HomeFoldersHelper set. It then wraps the node in a HomeFolderNode, keeps
 * that wrapper in a map keyed by the id pair for getHomeFolderNode, and inserts it through the
 * model so listeners hear of it. The constructor also stores itself in a static field of
 * HomeFoldersTreeModel, so every model sees the most recently built instance.
 */
package nlk.folderBrowser;

import java.util.Arrays;
import java.util.HashMap;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

import nlk.util.resourceChoosers.HomeFoldersHelper;

public class FolderBrowserMod {
// ----------------------------------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------------------------------
    protected HomeFoldersTreeModel _homeFoldersTreeModel;
    /**
     * Keys are two-element lists of server id and resource id. List equality compares elements, so
     * a newly built list finds the entry. Adding a repeated pair replaces the earlier node in this
     * map, while both nodes stay in the tree.
     */
    protected HashMap _homeFolderNodes = new HashMap();
// ----------------------------------------------------------------------------------------------------
// constructors and finalization
// ----------------------------------------------------------------------------------------------------
    public FolderBrowserMod(int aSortBy) {
        _homeFoldersTreeModel = new HomeFoldersTreeModel(new DefaultMutableTreeNode("Home Folders"), aSortBy);
        HomeFoldersTreeModel._folderBrowserMod = this;
    }
// ----------------------------------------------------------------------------------------------------
// home folder methods
// ----------------------------------------------------------------------------------------------------
    public HomeFoldersTreeModel getHomeFoldersTreeModel() {
        return _homeFoldersTreeModel;
    }

    public HomeFolderNode addHomeFolder(FolderNode aFolderNode) {
        ResourceInfo tempInfo = aFolderNode.getResourceInfo();
        HomeFoldersHelper.getInstance().addHomeFolder(tempInfo.getCachedServerId(), tempInfo.getResourceId());

        HomeFolderNode tempHomeNode = new HomeFolderNode(aFolderNode);
        _homeFolderNodes.put(Arrays.asList(tempInfo.getCachedServerId(), tempInfo.getResourceId()), tempHomeNode);
        MutableTreeNode tempRoot = (MutableTreeNode) _homeFoldersTreeModel.getRoot();
        // The end index is only a default: a name-sorted model picks its own position, for example
        // bob lands at 1 between ann and zoe.
        _homeFoldersTreeModel.insertNodeInto(tempHomeNode, tempRoot, tempRoot.getChildCount());
        return tempHomeNode;
    }

    public HomeFolderNode getHomeFolderNode(String aServerId, String aResourceId) {
        // Returns null for a pair that was never added.
        return (HomeFolderNode) _homeFolderNodes.get(Arrays.asList(aServerId, aResourceId));
    }
}
