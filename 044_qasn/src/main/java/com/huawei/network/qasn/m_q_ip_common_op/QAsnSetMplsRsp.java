/*
 * Response with a QAsnSetMplsInfoList in lstSetMplsInfo and a QAsnErrInfoReturn in result, both
 * created empty; behaviour is inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_ip_common_model.QAsnSetMplsInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnSetMplsReq.
 */
@NiClass
public class QAsnSetMplsRsp extends BaseFStruct {
    public QAsnSetMplsInfoList lstSetMplsInfo = new QAsnSetMplsInfoList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
