/*
 * Holds the affinity mapping query reply: lstAffinityName, typed as QAsnAffinityMappingList, then
 * a QAsnErrInfoReturn result. Both are allocated up front.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityMappingList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryAffinityMappingReq.
 */
@NiClass
public class QAsnQueryAffinityMappingRsp extends BaseFStruct {
    public QAsnAffinityMappingList lstAffinityName = new QAsnAffinityMappingList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
