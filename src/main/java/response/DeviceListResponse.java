/*
 * Holds the urgent contacts as ContactInfo items; the list is returned as held.
 */
package response;

import model.ContactInfo;

import java.util.List;

/** The urgent contacts. */
public class DeviceListResponse {

    private List<ContactInfo> list;

    public List<ContactInfo> getList() {
        return list;
    }
}
