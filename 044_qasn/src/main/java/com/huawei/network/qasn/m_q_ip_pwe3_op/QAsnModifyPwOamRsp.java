/*
 * Reply to a PW OAM modification, holding the modified OAM list before the error-info result; no
 * constructors are declared, so only the implicit no-argument one exists.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ModifyPwOamList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnModifyPwOamReq.
 */
@NiClass
public class QAsnModifyPwOamRsp extends BaseFStruct {
    public QAsnPwe3ModifyPwOamList pwOamInfoList = new QAsnPwe3ModifyPwOamList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
