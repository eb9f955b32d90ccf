/*
 * Read-only fields that are set only by reflection. A field left unset keeps its Java default:
 * numbers 0, flags false and session null. So a response with no type reads as no membership.
 */
package d9;

/** The login state and membership of the session: type 0 is no membership; times in milliseconds. */
public class TokenResponse {

    private String session;

    private int type;

    private long expireTime;

    private long serverTime;

    private boolean unlimited;

    private boolean trial;

    public String getSession() {
        return session;
    }

    public int getType() {
        return type;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public long getServerTime() {
        return serverTime;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public boolean isTrial() {
        return trial;
    }
}
