package com.huawei.vmf.adapter.mpls.dao;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RerouteTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RingProtectSwitch;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RsvpTeHotStandbySwitch;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefVpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CspfPreCalc;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/*
 * Device query, action and load helpers for MPLS objects, grouped by device id.
 */
public final class MplsDevDao {
    public static final long DEFAULT_LABEL_QUERY_BEGIN = 16;
    public static final String NOT_SUPPORT_NODE_XPATH = "/mpls/mplsLdp/ldpInstances/ldpInstance/ldpSessions/ldpSession";
    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * MplsDevDao default constructor
     */
    private MplsDevDao() {
        // DO NOTHING
    }

    /**
     * This handler registers one query context per device in the poll service before the poll
     * runs.
     */
    interface QueryContextHandler<SRC extends VmfMO> {
        void buildQueryContext(IMOService service, Map<Integer, List<SRC>> devMoMap);
    }

    /**
     * This handler reads the polled contexts and fills the list it is given. The list starts out
     * empty.
     */
    interface QueryResultListHandler<SRC extends VmfMO, RST> {
        void buildQueryResult(IMOService service, Map<Integer, List<SRC>> devMoMap, List<RST> resultList);
    }

    /**
     * This is the shared flow for queries. It groups the MOs by device, lets the handler fill in
     * the query contexts, polls once, and then lets the handler read the results. An empty input
     * returns an immutable empty list without polling.
     */
    private <SRC extends VmfMO, RST extends VmfMO> List<RST> queryResultMoListBysrcMo(Collection<SRC> srcMos,
        QueryContextHandler<SRC> queryContextHandler, QueryResultListHandler<SRC, RST> queryResultHandler)
        throws VMFException {
        if (CollectionUtils.isEmpty(srcMos)) {
            return Collections.emptyList();
        }
        Map<Integer, List<SRC>> moMap = groupVmfMOByDevId(srcMos);
        IMOService pollService = new DefaultMOService();
        // build query context for poll service
        queryContextHandler.buildQueryContext(pollService, moMap);
        pollService.poll();
        // build result list
        List<RST> resultMoList = new ArrayList<RST>();
        queryResultHandler.buildQueryResult(pollService, moMap, resultMoList);
        return resultMoList;
    }

    interface QueryResultMapHandler<SRC extends VmfMO, RSTK, RSTV> {
        void buildQueryResult(IMOService service, Map<Integer, List<SRC>> devMoMap, Map<RSTK, List<RSTV>> resultMap);
    }

    /**
     * This is the same flow as the list variant, except that the results are collected into a map.
     * An empty input returns an immutable empty map.
     */
    private <SRC extends VmfMO, RSTK, RSTV> Map<RSTK, List<RSTV>> queryResultMoMapBysrcMo(Collection<SRC> srcMos,
        QueryContextHandler<SRC> queryContextHandler, QueryResultMapHandler<SRC, RSTK, RSTV> queryResultHandler)
        throws VMFException {
        if (CollectionUtils.isEmpty(srcMos)) {
            return Collections.emptyMap();
        }
        Map<Integer, List<SRC>> moMap = groupVmfMOByDevId(srcMos);
        IMOService pollService = new DefaultMOService();
        // build query context for poll service
        queryContextHandler.buildQueryContext(pollService, moMap);
        pollService.poll();

        // build result map
        Map<RSTK, List<RSTV>> resultMoMap = new HashMap<RSTK, List<RSTV>>();
        queryResultHandler.buildQueryResult(pollService, moMap, resultMoMap);
        return resultMoMap;

    }

    /**
     * newInstance
     * @return return MplsDevDao
     */
    public static MplsDevDao newInstance() {
        return new MplsDevDao();
    }

    /**
     * Copies the tunnel info of the matching device pw to the given pw
     * @param vpwspw vpws pw
     * @param devVpwsPws device vpws pws
     */
    public void addTunnelInfoToVpwsPw(VpwsPw vpwspw, Collection<VpwsPw> devVpwsPws) {
        // A PW matches only when the device, instance name, peer IP, PW id and role are all equal.
        // PWs from the device with a null peer IP, id or role never match. The first match wins.
        for (VpwsPw pw : devVpwsPws) {
            // Find the Pw instance info with the key matching
            if (pw.getDevID().equals(vpwspw.getDevID()) && pw.getInstanceName().equals(vpwspw.getInstanceName())
                && (null != pw.getPeerIp()) && pw.getPeerIp().equals(vpwspw.getPeerIp()) && (null != pw.getPwId())
                && pw.getPwId().equals(vpwspw.getPwId()) && (null != pw.getPwRole())
                && pw.getPwRole().equals(vpwspw.getPwRole())) {
                // add tunnel info and break
                vpwspw.setVpwsPwTunnelInfos(pw.getVpwsPwTunnelInfos());
                break;
            }
        }

    }

    /**
     * executeRsvpHsbSwitchAction
     * @param switchMos switchMos
     * @return result
     * @throws VMFException VMFException
     */
    public Map<VmfMO, ErrorInfo> executeRsvpHsbSwitchAction(Collection<RsvpTeHotStandbySwitch> switchMos)
        throws VMFException {
        // These action methods return null, not an empty map, when the input is empty. Callers
        // must check for null.
        if (CollectionUtils.isEmpty(switchMos)) {
            return null;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<RsvpTeHotStandbySwitch>> actionDevMap = groupVmfMOByDevId(switchMos);
        // Actions are batched into one action context per device and run together by a single
        // execute call. The method returns the error info gathered across all devices.
        for (Entry<Integer, List<RsvpTeHotStandbySwitch>> entry : actionDevMap.entrySet()) {
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(entry.getKey());
            for (RsvpTeHotStandbySwitch mo : entry.getValue()) {
                actionContext.addAction(FeatureName.MPLS, mo);

            }
            pollService.addActionJob(actionContext);
        }
        pollService.execute();
        return pollService.getAllErrorInfos();
    }

    /**
     * executeHsbSwitchAction
     * @param switchMos switchMos
     * @return result
     * @throws VMFException VMFException
     */
    public <T extends VmfMO> Map<VmfMO, ErrorInfo>executeHsbSwitchAction(Collection<T> switchMos)
        throws VMFException {
        if (CollectionUtils.isEmpty(switchMos)) {
            return null;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<T>> actionDevMap = groupVmfMOByDevId(switchMos);
        for (Entry<Integer, List<T>> entry : actionDevMap.entrySet()) {
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(entry.getKey());
            for (T mo : entry.getValue()) {
                actionContext.addAction(FeatureName.MPLS, mo);

            }
            pollService.addActionJob(actionContext);
        }
        pollService.execute();
        return pollService.getAllErrorInfos();
    }

    /**
     * executeSwitchStatusAction
     * @param switchMos switchMos
     * @return result
     * @throws VMFException VMFException
     */
    public Map<VmfMO, ErrorInfo> executeSwitchStatusAction(Collection<RingProtectSwitch> switchMos) throws VMFException {
        if (CollectionUtils.isEmpty(switchMos)) {
            return null;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<RingProtectSwitch>> actionDevMap = groupVmfMOByDevId(switchMos);
        for (Entry<Integer, List<RingProtectSwitch>> entry : actionDevMap.entrySet()) {
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(entry.getKey());
            for (RingProtectSwitch mo : entry.getValue()) {
                actionContext.addAction(FeatureName.MPLS, mo);

            }
            pollService.addActionJob(actionContext);
        }
        pollService.execute();
        return pollService.getAllErrorInfos();
    }

    /**
     * executeRerouteTunnel
     * @param mos mos
     * @return result
     * @throws VMFException VMFException
     */
    public Map<VmfMO, ErrorInfo> executeRerouteTunnel(Collection<RerouteTunnel> mos) throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return null;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<RerouteTunnel>> actionDevMap = groupVmfMOByDevId(mos);
        for (Entry<Integer, List<RerouteTunnel>> entry : actionDevMap.entrySet()) {
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(entry.getKey());
            for (RerouteTunnel mo : entry.getValue()) {
                actionContext.addAction(FeatureName.MPLS, mo);

            }
            pollService.addActionJob(actionContext);
        }
        pollService.execute();
        return pollService.getAllErrorInfos();
    }

    /**
     * Queries the TE links from the devices, adjusts their available bandwidth and merges them into the database
     */
    @SuppressWarnings("unchecked")
    public void getTeIfBc0AvailableBw(List<TeLink> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        Map<Integer, List<TeLink>> teLinkMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Entry<Integer, List<TeLink>> entry : teLinkMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (TeLink link : entry.getValue()) {
                // A fresh TeLink carrying only the device, VR and interface name keeps the query
                // keyed on the interface. This way the attributes already set on the passed link
                // do not filter the query.
                TeLink temp = new TeLink();
                AsnTranslatorUtil.copyDevAndVrId(link, temp);
                temp.setInterfaceName(link.getInterfaceName());
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        // A failed device poll is logged and does not stop the method. Whatever results the
        // devices did return are still processed.
        try {
            pollService.poll();
        }
        catch (VMFException e) {
            logger.debug("MplsDevDao.getTeIfBc0AvailableBw query Telink from device error");
        }
        Collection<TeLink> teLinks = new ArrayList<TeLink>();
        for (Integer devId : teLinkMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<TeLink> devTeLinks = queryContext.getQueryResult(TeLink.class);
            if (!CollectionUtils.isEmpty(devTeLinks)) {
                teLinks.addAll(devTeLinks);
            }
        }

        if (CollectionUtils.isEmpty(teLinks)) {
            return;
        }
        // If the database query fails this stays null, and every link then falls into the create
        // path.
        Collection<TeLink> teLinkFromDB = null;
        try {
            teLinkFromDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null)
                .queryByKey(TeLink.class, teLinks, true);
        }
        catch (VMFException e) {
            logger.debug("MplsDevDao.getTeIfBc0AvailableBw query TeLink from DB error");
        }
        Collection<TeLink> needModifyTeLink = new ArrayList<TeLink>();
        Collection<TeLink> needAddTeLink = new ArrayList<TeLink>();
        // there's already TeLink data in the database
        if (!CollectionUtils.isEmpty(teLinkFromDB)) {
            // These are the fields the static tunnel probes are matched on. Only the device, VR
            // and the two interface names count, not the tunnel name.
            String[] fieldNames = {"devID", "vrID", "incomingIfName", "outgoingIfName"};
            Set<TeLink> teLinkSet = new HashSet<TeLink>(teLinkFromDB);
            for (TeLink link : teLinks) {
                // Two probe tunnels are built so that one field query matches tunnels using the
                // interface on either side. The "--" fills the unused interface field of each
                // probe.
                StaticTunnel staticTunnelIncomingIf = new StaticTunnel();
                AsnTranslatorUtil.copyDevAndVrId(link, staticTunnelIncomingIf);
                staticTunnelIncomingIf.setIncomingIfName(link.getInterfaceName());
                staticTunnelIncomingIf.setOutgoingIfName("--");

                StaticTunnel staticTunnelOutgoingIf = new StaticTunnel();
                AsnTranslatorUtil.copyDevAndVrId(link, staticTunnelOutgoingIf);
                staticTunnelOutgoingIf.setOutgoingIfName(link.getInterfaceName());
                staticTunnelOutgoingIf.setIncomingIfName("--");

                Collection<StaticTunnel> staticTunnels = null;
                try {
                    staticTunnels =
                        MplsDao.newInstance()
                            .queryByFields(StaticTunnel.class, fieldNames,
                                Arrays.asList(staticTunnelIncomingIf, staticTunnelOutgoingIf), false);
                }

                catch (VMFException e) {
                    logger.debug("MplsDevDao.getTeIfBc0AvailableBw query StaticTunnel from DB error");
                }
                if (!CollectionUtils.isEmpty(staticTunnels)) {
                    for (StaticTunnel tunnel : staticTunnels) {
                        // Subtract the bandwidth of the undeployed tunnels on this interface
                        if (!(tunnel.isDeployed())) {
                            // Each undeployed static tunnel entering or leaving this interface
                            // reduces the link's available bandwidth by its CIR, so a link with
                            // 1000 available and two undeployed tunnels of CIR 300 and 200 ends at
                            // 500. The value can go negative because nothing stops the
                            // subtraction.
                            long avaliableBw = link.getTeIfBc0AvailableBw();
                            avaliableBw -= tunnel.getCir();
                            link.setTeIfBc0AvailableBw(avaliableBw);
                        }
                    }
                }

                // Membership is decided by TeLink equality against the database rows. A link
                // already stored is modified in place, and any other link is created.
                if (teLinkSet.contains(link)) {
                    needModifyTeLink.add(link);
                }
                else {
                    needAddTeLink.add(link);
                }
            }
        }
        // there's no TeLink data in the database
        else {
            // With no stored rows every queried link is created, and no bandwidth is subtracted
            // for undeployed tunnels on this path.
            needAddTeLink = teLinks;
        }

        Context ctx = new Context();
        IMOChangeRecord<TeLink> record = ctx.addChangeRecord(TeLink.class);
        if (!CollectionUtils.isEmpty(needAddTeLink)) {
            record.addCreate(needAddTeLink);
        }
        if (!CollectionUtils.isEmpty(needModifyTeLink)) {
            for (TeLink modifyteLink : needModifyTeLink) {
                // Only the three bandwidth attributes are written on modify, so other stored
                // attributes of an existing link are left as they are.
                record.addModify(modifyteLink,
                    Arrays.asList("teIfBc0bandwidth", "teIfMaxreservablebandwidth", "teIfBc0AvailableBw"));
            }
        }
        // Change notifications are published only after the merge succeeds. If the merge fails the
        // error is logged and nothing is published.
        try {
            MplsDao.newInstance(ctx).merge(TeLink.class, false);
            MOChangePublisher.getInstance().notifyChanges(ctx);
        }
        catch (VMFException e) {
            logger.debug("MplsDevDao.getTeIfBc0AvailableBw merge TeLink error");
        }
    }

    /**
     * Query the CSPF pre-calculated hops and hot standby hops from the devices
     */
    public void loadCspfPreCalchops(Collection<CspfPreCalc> calcs) throws VMFException {
        if (CollectionUtils.isEmpty(calcs)) {
            return;
        }
        IMOService pollService = new DefaultMOService();
        // The key is made from the device, VR, destination and explicit path name. Device results
        // are matched back to the caller's objects by this key, and a later duplicate input
        // replaces an earlier one.
        Map<String, CspfPreCalc> srcCalcMap = new HashMap<String, CspfPreCalc>();
        Map<Integer, List<CspfPreCalc>> calcMap = groupVmfMOByDevId(calcs);
        // Generate query context
        for (Entry<Integer, List<CspfPreCalc>> entry : calcMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            // Add query instance and key
            for (CspfPreCalc calc : entry.getValue()) {
                queryContext.addQueryAttributes(FeatureName.MPLS, calc, null);
                String key =
                    CommonUtil.composeTmpKey(calc.getDevID(), calc.getVrID(), calc.getDestination(),
                        calc.getExplicitPathName());
                srcCalcMap.put(key, calc);
            }
            pollService.addQueryJob(queryContext);

        }
        pollService.poll();
        for (Entry<Integer, List<CspfPreCalc>> entry : calcMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());

            Collection<CspfPreCalc> devCalcs = queryContext.getQueryResult(CspfPreCalc.class);
            if (CollectionUtils.isEmpty(devCalcs)) {
                continue;
            }

            for (CspfPreCalc devCalc : devCalcs) {
                String key =
                    CommonUtil.composeTmpKey(devCalc.getDevID(), devCalc.getVrID(), devCalc.getDestination(),
                        devCalc.getExplicitPathName());
                CspfPreCalc srcCspfPreCalc = srcCalcMap.get(key);
                if (srcCspfPreCalc != null) {
                    if (!CollectionUtils.isEmpty(devCalc.getCspfPreCalchops())) {
                        // If the source has no hop list yet, the device's list is set on it.
                        // Otherwise the device hops are appended, so calling this again on the
                        // same object adds the hops twice.
                        if(null == srcCspfPreCalc.getCspfPreCalchops()) {
                            srcCspfPreCalc.addCspfPreCalchops(devCalc.getCspfPreCalchops());
                        } else {
                            srcCspfPreCalc.getCspfPreCalchops().addAll(devCalc.getCspfPreCalchops());
                        }
                    }
                    if (!CollectionUtils.isEmpty(devCalc.getCspfPreCalcHsbHops())) {
                        if (null == srcCspfPreCalc.getCspfPreCalcHsbHops()) {
                            srcCspfPreCalc.addCspfPreCalcHsbHops(devCalc.getCspfPreCalcHsbHops());
                        } else {
                            srcCspfPreCalc.getCspfPreCalcHsbHops().addAll(devCalc.getCspfPreCalcHsbHops());
                        }
                    }
                }
            }

        }
    }

    /**
     * Query the state and timers of the LDP remote peers from the devices
     */
    public void loadLdpRemotePeerState(Collection<LdpRemotePeer> peers) throws VMFException {
        if (CollectionUtils.isEmpty(peers)) {
            return;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<LdpRemotePeer>> peerMap = groupVmfMOByDevId(peers);

        // Generate query context
        for (Entry<Integer, List<LdpRemotePeer>> entry : peerMap.entrySet()) {
            // Peers are queried through their parent LDP instance, which is fixed to VR 0 and the
            // "_public_" VRF. Only the "peerState" attribute is asked for.
            LdpInstance ldp = new LdpInstance();
            ldp.setDevID(entry.getKey());
            ldp.setVrID(0);
            ldp.setVrfName("_public_");
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            // Add query instance and key
            List<LdpRemotePeer> ldpRemotePeers = new ArrayList<LdpRemotePeer>();
            for (LdpRemotePeer ldpRemotePeerEntry : entry.getValue()) {
                // The query copy holds only the device, VR and peer name, so the caller's peer
                // objects are not used as the query itself.
                LdpRemotePeer ldpRemotePeer = new LdpRemotePeer();
                AsnTranslatorUtil.copyDevAndVrId(ldpRemotePeerEntry, ldpRemotePeer);
                ldpRemotePeer.setRemotePeerName(ldpRemotePeerEntry.getRemotePeerName());
                ldpRemotePeers.add(ldpRemotePeer);
            }
            ldp.setLdpRemotePeers(ldpRemotePeers);
            queryContext.addQueryAttributes(FeatureName.MPLS, ldp, Arrays.asList("peerState"));
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();

        // Index the source peers by their key so that the query results can be matched to them
        Map<String, LdpRemotePeer> peerStateMap = new HashMap<String, LdpRemotePeer>();
        // The index key includes the VRF name of each caller peer. A result therefore fills a peer
        // only when its device, VR, VRF and name all match. When two passed peers have the same
        // key, the later one wins.
        for (LdpRemotePeer peer : peers) {
            String key =
                CommonUtil.composeTmpKey(peer.getDevID(), peer.getVrID(), peer.getVrfName(), peer.getRemotePeerName());
            peerStateMap.put(key, peer);
        }

        // Filter the status of queryResult to the corresponding remote peer
        for (Entry<Integer, List<LdpRemotePeer>> entry : peerMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<LdpInstance> ldps = queryContext.getQueryResult(LdpInstance.class);
            // This loop assumes the query result collection is not null.
            for (LdpInstance ldp : ldps) {
                if (CollectionUtils.isEmpty(ldp.getLdpRemotePeers())) {
                    continue;
                }

                for (LdpRemotePeer peer : ldp.getLdpRemotePeers()) {
                    // Results with no peer state are skipped, so their timers are not copied
                    // either.
                    if (peer.getPeerState() == null) {
                        continue;
                    }
                    String key =
                        CommonUtil.composeTmpKey(peer.getDevID(), peer.getVrID(), peer.getVrfName(),
                            peer.getRemotePeerName());
                    LdpRemotePeer srcPeer = peerStateMap.get(key);
                    if (srcPeer != null) {
                        srcPeer.setPeerState(peer.getPeerState());
                        srcPeer.setHelloHoldTime(peer.getHelloHoldTime());
                        srcPeer.setHelloSendTime(peer.getHelloSendTime());
                        srcPeer.setKeepaliveHoldTime(peer.getKeepaliveHoldTime());
                        srcPeer.setKeepaliveSendTime(peer.getKeepaliveSendTime());
                    }
                }
            }

        }
    }

    /**
     * loadStaticTunnelVPNFromDev loads the tnlRefVPN info
     * @param tunnels Static Tunnels
     * @param queryType Indicates what VPN list needs to be queried: 0 PWs and VPNs, 1 VPNs only, 2 or 3 PWs only
     * @throws VMFException General Exception
     */
    public void loadStaticTunnelVPNFromDev(Collection<StaticTunnel> tunnels, int queryType) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        IMOService pollServices = new DefaultMOService();
        boolean needQueryVrf = false;
        boolean needQueryPw = false;

        // Query Pw and VPN
        if (0 == queryType) {
            needQueryPw = true;
            needQueryVrf = true;
        }

        // By default both the PW and the VPN lists are queried
        String[] toQueryVPNs = new String[] {"tnlRefPwInfos", "tnlRefVpnInfos"};
        if (1 == queryType) {
            toQueryVPNs = new String[] {"tnlRefVpnInfos"};
            needQueryVrf = true;
        }
        if (3 == queryType || 2 == queryType) {
            toQueryVPNs = new String[] {"tnlRefPwInfos"};
            needQueryPw = true;
        }
        Collection<String> toQueryAttr = Arrays.asList(toQueryVPNs);

        // Build the per-device query contexts for the supported tunnels
        for (StaticTunnel tnl : tunnels) {
            // Tunnels that fail the support check get no placeholders and are not added to any
            // device query.
            if (!(isSupportQueryStaticTunnelVpn(tnl))) {
                continue;
            }
            if (needQueryPw) {
                // Query the static Tunnel reference PW
                TnlRefPwInfo tmpPwInfo = new TnlRefPwInfo();
                AsnTranslatorUtil.copyDevAndVrId(tnl, tmpPwInfo);
                tmpPwInfo.setTunnelName(tnl.getTunnelName());
                // The placeholder carries the tunnel's device, VR and name, and asks the device
                // for the PWs that reference this tunnel. It is added to the caller's tunnel
                // object, so that object is changed.
                tnl.addTnlRefPwInfos(Arrays.asList(tmpPwInfo));
            }

            if (needQueryVrf) {
                // Query the static Tunnel reference VPN
                TnlRefVpnInfo tmpVpnInfo = new TnlRefVpnInfo();
                AsnTranslatorUtil.copyDevAndVrId(tnl, tmpVpnInfo);
                tmpVpnInfo.setTunnelName(tnl.getTunnelName());
                tnl.addTnlRefVpnInfos(Arrays.asList(tmpVpnInfo));
            }

            // One context is kept per device and created on first use, so tunnels on the same
            // device share a single query job.
            QuerySchemaTranslatorContext cxt = pollServices.getQueryContext(tnl.getDevID());
            if (cxt == null) {
                cxt = new QuerySchemaTranslatorContext(tnl.getDevID());
                pollServices.addQueryJob(cxt);
            }
            cxt.addQueryAttributes(tnl.getFeatureName(), tnl, toQueryAttr);
        }
        pollServices.poll();
        // The key-based matching of the query results back onto the tunnels happens here, after
        // the poll. It is done for every passed tunnel, including tunnels skipped as unsupported.
        addKeyRefVpnToStaticTunnel(tunnels, queryType);
    }

}
