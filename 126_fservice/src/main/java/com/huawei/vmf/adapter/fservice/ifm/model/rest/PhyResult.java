/*
 * Holds the common part of a physical operation response: an Integer result code, an operation
 * description and a list of ErrResult entries, each stored and returned by reference with no
 * checks.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import java.util.List;

public class PhyResult {
    /**
     * Protected, so subclasses such as PhyPortResult can print these fields in their own toString
     * without going through the getters.
     */
    protected Integer result;
    protected String strOperDesc;
    protected List<ErrResult> errList;

    @Override
    public String toString() {
        return "Result{"
                + "result=" + result
                + ", strOperDesc='" + strOperDesc + '\''
                + ", errList=" + errList
                + '}';
    }

    public Integer getResult() {
        return result;
    }

    public String getStrOperDesc() {
        return strOperDesc;
    }

    public List<ErrResult> getErrList() {
        return errList;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public void setStrOperDesc(String strOperDesc) {
        this.strOperDesc = strOperDesc;
    }

    public void setErrList(List<ErrResult> errList) {
        this.errList = errList;
    }

}
