/*
 * Urgent contact as read from data: id, phone number and two flags, enabled and active, exposed
 * only through getters.
 */
package model;

/** An urgent contact: enabled ones get the SOS; the active one is the default contact. */
public class ContactInfo {

    private int id;

    private String phone;

    private boolean enabled;

    private boolean active;

    public int getId() {
        return id;
    }

    /**
     * May be null or empty; FriendsFragment.callContact skips such contacts.
     */
    public String getPhone() {
        return phone;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isActive() {
        return active;
    }
}
