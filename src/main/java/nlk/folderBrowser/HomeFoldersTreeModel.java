package nlk.folderBrowser;

import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.tree.TreeNode;

import nlk.util.resourceChoosers.HomeFoldersHelper;

public class HomeFoldersTreeModel extends SortableTreeModel {
// ----------------------------------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------------------------------
    protected static FolderBrowserMod _folderBrowserMod;
    protected static HomeFoldersHelper _helper;
// ----------------------------------------------------------------------------------------------------
// constructors and finalization
// ----------------------------------------------------------------------------------------------------
    public HomeFoldersTreeModel(TreeNode aRoot, int aSortBy) {
        super(aRoot, aSortBy);

        // The helper is static and set once by the first model constructed, so all instances share
        // it. _folderBrowserMod is never set here and must be assigned before any home folder
        // lookup, or those lookups throw NullPointerException.
        if (_helper==null)
            _helper = HomeFoldersHelper.getInstance();
    }
// ----------------------------------------------------------------------------------------------------
// model info methods
// ----------------------------------------------------------------------------------------------------
    public boolean isNodeInModel(TreeNode aNode) {
        if (aNode == null)
            return false;

        if (aNode == root)
            return true;

        // Uses the one-argument overload, so the answer is yes only when the walk, with home
        // folder substitution, reaches the model root.
        return getPathToRoot(aNode) != null;
    }
// ----------------------------------------------------------------------------------------------------
// model overides
// ----------------------------------------------------------------------------------------------------
    public void nodesWereInserted(TreeNode node, int[] childIndices) {
        // Events for a folder node that is also a home folder go to its home node instead, and the
        // original node is not notified. If no home node exists, the normal in-model check below
        // still applies.
        if (node instanceof FolderNode && !(node instanceof HomeFolderNode)) {
            FolderNode tempNode = (FolderNode) node;
            if (_helper.isHomeFolder(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId())) {
                HomeFolderNode homeNode = _folderBrowserMod.getHomeFolderNode(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId());
                if (homeNode != null) {
                    super.nodesWereInserted(homeNode, childIndices); // this should be a totally normal call here
                    return;
                }
            }
        }

        // Events for nodes that cannot reach the root are dropped, so listeners never see a node
        // outside this model.
        if (isNodeInModel(node))
            super.nodesWereInserted(node, childIndices);
    }
    
    public void nodesWereRemoved(TreeNode node, int[] childIndices, Object[] removedChildren) {
        if (node instanceof FolderNode && !(node instanceof HomeFolderNode)) {
            FolderNode tempNode = (FolderNode) node;
            if (_helper.isHomeFolder(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId())) {
                HomeFolderNode homeNode = _folderBrowserMod.getHomeFolderNode(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId());
                if (homeNode != null) {
                    super.nodesWereRemoved(homeNode, childIndices, removedChildren); // this should be a totally normal call here
                    return;
                }
            }
        }
    
        if (isNodeInModel(node))
            super.nodesWereRemoved(node, childIndices, removedChildren);
    }
    
    public void nodesChanged(TreeNode node, int[] childIndices) {
        // A null node or an empty or null index array fires nothing at all.
        if ((node == null) || (childIndices == null) || (childIndices.length == 0))
            return;
    
        // figure out what the home nodes are (if any)
        ArrayList homeNodes = new ArrayList();
        int[] tempOtherIndices = new int[childIndices.length];
        int tempOtherCount = 0;
        int tempChildCount = node.getChildCount();
        for (int i=0; i<childIndices.length; i++) {
            // if child index not in valid range, then ignore
            if ((childIndices[i] < 0) || (childIndices[i] >= tempChildCount))
                continue;
            
            TreeNode tempChild = node.getChildAt(childIndices[i]);
            int tempHomeCount = homeNodes.size();
            if (tempChild instanceof FolderNode && !(tempChild instanceof HomeFolderNode)) {
                FolderNode tempNode = (FolderNode) tempChild;
                if (_helper.isHomeFolder(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId())) {
                    HomeFolderNode homeNode = _folderBrowserMod.getHomeFolderNode(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId());
                    if (homeNode != null) {
                        // keep the home node's resource info in sync with the folder node
                        if (homeNode.getResourceInfo() != tempNode.getResourceInfo())
                            homeNode.setResourceInfo(tempNode.getResourceInfo());
                        homeNodes.add(homeNode);
                    }
                }
            }
            // a child that is not rerouted stays with the node
            if (homeNodes.size() == tempHomeCount)
                tempOtherIndices[tempOtherCount++] = childIndices[i];
        }
    
        // if any were home nodes, then fire off a new call on the safe child path
        if (!homeNodes.isEmpty()) {
            // figure out newIndices of homeNodes in the root child path
            // will also not add nodes in root that are not in this .nodesChanged argument node!!
            int[] newIndices = new int[homeNodes.size()];
            int newIndicesIndex = 0;
            TreeNode rootTreeNode = (TreeNode) getRoot();
            // With a null root the child count is 0, so the loop finds nothing and the counts
            // differ whenever home nodes were collected.
            int rootTreeNodeChildCount = rootTreeNode != null ? rootTreeNode.getChildCount() : 0;
            for (int i=0; i<rootTreeNodeChildCount; i++) {
                // Walking the root's children in order keeps newIndices ascending, as tree model
                // listeners expect.
                if (homeNodes.contains(rootTreeNode.getChildAt(i))) {
                    newIndices[newIndicesIndex] = i;
                    newIndicesIndex++;
                }
            }
    
            // WORKAROUND: if indices valid, reroute this through root
            if (newIndicesIndex == newIndices.length) {
                super.nodesChanged(rootTreeNode, newIndices);
                // the node's other children still changed, so they are reported on the node
                if ((tempOtherCount > 0) && isNodeInModel(node))
                    super.nodesChanged(node, Arrays.copyOf(tempOtherIndices, tempOtherCount));
                return;
            }
            // When the counts differ, this message is printed and the event then goes to the
            // original node, if that node is in the model.
            System.err.println("HomeFoldersTreeModel: changeNodes has newIndices mismatch");
        }
    
        // no home folders were rerouted, so handle the node normally
        if (isNodeInModel(node))
            super.nodesChanged(node, childIndices);
    }

    public void nodeChanged(TreeNode node) {
        if (node instanceof FolderNode && !(node instanceof HomeFolderNode)) {
            FolderNode tempNode = (FolderNode) node;
            if (_helper.isHomeFolder(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId())) {
                HomeFolderNode homeNode = _folderBrowserMod.getHomeFolderNode(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId());
                if (homeNode != null) {
                    if (homeNode.getResourceInfo() != tempNode.getResourceInfo()) // check to see if var is up to date already
                        homeNode.setResourceInfo(tempNode.getResourceInfo());
                    super.nodeChanged(homeNode); // this should be a totally normal call here
                    return;
                }
            }
        }
    
        if (isNodeInModel(node))
            super.nodeChanged(node);
    }
    
	public void nodeStructureChanged(TreeNode node) {
		if (node instanceof FolderNode && !(node instanceof HomeFolderNode)) {
			FolderNode tempNode = (FolderNode) node;
			if (_helper.isHomeFolder(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId())) {
				HomeFolderNode homeNode = _folderBrowserMod.getHomeFolderNode(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId());
				if (homeNode != null) {
					super.nodeStructureChanged(homeNode); // this should be a totally normal call here
					return;
				}
			}
		}

		if (isNodeInModel(node))
			super.nodeStructureChanged(node);
	}

    public TreeNode[] getPathToHomeFolder(TreeNode aNode) {
        return getPathToRoot(aNode, false, true);
    }     

// ----------------------------------------------------------------------------------------------------
// path methods
// ----------------------------------------------------------------------------------------------------
    public TreeNode[] getPathToRoot(TreeNode aNode) {
        return getPathToRoot(aNode, true, false);
    }
	
	/**
	 * Ends at the model root, or at the first home folder when stopAtHomeFolder is set. Returns
	 * null if the walk reaches a node with no parent before either stop applies, so
	 * stopAtModelRoot and stopAtHomeFolder both false always gives null.
	 */
	public TreeNode[] getPathToRoot(TreeNode aNode, boolean stopAtModelRoot, boolean stopAtHomeFolder) {
// Walks up from aNode, substituting home folder nodes for matching folder nodes; returns null
// if the model root (when stopAtModelRoot) or a home folder (when stopAtHomeFolder) is never reached
		ArrayList list = new ArrayList();
		TreeNode currentNode = null;
		TreeNode modelRootNode = (TreeNode) getRoot();
	
		currentNode = aNode;
		while (currentNode != null) {
// ----------------------------------------------- customization
            if (currentNode instanceof FolderNode && !(currentNode instanceof HomeFolderNode)) {
                FolderNode tempNode = (FolderNode) currentNode;
                if (_helper.isHomeFolder(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId())) {
                    HomeFolderNode homeNode = _folderBrowserMod.getHomeFolderNode(tempNode.getResourceInfo().getCachedServerId(), tempNode.getResourceInfo().getResourceId());
                    if (homeNode != null) {
                        currentNode = homeNode;
                        if (stopAtHomeFolder) {
                            // Nodes are inserted at index 0 because the walk goes from leaf to
                            // root, so the array runs root first. With stopAtHomeFolder the home
                            // node becomes the first element.
                            list.add(0, currentNode); // this function adds to front!
                            return (TreeNode[]) list.toArray(new TreeNode[0]);
                        }
                    }
                }
            }
// ----------------------------------------------- /customization
			list.add(0, currentNode); // this function adds to front!
// ----------------------------------------------- customization
			if ((stopAtModelRoot && currentNode == modelRootNode) || (stopAtHomeFolder && currentNode instanceof HomeFolderNode))
			    return (TreeNode[]) list.toArray(new TreeNode[0]);
// ----------------------------------------------- /customization
			currentNode = currentNode.getParent();
		} 

		return null;
	}
}
