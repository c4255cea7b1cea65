/*
 * Response pairing the list of object run states with an error-info result. Both start as empty
 * instances, and all behavior is inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Response to QAsnQryRunStatusReq.
 */
@NiClass
public class QAsnQryRunStatusRsp extends BaseFStruct {
    public QAsnObjRunStatusList statusList = new QAsnObjRunStatusList();
    public QAsnErrInfoReturn oResult = new QAsnErrInfoReturn();
}
