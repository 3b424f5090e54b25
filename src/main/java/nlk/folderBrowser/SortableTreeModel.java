/*
 * A DefaultTreeModel that can keep inserted children ordered by their text. The mode is fixed at
 * construction: with SORT_BY_NAME, insertNodeInto replaces the caller's index, and any other value
 * leaves the index as given.
 */
package nlk.folderBrowser;

import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;

public class SortableTreeModel extends DefaultTreeModel {
// ----------------------------------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------------------------------
    public static final int SORT_NONE = 0;
    public static final int SORT_BY_NAME = 1;

    protected int _sortBy;
// ----------------------------------------------------------------------------------------------------
// constructors and finalization
// ----------------------------------------------------------------------------------------------------
    public SortableTreeModel(TreeNode aRoot, int aSortBy) {
        super(aRoot);
        _sortBy = aSortBy;
    }
// ----------------------------------------------------------------------------------------------------
// model overides
// ----------------------------------------------------------------------------------------------------
    public void insertNodeInto(MutableTreeNode aChild, MutableTreeNode aParent, int aIndex) {
        // when sorting by name, the index given is replaced by the child's place among its siblings
        if (_sortBy == SORT_BY_NAME) {
            // Scans from the front past siblings whose text sorts before or equal to the child's,
            // ignoring case, so an equal name goes after the existing ones. Children [ann, zoe]
            // plus bob: ann passes, zoe stops the scan, index 1. The scan stops at the first
            // larger name, so it presumes the siblings are already in order.
            aIndex = 0;
            while ((aIndex < aParent.getChildCount())
                    && (aParent.getChildAt(aIndex).toString().compareToIgnoreCase(aChild.toString()) <= 0))
                aIndex++;
        }
        super.insertNodeInto(aChild, aParent, aIndex);
    }
}
