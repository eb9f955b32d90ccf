/*
 * Holds two lists, RawLocation entries and ShareInfo entries, each returned as held and null until
 * filled.
 */
package response;

import model.RawLocation;
import model.ShareInfo;

import java.util.List;

/** The membership plans on sale and the pay channels. */
public class SyncResponse {

    private List<RawLocation> locations;

    private List<ShareInfo> shares;

    public List<RawLocation> getLocations() {
        return locations;
    }

    public List<ShareInfo> getShares() {
        return shares;
    }
}
