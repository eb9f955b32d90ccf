// Stands in for the WeChat open SDK (com.tencent.mm.opensdk), whose payments need the WeChat app. There is no
// WeChat app here: the API it makes reports WeChat as not installed and sends nothing, so no order gets paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {

    private WXAPIFactory() {
    }

    /**
     * appId is ignored, and registerApp fails as well, whereas the SDK returns true once the app
     * is registered with WeChat.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
