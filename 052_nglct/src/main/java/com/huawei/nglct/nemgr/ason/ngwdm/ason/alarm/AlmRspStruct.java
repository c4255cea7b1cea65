package com.huawei.nglct.nemgr.ason.ngwdm.ason.alarm;

import com.huawei.network.qasn.asnalarmnetinterface.QAsnEventSuppressStru;

/**
 * Suppress state of one alarm together with its severity, as shown in the ASON alarm suppress
 * table.
 */
public class AlmRspStruct extends QAsnEventSuppressStru {
    /**
     * Added on top of the suppress state. It is 0 until set.
     */
    private int severity;

    public int getSeverity() {
        return severity;
    }

    public void setSeverity(int severity) {
        this.severity = severity;
    }
}
