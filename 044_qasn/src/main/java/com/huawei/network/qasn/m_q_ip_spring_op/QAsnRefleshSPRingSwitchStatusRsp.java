/*
 * Response to the refresh-switch-status request, returning a list of switch status records plus an
 * error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingSwitchStatusList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnRefleshSPRingSwitchStatusReq.
 */
@NiClass
public class QAsnRefleshSPRingSwitchStatusRsp extends BaseFStruct {
    /**
     * Its type is a switch status list, which differs from the switch list used by the plain
     * switch-status response.
     */
    public QAsnSPRingSwitchStatusList switchResultList = new QAsnSPRingSwitchStatusList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
