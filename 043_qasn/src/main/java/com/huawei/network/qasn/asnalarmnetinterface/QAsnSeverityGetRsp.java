/*
 * Holds an NE ID next to an error return and the severity list. The two objects are created empty,
 * and the int starts at 0.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Answer to QAsnSeverityGetReq.
 */
@NiClass
public class QAsnSeverityGetRsp extends BaseFStruct {
    public int neID;
    public QAsnErrInfoReturn errorInfo = new QAsnErrInfoReturn();
    public QAsnEventSeveritySeqOf severityList = new QAsnEventSeveritySeqOf();
}
