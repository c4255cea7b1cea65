/*
 * Report message with a list of spring info records and an optional task flag, sharing the create
 * request's list type.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Report: create spring.
 */
@NiClass
public class QAsnCreateSPRingRpt extends BaseFStruct {
    public QAsnSPRingInfoList lstSPRingInfo = new QAsnSPRingInfoList();
    /**
     * Has no initializer, so it stays null unless set; it is marked optional with argument 0.
     */
    @Optional(0) public byte[] strTaskFlag;
}
