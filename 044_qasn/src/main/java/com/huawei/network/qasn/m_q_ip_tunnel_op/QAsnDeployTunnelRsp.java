/*
 * Holds the tunnel deploy reply: lstTunnelFail as a QAsnTunnelStatusInfoList, followed by a
 * QAsnErrInfoReturn result. Both are allocated when the object is built.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelStatusInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnDeployTunnelReq.
 */
@NiClass
public class QAsnDeployTunnelRsp extends BaseFStruct {
    public QAsnTunnelStatusInfoList lstTunnelFail = new QAsnTunnelStatusInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
