/*
 * Describes one failed item of a request: the attributes it carried, plus an error code and a
 * message, both held as text. The attribute list starts empty, while both strings stay null until
 * set.
 */
package com.huawei.nglct.rest.model;

import java.util.ArrayList;
import java.util.List;

/**
 * rest请求错误信息对象
 */
public class SingleErrorMsg {
    /**
     * 请求的属性
     */
    private List<AttribNameAndValue> attributes = new ArrayList<>();

    /**
     * 错误码
     */
    private String errorCode;

    /**
     * 错误信息
     */
    private String errorMsg;

    public List<AttribNameAndValue> getAttributes() {
        return attributes;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setAttributes(List<AttribNameAndValue> attributes) {
        this.attributes = attributes;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
