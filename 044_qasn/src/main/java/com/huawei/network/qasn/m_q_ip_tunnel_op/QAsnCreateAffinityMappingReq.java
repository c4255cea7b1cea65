/*
 * Request carrying an affinity mapping list, an int iDevID that defaults to 0 when unset, and
 * bestEffort as optional member 0, null when absent.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnAffinityMappingList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: create affinity mapping.
 */
@NiClass
public class QAsnCreateAffinityMappingReq extends BaseFStruct {
    public QAsnAffinityMappingList lstAffinityName = new QAsnAffinityMappingList();
    public int iDevID;
    @Optional(0) public Integer bestEffort;
}
