/*
 * Translates between the tunnel-base ASN record and a StaticTunnel model in both directions, with
 * one decode (ASN to model) and one encode (model to ASN) method per property. The binding flag,
 * signal type and transport type are encoded as fixed values, and their decode hooks are empty.
 * The tunnel key is built from the StaticTunnel's resource ID by a static-tunnel FDN parser held
 * in a field, and it is decoded back only when the record carries one. Tunnel-name translation
 * goes to an extension-point service when one is registered and is done inline otherwise.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.translation.asn.IQAsnTunnelBaseForStaticTunnelSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelBaseForStaticTunnelTranslator;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.nio.charset.StandardCharsets;

public class QAsnTunnelBaseForStaticTunnelSpecTranslator
        extends AbstractAsnSpecTranslator<QAsnTunnelBaseForStaticTunnelTranslator>
{

    public void decodeIBindingTnlIf(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // 此属性不需要解码
    }

    public void decodeIPosition(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // 此属性只做框架回写需要编码
    }

    public void decodeISignalType(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // 此属性只做框架回写需要编码
    }

    public void decodeITransportType(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // 此属性只做框架回写需要编码
    }

    /**
     * Returns early when the record has no oTunnelKey, so a keyless record leaves the
     * StaticTunnel's existing key fields unchanged instead of passing null to the key decoder.
     */
    public void decodeKeyProperties(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {

        // 没有隧道key时不更新
        if (asn.oTunnelKey == null)
        {
            return;
        }

        MplsAsnUtil.decodeStaticCRTunnelKeys(asn.oTunnelKey, mo, context);
    }

    public void decodePoDirection(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // Direction is decoded only when poDirection is set. The mask set comes from the LSP-hop
        // static tunnel translator, not from QAsnTunnelBaseForStaticTunnelTranslator, which the
        // other decoders use.
        if (null != asn.poDirection)
        {
            mo.setDirection(AsnTranslatorUtil.integerValue(asn.poDirection, "direction",
                    QAsnLspHopForStaticTunnelTranslator.getZStaticTunnelMasks(), mo, context));
        }
    }

    public void decodeStrDescription(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context) throws VMFException
    {
        // The description bytes are read as UTF-8 text. The encode side produces them with
        // AsnUtil.getBytes.
        mo.setTunnelDescription(new String(asn.strDescription, StandardCharsets.UTF_8));
    }

    public void encodeIBindingTnlIf(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException
    {

        // Written as the constant 1 for every tunnel; the model is not consulted.
        asn.iBindingTnlIf = 1;
    }

    public void encodeIPosition(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException
    {
        // A null record leaves nothing to fill, so the method returns without reading mo.
        if (null == asn)
        {
            return;
        }

        // The position is the LSR role when one is known and -1 otherwise. For example, a role of
        // 2 is copied as 2, while a null mo or a null role gives -1.
        if (null != mo && null != mo.getLsrRole())
        {
            asn.iPosition = mo.getLsrRole();

        }
        else
        {
            asn.iPosition = -1;
        }
    }

    public void encodeISignalType(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException
    {

        // Fixed at 1, like the transport type below; neither value depends on the model.
        asn.iSignalType = 1;
    }

    public void encodeITransportType(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException
    {

        asn.iTransportType = 1;
    }

    public void encodeKeyProperties(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException
    {

        // The key is built from the StaticTunnel's unified resource ID. The serial number must be
        // set after this assignment, because the assignment replaces the whole key object and
        // would drop an earlier poSerialNum.
        asn.oTunnelKey = staticTunnFdnParser.getUniResID(mo);
        asn.oTunnelKey.poSerialNum = AsnUtil.getBytes(mo.getSerialNum());
    }

    public void encodePoDirection(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException
    {
        // Copied without any conversion or mask handling, unlike decodePoDirection.
        asn.poDirection = mo.getDirection();
    }

    public void encodeStrDescription(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context) throws VMFException
    {
        asn.strDescription = AsnUtil.getBytes(mo.getTunnelDescription());
    }

    /**
     * Obtained once, when this translator is constructed, and reused by encodeKeyProperties for
     * every tunnel.
     */
    private IFdnParser<StaticTunnel> staticTunnFdnParser = MplsUtil.getStaticTunnelFdnParser();

    public void decodeStrTunnelName(QAsnTunnelBase asn, StaticTunnel mo,
            IAsnTranslationContext context)
    {
        // The extension point is looked up on every call, so a service registered later takes
        // effect without recreating this translator. When no service is found, the name bytes are
        // converted with AsnUtil.strValue.
        IQAsnTunnelBaseForStaticTunnelSpecTranslator extPoint = (IQAsnTunnelBaseForStaticTunnelSpecTranslator) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnTunnelBaseForStaticTunnelSpecTranslator.class);
        if (null != extPoint)
        {
            extPoint.decodeStrTunnelName(asn, mo, context);
        }
        else
        {
            mo.setTunnelName(AsnUtil.strValue(asn.strTunnelName));
        }
    }

    public void encodeStrTunnelName(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context)
    {
        // Mirrors decodeStrTunnelName: a registered extension point encodes the name; otherwise
        // the model's name is turned into bytes with AsnUtil.getBytes.
        IQAsnTunnelBaseForStaticTunnelSpecTranslator extPoint = (IQAsnTunnelBaseForStaticTunnelSpecTranslator) ExtendPointServiceMgr
                .getInstance().getExtendPoitService(IQAsnTunnelBaseForStaticTunnelSpecTranslator.class);
        if (null != extPoint)
        {
            extPoint.encodeStrTunnelName(mo, asn, context);
        }
        else
        {
            asn.strTunnelName = AsnUtil.getBytes(mo.getTunnelName());
        }
    }

    public void decodeUserLabel(QAsnTunnelBase asn, StaticTunnel mo, IAsnTranslationContext context)
            throws VMFException
    {
        // The user label goes through AsnTranslatorUtil with the field name userLabel and the
        // tunnel-base static-tunnel masks, together with mo and context.
        mo.setUserLabel(AsnTranslatorUtil.strValue(asn.userLabel, "userLabel",
                QAsnTunnelBaseForStaticTunnelTranslator.getZStaticTunnelMasks(), mo, context));
    }

    public void encodeUserLabel(StaticTunnel mo, QAsnTunnelBase asn, IAsnTranslationContext context)
            throws VMFException
    {
        asn.userLabel = AsnUtil.getBytes(mo.getUserLabel());
    }

    public void decodeIPolicyBinding(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context)
    {
        // iPolicyBinding is boxed and parsed as a boolean into resvForBinding.
        // encodeIPolicyBinding writes it back as an int through AsnUtil.intValue.
        mo.setResvForBinding(AsnTranslatorUtil.parseBoolean(Integer.valueOf(asn.iPolicyBinding),
                "resvForBinding", QAsnTunnelBaseForStaticTunnelTranslator.getZStaticTunnelMasks(),
                mo, context));
    }

    public void encodeIPolicyBinding(StaticTunnel mo, QAsnTunnelBase asn,
            IAsnTranslationContext context)
    {
        asn.iPolicyBinding = AsnUtil.intValue(mo.getResvForBinding());
    }
}
