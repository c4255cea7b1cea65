/*
 * Response holding a list of path results, lstResult, and the overall result; both start as empty
 * objects, and BaseFStruct supplies the encoding.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnBulkCreateExPathReq.
 */
@NiClass
public class QAsnBulkCreateExPathRsp extends BaseFStruct {
    public QAsnExpathResultList lstResult = new QAsnExpathResultList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
