// Stands in for the WeChat open SDK (com.tencent.mm.opensdk), whose payments need the WeChat app: a request to it.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
