/*
 * Termination point IDs together with the suppression entries to apply. The entries use the same
 * list type as QAsnGetAlmSuppressRsp.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndexList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Setting of the alarm suppression of termination points.
 */
@NiClass
public class QAsnSetAlmSuppressReq extends BaseFStruct {
    public QAsnTTPIndexList ttpIDs = new QAsnTTPIndexList();
    public QAsnEventSuppressSeqOf almSuppList = new QAsnEventSuppressSeqOf();
}
