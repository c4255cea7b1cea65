/*
 * Holds the remote tunnel label creation reply: one QAsnRemoteTnlLabelInfo and a QAsnSingleReturn
 * result. Both are allocated at construction, so a fresh instance needs no null checks.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnCreateRemoteTnlLabelReq.
 */
@NiClass
public class QAsnCreateRemoteTnlLabelRsp extends BaseFStruct {
    public QAsnRemoteTnlLabelInfo remoteTnlLabel = new QAsnRemoteTnlLabelInfo();
    public QAsnSingleReturn oResult = new QAsnSingleReturn();
}
