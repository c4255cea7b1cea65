/*
 * Maps a QAsnStaticTunnelInfo, a tunnel base plus a list of LSP hops, to and from a StaticLsp.
 * Decoding stores the base's iMask as the "prefixLen" context property and then decodes only the
 * first hop through QAsnStaticLspTranslator, which reads that property for Ingress hops. Encoding
 * fills the tunnel base with QAsnTunnelBaseStaticLspTranslator, appends one hop encoded from the
 * same StaticLsp, and ORs the change bits into the info's poOperMask.
 */
package com.huawei.vmf.adapter.mpls.translation.asn;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHopList;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelBase;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * class QAsnStaticLspTunnelInfoTranslator
 *
 */
public class QAsnStaticLspTunnelInfoTranslator
        extends AbstractAsnTranslator<QAsnStaticTunnelInfo, StaticLsp> {
    /**
     * attribute OTUNNELBASE_CHG(1)
     */
    public static final int OTUNNELBASE_CHG = 0x1;

    /**
     * attribute LSTLSPHOP_CHG(2)
     */
    public static final int LSTLSPHOP_CHG = 0x2;
    /**
     * QAsnStaticTunnelInfo operMask
     */
    private static final Object[][] Z_QASN_STATIC_LSP_INFO_MASKS = new Object[][] {{"oTunnelBase", OTUNNELBASE_CHG}, {
            "lstLspHop", LSTLSPHOP_CHG}};
    /**
     * StaticLsp operMask
     */
    private static final Object[][] Z_STATIC_LSP_MASKS = new Object[][] {

    };
    /**
     * Each instance owns its own base and hop translators, created at construction.
     */
    private IAsnTranslator<QAsnTunnelBase, StaticLsp> baseTranslator = new QAsnTunnelBaseStaticLspTranslator();
    private IAsnTranslator<QAsnLspHop, StaticLsp> lspHopTranslator = new QAsnStaticLspTranslator();
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * QAsnStaticLspTunnelInfoTranslator Decode
     * <DecodePoints>
     * <Short>
     * <DecodeType>Priority On</DecodeType>
     * <OBJECT>
     * <Prototype>
     * <Parameter>INPUT.lstLspHop.Iterator().Next</Parameter>
     * <Type>QAsnLspHop</Type>
     * <Method>lspHopTranslator.decode( lstLspHop, output, context)</Method>
     * </Prototype>
     * </OBJECT>
     * </Short>
     * </DecodePoints>
     *
     * @param input   input
     * @param output  output
     * @param context context
     * @throws VMFException VMFException
     */
    public void decode(QAsnStaticTunnelInfo input, StaticLsp output, IAsnTranslationContext context)
            throws VMFException {
        // The property must be set before the hop decode, since QAsnStaticLspTranslator reads
        // "prefixLen" only for Ingress hops. Only the first hop is decoded; an empty list makes
        // iterator().next() throw NoSuchElementException.
        context.addProperty("prefixLen", input.oTunnelBase.iMask);
        QAsnLspHop lstLspHop = input.lstLspHop.iterator().next();
        this.lspHopTranslator.decode(lstLspHop, output, context);
    }

    /**
     * QAsnStaticLspTunnelInfoTranslator Encode
     * <EncodePoints>
     * <Short>
     * <EncodeType>Priority Off</EncodeType>
     * <OBJECT>
     * <Method>encodeStaticLspInfo()</Method>
     * </OBJECT>
     * </Short>
     * </EncodePoints>
     *
     * @param input   input
     * @param output  output
     * @param context context
     * @throws VMFException VMFException
     */
    public void encode(StaticLsp input, QAsnStaticTunnelInfo output, IAsnTranslationContext context)
            throws VMFException {
        logger.info("[static-lsp] encode mo is {}", input);
        // Null model or null target returns after the log line and changes nothing.
        if ((input == null) || (output == null)) {
            return;
        }

        encodeStaticLspInfo(input, output, context);
        logger.info("[static-lsp] output asn is {}", output);
    }

    private void encodeStaticLspInfo(StaticLsp input, QAsnStaticTunnelInfo output, IAsnTranslationContext context)
            throws VMFException {
        int operMask = 0;

        // oTunnelBase is encoded before its poOperMask is read, because the encode step creates
        // the base when it is null. Its bit is OTUNNELBASE_CHG, 0x1, and the hop's bit is
        // LSTLSPHOP_CHG, 0x2, so both together give 0x3.
        operMask |= setChangeMask(input, context, Z_STATIC_LSP_MASKS);
        //5.Encode oTunnelBase
        encodeOTunnelBase(input, output, context);
        operMask |= setChangeMask(output.oTunnelBase.poOperMask, Z_QASN_STATIC_LSP_INFO_MASKS, "oTunnelBase");

        //6.Encode lstLspHop
        encodeLstLspHop(input, output, context);
        // This reads the list's first element; after addAll that is the newly encoded hop only if
        // the list was empty beforehand.
        operMask |= setChangeMask(output.lstLspHop.iterator().next().poOperMask, Z_QASN_STATIC_LSP_INFO_MASKS,
                "lstLspHop");
        output.poOperMask = getOperMask(output.poOperMask, operMask);
    }

    private void encodeOTunnelBase(StaticLsp input, QAsnStaticTunnelInfo output, IAsnTranslationContext context)
            throws VMFException {
        // An existing base is reused and written over in place; a missing one is created with ASN
        // defaults first.
        if (null == output.oTunnelBase) {
            output.oTunnelBase = new QAsnTunnelBase();
            AsnUtil.setDefaultAsnValue(output.oTunnelBase);
        }
        this.baseTranslator.encode(input, output.oTunnelBase, context);
    }

    private void encodeLstLspHop(StaticLsp input, QAsnStaticTunnelInfo output, IAsnTranslationContext context)
            throws VMFException {
        QAsnLspHopList lstLspHop = new QAsnLspHopList();
        // The two-argument encode returns a fresh hop, which is appended after any hops already in
        // output.lstLspHop rather than replacing them.
        lstLspHop.add(this.lspHopTranslator.encode(input, context));
        output.lstLspHop.addAll(lstLspHop);
    }

    public Class<QAsnStaticTunnelInfo> getAsnClass() {
        return QAsnStaticTunnelInfo.class;
    }

    public Class<StaticLsp> getMoClass() {
        return StaticLsp.class;
    }
}
