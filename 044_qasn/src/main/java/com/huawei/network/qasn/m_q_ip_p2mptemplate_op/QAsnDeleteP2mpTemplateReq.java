/*
 * Request message for deleting p2mp templates. Templates are named by a list of unique resource
 * IDs rather than full template structures, and the optional task-flag bytes are null by default.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: delete p2mp template.
 */
@NiClass
public class QAsnDeleteP2mpTemplateReq extends BaseFStruct {
    public QAsnUniResIDList p2mpTemplateKeyList = new QAsnUniResIDList();
    @Optional(0) public byte[] poTaskFlg;
}
