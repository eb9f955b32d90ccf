/*
 * Holds a type code and a value; the fields have getters only.
 */
package model;

/** The customer-service channel: type 1 web chat page, 2 link opened outside, 3 the service SDK; value its address. */
public class CustomerServiceInfo {

    private int type;

    private String value;

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
