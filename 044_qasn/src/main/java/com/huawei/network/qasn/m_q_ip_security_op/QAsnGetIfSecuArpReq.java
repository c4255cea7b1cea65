package com.huawei.network.qasn.m_q_ip_security_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request reading the ARP security settings of the listed ports.
 */
@NiClass
public class QAsnGetIfSecuArpReq extends BaseFStruct {
    /**
     * Starts empty, not null, so ports can be added without creating the list.
     */
    public QAsnUniResIDList securityPortList = new QAsnUniResIDList();
}
