// Stands in for the AMap location SDK's fix (com.amap.api.location.AMapLocation): like the real one an
// android.location.Location, made from the device's own fix; error code 0 is a good fix, 12 a missing location
// permission (the real SDK's codes). The address is what the client's reverse geocoding found (empty: none).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;

    int errorCode = LOCATION_SUCCESS;
    String address = "";

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }
}
