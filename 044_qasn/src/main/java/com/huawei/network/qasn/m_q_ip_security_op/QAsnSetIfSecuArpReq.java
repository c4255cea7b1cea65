package com.huawei.network.qasn.m_q_ip_security_op;

import com.huawei.network.qasn.m_q_ip_security_model.QAsnIfSecuArpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request setting the ARP security settings of the listed ports.
 */
@NiClass
public class QAsnSetIfSecuArpReq extends BaseFStruct {
    /**
     * Starts empty, not null; callers add one entry per port to set.
     */
    public QAsnIfSecuArpList ifSecuArpList = new QAsnIfSecuArpList();
}
