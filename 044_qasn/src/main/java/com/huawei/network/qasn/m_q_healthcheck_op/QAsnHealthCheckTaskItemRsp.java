/*
 * Carries the reply to a health-check item request: an error code and the list of per-NE item
 * results. Both fields start as new instances, so a fresh reply has no null member.
 */
package com.huawei.network.qasn.m_q_healthcheck_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_healthcheck_model.QAsnHealthCheckTaskItemResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnHealthCheckTaskItemReq.
 */
@NiClass
public class QAsnHealthCheckTaskItemRsp extends BaseFStruct {
    public QAsnSingleReturn errorCode = new QAsnSingleReturn();
    public QAsnHealthCheckTaskItemResultList resultList = new QAsnHealthCheckTaskItemResultList();
}
