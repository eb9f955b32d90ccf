/*
 * Holds one page of FriendMessage items, returned as held.
 */
package response;

import bean.FriendMessage;

import java.util.List;

/** A page of messages. */
public class PageResponse {

    private List<FriendMessage> items;

    public List<FriendMessage> getItems() {
        return items;
    }
}
