package com.huawei.trans.ptn.vmtperformance.impl.indicator;

/**
 * Description of one performance indicator, as the ASON performance module holds it, plus whether
 * the indicator counts events (from the RMON event table).
 */
public class IndicatorData extends com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.IndicatorData {
    private int isCount;

    public int getIsCount() {
        return isCount;
    }

    public void setIsCount(int isCount) {
        this.isCount = isCount;
    }
}
