/*
 * Encodes an SR-TE tunnel's running status into a QAsnTunnelRunStatusInfo. The key built by a
 * router-type FDN parser goes into oNotifyTnlKey, and the operational status goes into iRunStatus,
 * which is then logged. Decoding does nothing, so only encoding carries data.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

import org.slf4j.Logger;

public class QAsnSrTeTunnelRunStatusInfoTranslator
        extends AbstractAsnTranslator<QAsnTunnelRunStatusInfo, SrTeTunnel> {
    /**
     * The logger is obtained for the runtime class, so a subclass would log under its own name.
     */
    private Logger logger = RunLogger.getLogger(getClass());

    /**
     * One parser is created per translator instance and reused by every encode.
     */
    private IFdnParser<SrTeTunnel> fdnParser =
            new SRTeTunnelFdnParser<SrTeTunnel>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);

    @Override
    public void decode(QAsnTunnelRunStatusInfo asn, SrTeTunnel mo, IAsnTranslationContext context)
            throws VMFException {
        // 仅编码，不做解码
    }

    @Override
    public void encode(SrTeTunnel mo, QAsnTunnelRunStatusInfo asn, IAsnTranslationContext context)
            throws VMFException {
        // A null message or tunnel returns without writing or logging anything.
        if (asn == null || mo == null) {
            return;
        }
        asn.oNotifyTnlKey = fdnParser.getUniResID(mo);
        asn.iRunStatus = super.intValue(mo.getOperStatus());
        // Every successful encode logs the encoded status at info level.
        logger.info("OperStatus is {}",asn.iRunStatus);
    }

    @Override
    public Class<QAsnTunnelRunStatusInfo> getAsnClass() {
        return QAsnTunnelRunStatusInfo.class;
    }

    @Override
    public Class<SrTeTunnel> getMoClass() {
        return SrTeTunnel.class;
    }

}
