/*
 * Binds a protection group key to four tunnel keys, a primary and a secondary tunnel in each of
 * the forward and reverse directions; every field starts as an empty instance, so none is null
 * after construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The pgtnl bind info.
 */
@NiClass
public class QAsnPGTnlBindInfo extends BaseFStruct {
    public QAsnUniResID oProtectionGrouplKey = new QAsnUniResID();
    public QAsnTunnelKeyInfo oPrimaryForwardTunnelKey = new QAsnTunnelKeyInfo();
    public QAsnTunnelKeyInfo oPrimaryReverseTunnelKey = new QAsnTunnelKeyInfo();
    public QAsnTunnelKeyInfo oSecondaryForwardTunnelKey = new QAsnTunnelKeyInfo();
    public QAsnTunnelKeyInfo oSecondaryReverseTunnelKey = new QAsnTunnelKeyInfo();
}
