/*
 * Response with two public fields created empty: lstLsrNodeIDPair, a QAsnLsrNodeIDPairList, and
 * oResult, a QAsnErrInfoReturn; all other behaviour comes from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnLsrNodeIDPairList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryLsrIDByNodeIDReq.
 */
@NiClass
public class QAsnQueryLsrIDByNodeIDRsp extends BaseFStruct {
    public QAsnLsrNodeIDPairList lstLsrNodeIDPair = new QAsnLsrNodeIDPairList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
