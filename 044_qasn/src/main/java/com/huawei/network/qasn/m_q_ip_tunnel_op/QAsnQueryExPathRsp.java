/*
 * Holds the ex path query reply: a QAsnExpathList named lstExpath, then a QAsnErrInfoReturn
 * result. Both are allocated at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryExPathReq.
 */
@NiClass
public class QAsnQueryExPathRsp extends BaseFStruct {
    public QAsnExpathList lstExpath = new QAsnExpathList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
