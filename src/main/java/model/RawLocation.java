/*
 * Plan data read from the backend through getters; instances order by amount.
 */
package model;

/** A membership plan as the backend sends it (amounts in cents); plans sort by price. */
public class RawLocation implements Comparable<RawLocation> {

    private int id;

    private String name;

    private int type;

    private int amount;

    private int originalAmount;

    private String description;

    private String extra;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public int getOriginalAmount() {
        return originalAmount;
    }

    public String getDescription() {
        return description;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public int compareTo(RawLocation other) {
        // Sorts ascending by amount: 990 sorts before 1990, and equal amounts compare as 0.
        // Integer.compare avoids the overflow that subtracting could cause.
        return Integer.compare(amount, other.amount);
    }
}
