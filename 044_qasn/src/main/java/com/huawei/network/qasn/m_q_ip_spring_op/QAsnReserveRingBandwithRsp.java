/*
 * Response to the reserve-ring-bandwidth request, returning the reserved bandwidth list plus an
 * error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingReservedBandwithList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnReserveRingBandwithReq.
 */
@NiClass
public class QAsnReserveRingBandwithRsp extends BaseFStruct {
    public QAsnSPRingReservedBandwithList bandwithList = new QAsnSPRingReservedBandwithList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
