/*
 * Response to the switch-status request, returning a spring switch list plus an error-return
 * record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitchList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnSwitchStatusReq.
 */
@NiClass
public class QAsnSwitchStatusRsp extends BaseFStruct {
    /**
     * Uses the switch list type, not the switch status list type used by the refresh response.
     */
    public QAsnSPRingSwitchList switchResultList = new QAsnSPRingSwitchList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
