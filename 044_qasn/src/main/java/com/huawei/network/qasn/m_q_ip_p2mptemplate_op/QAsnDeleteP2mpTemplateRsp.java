/*
 * Response message for a template delete. Its list holds full template structures, while the
 * request holds only resource IDs. Both fields start non-null.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplateList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnDeleteP2mpTemplateReq.
 */
@NiClass
public class QAsnDeleteP2mpTemplateRsp extends BaseFStruct {
    public QAsnP2mpTemplateList p2mpTemplateList = new QAsnP2mpTemplateList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
