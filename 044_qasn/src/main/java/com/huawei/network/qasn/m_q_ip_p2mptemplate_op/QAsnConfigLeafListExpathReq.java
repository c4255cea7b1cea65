/*
 * Request message for configuring leaf-list expaths: a list of expath entries plus optional
 * task-flag bytes.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_op;

import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnLeaflistExpathList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: config leaf list expath.
 */
@NiClass
public class QAsnConfigLeafListExpathReq extends BaseFStruct {
    public QAsnLeaflistExpathList leaflistExpaths = new QAsnLeaflistExpathList();
    @Optional(0) public byte[] poTaskFlg;
}
