/*
 * Carries a request to enable interface MPLS: a required QAsnInterfaceMplsInfoList allocated at
 * construction, plus strTaskFlag and bestEffort marked @Optional 0 and 1, which are null by
 * default.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnInterfaceMplsInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: enable interface mpls.
 */
@NiClass
public class QAsnEnableInterfaceMplsReq extends BaseFStruct {
    public QAsnInterfaceMplsInfoList lstInterfaceMplsInfo = new QAsnInterfaceMplsInfoList();
    @Optional(0) public byte[] strTaskFlag;
    @Optional(1) public Integer bestEffort;
}
