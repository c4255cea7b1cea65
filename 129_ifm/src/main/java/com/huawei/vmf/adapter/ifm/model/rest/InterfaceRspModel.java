/*
 * Response to an interface query: an error code that defaults to 0, optional error text, and the
 * matched Interface objects in a list that starts empty. getInterfaces returns the stored
 * collection itself, not a copy, so changes made through it alter this response.
 */
package com.huawei.vmf.adapter.ifm.model.rest;

import com.huawei.vmf.adapter.fservice.ifm.model.Interface;

import java.util.ArrayList;
import java.util.Collection;

public class InterfaceRspModel {
    private int errorCode = 0;
    private String errorInfo = null;
    private Collection<Interface> interfaces = new ArrayList<>();

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public Collection<Interface> getInterfaces() {
        return interfaces;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorInfo(String errorInfo) {
        this.errorInfo = errorInfo;
    }

    public void setInterfaces(Collection<Interface> interfaces) {
        this.interfaces = interfaces;
    }
}
