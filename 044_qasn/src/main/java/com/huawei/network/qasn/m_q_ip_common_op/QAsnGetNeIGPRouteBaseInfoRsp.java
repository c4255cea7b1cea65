/*
 * Response with two public fields, each created empty: lstIGPRouteBaseInfo, a
 * QAsnIGPRouteBaseInfoList, and oResult, a QAsnErrInfoReturn; everything else comes from
 * BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnIGPRouteBaseInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetNeIGPRouteBaseInfoReq.
 */
@NiClass
public class QAsnGetNeIGPRouteBaseInfoRsp extends BaseFStruct {
    public QAsnIGPRouteBaseInfoList lstIGPRouteBaseInfo = new QAsnIGPRouteBaseInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
