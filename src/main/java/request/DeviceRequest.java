/*
 * Holds a contact phone and an optional enabled flag.
 */
package request;

/** Body naming an urgent contact by phone, with its new enabled state where the call changes it. */
public class DeviceRequest {

    private final String phone;

    /**
     * Boxed, so it stays null with the phone-only constructor, which sets it apart from an
     * explicit false.
     */
    private Boolean enabled;

    public DeviceRequest(String phone) {
        this.phone = phone;
    }

    public DeviceRequest(String phone, boolean enabled) {
        this.phone = phone;
        this.enabled = enabled;
    }
}
