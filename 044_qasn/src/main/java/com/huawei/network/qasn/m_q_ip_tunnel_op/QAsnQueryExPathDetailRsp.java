/*
 * Holds the ex path detail query reply: a QAsnExpathDetailList, then a QAsnErrInfoReturn result.
 * Both are allocated at construction, so neither starts null.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathDetailList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryExPathDetailReq.
 */
@NiClass
public class QAsnQueryExPathDetailRsp extends BaseFStruct {
    public QAsnExpathDetailList lstExpathDetail = new QAsnExpathDetailList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
