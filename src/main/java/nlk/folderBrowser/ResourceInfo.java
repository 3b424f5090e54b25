/*
 * Holds a folder's identity and label. The server id and resource id together key home folders,
 * and the name is used as the node's text; this class sets these fields only in its constructor.
 */
package nlk.folderBrowser;

public class ResourceInfo {
// ----------------------------------------------------------------------------------------------------
// member variables
// ----------------------------------------------------------------------------------------------------
    protected String _cachedServerId;
    protected String _resourceId;
    protected String _name;
// ----------------------------------------------------------------------------------------------------
// constructors and finalization
// ----------------------------------------------------------------------------------------------------
    public ResourceInfo(String aCachedServerId, String aResourceId, String aName) {
        _cachedServerId = aCachedServerId;
        _resourceId = aResourceId;
        _name = aName;
    }
// ----------------------------------------------------------------------------------------------------
// info methods
// ----------------------------------------------------------------------------------------------------
    public String getCachedServerId() {
        return _cachedServerId;
    }

    public String getResourceId() {
        return _resourceId;
    }

    public String getName() {
        return _name;
    }
}
