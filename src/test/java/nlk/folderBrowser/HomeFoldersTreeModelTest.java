/*
 * JUnit tests for HomeFoldersTreeModel, driven through FolderBrowserMod. Each test starts from a
 * fresh server tree (/, users with zoe and ann, and shared) with zoe and ann registered as home
 * folders in a name-sorted model. A listener turns every event into one string in _events. The
 * tests call the model's notify and path methods on the real folder nodes and compare the recorded
 * strings, showing where each event should surface: under a home node, under the root, or nowhere.
 */
package nlk.folderBrowser;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeNode;

import org.junit.Before;
import org.junit.Test;

public class HomeFoldersTreeModelTest {
    /**
     * Gives each test its own server id, so keys left in the process-wide HomeFoldersHelper set by
     * earlier tests never match this test's folders.
     */
    static int _serverCount;

    String _serverId;
    FolderNode _server, _users, _zoe, _ann, _shared;
    FolderBrowserMod _mod;
    HomeFoldersTreeModel _model;
    ArrayList _events = new ArrayList();

    FolderNode folder(FolderNode aParent, String aName) {
        // The name doubles as the resource id, so home(name) finds the node.
        FolderNode tempNode = new FolderNode(new ResourceInfo(_serverId, aName, aName));
        if (aParent != null)
            aParent.add(tempNode);
        return tempNode;
    }

    // a model whose listener records "kind path indices children" for each event
    void makeModel(int aSortBy) {
        _mod = new FolderBrowserMod(aSortBy);
        _model = _mod.getHomeFoldersTreeModel();
        _model.addTreeModelListener(new TreeModelListener() {
            void record(String aKind, TreeModelEvent aEvent) {
                _events.add(aKind + " " + aEvent.getTreePath() + " " + Arrays.toString(aEvent.getChildIndices())
                        + " " + Arrays.toString(aEvent.getChildren()));
            }
            public void treeNodesChanged(TreeModelEvent aEvent) { record("changed", aEvent); }
            public void treeNodesInserted(TreeModelEvent aEvent) { record("inserted", aEvent); }
            public void treeNodesRemoved(TreeModelEvent aEvent) { record("removed", aEvent); }
            public void treeStructureChanged(TreeModelEvent aEvent) { record("structure", aEvent); }
        });
        // Adds zoe, then ann; under name sorting both inserts land at index 0, since ann sorts
        // before zoe.
        _mod.addHomeFolder(_zoe);
        _mod.addHomeFolder(_ann);
    }

    HomeFolderNode home(String aResourceId) {
        return _mod.getHomeFolderNode(_serverId, aResourceId);
    }

    /**
     * The root children's text in order, for example [ann, zoe].
     */
    String rootChildren() {
        return Collections.list(((TreeNode) _model.getRoot()).children()).toString();
    }

    @Before
    public void setUp() {
        _serverId = "server" + _serverCount++;
        _server = folder(null, "/");
        _users = folder(_server, "users");
        _zoe = folder(_users, "zoe");
        _ann = folder(_users, "ann");
        _shared = folder(_server, "shared");
        makeModel(SortableTreeModel.SORT_BY_NAME);
    }

    @Test
    public void homeFoldersGoUnderTheRootInTheChosenOrder() {
        _mod.addHomeFolder(folder(_users, "bob"));
        assertEquals("[ann, bob, zoe]", rootChildren());
        // The list also holds the two inserts from setUp, because _events was not cleared first.
        assertEquals(Arrays.asList("inserted [Home Folders] [0] [zoe]", "inserted [Home Folders] [0] [ann]",
                "inserted [Home Folders] [1] [bob]"), _events);

        // A second mod over the same nodes, keeping insertion order; its events are appended to
        // the same list.
        makeModel(SortableTreeModel.SORT_NONE);
        assertEquals("[zoe, ann]", rootChildren());
    }

    @Test
    public void pathsRunThroughTheHomeNode() {
        FolderNode tempPhotos = folder(_zoe, "photos");
        // photos is added without notifying the model, so the path comes from the tree itself, and
        // it runs through zoe's home node rather than users.
        assertArrayEquals(new TreeNode[] {(TreeNode) _model.getRoot(), home("zoe"), tempPhotos}, _model.getPathToRoot(tempPhotos));
        assertArrayEquals(new TreeNode[] {home("zoe"), tempPhotos}, _model.getPathToHomeFolder(tempPhotos));
        assertTrue(_model.isNodeInModel(tempPhotos));
        assertEquals(1, _model.getChildCount(home("zoe")));
        assertEquals(0, _model.getIndexOfChild(home("zoe"), tempPhotos));

        // shared lies under no home folder, so it has no path in this model.
        assertNull(_model.getPathToRoot(_shared));
        assertNull(_model.getPathToHomeFolder(_shared));
        assertFalse(_model.isNodeInModel(_shared));
    }

    @Test
    public void insertsAndRemovesOnAHomeFolderFireOnItsHomeNode() {
        _events.clear();
        FolderNode tempPhotos = folder(_zoe, "photos");
        // Notified on the real zoe node, the insert is expected at [Home Folders, zoe].
        _model.nodesWereInserted(_zoe, new int[] {0});
        _zoe.remove(0);
        _model.nodesWereRemoved(_zoe, new int[] {0}, new Object[] {tempPhotos});
        // shared is outside the model, so neither of its calls should add an event.
        folder(_shared, "tmp");
        _model.nodesWereInserted(_shared, new int[] {0});
        _model.nodesWereRemoved(_shared, new int[] {0}, new Object[] {tempPhotos});
        assertEquals(Arrays.asList("inserted [Home Folders, zoe] [0] [photos]", "removed [Home Folders, zoe] [0] [photos]"), _events);
    }

    @Test
    public void changedAndStructureChangedHomeFolderFireOnItsHomeNode() {
        _events.clear();
        ResourceInfo tempInfo = new ResourceInfo(_serverId, "zoe", "zoe2");
        _zoe.setResourceInfo(tempInfo);
        // The expected event is at root index 1, zoe's place after ann, and names zoe2, the new
        // info the home node now carries.
        _model.nodeChanged(_zoe);
        assertSame(tempInfo, home("zoe").getResourceInfo());
        // A structure change carries no indices or children, hence "null null".
        _model.nodeStructureChanged(_zoe);
        assertEquals(Arrays.asList("changed [Home Folders] [1] [zoe2]", "structure [Home Folders, zoe2] null null"), _events);
    }

    @Test
    public void nodesChangedReroutesHomeFoldersThroughTheRoot() {
        _events.clear();
        // users' children are zoe at 0 and ann at 1, both home folders, so one event is expected
        // at the root with their root indices, [0, 1] for ann and zoe. Null and empty index arrays
        // should fire nothing.
        _model.nodesChanged(_users, new int[] {0, 1});
        _model.nodesChanged(_users, null);
        _model.nodesChanged(_users, new int[0]);
        assertEquals(Arrays.asList("changed [Home Folders] [0, 1] [ann, zoe]"), _events);

        // a home folder and an ordinary child: each is reported where it shows
        FolderNode tempBob = folder(_ann, "bob");
        // ann's children are now bob, a home folder, and then docs; the root order becomes ann,
        // bob, zoe.
        _mod.addHomeFolder(tempBob);
        folder(_ann, "docs");
        _events.clear();
        // bob is reported at the root at index 1, while docs stays under ann's home node at its
        // own index 1.
        _model.nodesChanged(_ann, new int[] {0, 1});
        assertEquals(Arrays.asList("changed [Home Folders] [1] [bob]", "changed [Home Folders, ann] [1] [docs]"), _events);

        // home nodes taken from under the root: the mismatch, then the given node if it is in the model
        _model.removeNodeFromParent(home("bob"));
        _model.removeNodeFromParent(home("zoe"));
        _events.clear();
        PrintStream tempErr = System.err;
        ByteArrayOutputStream tempOut = new ByteArrayOutputStream();
        // System.err is redirected to capture the mismatch messages, and the finally block
        // restores it even if a call throws.
        System.setErr(new PrintStream(tempOut, true));
        try {
            // zoe is still mapped as a home folder but is no longer under the root, which gives a
            // mismatch; users is outside the model, so nothing else is reported.
            _model.nodesChanged(_users, new int[] {0});
            // bob gives the same mismatch, but ann's home node is still under the root, so the
            // change is reported there at bob's index 0.
            _model.nodesChanged(_ann, new int[] {0});
        } finally {
            System.setErr(tempErr);
        }
        // One mismatch report is expected per call.
        assertEquals(2, tempOut.toString().split("newIndices mismatch").length - 1);
        assertEquals(Arrays.asList("changed [Home Folders, ann] [0] [bob]"), _events);
    }
}
