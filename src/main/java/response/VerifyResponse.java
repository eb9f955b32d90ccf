/*
 * Holds the VerifyItem list of a code check, returned as held.
 */
package response;

import bean.VerifyItem;

import java.util.List;

/** The result of a code check: one item with a token when the code is valid. */
public class VerifyResponse {

    private List<VerifyItem> list;

    public List<VerifyItem> getList() {
        return list;
    }
}
