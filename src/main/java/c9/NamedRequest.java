/*
 * friendId is always set. remark and block stay null unless the matching constructor fills them,
 * and Gson leaves null fields out by default, so the body carries only the change it names.
 */
package c9;

/** Body naming a friend, with the new remark or the location-block flag where the call changes one. */
public class NamedRequest {

    private final String friendId;

    private String remark;

    private Boolean block;

    public NamedRequest(String friendId) {
        this.friendId = friendId;
    }

    public NamedRequest(String friendId, String remark) {
        this.friendId = friendId;
        this.remark = remark;
    }

    public NamedRequest(String friendId, boolean block) {
        this.friendId = friendId;
        this.block = block;
    }
}
