/*
 * Carries one int id, the only field Gson writes.
 */
package c9;

/** Body naming a friend request by its id. */
public class IntRequest {

    private final int id;

    public IntRequest(int id) {
        this.id = id;
    }
}
