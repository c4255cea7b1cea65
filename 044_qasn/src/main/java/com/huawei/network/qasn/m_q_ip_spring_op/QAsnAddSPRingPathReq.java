/*
 * Request message carrying the spring paths, with their topology info, to be added, plus an
 * optional task flag.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingPathAndTopoInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: add spring path.
 */
@NiClass
public class QAsnAddSPRingPathReq extends BaseFStruct {
    public QAsnSPRingPathAndTopoInfoList pathList = new QAsnSPRingPathAndTopoInfoList();
    /**
     * Has no initializer, so it stays null unless set; it is marked optional with argument 0.
     */
    @Optional(0) public byte[] strTaskFlag;
}
