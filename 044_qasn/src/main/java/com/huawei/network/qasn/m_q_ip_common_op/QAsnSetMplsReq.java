/*
 * Request holding one public QAsnMplsInfoList, lstMplsInfo, created empty; the rest is inherited
 * from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ip_common_op;

import com.huawei.network.qasn.m_q_ip_common_model.QAsnMplsInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: set mpls.
 */
@NiClass
public class QAsnSetMplsReq extends BaseFStruct {
    public QAsnMplsInfoList lstMplsInfo = new QAsnMplsInfoList();
}
