/*
 * Immutable report body set once in the constructor: latitude and longitude as doubles, speed and
 * bearing as floats, and an address string.
 */
package c9;

/** One position of this device, reported to the backend. */
public class LocationReportRequest {

    private final double lat;

    private final double lng;

    private final String address;

    private final float speed;

    private final float bearing;

    public LocationReportRequest(double lat, double lng, String address, float speed, float bearing) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.speed = speed;
        this.bearing = bearing;
    }
}
