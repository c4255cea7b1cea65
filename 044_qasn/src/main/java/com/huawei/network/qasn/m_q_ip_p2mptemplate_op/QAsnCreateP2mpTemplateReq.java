/*
 * Request message for creating p2mp templates. The template list starts empty and the optional
 * task-flag bytes start null.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_op;

import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnP2mpTemplateList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: create p2mp template.
 */
@NiClass
public class QAsnCreateP2mpTemplateReq extends BaseFStruct {
    /**
     * Callers add the templates to create here.
     */
    public QAsnP2mpTemplateList p2mpTemplateList = new QAsnP2mpTemplateList();
    @Optional(0) public byte[] poTaskFlg;
}
