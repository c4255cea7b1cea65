/*
 * Translates an LDP LSP hop record between Q-ASN and a CrossConnect model. Decoding sets the
 * device and VRF ids first, then builds an LdpLsp key reference from those ids, the cross-connect
 * index and iPosition. Encoding writes the ids back and resolves the in and out interface names to
 * resource ids. It takes iPosition from the first attached LdpLsp.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPLspHopInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CrossConnect;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLDPLspHopInfoTranslator;

import java.util.Collection;

import org.springframework.util.CollectionUtils;

/**
 * Q-ASN对象映射关系QAsnLDPLspHopInfoTranslator的特殊实现类.
 */
public class QAsnLDPLspHopInfoSpecTranslator extends
    AbstractAsnSpecTranslator<QAsnLDPLspHopInfoTranslator>
{
    /**
     * An interface name that, like null or empty, means no port.
     */
    private static String NIL = "nil";

    /** 
     * {@inheritDoc}.
     */
    public void decodeIPosition(final QAsnLDPLspHopInfo asn,
        final CrossConnect mo, IAsnTranslationContext context)
        throws VMFException
    {
        // A new LdpLsp is attached on each call. Its keys are copied from the CrossConnect, so
        // devID, vrID and xcIndex must already be set when this runs.
        LdpLsp ldpLsp = new LdpLsp();
        mo.addKeyRefMo(ldpLsp);

        ldpLsp.setDevID(mo.getDevID());
        ldpLsp.setVrID(mo.getVrID());
        ldpLsp.setLspIndex(mo.getXcIndex());
        // iPosition is kept as the LSP type and is read back from there when encoding.
        ldpLsp.setLspType(asn.iPosition);

    }

    /** 
     * {@inheritDoc}.
     */
    public void decodeKeyProperties(final QAsnLDPLspHopInfo asn,
        final CrossConnect mo, final IAsnTranslationContext context)
        throws VMFException
    {
        // device id
        mo.setDevID(asn.neID);

        // vrf id
        mo.setVrID(asn.poVrID);

    }

    /** 
     * {@inheritDoc}.
     */
    public void decodeQAsnLDPLspHopInfoSpecKeys(final QAsnLDPLspHopInfo asn,
        final CrossConnect mo, final IAsnTranslationContext context)
        throws VMFException
    {

    }

    /** 
     * {@inheritDoc}.
     */
    public void encodeIPosition(final CrossConnect mo,
        final QAsnLDPLspHopInfo asn, final IAsnTranslationContext context)
        throws VMFException
    {
        Collection<LdpLsp> ldpLsps = mo.getKeyRefMos(LdpLsp.class);

        // With no LdpLsp reference, iPosition keeps its current value.
        if (CollectionUtils.isEmpty(ldpLsps))
        {
            return;
        }

        // Only the first reference in iteration order is used.
        asn.iPosition = AsnUtil.intValue(ldpLsps.iterator().next().getLspType());
    }

    /** 
     * {@inheritDoc}.
     */
    public void encodeKeyProperties(final CrossConnect mo,
        final QAsnLDPLspHopInfo asn, final IAsnTranslationContext context)
        throws VMFException
    {
        // Vrf Id
        asn.poVrID = mo.getVrID();

        // Device Id
        asn.neID = mo.getDevID();

        Interface iface;
        // One parser serves both ports. Each named port is first turned into an Interface under
        // the same device and VRF, and its unique resource id becomes the port index.
        InterfaceFdnParser ifmParser = new InterfaceFdnParser();
        // InPort
        if ((null != mo.getXcInIfName()) && !mo.getXcInIfName().isEmpty()
            && !NIL.equals(mo.getXcInIfName()))
        {
            iface = MplsUtil.translate2Interface(mo.getDevID(), mo.getVrID(),
                mo.getXcInIfName());
            asn.oInPortIndex = ifmParser.getUniResID(iface);
        }

        // OutPort
        if ((null != mo.getXcOutIfName()) && !mo.getXcOutIfName().isEmpty()
            && !NIL.equals(mo.getXcOutIfName()))
        {
            iface = MplsUtil.translate2Interface(mo.getDevID(), mo.getVrID(),
                mo.getXcOutIfName());
            asn.oOutPortIndex = ifmParser.getUniResID(iface);
        }

    }
}
