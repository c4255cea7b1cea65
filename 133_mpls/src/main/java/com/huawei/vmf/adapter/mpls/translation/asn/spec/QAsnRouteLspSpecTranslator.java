/*
 * Encodes an RSVP-TE LSP model into a QAsnRouteLsp record: the LSP key, the key of the first
 * referenced tunnel, the LSP's role under the tunnel's path constraint, and a list of per-LSR
 * route hops. For the hop list, the actual-route hops are sorted by index and then folded into
 * ingress, transit and egress records. encodeRouteHops moves a shared cursor through the hops, and
 * handleMiddle and handleLast each read several hops at a time. The decode methods have empty
 * bodies and leave the model unchanged.
 */
package com.huawei.vmf.adapter.mpls.translation.asn.spec;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLspKey;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteHop;
import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRouteLsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.translation.asn.AbstractAsnSpecTranslator;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslationContext;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsTunnelARHop;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.mpls.translation.asn.QAsnRouteLspTranslator;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import org.springframework.util.CollectionUtils;

public class QAsnRouteLspSpecTranslator extends AbstractAsnSpecTranslator<QAsnRouteLspTranslator> {

    /**
     * Role codes written to iTnlLspType by encodeITnlLspType here and by the SR-TE LSP translator,
     * which write PRIMARY or SECONDARY, or -1 when no path-constraint LSP ID matches.
     */
    public static class LspType {
        /**
         * LspType停用
         */
        public static final int DISABLE = 0;

        /**
         * LspType主用
         */
        public static final int PRIMARY = 1;

        /**
         * LspType备份
         */
        public static final int SECONDARY = 2;

        /**
         * LspType BESTEFFORT
         */
        public static final int BESTEFFORT = 3;
    }

    private static final int ONE_HOP = 1;

    private static final int NUM_2 = 2;

    private static final int NUM_3 = 3;

    public void decodeKeyProperties(QAsnRouteLsp asn, Lsp mo, IAsnTranslationContext context) throws VMFException {
    }

    public void decodeQAsnRouteLspSpecKeys(QAsnRouteLsp asn, Lsp mo, IAsnTranslationContext context)
            throws VMFException {
    }

    public void decodeKeyRefMoRsvpTeLsp(QAsnRouteLsp asn, Lsp mo, IAsnTranslationContext context) throws VMFException {
    }

    public void decodeLstRouteHop(QAsnRouteLsp asn, Lsp mo, IAsnTranslationContext context) throws VMFException {
    }

    public void decodeITnlLspType(QAsnRouteLsp asn, Lsp mo, IAsnTranslationContext context) throws VMFException {
    }

    public void encodeKeyProperties(Lsp mo, QAsnRouteLsp asn, IAsnTranslationContext context) throws VMFException {
        asn.oLspKey.neID = mo.getDevID();
        asn.oLspKey.poVrID = mo.getVrID();
        // The key translator builds the key from the same LSP and context, and its result is cast
        // to QAsnLspKey and stored as the route's key.
        QAsnLspKeyLspTranslator kt = new QAsnLspKeyLspTranslator();
        asn.oLspKey = (QAsnLspKey) kt.encode(mo, context);
    }

    public void encodeKeyRefMoRsvpTeLsp(Lsp mo, QAsnRouteLsp asn) {
        // Only the first tunnel from the collection's iterator is used, and a null or empty
        // collection leaves poTunnelKey as it was.
        Collection<RsvpTeTunnel> tunnels = mo.getKeyRefMos(RsvpTeTunnel.class);
        if (!CollectionUtils.isEmpty(tunnels)) {
            RsvpTeTunnel tunnel = tunnels.iterator().next();
            RsvpTeTunnelFdnParser tunnelFdnParser = new RsvpTeTunnelFdnParser();
            asn.poTunnelKey = tunnelFdnParser.getUniResID(tunnel);
        }
    }

    public void encodeLstRouteHop(Lsp mo, QAsnRouteLsp asn) {
        // A null or empty actual-route hop list leaves lstRouteHop as it was.
        if (!CollectionUtils.isEmpty(mo.getMplsTunnelARHops())) {
            encodeRouteHops(mo, asn);
        }
    }

    /**
     * Index 0 builds the ingress record, the last or second-to-last position goes to handleLast
     * and ends the walk, and other positions go to handleMiddle. Example with six hops h0..h5:
     * ingress uses h0 and h1; at i=1 a transit reads h1..h4 and returns 3, so i becomes 4; 4
     * equals size-2, so the egress reads h4 and h5.
     */
    private void encodeRouteHops(Lsp mo, QAsnRouteLsp asn) {

        List<MplsTunnelARHop> hops = new ArrayList<>(mo.getMplsTunnelARHops());
        hops.sort(Comparator.comparingInt(o -> o.getMplsTunnelARHopIndex().intValue()));

        for (int i = 0; i < hops.size(); i++) {
            QAsnRouteHop asnHop = new QAsnRouteHop();
            asnHop.poOperMask = 0; // 标记对象操作类型，默认为全量
            asnHop.iLsrType = -1; // LsrType
            if (i == 0) {
                // If the first hop's address equals the ingress LSR ID, that hop is skipped and
                // the next hop supplies the ingress record, and a lone hop of this kind yields no
                // records.
                MplsTunnelARHop incomingHop = hops.get(i);
                // 出节点为入节点，且为最后一条记录
                if (null != incomingHop.getMplsTunnelIngressLSRId()
                        && incomingHop.getMplsTunnelIngressLSRId().equals(incomingHop.getMplsTunnelARHopIpAddr())) {
                    if (1 == hops.size()) {
                        return;
                    }

                    // After the loop's i++, the next record starts two hops in; with two hops,
                    // only an ingress built from the second hop is produced.
                    i++;
                }

                asnHop.iLsrType = LsrType.INGRESS; // LsrType
                MplsTunnelARHop ohp = hops.get(i);

                // 入IP、入标签无数据
                asnHop.strInIFIP = AsnUtil.getBytes("");
                asnHop.iInLabel = -1;

                // 出Hop信息为下一跳
                if (i + 1 < hops.size()) {
                    // The following hop's address and label become this LSR's next hop and
                    // outgoing label.
                    MplsTunnelARHop outHop = hops.get(i + 1);
                    asnHop.strNextHop = AsnUtil.getBytes(outHop.getMplsTunnelARHopIpAddr()); // NextHop
                    asnHop.iOutLabel = AsnUtil.intValue(outHop.getMplsTunnelARHopLable()); // OutLabel
                } else {
                    asnHop.strNextHop = "".getBytes(StandardCharsets.UTF_8);
                }

                asnHop.strHopLsrID = AsnUtil.getBytes(ohp.getMplsTunnelIngressLSRId()); // HopLsrId
                asnHop.poFrrSwitchStatus = AsnUtil.intValue(ohp.getMplsTunnelLocalProtectInUse()); // FrrSwitchStatus
                asnHop.strOutIFIP = AsnUtil.getBytes(ohp.getMplsTunnelARHopIpAddr()); // OutIFIP
            } else if (i == hops.size() - 2 || i == hops.size() - 1) {
                // handleLast adds its own record, so returning here stops the walk without adding
                // that record a second time.
                handleLast(asn, hops, i, asnHop);
                return;
            } else {
                // The cursor must be taken from the return value, because handleMiddle's
                // assignment to i only changes its own parameter.
                i = handleMiddle(hops, i, asnHop);
            }
            asn.lstRouteHop.add(asnHop);
        }
    }

    /**
     * Builds a transit record: hop num gives the in-address and in-label, num+1 the LSR ID and FRR
     * status, num+2 the outgoing interface, and num+3 the next hop and out-label. Callers reach
     * here only with i at most size-3, and when num+3 is past the end the next hop is empty and
     * the label -1. Returns num+2 so that the caller's i++ lands on num+3.
     */
    private int handleMiddle(List<MplsTunnelARHop> hops, int i, QAsnRouteHop asnHop) {
        int num = i;
        asnHop.iLsrType = LsrType.TRANSIT; // LsrType

        MplsTunnelARHop inHop = hops.get(num);
        asnHop.strInIFIP = AsnUtil.getBytes(inHop.getMplsTunnelARHopIpAddr());
        asnHop.iInLabel = AsnUtil.intValue(inHop.getMplsTunnelARHopLable());

        MplsTunnelARHop outHop = hops.get(num + 1);
        asnHop.strHopLsrID = AsnUtil.getBytes(outHop.getMplsTunnelARHopIpAddr()); // HopLsrId
        asnHop.poFrrSwitchStatus = AsnUtil.intValue(outHop.getMplsTunnelLocalProtectInUse());

        MplsTunnelARHop outIP = num + 2 >= hops.size() ? null : hops.get(num + 2);
        asnHop.strOutIFIP = AsnUtil.getBytes(outIP == null ? "" : outIP.getMplsTunnelARHopIpAddr()); // OutIFIP

        MplsTunnelARHop nextHop = num + NUM_3 >= hops.size() ? null : hops.get(num + NUM_3);
        asnHop.strNextHop = AsnUtil.getBytes(nextHop == null ? "" : nextHop.getMplsTunnelARHopIpAddr()); // NextHop
        asnHop.iOutLabel = nextHop == null ? -1 : AsnUtil.intValue(nextHop.getMplsTunnelARHopLable());  // OutLabel
        num += 2; // 这里要多跳一次
        i = num;
        return i;
    }

    /**
     * Builds the egress record from hop i, taking the LSR ID from the final hop when i is second
     * to last and using empty bytes when i is last.
     */
    private void handleLast(QAsnRouteLsp asn, List<MplsTunnelARHop> hops, int i, QAsnRouteHop asnHop) {
        asnHop.iLsrType = LsrType.EGRESS; // LsrType

        MplsTunnelARHop inHop = hops.get(i);
        asnHop.strInIFIP = AsnUtil.getBytes(inHop.getMplsTunnelARHopIpAddr());
        asnHop.iInLabel = AsnUtil.intValue(inHop.getMplsTunnelARHopLable());
        asnHop.poFrrSwitchStatus = AsnUtil.intValue(inHop.getMplsTunnelLocalProtectInUse());

        // 最后一跳无下一跳信息，出IP、出标签及下一跳均置空
        asnHop.strOutIFIP = AsnUtil.getBytes("");
        asnHop.iOutLabel = -1;
        asnHop.strNextHop = AsnUtil.getBytes("");

        MplsTunnelARHop lspId = i + 1 >= hops.size() ? null : hops.get(i + 1);
        asnHop.strHopLsrID = AsnUtil.getBytes(lspId == null ? "" : lspId.getMplsTunnelARHopIpAddr());
        asn.lstRouteHop.add(asnHop);
    }

    public void encodeITnlLspType(Lsp mo, QAsnRouteLsp asn) {
        Collection<RsvpTeTunnel> tunnels = mo.getKeyRefMos(RsvpTeTunnel.class);
        RsvpTeTunnel tunnel = tunnels.iterator().next();
        RsvpTeTunnelPathConstraint pathConstraint = tunnel.getRsvpTeTunnelPathConstraint();
        Long lspId = mo.getMplsTunnelInstance().longValue();
        // 将lspid与constraint关联的各lsp进行匹配，确定属于哪种类型
        if (lspId.equals(pathConstraint.getPrimaryLspId())) {
            // Primary is tested first, so an ID that also equals another constraint LSP ID is
            // still encoded as PRIMARY.
            asn.iTnlLspType = LspType.PRIMARY;
        } else if (lspId.equals(pathConstraint.getHotStandbyLspId())
                || lspId.equals(pathConstraint.getBestEffortLspId())
                || lspId.equals(pathConstraint.getOrdinaryLspId())) {
            // Hot-standby, best-effort and ordinary LSPs all map to SECONDARY rather than
            // BESTEFFORT.
            asn.iTnlLspType = LspType.SECONDARY;
        } else {
            asn.iTnlLspType = -1;
        }
    }

    private static class LsrType {
        public static final int INGRESS = 1;

        public static final int TRANSIT = 2;

        public static final int EGRESS = 3;
    }
}
