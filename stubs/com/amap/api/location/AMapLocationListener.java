// Stands in for the AMap location SDK's listener (com.amap.api.location.AMapLocationListener): the callback the
// location client hands each fix to.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation location);
}
