/*
 * Response with a QAsnMplsInfoList in lstMplsInfo and a QAsnErrInfoReturn in oResult, both created
 * empty; behaviour is inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQueryMplsReq.
 */
@NiClass
public class QAsnQueryMplsRsp extends BaseFStruct {
    public QAsnMplsInfoList lstMplsInfo = new QAsnMplsInfoList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
