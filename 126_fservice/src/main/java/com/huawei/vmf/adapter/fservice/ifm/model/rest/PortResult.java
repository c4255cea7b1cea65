/*
 * Extends Result with a list of SuccessResult entries, so a port operation response holds its
 * successes next to the inherited return code, description and errors.
 */
package com.huawei.vmf.adapter.fservice.ifm.model.rest;

import java.util.List;

public class PortResult extends Result {

    private List<SuccessResult> resultList;

    @Override
    public String toString() {
        // The inherited retCode is printed under the label result=.
        return "PortResult{"
                + "resultList=" + resultList
                + ", result=" + retCode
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
