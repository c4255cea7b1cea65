/*
 * Encodes an SR TE tunnel's identity into a QAsnTunnelKeyAndSignalTypeInfo message. The tunnel key
 * is the unique resource ID derived by a router-type FDN parser, and the signal type is set to the
 * fixed value 7. The decode method has an empty body, so the translator only works in the
 * MO-to-ASN direction.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelKeyAndSignalTypeInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;

/**
 * ASN <--> MO的双向转换器
 * 实现QAsnSRTETunnelKeyAndSignalTypeInfo类型中内容与SrTeTunnel的内容的双向转换
 */
public class QAsnSRTETunnelKeyAndSignalTypeInfoTranslator
    extends AbstractAsnTranslator<QAsnTunnelKeyAndSignalTypeInfo, SrTeTunnel>
{
    /**
     * Created once in the constructor and shared by every encode call.
     */
    private final IFdnParser<SrTeTunnel> fdnParser;
    public QAsnSRTETunnelKeyAndSignalTypeInfoTranslator()
    {
        fdnParser = new SRTeTunnelFdnParser(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
    }

    public static final Object[][] Z_SR_TE_TUNNEL_MASKS = new Object[][] {};

    @Override
    public void decode(QAsnTunnelKeyAndSignalTypeInfo asn, SrTeTunnel mo, IAsnTranslationContext context)
                                                                                             throws VMFException
    {
    }

    @Override
    public void encode(SrTeTunnel mo, QAsnTunnelKeyAndSignalTypeInfo asn, IAsnTranslationContext context)
                                                                                             throws VMFException
    {
        if (asn == null || mo == null) {
            return;
        }
        // Keys are written before the change-mask step, and both steps are skipped when either
        // argument is null.
        encodeKeyProperties(mo, asn);

        encodeSrTeTunnel(mo, context);
    }
    
    public void encodeKeyProperties(SrTeTunnel mo,
            QAsnTunnelKeyAndSignalTypeInfo asn) throws VMFException
    {
        // Overwrites any key and signal type the message already carries.
        asn.oTunnelKey = fdnParser.getUniResID(mo);
        asn.iSignalType = 7;
    }
    
    public void encodeSrTeTunnel(SrTeTunnel mo, IAsnTranslationContext context)
    {
        // Runs with an empty field table, and its returned mask is not written into the message.
        setChangeMask(mo, context, Z_SR_TE_TUNNEL_MASKS);
    }

    public Class<QAsnTunnelKeyAndSignalTypeInfo> getAsnClass()
    {
        return QAsnTunnelKeyAndSignalTypeInfo.class;
    }

    public Class<SrTeTunnel> getMoClass()
    {
        return SrTeTunnel.class;
    }

}
