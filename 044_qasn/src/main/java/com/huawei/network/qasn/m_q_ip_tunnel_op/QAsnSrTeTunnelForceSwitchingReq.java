/*
 * Request structure with a QAsnUniResIDList of tunnel keys and an int iAction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: sr te tunnel force switching.
 */
@NiClass
public class QAsnSrTeTunnelForceSwitchingReq extends BaseFStruct {
    public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
    /**
     * A primitive int, so it is 0 when never assigned and can never be absent.
     */
    public int iAction;
}
