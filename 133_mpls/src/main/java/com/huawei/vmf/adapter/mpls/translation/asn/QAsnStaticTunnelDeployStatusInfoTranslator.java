/*
 * Fills a QAsnTunnelDeployStatusInfo from a StaticTunnel in the encode direction only. It copies
 * the model's deploy status and sets the notify key to what StaticTunnelFdnParser.getUniResID
 * returns for the model.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelDeployStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.fdn.StaticTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;

public class QAsnStaticTunnelDeployStatusInfoTranslator
        extends OnlyEncodeAsnTranslator<QAsnTunnelDeployStatusInfo, StaticTunnel> {

    @Override
    public void encode(StaticTunnel mo, QAsnTunnelDeployStatusInfo asn, IAsnTranslationContext context)
            throws VMFException {

        // A fresh parser is built on each call, and nothing is kept between encodes.
        StaticTunnelFdnParser funParser = new StaticTunnelFdnParser();
        asn.iDeployStatus = mo.getDeployStatus();
        asn.oNotifyTnlKey = funParser.getUniResID(mo);
    }

    public Class<QAsnTunnelDeployStatusInfo> getAsnClass() {
        return QAsnTunnelDeployStatusInfo.class;
    }

    public Class<StaticTunnel> getMoClass() {
        return StaticTunnel.class;
    }

}
