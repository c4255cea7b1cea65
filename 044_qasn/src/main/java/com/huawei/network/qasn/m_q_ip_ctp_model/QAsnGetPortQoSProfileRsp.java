package com.huawei.network.qasn.m_q_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetPortQoSProfileReq: the QoS policies applied to each queried port.
 */
@NiClass
public class QAsnGetPortQoSProfileRsp extends BaseFStruct {
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
    public QAsnPortQoSPolicyList portQosPolicyList = new QAsnPortQoSPolicyList();
}
