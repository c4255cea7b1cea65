/*
 * Response to the create-tunnel-policy request, returning one tunnel policy record and a
 * single-return result.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicy;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnCreateTnlPolicyReq.
 */
@NiClass
public class QAsnCreateTnlPolicyRsp extends BaseFStruct {
    public QAsnTnlPolicy oTnlPolicy = new QAsnTnlPolicy();
    /**
     * Here the result uses the single-return type, not the error-return list type used by the
     * other responses.
     */
    public QAsnSingleReturn oResult = new QAsnSingleReturn();
}
