/*
 * Holds the ex path deletion reply as a single QAsnSingleReturn named result, which is allocated
 * at construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnDeleteExPathReq.
 */
@NiClass
public class QAsnDeleteExPathRsp extends BaseFStruct {
    public QAsnSingleReturn result = new QAsnSingleReturn();
}
