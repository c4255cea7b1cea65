/*
 * Resolves the BGP LSP destinations in a query request into the tunnels that carry them, and
 * writes one tunnel key per resolved destination into the response. executeTask runs a fixed
 * chain: request parameters become BgpLspInfo objects, a batched device poll fills in their
 * outgoing tunnel ids, a second poll fills in name, type and destination for those tunnel ids,
 * addTunnelKeyRef attaches the matching tunnel objects to each BgpLspInfo, and encode turns those
 * attachments into response entries. Both polls group objects per device with groupVmfMOByDevId
 * and read the queried values back from the same objects after polling. Each stage keeps only the
 * objects whose key field came back non-null.
 */
package com.huawei.vmf.adapter.mpls.task.tnlcommon;

import com.huawei.commextend.taskmgr.Task;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnBgpLspTnlParam;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnBgpLspTunnelInfo;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBgpLspTnlReq;
import com.huawei.network.qasn.m_q_ip_tnl_vpn.QAsnQueryBgpLspTnlRsp;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.AsnUtil;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.task.AbstractQTask;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.fdn.LdpLspFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.RsvpTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.fdn.SRTeTunnelFdnParser;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpLspInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.mpls.dao.MplsDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class QueryBgpLspTnlTask
        extends AbstractQTask<QAsnQueryBgpLspTnlReq, QAsnQueryBgpLspTnlRsp> {
    private static final Logger logger = LoggerFactory.getLogger(QueryBgpLspTnlTask.class);

    /**
     * VRF name set on every BGP LSP query template built in executeTask, so the lookup is made
     * only in the instance with this name.
     */
    public static final String PUBLIC_VPN_NAME = "_public_";

    /**
     * If either poll stage returns nothing, or a VMFException is thrown, the same non-zero result
     * is set and the response list is left unfilled. Result 0 is set only after encoding, even if
     * encode drops every entry.
     */
    @Override
    protected void executeTask(final QAsnQueryBgpLspTnlReq req, final QAsnQueryBgpLspTnlRsp rsp,
            final Task task) {
        try {
            //1.查询bgp目的地，获取tunnelid
            Collection<BgpLspInfo> bgpLspInfos = new ArrayList<BgpLspInfo>(
                    req.lstBgpLspTnlParam.size());
            // Each request parameter becomes one query template fixed to the public VRF, the IPv4
            // unicast family and the primary FRR path. Only device, destination prefix and length,
            // and LSP type come from the request.
            for (Object obj : req.lstBgpLspTnlParam) {
                QAsnBgpLspTnlParam asn = (QAsnBgpLspTnlParam) obj;
                BgpLspInfo bgpLspInfo = new BgpLspInfo();
                bgpLspInfo.setDevID(asn.neID);
                bgpLspInfo.setVrfName(PUBLIC_VPN_NAME);
                bgpLspInfo.setAfType(BgpLspInfo.AF_TYPE_ENUM.IPV4UNI);
                bgpLspInfo.setPrefixLength(asn.iDestMask);
                bgpLspInfo.setLspAddr(AsnUtil.strValue(asn.strDestinationIP));
                bgpLspInfo.setLspType(asn.iLsrType);
                bgpLspInfo.setFrrType(BgpLspInfo.FRR_TYPE_ENUM.PRIMARY);
                bgpLspInfos.add(bgpLspInfo);
            }
            // Entries whose outgoing tunnel id did not come back are dropped here. Every
            // BgpLspInfo after this point therefore has a non-null tunnel id, which
            // addTunnelKeyRef relies on when it calls equals on that id.
            Collection<BgpLspInfo> bgpLspInfoResults = getBgpLspInfoFromDev(bgpLspInfos);
            if (CollectionUtils.isEmpty(bgpLspInfoResults)) {
                logger.error("getBgpLspInfoFromDev fail.");
                rsp.oResult.result = 1107499878;
                return;
            }
            //2.查询tunnelid，获取tunnelkey
            Collection<TunnelInfo> tunnelInfos = new ArrayList<TunnelInfo>(
                    bgpLspInfoResults.size());
            // One TunnelInfo is built per resolved destination, keyed by device and the tunnel id
            // just read. Two destinations that share a tunnel give two separate TunnelInfo
            // objects, and both are queried.
            for (BgpLspInfo bgpLspInfo : bgpLspInfoResults) {
                TunnelInfo tunnelInfo = new TunnelInfo();
                tunnelInfo.setDevID(bgpLspInfo.getDevID());
                tunnelInfo.setTunnelID(bgpLspInfo.getOutGoingTunnelId());
                tunnelInfos.add(tunnelInfo);
            }

            Collection<TunnelInfo> tunnelInfoResults = getTunnelInfoFromDev(tunnelInfos);
            if (CollectionUtils.isEmpty(tunnelInfoResults)) {
                logger.error("getTunnelInfoFromDev fail.");
                rsp.oResult.result = 1107499878;
                return;
            }
            //3.封装信令类型和信令key值
            Collection<BgpLspInfo> bgpLspInfosKeyRef = addTunnelKeyRef(bgpLspInfoResults,
                    tunnelInfoResults);
            rsp.lstBgpLspTnlInfo.addAll(encode(bgpLspInfosKeyRef));

            rsp.oResult.result = 0;
        } catch (VMFException e) {
            // VMFException can only come from the two polls, which run before addAll, so the
            // response list is still empty when this result is set.
            rsp.oResult.result = 1107499878;
        }
    }

    /**
     * Attaches to each BgpLspInfo every matching TunnelInfo plus a typed tunnel object derived
     * from it, changing and returning the same collection. Types 3 and 14 are looked up by tunnel
     * name. Type 1 gets an LdpLsp built from device, VR id and destination. Any other type gets
     * only the TunnelInfo itself.
     */
    private Collection<BgpLspInfo> addTunnelKeyRef(Collection<BgpLspInfo> bgpLspInfoResults,
            Collection<TunnelInfo> tunnelInfoResults) {
        for (BgpLspInfo bgpLspInfo : bgpLspInfoResults) {
            for (TunnelInfo tunnelInfo : tunnelInfoResults) {
                // This is a nested scan, O(n*m). Matching is by tunnel id and device, so
                // equal ids on different devices do not match.
                if (!bgpLspInfo.getOutGoingTunnelId().equals(tunnelInfo.getTunnelID())
                        || !Objects.equals(bgpLspInfo.getDevID(), tunnelInfo.getDevID())) {
                    continue;
                }
                if (tunnelInfo.getTunnelType().equals(3) || tunnelInfo.getTunnelType()
                        .equals(14)) {
                    try {
                        VmfMO mo = MplsDao.queryTunnelByName(tunnelInfo,
                                tunnelInfo.getTunnelName(), false);
                        // A null lookup result skips this TunnelInfo entirely: continue also jumps
                        // past the addKeyRefMo of the TunnelInfo at the end of the loop body.
                        if (null == mo) {
                            logger.error("MplsDao.queryTunnelByName fail.");
                            continue;
                        }
                        // Only these three object kinds are attached as typed objects; any other
                        // lookup result is dropped, while the TunnelInfo is still attached below.
                        if (mo instanceof RsvpTeTunnel) {
                            bgpLspInfo.addKeyRefMo(mo);
                        }
                        if (mo instanceof StaticTunnel) {
                            bgpLspInfo.addKeyRefMo(mo);
                        }
                        if (mo instanceof SrTeTunnel) {
                            bgpLspInfo.addKeyRefMo((SrTeTunnel) mo);
                        }

                    } catch (VMFException e) {
                        // Unlike a null result, a lookup exception is only logged and then falls
                        // through, so the TunnelInfo is still attached.
                        logger.error("MplsDao.queryTunnelByName exception.", e);
                    }
                } else if (tunnelInfo.getTunnelType().equals(1)) {
                    LdpLsp ldpLsp = new LdpLsp();
                    ldpLsp.setDevID(tunnelInfo.getDevID());
                    ldpLsp.setVrID(tunnelInfo.getVrID());
                    ldpLsp.setLspAddr(tunnelInfo.getDestination());
                    bgpLspInfo.addKeyRefMo(ldpLsp);
                }
                // encode checks for this TunnelInfo first to decide whether a destination found
                // any tunnel at all.
                bgpLspInfo.addKeyRefMo(tunnelInfo);
            }
        }

        return bgpLspInfoResults;
    }

    /**
     * Queries tunnel name, type and destination for the given TunnelInfo objects in one poll over
     * per-device jobs. Returns, in input order, those whose name was filled. Empty input gives no
     * jobs and an empty result.
     */
    private Collection<TunnelInfo> getTunnelInfoFromDev(Collection<TunnelInfo> tunnelInfos)
            throws VMFException {
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<TunnelInfo>> tunnelDevMap = groupVmfMOByDevId(tunnelInfos);

        Collection<String> queryTunnelFields = Arrays.asList("tunnelName", "tunnelType",
                "destination");

        for (Map.Entry<Integer, List<TunnelInfo>> entry : tunnelDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    entry.getKey());
            for (TunnelInfo tunnelInfo : entry.getValue()) {
                queryContext.addQueryAttributes(FeatureName.TNLM, tunnelInfo, queryTunnelFields);
            }
            pollService.addQueryJob(queryContext);
        }
        // A single poll runs every per-device job. Results are then read from the same TunnelInfo
        // objects that were registered with the contexts.
        pollService.poll();
        Collection<TunnelInfo> tunnelInfosResult = new ArrayList<TunnelInfo>();
        for (TunnelInfo tunnelInfo : tunnelInfos) {
            if (null != tunnelInfo.getTunnelName()) {
                tunnelInfosResult.add(tunnelInfo);
            }
        }

        return tunnelInfosResult;
    }

    /**
     * Uses the same batching as getTunnelInfoFromDev but on the BGP feature, reading outgoing
     * tunnel id and next hop. A destination is kept only if its outgoing tunnel id came back.
     */
    private Collection<BgpLspInfo> getBgpLspInfoFromDev(Collection<BgpLspInfo> bgpLspInfos)
            throws VMFException {
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<BgpLspInfo>> bgplspDevMap = groupVmfMOByDevId(bgpLspInfos);

        Collection<String> queryBgplspFields = Arrays.asList("outGoingTunnelId", "nextHop");

        for (Map.Entry<Integer, List<BgpLspInfo>> entry : bgplspDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    entry.getKey());
            for (BgpLspInfo bgpLspInfo : entry.getValue()) {
                queryContext.addQueryAttributes(FeatureName.BGP, bgpLspInfo, queryBgplspFields);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        Collection<BgpLspInfo> bgpLspInfosResult = new ArrayList<BgpLspInfo>();
        for (BgpLspInfo bgpLspInfo : bgpLspInfos) {
            if (null != bgpLspInfo.getOutGoingTunnelId()) {
                bgpLspInfosResult.add(bgpLspInfo);
            }
        }

        return bgpLspInfosResult;
    }

    /**
     * Emits at most one response entry per BgpLspInfo, chosen by the first attached kind found in
     * the order RsvpTeTunnel, LdpLsp, SrTeTunnel; only the first object of that kind is used.
     * Entries without an attached TunnelInfo are logged as errors and skipped. Entries with a
     * TunnelInfo but none of the three kinds, such as only a StaticTunnel, produce no output and
     * only a debug log.
     */
    private Collection<QAsnBgpLspTunnelInfo> encode(Collection<BgpLspInfo> bgpLspInfoResults) {
        Collection<QAsnBgpLspTunnelInfo> asns = new ArrayList<QAsnBgpLspTunnelInfo>();
        // The RSVP-TE and LDP parsers are each created once and shared across all entries. The
        // SR-TE parser is built per entry because its constructor takes that tunnel's signal
        // protocol.
        IFdnParser<RsvpTeTunnel> rsvpTeTunnelParser = (IFdnParser) new RsvpTeTunnelFdnParser();
        IFdnParser<LdpLsp> ldpTunnelParser = (IFdnParser) new LdpLspFdnParser();
        for (BgpLspInfo bgpLspInfo : bgpLspInfoResults) {
            if (CollectionUtils.isEmpty(bgpLspInfo.getKeyRefMos(TunnelInfo.class))) {
                logger.error("this bgpLspInfo find no tunnel.bgpLspInfo:{}", bgpLspInfo);
                continue;
            } else {
                if (!CollectionUtils
                        .isEmpty(bgpLspInfo.getKeyRefMos(RsvpTeTunnel.class))) {
                    RsvpTeTunnel mo = bgpLspInfo.getKeyRefMos(RsvpTeTunnel.class).iterator()
                            .next();
                    QAsnBgpLspTunnelInfo asn = new QAsnBgpLspTunnelInfo();
                    asn.iSignalType = 4;
                    asn.iTunnelID = mo.getMplsTunnelIndex();
                    asn.oTunnelKey = rsvpTeTunnelParser.getUniResID(mo);
                    asn.strDestinationIP = AsnUtil.getBytes(mo.getMplsTunnelEgressLSRId());
                    asns.add(asn);
                    continue;
                }
                if (!CollectionUtils
                        .isEmpty(bgpLspInfo.getKeyRefMos(LdpLsp.class))) {
                    LdpLsp ldpLsp = bgpLspInfo.getKeyRefMos(LdpLsp.class).iterator().next();
                    QAsnBgpLspTunnelInfo asn = new QAsnBgpLspTunnelInfo();
                    asn.iSignalType = 5;
                    // LDP entries carry -1 as tunnel id, because the LdpLsp built in
                    // addTunnelKeyRef is given only device, VR id and LSP address. The key comes
                    // from the FDN parser instead.
                    asn.iTunnelID = -1;
                    asn.oTunnelKey = ldpTunnelParser.getUniResID(ldpLsp);
                    asn.strDestinationIP = AsnUtil.getBytes(ldpLsp.getLspAddr());
                    asns.add(asn);
                    continue;
                }
                if (!CollectionUtils.isEmpty(bgpLspInfo.getKeyRefMos(SrTeTunnel.class))) {
                    SrTeTunnel srTeTunnel = bgpLspInfo.getKeyRefMos(SrTeTunnel.class).iterator()
                            .next();
                    QAsnBgpLspTunnelInfo asn = new QAsnBgpLspTunnelInfo();
                    asn.iSignalType = 7;
                    asn.iTunnelID = srTeTunnel.getMplsTunnelIndex();
                    IFdnParser<SrTeTunnel> srTeTunnelParser = new SRTeTunnelFdnParser(
                            srTeTunnel.getSignalProtocol());
                    asn.oTunnelKey = srTeTunnelParser.getUniResID(srTeTunnel);
                    asn.strDestinationIP = AsnUtil.getBytes(srTeTunnel.getMplsTunnelEgressLSRId());
                    asns.add(asn);
                } else {
                    logger.debug("bgpLspInfo is {}.", bgpLspInfo.toString());
                }
            }
        }
        return asns;
    }

    /**
     * Buckets objects by device id and keeps input order within each bucket. For example, objects
     * on devices 5, 7, 5 give {5: [first, third], 7: [second]}. Devices are iterated in HashMap
     * order, so per-device jobs are added in no fixed order. Null or empty input returns an
     * immutable empty map.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }

        //Key:devID; Value:对应设备上的MO
        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();

        for (T mo : mos) {
            List<T> list = moMap.get(mo.getDevID());
            if (list == null) {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }

            list.add(mo);
        }
        return moMap;
    }
}
