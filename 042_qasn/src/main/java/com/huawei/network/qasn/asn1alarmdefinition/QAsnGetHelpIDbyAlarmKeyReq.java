package com.huawei.network.qasn.asn1alarmdefinition;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Query of the online-help IDs of alarms, by alarm key.
 */
@NiClass
public class QAsnGetHelpIDbyAlarmKeyReq extends BaseFStruct {
    /**
     * Starts as an empty list rather than null, for the alarm keys to query.
     */
    public QAsnAlarmKeyAndHelpIDList alarmIndexList = new QAsnAlarmKeyAndHelpIDList();
}
