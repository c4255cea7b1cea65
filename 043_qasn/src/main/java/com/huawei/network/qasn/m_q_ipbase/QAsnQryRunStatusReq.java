/*
 * Request whose only field is the list of resource IDs to query, starting empty; all behavior is
 * inherited from BaseFStruct.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: qry run status.
 */
@NiClass
public class QAsnQryRunStatusReq extends BaseFStruct {
    public QAsnUniResIDList keyList = new QAsnUniResIDList();
}
