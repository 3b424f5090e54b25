/*
 * A lazily created, process-wide set of server and resource id pairs that mark home folders.
 * getInstance is synchronized so concurrent first calls get one shared instance. Every
 * FolderBrowserMod writes to this set, so entries outlive the mod that added them.
 */
package nlk.util.resourceChoosers;

import java.util.Arrays;
import java.util.HashSet;

public class HomeFoldersHelper {
// ----------------------------------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------------------------------
    protected static HomeFoldersHelper _instance;

    protected HashSet _homeFolders = new HashSet();
// ----------------------------------------------------------------------------------------------------
// constructors and finalization
// ----------------------------------------------------------------------------------------------------
    public static synchronized HomeFoldersHelper getInstance() {
        if (_instance == null)
            _instance = new HomeFoldersHelper();
        return _instance;
    }
// ----------------------------------------------------------------------------------------------------
// home folder methods
// ----------------------------------------------------------------------------------------------------
    public void addHomeFolder(String aServerId, String aResourceId) {
        // Pairs are two-element lists compared by element, so adding the same pair twice keeps one
        // entry.
        _homeFolders.add(Arrays.asList(aServerId, aResourceId));
    }

    public boolean isHomeFolder(String aServerId, String aResourceId) {
        return _homeFolders.contains(Arrays.asList(aServerId, aResourceId));
    }
}
