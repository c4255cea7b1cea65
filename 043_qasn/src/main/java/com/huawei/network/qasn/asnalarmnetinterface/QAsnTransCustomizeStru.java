package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_ip_alarm_nbi.QAsnAEID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Auto-report, severity and suppression a template sets for one alarm event.
 */
@NiClass
public class QAsnTransCustomizeStru extends BaseFStruct {
    public QAsnAEID almEventID = new QAsnAEID();
    /**
     * The three settings start at 0; almEventID starts as a new object.
     */
    public int autoreport;
    public int severity;
    public int suppress;
}
