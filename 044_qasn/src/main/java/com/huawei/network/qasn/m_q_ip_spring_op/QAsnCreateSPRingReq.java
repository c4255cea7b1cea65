/*
 * Request message carrying the spring info records to create, a user ID and an optional task flag.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: create spring.
 */
@NiClass
public class QAsnCreateSPRingReq extends BaseFStruct {
    public QAsnSPRingInfoList ringList = new QAsnSPRingInfoList();
    public int iUserID;
    /**
     * Has no initializer, so it stays null unless set; it is marked optional with argument 0.
     */
    @Optional(0) public byte[] strTaskFlag;
}
