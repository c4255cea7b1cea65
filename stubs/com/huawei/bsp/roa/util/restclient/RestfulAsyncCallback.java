// Stand-in for the platform's REST client callback (outside code): receives the response of an asynchronous
// call, or the error that stopped it.
package com.huawei.bsp.roa.util.restclient;

public interface RestfulAsyncCallback {
    void callback(RestfulResponse response);

    void handleExcepion(Throwable e);
}
