/*
 * Reply to the statistic-configuration query: the statistic config list and an error-info result,
 * both created empty. Only the implicit no-argument constructor exists, unlike the replies that
 * have a copy constructor.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_interface_model.QAsnTPStatisticCfgList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnGetTPStatisticCfgReq.
 */
@NiClass
public class QAsnGetTPStatisticCfgRsp extends BaseFStruct {
    public QAsnTPStatisticCfgList statisticInfoList = new QAsnTPStatisticCfgList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
