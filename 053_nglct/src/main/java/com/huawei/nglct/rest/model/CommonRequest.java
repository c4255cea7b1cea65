/*
 * Wraps a batch of single requests, each a list of attribute name and value pairs; the list starts
 * empty rather than null.
 */
package com.huawei.nglct.rest.model;

import java.util.ArrayList;
import java.util.List;

/**
 * rest通用请求对象
 */
public class CommonRequest {
    /**
     * 请求属性集合
     */
    private List<SingleRequest> requestList = new ArrayList<>();

    public List<SingleRequest> getRequestList() {
        return requestList;
    }

    public void setRequestList(List<SingleRequest> requestList) {
        this.requestList = requestList;
    }
}
