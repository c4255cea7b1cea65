/*
 * Request message for reading p2mp templates by their unique resource IDs. Unlike the create,
 * modify and delete requests, it has no task-flag field.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: get p2mp template.
 */
@NiClass
public class QAsnGetP2mpTemplateReq extends BaseFStruct {
    public QAsnUniResIDList p2mpTemplateKeyList = new QAsnUniResIDList();
}
