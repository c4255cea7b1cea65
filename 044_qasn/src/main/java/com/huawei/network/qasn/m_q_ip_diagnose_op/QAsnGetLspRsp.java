/*
 * Response holding a list of LSP records and a single return value. It has no methods of its own
 * beyond what BaseFStruct provides.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_ip_diagnose_model.QAsnLspInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetLspReq.
 */
@NiClass
public class QAsnGetLspRsp extends BaseFStruct {
    public QAsnLspInfoList lstLspInfo = new QAsnLspInfoList();
    public QAsnSingleReturn oResult = new QAsnSingleReturn();
}
