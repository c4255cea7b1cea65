package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_ip_alarm_nbi.QAsnAEID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Suppression, auto-report and severity an alarm template sets for one alarm event.
 */
@NiClass
public class QAsnTransTempEventStru extends BaseFStruct {
    public QAsnAEID almEventID = new QAsnAEID();
    /**
     * Suppression, auto-report and severity all start at 0 until set.
     */
    public int suppress;
    public int autoRep;
    public int serverity;
}
