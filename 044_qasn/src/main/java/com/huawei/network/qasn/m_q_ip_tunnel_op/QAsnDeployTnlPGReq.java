/*
 * Carries a tunnel PG deploy request. The required lstProtectionKey and lstPGTnlBindInfo lists are
 * allocated at construction. strTaskFlag and bestEffort carry @Optional indexes 0 and 1 and stay
 * null until a caller sets them.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnPGTnlBindInfoList;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

/**
 * Request: deploy tnl pg.
 */
@NiClass
public class QAsnDeployTnlPGReq extends BaseFStruct {
    public QAsnUniResIDList lstProtectionKey = new QAsnUniResIDList();
    public QAsnPGTnlBindInfoList lstPGTnlBindInfo = new QAsnPGTnlBindInfoList();
    @Optional(0) public byte[] strTaskFlag;
    @Optional(1) public Integer bestEffort;
}
