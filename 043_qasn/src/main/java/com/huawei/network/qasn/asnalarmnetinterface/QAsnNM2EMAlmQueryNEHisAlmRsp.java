package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.vmf.adapter.alarm.asn.AsnAlmViewRecordList;

/**
 * Answer to an NE alarm query: the result, the alarm records and the operation log.
 */
@NiClass
public class QAsnNM2EMAlmQueryNEHisAlmRsp extends BaseFStruct {
    /**
     * All three parts start as new objects. An answer without alarms or log entries leaves data
     * and loginfo empty.
     */
    public QAsnSingleReturn result = new QAsnSingleReturn();
    public AsnAlmViewRecordList data = new AsnAlmViewRecordList();
    public AsniMapLogInfoSeq loginfo = new AsniMapLogInfoSeq();
}
