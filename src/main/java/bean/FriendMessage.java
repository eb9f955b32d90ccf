/*
 * Getter-only holder that Gson fills from backend JSON by field name: id, content and target.
 */
package bean;

/** A message to this user; {@code target} is what it points at (appended to the app's link prefix). */
public class FriendMessage {

    private int id;

    private String content;

    private String target;

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getTarget() {
        return target;
    }
}
