/*
 * Reply to the statistic-configuration update: a per-port result list and an overall error-info
 * result, both created empty. Only the implicit constructor exists.
 */
package com.huawei.network.qasn.m_q_interface_op;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_inventory_interface_model.QAsnPortResultList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnSetTPStatisticCfgReq.
 */
@NiClass
public class QAsnSetTPStatisticCfgRsp extends BaseFStruct {
    public QAsnPortResultList resultList = new QAsnPortResultList();
    public QAsnErrInfoReturn result = new QAsnErrInfoReturn();
}
