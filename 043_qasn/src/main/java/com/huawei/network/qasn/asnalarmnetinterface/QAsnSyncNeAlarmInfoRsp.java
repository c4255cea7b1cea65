/*
 * Synchronisation answer with only an error return, which starts as an empty object, not null.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Answer to an NE alarm synchronisation.
 */
@NiClass
public class QAsnSyncNeAlarmInfoRsp extends BaseFStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
