/*
 * Holds an operation response's return code, description and ErrResult list as protected fields,
 * set and read through plain accessors, and serves as the base of PortResult.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import java.util.List;

public class Result {
    protected Integer retCode;
    protected String strOperDesc;
    protected List<ErrResult> errList;

    @Override
    public String toString() {
        // Builds the text through the getters, so a subclass that overrides them changes this
        // output too.
        return "Result(retCode=" + getRetCode() + ", strOperDesc=" + getStrOperDesc() + ", errList=" + getErrList()
                + ")";
    }

    public Integer getRetCode() {
        return retCode;
    }

    public String getStrOperDesc() {
        return strOperDesc;
    }

    public List<ErrResult> getErrList() {
        return errList;
    }

    public void setRetCode(Integer retCode) {
        this.retCode = retCode;
    }

    public void setStrOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
    }

    public void setErrList(List<ErrResult> errList) {
        this.errList = errList;
    }

}
