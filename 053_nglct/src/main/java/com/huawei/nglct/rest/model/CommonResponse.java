/*
 * Carries a REST call's result: per-item responses, per-item error messages and one overall error
 * code.
 */
package com.huawei.nglct.rest.model;

import java.util.ArrayList;
import java.util.List;

/**
 * rest通用响应对象
 */
public class CommonResponse {
    /**
     * 请求响应属性
     */
    private List<SingleResponse> responseList;

    /**
     * 属性错误信息
     */
    private List<SingleErrorMsg> singleErrorMsgs;

    /**
     * 错误码
     */
    private int errorCode = 0;

    /**
     * Both lists start empty, so the getters return non-null until a setter passes null; errorCode
     * starts at 0.
     */
    public CommonResponse() {
        this.responseList = new ArrayList<>();
        this.singleErrorMsgs = new ArrayList<>();
    }

    public List<SingleResponse> getResponseList() {
        return responseList;
    }

    public List<SingleErrorMsg> getSingleErrorMsgs() {
        return singleErrorMsgs;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setResponseList(List<SingleResponse> responseList) {
        this.responseList = responseList;
    }

    public void setSingleErrorMsgs(List<SingleErrorMsg> singleErrorMsgs) {
        this.singleErrorMsgs = singleErrorMsgs;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
