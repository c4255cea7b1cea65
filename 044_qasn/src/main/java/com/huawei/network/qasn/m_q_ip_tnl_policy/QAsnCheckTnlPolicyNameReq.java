/*
 * Request message carrying the tunnel policy keys whose names are to be checked.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: check tnl policy name.
 */
@NiClass
public class QAsnCheckTnlPolicyNameReq extends BaseFStruct {
    public QAsnTnlPolicyKeyList tnlPolicyNamelst = new QAsnTnlPolicyKeyList();
}
