/*
 * Immutable membership state whose checks compare expireTime against the current clock on every
 * call, so the answer can change over time without any field changing.
 */
package model;

/**
 * The membership state of the session: {@code type} 0 is no membership; {@code expireTime} in milliseconds;
 * {@code unlimited} means it has no end to wait for.
 */
public class MemberInfo2 {

    private final int type;

    private final long expireTime;

    private final boolean unlimited;

    private final boolean trial;

    public MemberInfo2(int type, long expireTime, boolean unlimited, boolean trial) {
        this.type = type;
        this.expireTime = expireTime;
        this.unlimited = unlimited;
        this.trial = trial;
    }

    /** True when there is no membership in force: none bought, or its time is up. */
    public boolean isExpired() {
        // Type 0 counts as expired whatever the other fields say. Otherwise it is expired only
        // when limited and past its end: for example, type 1, unlimited false and expireTime one
        // millisecond ago gives true, while unlimited true gives false.
        return type == 0 || (!unlimited && expireTime <= System.currentTimeMillis());
    }

    /**
     * True when an action needs membership that this state lacks (the callers open the membership page or lock
     * the item on true); the same as {@link #isExpired()}.
     */
    public boolean isMember() {
        return isExpired();
    }

    public boolean isUnlimited() {
        return unlimited;
    }
}
