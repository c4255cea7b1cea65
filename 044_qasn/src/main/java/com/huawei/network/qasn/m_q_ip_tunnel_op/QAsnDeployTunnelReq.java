/*
 * Carries a tunnel deploy request: a required lstTunnelKey list allocated up front, plus
 * strTaskFlag and bestEffort marked @Optional 0 and 1, which start null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: deploy tunnel.
 */
@NiClass
public class QAsnDeployTunnelReq extends BaseFStruct {
    public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
    @Optional(0) public byte[] strTaskFlag;
    @Optional(1) public Integer bestEffort;
}
