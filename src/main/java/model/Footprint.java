/*
 * A bindable footprint record for one person and day; every field except the sync flag is
 * read-only from outside apart from id, time and status. setStatus notifies data binding so bound
 * step counts redraw, while setSynced does not notify. The avatar fallback icon depends only on
 * whether the record is the user's own.
 */
package model;

import androidx.databinding.BaseObservable;

import com.findlocation.assistant.R;

/**
 * The footprint record of one person on one day: this user's own (mine) or a friend's. {@code status} is the day's
 * step count: the backend's, then the one last uploaded; the step counter reads the same value as {@link #getCount()}.
 * A locked record hides its detail (the friend keeps his location from this user); a member-only one asks the user
 * to invite the friend instead.
 */
public class Footprint extends BaseObservable {

    private String id;

    private long time;

    private int status;

    private String friendId;

    private String phone;

    private String name;

    private String avatar;

    private int type;

    private int mode;

    private boolean mine;

    private boolean memberOnly;

    private boolean locked;

    private String detail;

    private String placeholder;

    /**
     * Marked after the count is uploaded; changing it notifies no observer.
     */
    private boolean synced;

    /** The record of this user when the backend has none (today, nothing counted yet). */
    public static Footprint empty() {
        Footprint footprint = new Footprint();
        // Only mine and time are set; id and names stay null and the count starts at 0.
        footprint.mine = true;
        footprint.time = System.currentTimeMillis();
        return footprint;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // Notifies the binding field id for the count, so views bound to the step count refresh.
        notifyPropertyChanged(73);
    }

    /**
     * The same value as getStatus, exposed under a second name.
     */
    public int getCount() {
        return status;
    }

    public String getFriendId() {
        return friendId;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIconRes() {
        // Own records get the mine icon; every friend record gets the friend icon.
        return mine ? R.drawable.icon_avatar_mine : R.drawable.icon_avatar_friend;
    }

    public int getType() {
        return type;
    }

    public int getMode() {
        return mode;
    }

    public boolean isMine() {
        return mine;
    }

    public boolean isMemberOnly() {
        return memberOnly;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getDetailText() {
        return detail;
    }

    public String getPlaceholderText() {
        return placeholder;
    }

    public boolean isSynced() {
        return synced;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }
}
