/*
 * Holds one result field, built as an empty QAsnSingleReturn so a newly constructed response never
 * carries a null result.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnDeleteTnlPolicyReq.
 */
@NiClass
public class QAsnDeleteTnlPolicyRsp extends BaseFStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn();
}
