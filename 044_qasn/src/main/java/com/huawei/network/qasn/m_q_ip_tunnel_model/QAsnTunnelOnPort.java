/*
 * Holds a port key, a list of tunnel identifiers and the error information; all three members
 * start as empty objects rather than null, and the encoding comes from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * The tunnel on port.
 */
@NiClass
public class QAsnTunnelOnPort extends BaseFStruct {
    public QAsnUniResID oPort = new QAsnUniResID();
    public QAsnTunnelIdentifierList lstTnlIdentifier = new QAsnTunnelIdentifierList();
    public QAsnErrInfo result = new QAsnErrInfo();
}
