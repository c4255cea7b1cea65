/*
 * Holds the error part and the list of interfaces usable for TWAMP tests; both fields start as
 * empty objects instead of null.
 */
package com.huawei.network.qasn.m_q_pms_twamp;

import com.huawei.network.qasn.m_q_inventory_pms_rtp.QAsnErrorResponse;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Answer to QAsnGetTWAMPIfbyNEReq.
 */
@NiClass
public class QAsnGetTWAMPIfbyNEResp extends BaseFStruct {
    public QAsnErrorResponse errMsg = new QAsnErrorResponse();
    public QAsnTWAMPIfLst twampIfLst = new QAsnTWAMPIfLst();
}
