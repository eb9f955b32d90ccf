/*
 * Holds the phones an SOS could not reach; the list stays null until it is filled.
 */
package response;

import java.util.List;

/** The result of an SOS sent to all urgent contacts: the phones it could not reach. */
public class ContactListResponse {

    private List<String> failList;

    public List<String> getFailList() {
        return failList;
    }
}
