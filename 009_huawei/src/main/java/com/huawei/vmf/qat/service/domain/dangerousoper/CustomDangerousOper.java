/*
 * Groups a list of dangerous-operation descriptions with one managed-object-type xpath; both stay
 * null until set.
 */
package com.huawei.vmf.qat.service.domain.dangerousoper;

import java.util.List;

public class CustomDangerousOper {
    private List<DangerousOperInfo> dangerousOperInfoList;

    /**
     * A single xpath shared by every entry in dangerousOperInfoList.
     */
    private String motypeXpath;

    public List<DangerousOperInfo> getDangerousOperInfoList() {
        return dangerousOperInfoList;
    }

    public String getMotypeXpath() {
        return motypeXpath;
    }

    public void setDangerousOperInfoList(
            List<DangerousOperInfo> dangerousOperInfoList) {
        this.dangerousOperInfoList = dangerousOperInfoList;
    }

    public void setMotypeXpath(String motypeXpath) {
        this.motypeXpath = motypeXpath;
    }

}
