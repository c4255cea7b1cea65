/*
 * Reports tunnel enable status changes through a QAsnTunnelEnableStatusInfoList allocated at
 * construction. A strTaskFlag marked @Optional 0 is also carried and stays null unless set.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelEnableStatusInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: enable status change tunnel.
 */
@NiClass
public class QAsnEnableStatusChangeTunnelRpt extends BaseFStruct {
    public QAsnTunnelEnableStatusInfoList lstTunnelStatusInfo = new QAsnTunnelEnableStatusInfoList();
    @Optional(0) public byte[] strTaskFlag;
}
