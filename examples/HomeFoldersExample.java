/*
 * Builds a small server folder tree, makes two of its folders home folders in a name-sorted model,
 * and prints each event the model fires to standard output. After the home folders are registered,
 * a folder is added under zoe, and the insert is reported against zoe's real node rather than its
 * home node. It then prints three things for a node inside a home folder and for one outside all
 * of them: the path to the root, the path to the home folder, and whether the model holds the
 * node.
 */
import java.util.Arrays;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;

import nlk.folderBrowser.FolderBrowserMod;
import nlk.folderBrowser.FolderNode;
import nlk.folderBrowser.HomeFoldersTreeModel;
import nlk.folderBrowser.ResourceInfo;
import nlk.folderBrowser.SortableTreeModel;

public class HomeFoldersExample {
    public static void main(String[] aArgs) {
        // a server's folder tree: /, /users, /users/zoe, /users/ann, /shared
        FolderNode tempServerRoot = new FolderNode(new ResourceInfo("server1", "r0", "/"));
        FolderNode tempUsers = new FolderNode(new ResourceInfo("server1", "r1", "users"));
        FolderNode tempZoe = new FolderNode(new ResourceInfo("server1", "r2", "zoe"));
        FolderNode tempAnn = new FolderNode(new ResourceInfo("server1", "r3", "ann"));
        FolderNode tempShared = new FolderNode(new ResourceInfo("server1", "r4", "shared"));
        tempServerRoot.add(tempUsers);
        tempServerRoot.add(tempShared);
        tempUsers.add(tempZoe);
        tempUsers.add(tempAnn);

        // With name sorting, ann ends up before zoe under the root even though zoe is added first.
        FolderBrowserMod tempMod = new FolderBrowserMod(SortableTreeModel.SORT_BY_NAME);
        HomeFoldersTreeModel tempModel = tempMod.getHomeFoldersTreeModel();
        // The listener is registered before the home folders are added, so their inserts under the
        // root are printed too.
        tempModel.addTreeModelListener(new TreeModelListener() {
            void print(String aKind, TreeModelEvent aEvent) {
                System.out.println(aKind + " at " + aEvent.getTreePath() + ": indices "
                        + Arrays.toString(aEvent.getChildIndices()) + ", children " + Arrays.toString(aEvent.getChildren()));
            }
            public void treeNodesChanged(TreeModelEvent aEvent) { print("changed", aEvent); }
            public void treeNodesInserted(TreeModelEvent aEvent) { print("inserted", aEvent); }
            public void treeNodesRemoved(TreeModelEvent aEvent) { print("removed", aEvent); }
            public void treeStructureChanged(TreeModelEvent aEvent) { print("structure changed", aEvent); }
        });
        tempMod.addHomeFolder(tempZoe);
        tempMod.addHomeFolder(tempAnn);

        FolderNode tempPhotos = new FolderNode(new ResourceInfo("server1", "r5", "photos"));
        tempZoe.add(tempPhotos);
        // The folder was added straight to the node, so nodesWereInserted is what tells the model;
        // the index is photos' place in zoe, here 0.
        tempModel.nodesWereInserted(tempZoe, new int[] {tempZoe.getIndex(tempPhotos)});

        // shared sits outside both home folders, so it serves as the contrast to photos.
        for (FolderNode tempNode : new FolderNode[] {tempPhotos, tempShared}) {
            System.out.println(tempNode + ": path to root " + Arrays.toString(tempModel.getPathToRoot(tempNode))
                    + ", path to home folder " + Arrays.toString(tempModel.getPathToHomeFolder(tempNode))
                    + ", in model " + tempModel.isNodeInModel(tempNode));
        }
    }
}
