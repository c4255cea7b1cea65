/*
 * Answers QAsnSetIfSecuArpReq with the port settings as a QAsnIfSecuArpList and error information
 * for the whole request; both fields start as empty objects, never null.
 */
package com.huawei.network.qasn.m_q_ip_security_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_security_model.QAsnIfSecuArpList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnSetIfSecuArpReq: the ports' settings and the result.
 */
@NiClass
public class QAsnSetIfSecuArpRsp extends BaseFStruct {
    public QAsnIfSecuArpList ifSecuArpList = new QAsnIfSecuArpList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
