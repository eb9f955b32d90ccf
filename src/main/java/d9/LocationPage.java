/*
 * getList returns null until list is set by reflection, since no constructor or setter assigns it.
 */
package d9;

import bean.FriendRequest;

import java.util.List;

/** The friend requests sent to this user. */
public class LocationPage {

    private List<FriendRequest> list;

    public List<FriendRequest> getList() {
        return list;
    }
}
