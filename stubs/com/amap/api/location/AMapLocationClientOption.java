// Stands in for the AMap location SDK's options (com.amap.api.location.AMapLocationClientOption): the interval
// between fixes that the stand-in client asks Android's LocationManager for.
package com.amap.api.location;

public class AMapLocationClientOption {

    long interval = 2000L;

    public AMapLocationClientOption setInterval(long interval) {
        this.interval = interval;
        return this;
    }
}
