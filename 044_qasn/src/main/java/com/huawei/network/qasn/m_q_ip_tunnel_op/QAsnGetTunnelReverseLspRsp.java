/*
 * Holds the tunnel reverse LSP query reply: lstTunnelKey, which is typed as
 * QAsnTunnelReverseLspInfoList despite its name, then a QAsnErrInfoReturn. Both are allocated up
 * front.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelReverseLspInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetTunnelReverseLspReq.
 */
@NiClass
public class QAsnGetTunnelReverseLspRsp extends BaseFStruct {
    public QAsnTunnelReverseLspInfoList lstTunnelKey = new QAsnTunnelReverseLspInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
