/*
 * Response with one public QAsnErrInfoReturn field, oResult, created empty at construction; all
 * behaviour comes from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnDelLDPPeerReq.
 */
@NiClass
public class QAsnDelLDPPeerRsp extends BaseFStruct {
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
