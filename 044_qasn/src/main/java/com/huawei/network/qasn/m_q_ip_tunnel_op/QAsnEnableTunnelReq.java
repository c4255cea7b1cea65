/*
 * Carries a tunnel enable request: the lstTunnelKey and opTnlStatusList lists are allocated up
 * front, and iTnlEnable is a plain int that defaults to 0. strTaskFlag and bestEffort are
 * @Optional 0 and 1 and start null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnObjKeyStatusInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: enable tunnel.
 */
@NiClass
public class QAsnEnableTunnelReq extends BaseFStruct {
    public QAsnUniResIDList lstTunnelKey = new QAsnUniResIDList();
    public int iTnlEnable;
    public QAsnObjKeyStatusInfoList opTnlStatusList = new QAsnObjKeyStatusInfoList();
    @Optional(0) public byte[] strTaskFlag;
    @Optional(1) public Integer bestEffort;
}
