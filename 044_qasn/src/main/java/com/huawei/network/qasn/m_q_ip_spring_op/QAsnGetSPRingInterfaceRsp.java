/*
 * Response to the get-spring-interface request, returning a list of interface base info records
 * plus an error-return record.
 */
package com.huawei.network.qasn.m_q_ip_spring_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_spring_model.QAsnSPRingIfBaseInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetSPRingInterfaceReq.
 */
@NiClass
public class QAsnGetSPRingInterfaceRsp extends BaseFStruct {
    public QAsnSPRingIfBaseInfoList ifBaseList = new QAsnSPRingIfBaseInfoList();
    /**
     * Created as a new object, so the field is not null on a fresh response.
     */
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
