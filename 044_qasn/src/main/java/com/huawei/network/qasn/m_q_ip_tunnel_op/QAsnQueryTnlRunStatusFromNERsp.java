/*
 * Message structure carrying a QAsnTunnelRunStatusInfoList and a QAsnErrInfoReturn outcome, both
 * allocated at construction so a reply with no entries still has non-null fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryTnlRunStatusFromNEReq.
 */
@NiClass
public class QAsnQueryTnlRunStatusFromNERsp extends BaseFStruct {
    public QAsnTunnelRunStatusInfoList lstTunnelStatusInfo = new QAsnTunnelRunStatusInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
