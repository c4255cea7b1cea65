/*
 * Maps QAsnStaticCRTunnelInfo to StaticTunnel and back by handing each part to its own translator.
 * Decoding reads the tunnel key from oTunnelBase.oTunnelKey, the first LSP hop, the TE attributes
 * and the tunnel base into the same mo. Encoding writes the key from the static tunnel fdn parser,
 * appends one hop and passes the existing oMplsTeAttr and oTunnelBase as targets. The
 * PoAttrNVSList and PoTPOam hooks in both directions and the spec-key decoder have empty bodies.
 * The encoders expect the asn's nested objects and hop list to exist already.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticCRTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsAsnUtil;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnMplsTeAttrForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticCRTunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelBaseForStaticTunnelTranslator;

import org.springframework.util.CollectionUtils;

/**
 * QAsnStaticCRTunnelInfoSpecTranslator,生成StaticTunnelInfo相关的属性
 */
public class QAsnStaticCRTunnelInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnStaticCRTunnelInfoTranslator> {
    /**
     * Taken once per instance from MplsUtil; only encodeKeyProperties uses it.
     */
    private IFdnParser<StaticTunnel> fdnParser = MplsUtil.getStaticTunnelFdnParser();

    /**
     * Shared by decodeLstLspHop and encodeLstLspHop, so one hop maps to one StaticTunnel in both
     * directions.
     */
    private QAsnLspHopForStaticTunnelTranslator qasnLspHopTranslator = new QAsnLspHopForStaticTunnelTranslator();

    /**
     * Used by decodeOTunnelBase and encodeOTunnelBase.
     */
    private QAsnTunnelBaseForStaticTunnelTranslator qasnTunnelBaseTranslator = new QAsnTunnelBaseForStaticTunnelTranslator();

    /**
     * Used by decodeOMplsTeAttr and encodeOMplsTeAttr.
     */
    private QAsnMplsTeAttrForStaticTunnelTranslator qasnMplsTeAttrTranslator = new QAsnMplsTeAttrForStaticTunnelTranslator();

    /**
     * oTunnelBase 变更掩码位
     */
    public static final int RI_OTUNNELBASE_CHG = 0x00000001;

    /**
     * oMplsTeAttr 变更掩码位
     */
    public static final int RI_OMPLSTEATTR_CHG = 0x00000002;

    /**
     * lstLspHop 变更掩码位
     */
    public static final int RI_LSTLSPHOP_CHG = 0x00000004;

    /**
     * 分解对象 idasn
     */
    public void decodeKeyProperties(QAsnStaticCRTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        // Both the tunnel base and its key must be present; otherwise no key is decoded and mo
        // keeps its current key values.
        if ((asn.oTunnelBase != null) && (asn.oTunnelBase.oTunnelKey != null)) {
            MplsAsnUtil.decodeStaticCRTunnelKeys(asn.oTunnelBase.oTunnelKey, mo, context);
        }
        return;
    }

    /** 
     * 分解对象 LstLspHop
     */
    public void decodeLstLspHop(QAsnStaticCRTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {

        // A null or empty hop list leaves mo's hop data unchanged.
        if (CollectionUtils.isEmpty(asn.lstLspHop)) {
            return;
        }
        // Only the first element is decoded; further hops in the list are not read.
        this.qasnLspHopTranslator.decode(asn.lstLspHop.iterator().next(), mo, context);
    }

    /** 
     * 分解对象 OMplsTeAttr.
     */
    public void decodeOMplsTeAttr(QAsnStaticCRTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        // The whole oMplsTeAttr goes to the TE attribute translator with the same mo and context.
        this.qasnMplsTeAttrTranslator.decode(asn.oMplsTeAttr, mo, context);
    }

    /** 
     * 分解对象 oTunnelBase
     */
    public void decodeOTunnelBase(QAsnStaticCRTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {
        this.qasnTunnelBaseTranslator.decode(asn.oTunnelBase, mo, context);
    }

    /**
     * 暂不使用该字段
     * 分解对象 PoAttrNVSList
     */
    public void decodePoAttrNVSList(QAsnStaticCRTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * 分解对象 PoTPOam
     */
    public void decodePoTPOam(QAsnStaticCRTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * 暂不使用该字段
     * 分解对象 属性
     */
    public void decodeQAsnStaticCRTunnelInfoSpecKeys(QAsnStaticCRTunnelInfo asn, StaticTunnel mo,
                                                     IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * 分解对象 idasn
     */
    public void encodeKeyProperties(StaticTunnel mo, QAsnStaticCRTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // Requires asn.oTunnelBase to be non-null; the key is the parser's unique resource id for
        // mo.
        asn.oTunnelBase.oTunnelKey = fdnParser.getUniResID(mo);
    }

    /** 
     * 分解对象 LstLspHop
     */
    public void encodeLstLspHop(StaticTunnel mo, QAsnStaticCRTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // One hop is built from mo, matching decodeLstLspHop, which reads only one.
        QAsnLspHop lspHopAsn = this.qasnLspHopTranslator.encode(mo, context);
        // Appends rather than replaces, so asn.lstLspHop must exist, and calling this twice yields
        // two hops.
        asn.lstLspHop.add(lspHopAsn);
    }

    /** 
     * 分解对象 oMplsTeAttr
     */
    public void encodeOMplsTeAttr(StaticTunnel mo, QAsnStaticCRTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // This is the only encoder here that checks for null arguments; with either one null,
        // nothing is written.
        if ((asn == null) || (mo == null)) {
            return;
        }
        // Passes the existing asn.oMplsTeAttr as the target instead of creating a new one.
        this.qasnMplsTeAttrTranslator.encode(mo, asn.oMplsTeAttr, context);
    }

    /** 
     * 分解对象 oTunnelBase
     */
    public void encodeOTunnelBase(StaticTunnel mo, QAsnStaticCRTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // Like encodeOMplsTeAttr, this passes the existing oTunnelBase as the target, but it does
        // not check asn for null.
        this.qasnTunnelBaseTranslator.encode(mo, asn.oTunnelBase, context);
    }

    /**
     * 暂不使用该字段
     * 分解对象 属性
     */
    public void encodePoAttrNVSList(StaticTunnel mo, QAsnStaticCRTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * 分解对象 属性
     */
    public void encodePoTPOam(StaticTunnel mo, QAsnStaticCRTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {

    }

}
