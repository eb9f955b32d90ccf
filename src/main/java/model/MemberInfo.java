/*
 * An immutable plan with its id, name, type, prices, texts and tag, plus a selected flag that the
 * plan list toggles. getName and getTitle return the same name.
 */
package model;

/** A membership plan on sale; prices in yuan, {@code amount} in cents. */
public class MemberInfo {

    private final int id;

    private final String name;

    private final int type;

    /**
     * Yuan as a float, for display.
     */
    private final float price;

    private final String label;

    private final String description;

    /**
     * The same money as an integer number of cents, for example 1990 for 19.90 yuan, which avoids
     * float rounding.
     */
    private final int amount;

    private final float originalPrice;

    private final String tag;

    /**
     * The only field that changes after construction; it marks the chosen plan.
     */
    private boolean selected;

    public MemberInfo(int id, String name, int type, float price, String label, String description, int amount,
                      float originalPrice, String tag) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.price = price;
        this.label = label;
        this.description = description;
        this.amount = amount;
        this.originalPrice = originalPrice;
        this.tag = tag;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return name;
    }

    public int getType() {
        return type;
    }

    public float getPrice() {
        return price;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public int getAmount() {
        return amount;
    }

    public String getTag() {
        return tag;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
