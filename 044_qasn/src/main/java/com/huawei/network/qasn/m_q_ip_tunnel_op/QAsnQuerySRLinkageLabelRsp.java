/*
 * Message structure carrying a QAsnSRLinkageLabelList and a QAsnErrInfoReturn outcome, each
 * allocated at construction so neither field begins null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRLinkageLabelList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQuerySRLinkageLabelReq.
 */
@NiClass
public class QAsnQuerySRLinkageLabelRsp extends BaseFStruct {
    public QAsnSRLinkageLabelList lstSRLinkageLabel = new QAsnSRLinkageLabelList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
