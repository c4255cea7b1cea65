/*
 * Reports changed static CR tunnel attributes through a QAsnStaticCRTunnelChangeAttrList allocated
 * at construction. It also carries a strTaskFlag marked @Optional 0, which is null until set.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelChangeAttrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: modify static crtunnel.
 */
@NiClass
public class QAsnModifyStaticCRTunnelRpt extends BaseFStruct {
    public QAsnStaticCRTunnelChangeAttrList lstStaticCRTunnelChangeAttr = new QAsnStaticCRTunnelChangeAttrList();
    @Optional(0) public byte[] strTaskFlag;
}
