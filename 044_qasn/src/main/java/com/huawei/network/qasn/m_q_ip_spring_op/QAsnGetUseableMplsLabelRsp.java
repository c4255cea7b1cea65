/*
 * Response to the get-usable-MPLS-label request, returning a usable label list plus an
 * error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnUseableMplsLabelList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetUseableMplsLabelReq.
 */
@NiClass
public class QAsnGetUseableMplsLabelRsp extends BaseFStruct {
    /**
     * Same list type as the label-range response's ringSwitchList.
     */
    public QAsnUseableMplsLabelList ringLabelList = new QAsnUseableMplsLabelList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
