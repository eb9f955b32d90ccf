/*
 * Holds a boxed status that stays null when absent, which sets it apart from 0.
 */
package response;

/** The status of an order: 0 created, 1 paying, 2 paid, anything else failed. */
public class UserMapper {

    private Integer status;

    public Integer getStatus() {
        return status;
    }
}
