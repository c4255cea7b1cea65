/*
 * Pairs a tunnel policy list with a single-return result, both created empty at construction, so a
 * new response holds no policies and no null fields.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryTnlPolicyReq.
 */
@NiClass
public class QAsnQueryTnlPolicyRsp extends BaseFStruct {
    public QAsnTnlPolicyList lstTnlPolicy = new QAsnTnlPolicyList();
    public QAsnSingleReturn result = new QAsnSingleReturn();
}
