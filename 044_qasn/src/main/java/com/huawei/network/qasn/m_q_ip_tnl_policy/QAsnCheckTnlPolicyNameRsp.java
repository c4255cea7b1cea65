/*
 * Response to the name-check request, returning the key list plus an error-return record.
 */
package com.huawei.network.qasn.m_q_ip_tnl_policy;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnTnlPolicyKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnCheckTnlPolicyNameReq.
 */
@NiClass
public class QAsnCheckTnlPolicyNameRsp extends BaseFStruct {
    /**
     * Same list type as the request's tnlPolicyNamelst, so the checked keys can be echoed back.
     */
    public QAsnTnlPolicyKeyList tnlPolicyNamelst = new QAsnTnlPolicyKeyList();
    public QAsnErrInfoReturn reslut = new QAsnErrInfoReturn();
}
