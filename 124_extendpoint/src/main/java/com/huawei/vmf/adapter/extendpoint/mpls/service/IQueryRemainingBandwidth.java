/*
 * Declares void hooks that take tunnel create or modify responses with their StaticTunnel inputs,
 * or a VPWS instance with a PWE3 response and translation context.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.service;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnCreateStaticCRTnlRsp;
import com.huawei.network.qasn.m_q_ip_tunnel_op.QAsnModifyStaticCRTnlRsp;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;

import java.util.Collection;
import java.util.Set;

public interface IQueryRemainingBandwidth {

    void returnPortRemainingBandwidth(QAsnCreateStaticCRTnlRsp createStaticCRTnlRsp, Set<StaticTunnel> inTnls);
    
    /**
     * Overload for modify responses; unlike the create variant, it accepts any Collection rather
     * than only a Set.
     */
    void returnPortRemainingBandwidth(QAsnModifyStaticCRTnlRsp modifyStaticCRTnlRsp, Collection<StaticTunnel> inTnls);

    /**
     * 返回隧道剩余带宽
     */
    void returnTnlRemainingBandwidth(VpwsInstance vpwsInstance, QAsnPwe3Service rsp, IAsnTranslationContext context);
    
}
