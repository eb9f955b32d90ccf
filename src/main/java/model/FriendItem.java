/*
 * An immutable choice with role, status, type, name and description, plus a mutable selected flag
 * for the list. The icon is picked from role alone.
 */
package model;

import com.findlocation.assistant.R;

/** A way to pay: type 1 WeChat app, 2 WeChat web, 3 Alipay app, 4 Alipay QR. */
public class FriendItem {

    private final int role;

    private final int status;

    private final int type;

    private final String name;

    /**
     * The only mutable field; the list toggles it to mark the chosen item.
     */
    private boolean selected;

    private final String description;

    public FriendItem(int role, int status, int type, String name, boolean available, String description) {
        this.role = role;
        this.status = status;
        this.type = type;
        this.name = name;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getIconRes() {
        // Role 2 gets icon_pay_wechat; any other role, including 0, gets icon_pay_alipay.
        return role == 2 ? R.drawable.icon_pay_wechat : R.drawable.icon_pay_alipay;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
