/*
 * A single hook that takes the MplsInterface, the QAsnMplsIfBaseInfo and the context; it returns
 * nothing and declares no checked exception.
 */
package com.huawei.vmf.adapter.extendpoint.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnMplsIfBaseInfo;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsInterface;

public interface IQAsnMplsIfBaseInfoSpecTranslator {

    void postEncode(MplsInterface object,
                    QAsnMplsIfBaseInfo baseInfo, IAsnTranslationContext ctx);
}
