// Stand-in for the platform's REST client call options (outside code): target host/port, timeouts, retry of
// idempotent requests and free-form options such as "ConnectTimeout" (milliseconds).
package com.huawei.bsp.roa.util.restclient;

import java.util.HashMap;
import java.util.Map;

public class RestfulOptions {
    public static final String CONNECT_TIMEOUT = "ConnectTimeout";

    private String host;

    private int port;

    private int restTimeout;

    private boolean retryIdempotentRequest;

    private final Map<String, Object> options = new HashMap<>();

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /** Whole-request timeout in milliseconds; 0 means none. */
    public int getRestTimeout() {
        return restTimeout;
    }

    public void setRestTimeout(int restTimeout) {
        this.restTimeout = restTimeout;
    }

    public boolean isRetryIdempotentRequest() {
        return retryIdempotentRequest;
    }

    public void setRetryIdempotentRequest(boolean retryIdempotentRequest) {
        this.retryIdempotentRequest = retryIdempotentRequest;
    }

    public void setOption(String name, Object value) {
        options.put(name, value);
    }

    public Object getOption(String name) {
        return options.get(name);
    }
}
