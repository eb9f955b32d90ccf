/*
 * Holds one friend request as read from the backend. Only status can change afterwards, and
 * setStatus calls notifyChange, so data-bound views re-read every property and show the new state
 * at once.
 */
package bean;

/** A friend request sent to this user: status 1 pending, 2 accepted, 3 rejected. */
public class FriendRequest extends androidx.databinding.BaseObservable {

    private int id;

    private int status;

    private String content;

    private String nickname;

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyChange();
    }

    public String getContent() {
        return content;
    }

    public String getNickname() {
        return nickname;
    }
}
