/*
 * Holds a track's points as TrackItem items, returned as held.
 */
package response;

import model.TrackItem;

import java.util.List;

/** The points of a track. */
public class ListMapper {

    private List<TrackItem> items;

    public List<TrackItem> getItems() {
        return items;
    }
}
