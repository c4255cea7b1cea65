/*
 * Pairs one port's resource ID with its ARP security settings, forming the element type that
 * QAsnIfSecuArpList carries in the get and set messages.
 */
package com.huawei.network.qasn.m_q_ip_security_model;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * A port and its ARP security settings.
 */
@NiClass
public class QAsnIfSecuArp extends BaseFStruct {
    public QAsnUniResID securityPort = new QAsnUniResID();
    public QAsnSecurityArpInfo arpInfo = new QAsnSecurityArpInfo();
    /**
     * Boxed with no initializer, so it stays null unless a caller sets it.
     */
    @Optional(0)
    public Integer operBit;
}
