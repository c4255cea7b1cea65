package com.huawei.network.qasn.asn1alarmdefinition;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Answer to QAsnGetHelpIDbyAlarmKeyReq: the alarm keys with their help IDs filled in.
 */
@NiClass
public class QAsnGetHelpIDbyAlarmKeyRsp extends BaseFStruct {
    /**
     * Both fields start as empty objects rather than null, so a response can be filled field by
     * field.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnAlarmKeyAndHelpIDList alarmHelpIDList = new QAsnAlarmKeyAndHelpIDList();
}
