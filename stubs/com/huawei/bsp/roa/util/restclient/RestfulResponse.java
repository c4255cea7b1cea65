// Stand-in for the platform's REST client response (outside code): status, body text and response headers.
package com.huawei.bsp.roa.util.restclient;

import java.util.Map;
import java.util.TreeMap;

public class RestfulResponse {
    private int status = -1;

    private String responseContent;

    private Map<String, String> respHeaderMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getResponseContent() {
        return responseContent;
    }

    public void setResponseJson(String responseJson) {
        this.responseContent = responseJson;
    }

    public Map<String, String> getRespHeaderMap() {
        return respHeaderMap;
    }
}
