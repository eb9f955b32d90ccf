/*
 * Backend data with role and status codes, a peer string and an extra string, read through
 * getters.
 */
package model;

/** A pay channel as the backend sends it: role 1 Alipay, 2 WeChat; status 1 in-app, 4 web/QR. */
public class ShareInfo {

    private int role;

    private int status;

    private String peer;

    private String extra;

    public int getRole() {
        return role;
    }

    public int getStatus() {
        return status;
    }

    public String getPeer() {
        return peer;
    }

    public String getExtra() {
        return extra;
    }
}
