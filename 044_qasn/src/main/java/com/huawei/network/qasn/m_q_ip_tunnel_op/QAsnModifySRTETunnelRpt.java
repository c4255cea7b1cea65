/*
 * Reports SRTE tunnel modifications through a QAsnSRTETunnelInfoList allocated at construction. It
 * also carries a strTaskFlag marked @Optional 0, which starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnSRTETunnelInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: modify srtetunnel.
 */
@NiClass
public class QAsnModifySRTETunnelRpt extends BaseFStruct {
    public QAsnSRTETunnelInfoList lstSRTETunnel = new QAsnSRTETunnelInfoList();
    @Optional(0) public byte[] strTaskFlag;
}
