/*
 * A track point holding position, time, heading, speed and texts. Only the row kind and the time
 * can be changed after creation.
 */
package model;

/**
 * One point of a track. {@code status} 1 marks the first point, 3 the last, 2 the others; {@code itemType} is the
 * row kind in the detail list (-1 header, -2 footer, 1 start, 2 location, 3 end): a point is a location row until
 * the list makes it the start or the end.
 */
public class TrackItem {

    /**
     * Starts as a location row; only setItemType changes it.
     */
    private int itemType = 2;

    private int status;

    private double latitude;

    private double longitude;

    private long time;

    /**
     * Bearing and speed are kept as read, and nothing here checks their range or units.
     */
    private float bearing;

    private float speed;

    private String address;

    private String description;

    public TrackItem() {
    }

    /**
     * Returns this so that a row kind can be set inline while building a list.
     */
    public TrackItem setItemType(int itemType) {
        this.itemType = itemType;
        return this;
    }

    public int getItemType() {
        return itemType;
    }

    public int getStatus() {
        return status;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTime() {
        return time;
    }

    /**
     * The only field setter besides setItemType.
     */
    public void setTime(long time) {
        this.time = time;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public String getAddress() {
        return address;
    }

    public String getDescription() {
        return description;
    }
}
