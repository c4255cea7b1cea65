/*
 * Encodes an SR-TE tunnel into a QAsnRunStatusInfo and offers no decoding. It pairs the tunnel's
 * resource key, built by a router-type FDN parser, with the tunnel's operational status.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ipbase.QAsnRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;

public class QAsnSrTeRunStatusInfoTranslator extends OnlyEncodeAsnTranslator<QAsnRunStatusInfo, SrTeTunnel> {

    @Override
    public void encode(SrTeTunnel mo, QAsnRunStatusInfo asn, IAsnTranslationContext context) throws VMFException {
        SRTeTunnelFdnParser<SrTeTunnel> funParser =
                new SRTeTunnelFdnParser<SrTeTunnel>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
        asn.oStatusKey = funParser.getUniResID(mo);
        // A missing operational status is sent as -1 instead of being left unset, so iRunStatus is
        // written on both branches. A present Integer is unboxed as it is.
        if (null == mo.getOperStatus()) {
            asn.iRunStatus = -1;
        } else {
            asn.iRunStatus = mo.getOperStatus();
        }
    }

    @Override
    public Class<QAsnRunStatusInfo> getAsnClass() {
        return QAsnRunStatusInfo.class;
    }

    @Override
    public Class<SrTeTunnel> getMoClass() {
        return SrTeTunnel.class;
    }

}
