/*
 * Asks whether ex paths are in use, taking one QAsnExpathKeyList of keys that is allocated at
 * construction.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnExpathKeyList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * Request: query ex path isused.
 */
@NiClass
public class QAsnQueryExPathISUsedReq extends BaseFStruct {
    public QAsnExpathKeyList lstExpathKey = new QAsnExpathKeyList();
}
