/*
 * Request structure with a QAsnTunnelReverseLspInfoList of entries plus two optional members,
 * strTaskFlag and bestEffort.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelReverseLspInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: set tunnel reverse lsp.
 */
@NiClass
public class QAsnSetTunnelReverseLspReq extends BaseFStruct {
    public QAsnTunnelReverseLspInfoList lstTnlRevLsp = new QAsnTunnelReverseLspInfoList();
    /**
     * Both optional members are references left null unless set, while lstTnlRevLsp is allocated
     * at construction.
     */
    @Optional(0) public byte[] strTaskFlag;
    @Optional(1) public Integer bestEffort;
}
