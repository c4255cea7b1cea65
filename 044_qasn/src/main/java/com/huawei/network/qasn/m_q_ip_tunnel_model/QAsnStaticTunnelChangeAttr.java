/*
 * Holds a static tunnel before and after a change, both empty at construction; it declares no
 * methods and inherits all behaviour from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The static tunnel change attr.
 */
@NiClass
public class QAsnStaticTunnelChangeAttr extends BaseFStruct {
    public QAsnStaticTunnelInfo oStaticTunnelInfoOld = new QAsnStaticTunnelInfo();
    public QAsnStaticTunnelInfo oStaticTunnelInfoNew = new QAsnStaticTunnelInfo();
}
