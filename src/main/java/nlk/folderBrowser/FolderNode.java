/*
 * A tree node for one server folder, carrying the ResourceInfo that identifies it; its text, used
 * for display and by name sorting, is the info's name.
 */
package nlk.folderBrowser;

import javax.swing.tree.DefaultMutableTreeNode;

public class FolderNode extends DefaultMutableTreeNode {
// ----------------------------------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------------------------------
    protected ResourceInfo _resourceInfo;
// ----------------------------------------------------------------------------------------------------
// constructors and finalization
// ----------------------------------------------------------------------------------------------------
    public FolderNode(ResourceInfo aResourceInfo) {
        _resourceInfo = aResourceInfo;
    }
// ----------------------------------------------------------------------------------------------------
// info methods
// ----------------------------------------------------------------------------------------------------
    public ResourceInfo getResourceInfo() {
        return _resourceInfo;
    }

    /**
     * Only swaps the info: listeners learn of the new name only when the caller fires nodeChanged,
     * as the tests do.
     */
    public void setResourceInfo(ResourceInfo aResourceInfo) {
        _resourceInfo = aResourceInfo;
    }

    /**
     * Throws NullPointerException if the node has no info.
     */
    public String toString() {
        return _resourceInfo.getName();
    }
}
