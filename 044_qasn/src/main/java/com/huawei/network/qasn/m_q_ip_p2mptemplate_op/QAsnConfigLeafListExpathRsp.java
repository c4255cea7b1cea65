/*
 * Response message carrying a leaf-list expath list and an error-info result. Both fields start as
 * empty, non-null instances, so a reader needs no null check before using them.
 */
package com.huawei.network.qasn.m_q_ip_p2mptemplate_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_p2mptemplate_model.QAsnLeaflistExpathList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnConfigLeafListExpathReq.
 */
@NiClass
public class QAsnConfigLeafListExpathRsp extends BaseFStruct {
    public QAsnLeaflistExpathList leaflistExpaths = new QAsnLeaflistExpathList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
