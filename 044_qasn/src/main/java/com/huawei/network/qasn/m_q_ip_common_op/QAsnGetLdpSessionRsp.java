/*
 * Response with two public fields created empty: a QAsnLdpSessionList named lstLspInfo and a
 * QAsnErrInfoReturn named oResult; behaviour is inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLdpSessionList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetLdpSessionReq.
 */
@NiClass
public class QAsnGetLdpSessionRsp extends BaseFStruct {
    public QAsnLdpSessionList lstLspInfo = new QAsnLdpSessionList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
