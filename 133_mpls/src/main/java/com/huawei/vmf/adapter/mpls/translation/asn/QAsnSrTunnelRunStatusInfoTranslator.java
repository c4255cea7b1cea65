/*
 * Turns an SR-TE tunnel of the AC model into a run-status record. The record's key is the tunnel's
 * unified resource ID from the SR-TE FDN parser, and its status is the tunnel's operating status
 * as an int. Only encoding exists, and getAsnClass and getMoClass tell the translation framework
 * which record and model types this translator pairs.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelRunStatusInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.OnlyEncodeAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.acmodel.SrTeTunnelAcModel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

/**
 * Run status of SR-TE tunnels of the AC model: the tunnel key and its operating status.
 */
public class QAsnSrTunnelRunStatusInfoTranslator extends OnlyEncodeAsnTranslator<QAsnTunnelRunStatusInfo, SrTeTunnelAcModel>
{
    /**
     * Each translator instance has one parser, which every encode call reuses.
     */
    private IFdnParser<SrTeTunnelAcModel> fdnParser = new SRTeTunnelFdnParser();

    @Override
    public void encode(SrTeTunnelAcModel mo, QAsnTunnelRunStatusInfo asn, IAsnTranslationContext context)
        throws VMFException
    {
        asn.oNotifyTnlKey = fdnParser.getUniResID(mo);
        asn.iRunStatus = intValue(mo.getOperStatus());
    }

    @Override
    public Class<QAsnTunnelRunStatusInfo> getAsnClass()
    {
        return QAsnTunnelRunStatusInfo.class;
    }

    @Override
    public Class<SrTeTunnelAcModel> getMoClass()
    {
        return SrTeTunnelAcModel.class;
    }
}
