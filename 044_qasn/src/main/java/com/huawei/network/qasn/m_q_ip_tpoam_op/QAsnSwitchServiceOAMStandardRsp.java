/*
 * Carries the per-resource key results of a service OAM standard switch together with an overall
 * error result; both fields start as empty instances, so neither is null after construction.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTPOamResKeyResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnSwitchServiceOAMStandardReq.
 */
@NiClass
public class QAsnSwitchServiceOAMStandardRsp extends BaseFStruct {
    public QAsnTPOamResKeyResultList svcResKeyList = new QAsnTPOamResKeyResultList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
