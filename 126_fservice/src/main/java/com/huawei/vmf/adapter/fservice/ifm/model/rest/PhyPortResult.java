/*
 * Carries a physical-port operation response: the result code, description and error list
 * inherited from PhyResult plus a list of SuccessResult entries, each set and read through plain
 * accessors.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import java.util.List;

public class PhyPortResult extends PhyResult {

    private List<SuccessResult> resultList;

    @Override
    public String toString() {
        // Reads the inherited protected fields directly, and the text starts with the label
        // PortResult.
        return "PortResult{"
                + "resultList=" + resultList
                + ", result=" + result
                + ", strOperDesc='" + strOperDesc + '\''
                + ", errList=" + errList
                + '}';
    }

    public List<SuccessResult> getResultList() {
        return resultList;
    }

    public void setResultList(List<SuccessResult> resultList) {
        this.resultList = resultList;
    }

}
