/*
 * Carries one health-check item result for an NE: its ID, an error code, and a name-value result
 * list. neID starts null, while the other two start as new empty objects.
 */
package com.huawei.network.qasn.m_q_healthcheck_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * The health check task item result.
 */
@NiClass
public class QAsnHealthCheckTaskItemResult extends BaseFStruct {
    public BigInteger neID;
    public QAsnSingleReturn errorCode = new QAsnSingleReturn();
    public QAsnNVSList result = new QAsnNVSList();
}
