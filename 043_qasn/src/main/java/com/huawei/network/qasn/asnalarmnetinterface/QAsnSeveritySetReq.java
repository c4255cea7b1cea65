package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Setting of alarm severities on one NE; answered with a QAsnErrInfoReturn.
 */
@NiClass
public class QAsnSeveritySetReq extends BaseFStruct {
    public int neID;
    /**
     * Starts empty. Each entry gives an event, a device type and a severity.
     */
    public QAsnEventSeveritySeqOf severityList = new QAsnEventSeveritySeqOf();
}
