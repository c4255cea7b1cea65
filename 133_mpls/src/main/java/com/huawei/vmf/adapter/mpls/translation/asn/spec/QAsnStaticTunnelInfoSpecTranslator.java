/*
 * Encodes a StaticTunnel into QAsnStaticTunnelInfo. The key from the static tunnel fdn parser goes
 * into oTunnelBase.oTunnelKey, one LSP hop is appended to lstLspHop, and the tunnel base is filled
 * through its own translator. All four decode hooks have empty bodies, so decoding moves nothing
 * into mo.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnStaticTunnelInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnLspHopForStaticTunnelTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnStaticTunnelInfoTranslator;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnTunnelBaseForStaticTunnelTranslator;

/**
 * QAsnStaticTunnelInfoSpecTranslator,生成StaticTunnelInfo相关的属性
 */
public class QAsnStaticTunnelInfoSpecTranslator extends AbstractAsnSpecTranslator<QAsnStaticTunnelInfoTranslator> {

    /**
     * Only encodeKeyProperties uses this parser.
     */
    private IFdnParser<StaticTunnel> fdnParser = MplsUtil.getStaticTunnelFdnParser();

    /**
     * Used only by encodeLstLspHop, since decodeLstLspHop has an empty body.
     */
    private QAsnLspHopForStaticTunnelTranslator qasnLspHopTranslator = new QAsnLspHopForStaticTunnelTranslator();

    /**
     * Used only by encodeOTunnelBase.
     */
    private QAsnTunnelBaseForStaticTunnelTranslator qasnTunnelBaseTranslator = new QAsnTunnelBaseForStaticTunnelTranslator();

    /**
     * 此方法不需要转换
     * 分解对象 idasn
     */
    public void decodeKeyProperties(QAsnStaticTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /** 
     * 暂不使用该字段
     * 分解对象 LstLspHop
     */
    public void decodeLstLspHop(QAsnStaticTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /** 
     * 暂不使用该字段
     * 分解对象 oTunnelBase
     */
    public void decodeOTunnelBase(QAsnStaticTunnelInfo asn, StaticTunnel mo, IAsnTranslationContext context)
        throws VMFException {

    }

    /** 
     * 暂不使用该字段
     * 分解对象 属性
     */
    public void decodeQAsnStaticTunnelInfoSpecKeys(QAsnStaticTunnelInfo asn, StaticTunnel mo,
                                                   IAsnTranslationContext context)
        throws VMFException {

    }

    /**
     * 分解对象 idasn
     */
    public void encodeKeyProperties(StaticTunnel mo, QAsnStaticTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // asn.oTunnelBase must already be non-null; its key is the parser's unique resource id for
        // mo.
        asn.oTunnelBase.oTunnelKey = fdnParser.getUniResID(mo);
    }

    /** 
     * 分解对象 LstLspHop
     */
    public void encodeLstLspHop(StaticTunnel mo, QAsnStaticTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // Exactly one hop is built from the whole tunnel.
        QAsnLspHop lspHopAsn = this.qasnLspHopTranslator.encode(mo, context);
        // Appends to the existing list, so asn.lstLspHop must be non-null, and repeated calls add
        // more hops.
        asn.lstLspHop.add(lspHopAsn);
    }

    /** 
     * 分解对象 oTunnelBase
     */
    public void encodeOTunnelBase(StaticTunnel mo, QAsnStaticTunnelInfo asn, IAsnTranslationContext context)
        throws VMFException {
        // Passes the existing asn.oTunnelBase as the target of the tunnel base translator.
        this.qasnTunnelBaseTranslator.encode(mo, asn.oTunnelBase, context);
    }
}
