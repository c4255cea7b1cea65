/*
 * Holds a new and an old static tunnel, both empty at construction; it declares no methods and
 * inherits all behaviour from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The static tnl pair.
 */
@NiClass
public class QAsnStaticTnlPair extends BaseFStruct {
    public QAsnStaticTunnelInfo oStaticTunnelNew = new QAsnStaticTunnelInfo();
    public QAsnStaticTunnelInfo oStaticTunnelOld = new QAsnStaticTunnelInfo();
}
