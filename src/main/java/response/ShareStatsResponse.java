/*
 * Holds four pay-parameter texts, one for each role and method pair, each returned unchanged by
 * its getter.
 */
package response;

/**
 * The pay parameters of an order, one text per channel: WeChat app (role 2, method 1: the WeChat pay fields as JSON),
 * WeChat web (role 2, method 4: a page URL), Alipay app (role 1, method 1: the order info), Alipay QR (role 1,
 * method 4: the QR page).
 */
public class ShareStatsResponse {

    /**
     * The field names put the method after the word Status: role2Status1Text answers role 2 with
     * method 1.
     */
    private String role2Status1Text;

    private String role2Status4Text;

    private String role1Status1Text;

    private String role1Status4Text;

    public String getRole2Status1Text() {
        return role2Status1Text;
    }

    public String getRole2Status4Text() {
        return role2Status4Text;
    }

    public String getRole1Status1Text() {
        return role1Status1Text;
    }

    public String getRole1Status4Text() {
        return role1Status4Text;
    }
}
