/*
 * Carries one config code, fixed at construction, with no getter.
 */
package request;

/** Asks for one config entry by its code. */
public class ConfigDetailRequest {

    private final String code;

    public ConfigDetailRequest(String code) {
        this.code = code;
    }
}
