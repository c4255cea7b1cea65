/*
 * Reports changed static tunnel attributes through a QAsnStaticTunnelChangeAttrList allocated at
 * construction. It also carries a strTaskFlag marked @Optional 0, which starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelChangeAttrList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: modify static tunnel.
 */
@NiClass
public class QAsnModifyStaticTunnelRpt extends BaseFStruct {
    public QAsnStaticTunnelChangeAttrList lstStaticTunnelChangeAttr = new QAsnStaticTunnelChangeAttrList();
    @Optional(0) public byte[] strTaskFlag;
}
