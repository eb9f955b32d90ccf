/*
 * Carries the asked types; the array is kept as passed, not copied.
 */
package request;

/** Asks for the config entries of the given types. */
public class ConfigListRequest {

    private final int[] types;

    public ConfigListRequest(int[] types) {
        this.types = types;
    }
}
