/*
 * One relation entry: a tunnel key, an int signal type and a service key, which are non-null or
 * zero by default, plus an optional next-hop byte array left null.
 */
package com.huawei.network.qasn.m_q_ip_tnl_vpn;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * The tunnel svr relation info.
 */
@NiClass
public class QAsnTunnelSvrRelationInfo extends BaseFStruct {
    public QAsnUniResID oTunnelKey = new QAsnUniResID();
    public int iSignalType;
    public QAsnUniResID serviceKey = new QAsnUniResID();
    @Optional(0) public byte[] poNextHop;
}
