/*
 * Encodes an SR-TE tunnel LSP model into the same QAsnRouteLsp record used for RSVP-TE LSPs,
 * filling in the LSP key, the first referenced SR-TE tunnel's key, the LSP's role and one hop
 * record per constrained hop. Unlike the RSVP-TE path, each hop maps to exactly one record with no
 * ingress, transit or egress role. Each record starts from fixed defaults and then copies the
 * label type, label, hop type and NAI when present. Role codes come from
 * QAsnRouteLspSpecTranslator.LspType, and the decode methods have empty bodies.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteLsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsSrteCHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTnlLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRouteLspTranslator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

public class QAsnRouteSrTeTnlLspSpecTranslator extends AbstractAsnSpecTranslator<QAsnRouteLspTranslator> {

    public void decodeKeyProperties() {
    }

    public void decodeQAsnRouteLspSpecKeys() {
    }

    public void decodeKeyRefMoSrTeLsp() {
    }

    public void decodeLstRouteHop() {
    }

    public void decodeITnlLspType() {
    }

    public void encodeKeyProperties(SrTeTnlLsp mo, QAsnRouteLsp asn, IAsnTranslationContext context)
            throws VMFException {
        asn.oLspKey.neID = mo.getDevID();
        asn.oLspKey.poVrID = mo.getVrID();
        QAsnLspKeySrTeTnlLspTranslator kt = new QAsnLspKeySrTeTnlLspTranslator();
        asn.oLspKey = (QAsnLspKey) kt.encode(mo, context);
    }

    /**
     * Uses the first tunnel from the iterator and resolves its key through a router-type FDN
     * parser, and a null or empty collection leaves poTunnelKey unchanged.
     */
    public void encodeKeyRefMoSrTeLsp(SrTeTnlLsp mo, QAsnRouteLsp asn) {
        Collection<SrTeTunnel> tunnels = mo.getKeyRefMos(SrTeTunnel.class);
        if (!CollectionUtils.isEmpty(tunnels)) {
            SrTeTunnel tunnel = tunnels.iterator().next();
            SRTeTunnelFdnParser<SrTeTunnel> tunnelFdnParser =
                    new SRTeTunnelFdnParser<>(SRTeTunnelFdnParser.SBI_TYPE.ROUTER);
            asn.poTunnelKey = tunnelFdnParser.getUniResID(tunnel);
        }
    }

    /**
     * A null or empty hop list leaves lstRouteHop as it was.
     */
    public void encodeLstRouteHop(SrTeTnlLsp mo, QAsnRouteLsp asn) {
        if (!CollectionUtils.isEmpty(mo.getMplsSrteCHops())) {
            encodeRouteHops(mo, asn);
        }
    }

    private void encodeRouteHops(SrTeTnlLsp mo, QAsnRouteLsp asn) {
        List<MplsSrteCHop> hops = new ArrayList<>(mo.getMplsSrteCHops());
        // Records are emitted in ascending CR hop index order, taken from a sorted copy so the
        // model's own list keeps its order.
        hops.sort(Comparator.comparingInt(o -> o.getMplsTunnelCRHopIndex().intValue()));

        for (MplsSrteCHop hop : hops) {
            QAsnRouteHop asnHop = new QAsnRouteHop();
            asnHop.poOperMask = 0; // 标记对象操作类型，默认为全量
            // Defaults go first, so fields that the hop lacks still carry an empty or -1 value,
            // and iLsrType stays -1 for every SR-TE hop.
            setDefaultValue(asnHop);

            // LabelType
            String mplsTunnelCRHopLabelType = hop.getMplsTunnelCRHopLabelType();
            // The name is checked against LINK and NODE before valueOf, so any other string, or
            // null, leaves poHopLabelType unset instead of throwing.
            if (MplsSrteCHop.MPLS_TUNNEL_CRHOP_LABEL_TYPE_ENUM.LINK.name().equals(mplsTunnelCRHopLabelType)
                    || MplsSrteCHop.MPLS_TUNNEL_CRHOP_LABEL_TYPE_ENUM.NODE.name().equals(mplsTunnelCRHopLabelType)) {
                asnHop.poHopLabelType = MplsSrteCHop.MPLS_TUNNEL_CRHOP_LABEL_TYPE_ENUM
                        .valueOf(mplsTunnelCRHopLabelType).getValue();
            }

            // HopLabel
            Long mplsTunnelCRHopLabel = hop.getMplsTunnelCRHopLabel();
            if (null != mplsTunnelCRHopLabel) {
                // intValue keeps the low 32 bits, so a label above the int range wraps around.
                asnHop.poHopLabel = mplsTunnelCRHopLabel.intValue();
            }

            // HopType
            String mplsTunnelCRHopType = hop.getMplsTunnelCRHopType();
            // As with the label type, only the exact names LOOSE or STRICT are converted, and
            // anything else leaves poHopType unset.
            if (MplsSrteCHop.MPLS_TUNNEL_CRHOP_TYPE_ENUM.LOOSE.name().equals(mplsTunnelCRHopType)
                    || MplsSrteCHop.MPLS_TUNNEL_CRHOP_TYPE_ENUM.STRICT.name().equals(mplsTunnelCRHopType)) {
                MplsSrteCHop.MPLS_TUNNEL_CRHOP_TYPE_ENUM hopTypeEnum =
                        MplsSrteCHop.MPLS_TUNNEL_CRHOP_TYPE_ENUM.valueOf(mplsTunnelCRHopType);
                asnHop.poHopType = hopTypeEnum.getValue();
            }

            // HopNAI
            String mplsTunnelCRHopNAI = hop.getMplsTunnelCRHopNAI();
            // A null or empty NAI leaves poHopNAI unset.
            if (!StringUtils.isEmpty(mplsTunnelCRHopNAI)) {
                asnHop.poHopNAI = AsnUtil.getBytes(mplsTunnelCRHopNAI);
            }

            asn.lstRouteHop.add(asnHop);
        }
    }

    /**
     * Fills the per-LSR fields that SR-TE hops do not supply: the four address and ID fields get
     * the UTF-8 bytes of an empty string and the three numeric fields get -1.
     */
    private void setDefaultValue(QAsnRouteHop asnHop) {
        byte[] emptyStr = AsnUtil.getBytes("");
        asnHop.strHopLsrID = emptyStr;
        asnHop.iLsrType = -1;
        asnHop.strInIFIP = emptyStr;
        asnHop.iInLabel = -1;
        asnHop.strOutIFIP = emptyStr;
        asnHop.iOutLabel = -1;
        asnHop.strNextHop = emptyStr;
    }

    public void encodeITnlLspType(SrTeTnlLsp mo, QAsnRouteLsp asn) {
        Collection<SrTeTunnel> tunnels = mo.getKeyRefMos(SrTeTunnel.class);
        SrTeTunnel tunnel = tunnels.iterator().next();
        SrTeTunnelPathConstraint pathConstraint = tunnel.getSrTeTunnelPathConstraint();
        Integer iLspId = mo.getLspId();
        // Without an LSP ID no match is possible, so the type is -1; otherwise the ID is widened
        // to Long and matched with the primary checked first.
        if (iLspId != null) {
            Long lspId = iLspId.longValue();
            // 将lspid与constraint关联的各lsp进行匹配，确定属于哪种类型
            if (lspId.equals(pathConstraint.getPrimaryLspId())) {
                asn.iTnlLspType = QAsnRouteLspSpecTranslator.LspType.PRIMARY;
            } else if (lspId.equals(pathConstraint.getHotStandbyLspId())
                    || lspId.equals(pathConstraint.getBestEffortLspId())
                    || lspId.equals(pathConstraint.getOrdinaryLspId())) {
                // Hot-standby, best-effort and ordinary LSPs all encode as SECONDARY.
                asn.iTnlLspType = QAsnRouteLspSpecTranslator.LspType.SECONDARY;
            } else {
                asn.iTnlLspType = -1;
            }
        } else {
            asn.iTnlLspType = -1;
        }

    }
}
