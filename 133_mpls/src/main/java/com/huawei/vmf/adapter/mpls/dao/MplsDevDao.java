/*
 * Reads MPLS, MPLS OAM, L2VPN and L3VPN state from network devices, sends MPLS actions to them,
 * and writes the answers back into the caller's managed objects or merges them into the database.
 * A typical read groups the inputs by device ID and builds one QuerySchemaTranslatorContext per
 * device, holding key-only template objects and the attribute names to fetch. It registers the
 * contexts with a new DefaultMOService, calls poll(), then matches each device's results to the
 * inputs by a composite key from CommonUtil.composeTmpKey. Actions use
 * ActionSchemaTranslatorContext and execute() instead. Every call creates its own poll service, so
 * instances share only the logger.
 */
package com.huawei.vmf.adapter.mpls.dao;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoList;
import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.mpls.dao.IStaticTunnelDaoExtPoint;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.MOChangePublisher;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.ActionSchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnTunnelInfo;
import com.huawei.vmf.adapter.fservice.l3vpn.model.SRPolicyInfo;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RerouteTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RingProtectSwitch;
import com.huawei.vmf.adapter.fservice.mpls.model.act.RsvpTeHotStandbySwitch;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.Lsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsLabelStatistic;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.MplsStaticLabelSeg;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrBeLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTnlLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SwitchPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TeLink;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefVpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TunnelPolicy;
import com.huawei.vmf.adapter.fservice.mpls.model.srte.StaticPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CrossConnect;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.CspfPreCalc;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.GresmPreReserve;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.L3vpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpInstance;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpRemotePeer;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpSession;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamTunnelExt;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsRing;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.Ring;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.RingPayload;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.VplsLdpPwInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpLspInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.TunnelInfo;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

/**
 * 
 * The dao layer used to connect device.
 * 
 */
public final class MplsDevDao {
    public static final long DEFAULT_LABEL_QUERY_BEGIN = 16;
    /**
     * The same path is passed as a literal to setNotSupportNodeXpath in queryLdpSessionsByDevIds,
     * so a change to the session node path has to be made in both places to keep them equal.
     */
    public static final String NOT_SUPPORT_NODE_XPATH = "/mpls/mplsLdp/ldpInstances/ldpInstance/ldpSessions/ldpSession";
    /**
     * Per-instance run logger. In getTeIfBc0AvailableBw and loadRingPayload, device, database and
     * merge failures are written here at debug level and swallowed, so callers of those methods
     * see partial or no results rather than an exception.
     */
    private Logger logger = RunLogger.getLogger(this.getClass());

    /**
     * MplsDevDao default constructor
     */
    private MplsDevDao() {
        // DO NOTHING
    }

    /**
     * Callback that fills a poll service with query jobs before the generic helpers call poll().
     * It receives the inputs already grouped by device ID, so it can create exactly one
     * QuerySchemaTranslatorContext per key and register each with addQueryJob.
     */
    interface QueryContextHandler<SRC extends VmfMO> {
        void buildQueryContext(IMOService service, Map<Integer, List<SRC>> devMoMap);
    }

    /**
     * Callback run after poll() that reads each device's query context from the service and
     * appends the results to the list the helper created. It gets the same grouped map the context
     * handler used, so it can look up only devices that were actually queried.
     */
    interface QueryResultListHandler<SRC extends VmfMO, RST> {
        void buildQueryResult(IMOService service, Map<Integer, List<SRC>> devMoMap, List<RST> resultList);
    }

    /**
     * Generic build, poll and collect sequence. Null or empty input returns an immutable empty
     * list without touching any device. Otherwise the inputs are grouped by device, the first
     * handler adds query jobs to a new DefaultMOService, poll() runs once for all devices, and the
     * second handler fills a fresh ArrayList. A VMFException from poll() propagates and no list is
     * returned. The order matters: the result handler reads contexts that only exist after the
     * context handler has registered them and poll() has filled them.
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

    /**
     * Result callback variant that fills a map instead of a list, keyed by a type the caller
     * chooses; MplsDevQueryResultMapHandler uses the device ID as key and a list of label segments
     * as value.
     */
    interface QueryResultMapHandler<SRC extends VmfMO, RSTK, RSTV> {
        void buildQueryResult(IMOService service, Map<Integer, List<SRC>> devMoMap, Map<RSTK, List<RSTV>> resultMap);
    }

    /**
     * Same sequence as queryResultMoListBysrcMo, ending in a HashMap the result handler fills.
     * Null or empty input returns Collections.emptyMap(), which is immutable, so callers that add
     * to the returned map must first check for that case. A device that the result handler skips
     * simply has no key in the map.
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
        // Each call yields a new instance with its own logger; the methods keep all per-call data
        // in local variables and a fresh poll service, so no state carries over from one call to
        // the next.
        return new MplsDevDao();
    }

    /**
     * Copies the tunnel info of the matching device pw to the given pw
     * @param vpwspw vpws pw
     * @param devVpwsPws device vpws pws
     */
    public void addTunnelInfoToVpwsPw(VpwsPw vpwspw, Collection<VpwsPw> devVpwsPws) {
        // Linear scan that stops at the first device PW whose devID, instanceName, peerIp, pwId
        // and pwRole all equal those of the target. The null checks guard only the device-side
        // peerIp, pwId and pwRole, so a device PW with any of those null never matches; devID and
        // instanceName of each device PW must be non-null because equals is called on them
        // directly. On a match the target's tunnel-info collection is replaced by the device PW's
        // collection object, not merged; with no match the target is left as it was.
        for (VpwsPw pw : devVpwsPws) {
            // Find the Pw instance info with the key matching
            if (pw.getDevID().equals(vpwspw.getDevID()) && pw.getInstanceName().equals(vpwspw.getInstanceName())
                && (null != pw.getPeerIp()) && pw.getPeerIp().equals(vpwspw.getPeerIp()) && (null != pw.getPwId())
                && pw.getPwId().equals(vpwspw.getPwId()) && (null != pw.getPwRole())
                && pw.getPwRole().equals(vpwspw.getPwRole())) {
                // add tunnel info and break
                vpwspw.setVpwsPwTunnelInfos(pw.getVpwsPwTunnelInfos());
                // First match wins, so later device PWs with the same key are never examined.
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
        // Returns null rather than an empty map for null or empty input, so callers must
        // null-check the result. Otherwise every switch MO of one device goes into a single
        // ActionSchemaTranslatorContext under the MPLS feature, all contexts share one poll
        // service, and one execute() sends them. The returned map is the service's error
        // collection keyed by MO; how many entries it holds depends on what the service records.
        if (CollectionUtils.isEmpty(switchMos)) {
            return null;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<RsvpTeHotStandbySwitch>> actionDevMap = groupVmfMOByDevId(switchMos);
        for (Entry<Integer, List<RsvpTeHotStandbySwitch>> entry : actionDevMap.entrySet()) {
            ActionSchemaTranslatorContext actionContext = new ActionSchemaTranslatorContext(entry.getKey());
            for (RsvpTeHotStandbySwitch mo : entry.getValue()) {
                actionContext.addAction(FeatureName.MPLS, mo);

            }
            pollService.addActionJob(actionContext);
        }
        // All device action jobs are sent in this one call; their outcome is reported only through
        // the error map read on the next line, so nothing else about the devices' answers is
        // available to the caller.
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
        // Generic form of the same action flow for any VmfMO subtype. Every MO is added under
        // FeatureName.MPLS, so the type passed in has to be one the MPLS feature can turn into an
        // action. Empty or null input again returns null, and the error map from execute() is
        // returned otherwise.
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
        // Ring protection switch requests use the identical per-device grouping; one action
        // context per device, one execute() for all of them, null on empty input and the service's
        // error map otherwise.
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
        // Reroute requests follow the same per-device action flow; the caller learns about
        // failures only through the returned map, which maps each MO the service recorded to its
        // ErrorInfo.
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
        // The method has no return value: its outcome is stored by merging TeLink rows into the
        // database and publishing the change. Null or empty input returns before any device or
        // database access.
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }
        Map<Integer, List<TeLink>> teLinkMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Entry<Integer, List<TeLink>> entry : teLinkMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (TeLink link : entry.getValue()) {
                // A fresh TeLink carrying only device ID, VR ID and interface name is the query
                // template, so the device answer does not overwrite the caller's links; the
                // results read later are separate objects from the device.
                TeLink temp = new TeLink();
                AsnTranslatorUtil.copyDevAndVrId(link, temp);
                temp.setInterfaceName(link.getInterfaceName());
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        // A failed poll is only logged at debug level. Processing continues and reads whatever
        // each device context holds, so one unreachable device does not stop the others from being
        // stored.
        try {
            pollService.poll();
        }
        catch (VMFException e) {
            logger.debug("MplsDevDao.getTeIfBc0AvailableBw query Telink from device error");
        }
        Collection<TeLink> teLinks = new ArrayList<TeLink>();
        // Results from all devices are pooled into one collection, because the database lookup and
        // the change record below work on the whole batch rather than per device.
        for (Integer devId : teLinkMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<TeLink> devTeLinks = queryContext.getQueryResult(TeLink.class);
            if (!CollectionUtils.isEmpty(devTeLinks)) {
                teLinks.addAll(devTeLinks);
            }
        }

        // No device data means there is nothing to store, so the method ends here without reading
        // or writing the database.
        if (CollectionUtils.isEmpty(teLinks)) {
            return;
        }
        Collection<TeLink> teLinkFromDB = null;
        // Existing TeLink rows are fetched by key for the whole batch. If this lookup throws,
        // teLinkFromDB stays null and the else branch treats every device link as new.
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
            // Stored static tunnels are matched on device ID, VR ID, incoming interface name and
            // outgoing interface name, in that field order, against the two probe objects built
            // per link below.
            String[] fieldNames = {"devID", "vrID", "incomingIfName", "outgoingIfName"};
            // A HashSet of the stored links decides modify versus create further down, so the
            // decision relies on TeLink's equals and hashCode comparing the key fields.
            Set<TeLink> teLinkSet = new HashSet<TeLink>(teLinkFromDB);
            for (TeLink link : teLinks) {
                // Two probe tunnels are built per link. The first matches stored tunnels whose
                // incoming interface is this link's interface and whose outgoing interface is the
                // placeholder '--'; the second swaps the two roles. Together they find tunnels on
                // either side of the interface as long as the other side holds '--'.
                StaticTunnel staticTunnelIncomingIf = new StaticTunnel();
                AsnTranslatorUtil.copyDevAndVrId(link, staticTunnelIncomingIf);
                staticTunnelIncomingIf.setIncomingIfName(link.getInterfaceName());
                staticTunnelIncomingIf.setOutgoingIfName("--");

                StaticTunnel staticTunnelOutgoingIf = new StaticTunnel();
                AsnTranslatorUtil.copyDevAndVrId(link, staticTunnelOutgoingIf);
                staticTunnelOutgoingIf.setOutgoingIfName(link.getInterfaceName());
                staticTunnelOutgoingIf.setIncomingIfName("--");

                // A failed static-tunnel query leaves staticTunnels null, which skips the
                // bandwidth adjustment for this one link only; the link is still classified and
                // stored with the device value.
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
                            // Each undeployed tunnel's CIR is subtracted from the device-reported
                            // BC0 available bandwidth; deployed tunnels are left out. Example: the
                            // device reports 1000, two undeployed tunnels have CIR 300 and 200 and
                            // one deployed tunnel has CIR 400, so 500 is stored. No lower bound is
                            // applied, so the stored value can be negative.
                            long avaliableBw = link.getTeIfBc0AvailableBw();
                            avaliableBw -= tunnel.getCir();
                            link.setTeIfBc0AvailableBw(avaliableBw);
                        }
                    }
                }

                // Classification happens after the bandwidth change, so both the modify and the
                // create path store the adjusted value.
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
            // With no stored links at all, every device link is created, and because the
            // static-tunnel lookup lives only in the branch above, these links keep the unadjusted
            // device bandwidth.
            needAddTeLink = teLinks;
        }

        // A new Context holds the TeLink change record; merge writes it to the database first and
        // notifyChanges then publishes the same context, so listeners only hear about changes that
        // were merged.
        Context ctx = new Context();
        IMOChangeRecord<TeLink> record = ctx.addChangeRecord(TeLink.class);
        if (!CollectionUtils.isEmpty(needAddTeLink)) {
            record.addCreate(needAddTeLink);
        }
        if (!CollectionUtils.isEmpty(needModifyTeLink)) {
            for (TeLink modifyteLink : needModifyTeLink) {
                // For existing links only these three bandwidth properties are marked as changed;
                // the record says nothing about any other field.
                record.addModify(modifyteLink,
                    Arrays.asList("teIfBc0bandwidth", "teIfMaxreservablebandwidth", "teIfBc0AvailableBw"));
            }
        }
        // Merge and publish errors are logged at debug level and swallowed; if merge throws,
        // notifyChanges is not reached.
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
        // Appends device-computed hops to the caller's CspfPreCalc objects in place and returns
        // nothing. Null or empty input returns before any device access. Unlike
        // getTeIfBc0AvailableBw, a failed poll propagates as VMFException.
        if (CollectionUtils.isEmpty(calcs)) {
            return;
        }
        IMOService pollService = new DefaultMOService();
        // Source calcs are indexed by device ID, VR ID, destination and explicit path name so that
        // device answers can be routed back; if two inputs share that key, the later one replaces
        // the earlier and only it receives hops.
        Map<String, CspfPreCalc> srcCalcMap = new HashMap<String, CspfPreCalc>();
        Map<Integer, List<CspfPreCalc>> calcMap = groupVmfMOByDevId(calcs);
        // Generate query context
        for (Entry<Integer, List<CspfPreCalc>> entry : calcMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            // Add query instance and key
            for (CspfPreCalc calc : entry.getValue()) {
                // The caller's own object is the query template here, with no attribute list
                // given, and the key built from it on the next lines is the same four-part key
                // used to match the results.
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

            // Each device's results are read from its own context; a device that returned nothing
            // is skipped and its inputs keep their existing hops.
            Collection<CspfPreCalc> devCalcs = queryContext.getQueryResult(CspfPreCalc.class);
            if (CollectionUtils.isEmpty(devCalcs)) {
                continue;
            }

            for (CspfPreCalc devCalc : devCalcs) {
                String key =
                    CommonUtil.composeTmpKey(devCalc.getDevID(), devCalc.getVrID(), devCalc.getDestination(),
                        devCalc.getExplicitPathName());
                // Device entries whose key matches no input are ignored.
                CspfPreCalc srcCspfPreCalc = srcCalcMap.get(key);
                if (srcCspfPreCalc != null) {
                    if (!CollectionUtils.isEmpty(devCalc.getCspfPreCalchops())) {
                        // When the source has no hop collection yet, the add method is used so the
                        // collection is created; otherwise the device hops are appended to the
                        // existing one. Calling the method twice on the same objects therefore
                        // accumulates hops: two runs that each return three hops leave six.
                        if(null == srcCspfPreCalc.getCspfPreCalchops()) {
                            srcCspfPreCalc.addCspfPreCalchops(devCalc.getCspfPreCalchops());
                        } else {
                            srcCspfPreCalc.getCspfPreCalchops().addAll(devCalc.getCspfPreCalchops());
                        }
                    }
                    // Hot-standby hops follow the same create-or-append rule, independently of the
                    // ordinary hops, so either list can be filled while the other stays null.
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
        // Updates the state and hello and keepalive timers of the caller's LdpRemotePeer objects
        // in place from the devices. Null or empty input returns at once; a failed poll propagates
        // as VMFException.
        if (CollectionUtils.isEmpty(peers)) {
            return;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<LdpRemotePeer>> peerMap = groupVmfMOByDevId(peers);

        // Generate query context
        for (Entry<Integer, List<LdpRemotePeer>> entry : peerMap.entrySet()) {
            // One LdpInstance per device wraps all remote peers of that device. The instance key
            // is fixed to VR ID 0 and VRF name '_public_', so the query always targets that
            // instance whatever VR IDs the peers themselves carry.
            LdpInstance ldp = new LdpInstance();
            ldp.setDevID(entry.getKey());
            ldp.setVrID(0);
            ldp.setVrfName("_public_");
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            // Add query instance and key
            List<LdpRemotePeer> ldpRemotePeers = new ArrayList<LdpRemotePeer>();
            for (LdpRemotePeer ldpRemotePeerEntry : entry.getValue()) {
                // Each peer template copies only device ID, VR ID and remote peer name, so the
                // caller's peers are not sent as query objects and keep their values until the
                // copy-back below.
                LdpRemotePeer ldpRemotePeer = new LdpRemotePeer();
                AsnTranslatorUtil.copyDevAndVrId(ldpRemotePeerEntry, ldpRemotePeer);
                ldpRemotePeer.setRemotePeerName(ldpRemotePeerEntry.getRemotePeerName());
                ldpRemotePeers.add(ldpRemotePeer);
            }
            ldp.setLdpRemotePeers(ldpRemotePeers);
            // Only peerState is named as an attribute, yet the hello and keepalive timers are also
            // copied from the results below; whatever the device returns for those fields is taken
            // as is, including null.
            queryContext.addQueryAttributes(FeatureName.MPLS, ldp, Arrays.asList("peerState"));
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();

        // Index the source peers by their key so that the query results can be matched to them
        Map<String, LdpRemotePeer> peerStateMap = new HashMap<String, LdpRemotePeer>();
        // The key includes the VRF name, so a source peer only receives device values when its
        // vrfName equals the one in the device result, along with device ID, VR ID and peer name.
        // A duplicate key keeps the last input peer.
        for (LdpRemotePeer peer : peers) {
            String key =
                CommonUtil.composeTmpKey(peer.getDevID(), peer.getVrID(), peer.getVrfName(), peer.getRemotePeerName());
            peerStateMap.put(key, peer);
        }

        // Filter the status of queryResult to the corresponding remote peer
        for (Entry<Integer, List<LdpRemotePeer>> entry : peerMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<LdpInstance> ldps = queryContext.getQueryResult(LdpInstance.class);
            // ldps is iterated without a null check, so getQueryResult has to return a non-null
            // collection for every polled device.
            for (LdpInstance ldp : ldps) {
                if (CollectionUtils.isEmpty(ldp.getLdpRemotePeers())) {
                    continue;
                }

                for (LdpRemotePeer peer : ldp.getLdpRemotePeers()) {
                    // Peers returned without a state are skipped entirely, so their timers are not
                    // copied either and the source peer keeps all old values.
                    if (peer.getPeerState() == null) {
                        continue;
                    }
                    String key =
                        CommonUtil.composeTmpKey(peer.getDevID(), peer.getVrID(), peer.getVrfName(),
                            peer.getRemotePeerName());
                    LdpRemotePeer srcPeer = peerStateMap.get(key);
                    if (srcPeer != null) {
                        // State and the four timers are copied together, so a source peer either
                        // gets a full device snapshot or none of it.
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
        // Null or empty input returns at once. Otherwise PW and VPN reference templates are
        // attached to each supported tunnel, one context per device collects them, and after
        // poll() addKeyRefVpnToStaticTunnel turns the returned references into key-referenced
        // objects on the same tunnels.
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        IMOService pollServices = new DefaultMOService();
        // needQueryPw and needQueryVrf decide which template children are attached; toQueryVPNs
        // decides which attributes are requested. Type 0 sets both flags, 1 only the VPN flag, 2
        // and 3 only the PW flag. Any other value attaches no templates but keeps the default
        // attribute list with both names.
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
            // Tunnels whose capability info lacks attribute capabilities for TnlRefPwInfo are not
            // sent to the device; they still pass through addKeyRefVpnToStaticTunnel afterwards
            // with whatever reference lists they already carry.
            if (!(isSupportQueryStaticTunnelVpn(tnl))) {
                continue;
            }
            if (needQueryPw) {
                // Query the static Tunnel reference PW
                TnlRefPwInfo tmpPwInfo = new TnlRefPwInfo();
                AsnTranslatorUtil.copyDevAndVrId(tnl, tmpPwInfo);
                tmpPwInfo.setTunnelName(tnl.getTunnelName());
                tnl.addTnlRefPwInfos(Arrays.asList(tmpPwInfo));
            }

            if (needQueryVrf) {
                // Query the static Tunnel reference VPN
                TnlRefVpnInfo tmpVpnInfo = new TnlRefVpnInfo();
                AsnTranslatorUtil.copyDevAndVrId(tnl, tmpVpnInfo);
                tmpVpnInfo.setTunnelName(tnl.getTunnelName());
                tnl.addTnlRefVpnInfos(Arrays.asList(tmpVpnInfo));
            }

            // Contexts are created on demand per device because the tunnels are not grouped first;
            // a null context means this device has no job yet, so one is created and registered
            // once, and later tunnels of the same device reuse it.
            QuerySchemaTranslatorContext cxt = pollServices.getQueryContext(tnl.getDevID());
            if (cxt == null) {
                cxt = new QuerySchemaTranslatorContext(tnl.getDevID());
                pollServices.addQueryJob(cxt);
            }
            // The tunnel's own feature name is used here rather than FeatureName.MPLS, unlike most
            // other queries in this class.
            cxt.addQueryAttributes(tnl.getFeatureName(), tnl, toQueryAttr);
        }
        pollServices.poll();
        // References are resolved only after poll(), with the same queryType, so the resolver
        // reads exactly the reference kinds that were requested.
        addKeyRefVpnToStaticTunnel(tunnels, queryType);
    }

    /**
     * 加载信令隧道的Lsp， 因为需要截取两层，所以要做特殊代码。
     *
     * @param tunnels
     * @throws VMFException
     */
    public void loadTunneLsps(Collection<RsvpTeTunnel> tunnels) throws VMFException
    {
        // Null or empty input returns at once; otherwise the LSPs, working LSP ID and
        // path-constraint LSP IDs read from the device are written onto the caller's tunnels.
        if (CollectionUtils.isEmpty(tunnels))
        {
            return;
        }
        Map<Integer, List<RsvpTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);

        IMOService pollService = new DefaultMOService();
        // Tunnel attributes and constraint attributes are named in separate lists because each
        // registered entity gets its own attribute list in addQueryAttributes.
        Collection<String> queryTunnelFields = Arrays.asList("lsps", "workingLspId",  "rsvpTeTunnelPathConstraint");
        Collection<String> queryConstraintFields = Arrays.asList("primaryLspId", "hotStandbyLspId", "ordinaryLspId", "bestEffortLspId");

        for (Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (RsvpTeTunnel tunnel : entry.getValue())
            {
                // A key-only copy of each tunnel is the template, so the caller's tunnel is not
                // used as the query object. The empty Lsp and empty constraint attached to it put
                // both child levels into the query.
                RsvpTeTunnel newTunnel = new RsvpTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                newTunnel.setTunnelName(tunnel.getTunnelName());

                Lsp lsp = new Lsp();
                newTunnel.addLsps(Arrays.asList(lsp));

                RsvpTeTunnelPathConstraint constraint = new RsvpTeTunnelPathConstraint();
                newTunnel.setRsvpTeTunnelPathConstraint(constraint);

                // The tunnel and its constraint are registered separately, each with its own field
                // list; both share the same context, so they travel in one device job.
                queryContext.addQueryAttributes(FeatureName.MPLS, newTunnel, queryTunnelFields);
                queryContext.addQueryAttributes(FeatureName.MPLS, constraint, queryConstraintFields);
            }
            pollService.addQueryJob(queryContext);
        }

        pollService.poll();

        // Caller tunnels indexed by device ID, VR ID and tunnel name; the device results are
        // written back into these objects, and a duplicate key keeps the last input tunnel.
        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<String, RsvpTeTunnel>();
        for (RsvpTeTunnel mo : tunnels)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelMap.put(key, mo);
        }

        for (Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<RsvpTeTunnel> tunnelResults = queryContext.getQueryResult(RsvpTeTunnel.class);

            if (CollectionUtils.isEmpty(tunnelResults))
            {
                continue;
            }

            for (RsvpTeTunnel tunnel : tunnelResults)
            {
                Collection<Lsp> lsps = tunnel.getLsps();
                // Results without LSPs are skipped before the source lookup, so their working LSP
                // ID and constraint IDs are left unchanged as well.
                if (CollectionUtils.isEmpty(lsps))
                {
                    continue;
                }
                //对lsps去重
                Map<String, Lsp> lspMap = new HashMap<String, Lsp>();
                // Deduplication drops entries with a null device ID and entries whose device, VR,
                // session ID, ingress LSR, egress LSR and tunnel instance repeat an earlier entry,
                // keeping the first. Example: three LSPs where the second repeats the first's six
                // values leave two. Removal goes through the iterator, so the result collection
                // must support remove.
                Iterator<Lsp> iter = lsps.iterator();
                while (iter.hasNext())
                {
                    Lsp lsp = iter.next();
                    if (lsp.getDevID() == null)
                    {
                        iter.remove();//去除空值
                        continue;
                    }
                    String lspKey = CommonUtil.composeTmpKey(lsp.getDevID(), lsp.getVrID(),
                        lsp.getMplsSessionID(), lsp.getMplsTunnelIngressLSRId(), lsp.getMplsTunnelEgressLSRId(), 
                        lsp.getMplsTunnelInstance());
                    if (null != lspMap.get(lspKey))
                    {
                        iter.remove();
                        continue;
                    }
                    lspMap.put(lspKey, lsp);
                }

                String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                // The lookup result is used directly, so each device result that has LSPs has to
                // key-match one of the input tunnels.
                RsvpTeTunnel srcTunnel = tunnelMap.get(key);
                // The deduplicated result collection object itself replaces the source's LSP list;
                // nothing from the old list is kept.
                srcTunnel.setLsps(lsps);
                srcTunnel.setWorkingLspId(tunnel.getWorkingLspId());

                RsvpTeTunnelPathConstraint srcConstraint = srcTunnel.getRsvpTeTunnelPathConstraint();
                // A source with no constraint gets a new one carrying the tunnel's device, VR and
                // name before the four LSP IDs are copied into it.
                if (srcConstraint == null)
                {
                    srcConstraint = new RsvpTeTunnelPathConstraint();
                    AsnTranslatorUtil.copyDevAndVrId(srcTunnel, srcConstraint);
                    srcConstraint.setTunnelName(srcTunnel.getTunnelName());
                    srcTunnel.setRsvpTeTunnelPathConstraint(srcConstraint);
                }
                // The result constraint is dereferenced directly, so every result that has LSPs is
                // expected to carry one; all four LSP IDs are copied even when null.
                RsvpTeTunnelPathConstraint constraint = tunnel.getRsvpTeTunnelPathConstraint();
                srcConstraint.setPrimaryLspId(constraint.getPrimaryLspId());
                srcConstraint.setBestEffortLspId(constraint.getBestEffortLspId());
                srcConstraint.setOrdinaryLspId(constraint.getOrdinaryLspId());
                srcConstraint.setHotStandbyLspId(constraint.getHotStandbyLspId());
            }
        }
    }

    
    
    /**
     * 加载SR隧道的Lsp， 因为需要截取两层，所以要做特殊代码。
     *
     * @param tunnels
     * @throws VMFException
     */
    public void loadSrteTunneLsps(Collection<SrTeTunnel> tunnels) throws VMFException
    {
        // SR-TE counterpart of loadTunneLsps: the same query-then-copy flow with SrTeTnlLsp
        // children and SrTeTunnelPathConstraint; null or empty input returns at once.
        if (CollectionUtils.isEmpty(tunnels))
        {
            return;
        }
        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);

        IMOService pollService = new DefaultMOService();
        // workingLspType is requested alongside the LSPs, working LSP ID and constraint; only
        // workingLspId among the two working fields is copied back below.
        Collection<String> queryTunnelFields =
            Arrays.asList("srTeTnlLsps", "workingLspId", "workingLspType", "srTeTunnelPathConstraint");
        Collection<String> queryConstraintFields =
            Arrays.asList("primaryLspId", "hotStandbyLspId", "ordinaryLspId", "bestEffortLspId");


        for (Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (SrTeTunnel tunnel : entry.getValue())
            {
                SrTeTunnel newTunnel = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                newTunnel.setTunnelName(tunnel.getTunnelName());

                // Placeholder LSP and constraint objects put both SR-TE child levels into the
                // query, the same way as for RSVP-TE tunnels.
                SrTeTnlLsp lsp = new SrTeTnlLsp();
                newTunnel.addSrTeTnlLsps(Collections.singletonList(lsp));

                SrTeTunnelPathConstraint constraint = new SrTeTunnelPathConstraint();
                newTunnel.setSrTeTunnelPathConstraint(constraint);

                queryContext.addQueryAttributes(FeatureName.MPLS, newTunnel, queryTunnelFields);
                queryContext.addQueryAttributes(FeatureName.MPLS, constraint, queryConstraintFields);
            }
            pollService.addQueryJob(queryContext);
        }

        pollService.poll();

        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();
        for (SrTeTunnel mo : tunnels)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelMap.put(key, mo);
        }

        for (Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<SrTeTunnel> tunnelResults = queryContext.getQueryResult(SrTeTunnel.class);

            if (CollectionUtils.isEmpty(tunnelResults))
            {
                continue;
            }

            for (SrTeTunnel tunnel : tunnelResults)
            {
                Collection<SrTeTnlLsp> lsps = tunnel.getSrTeTnlLsps();
                if (CollectionUtils.isEmpty(lsps))
                {
                    continue;
                }
                //对lsps去重
                Map<String, SrTeTnlLsp> lspMap = new HashMap<String, SrTeTnlLsp>();
                // Deduplication removes entries with null device ID and keeps the first of each
                // key; the iterator is used so removal is legal during the walk.
                Iterator<SrTeTnlLsp> iter = lsps.iterator();
                while (iter.hasNext())
                {
                    SrTeTnlLsp lsp = iter.next();
                    if (lsp.getDevID() == null)
                    {
                        iter.remove();//去除空值
                        continue;
                    }
                    // The SR-TE key adds tunnel name and LSP ID to the session and LSR IDs and has
                    // no tunnel instance field, so two LSPs differing only in LSP ID are both
                    // kept.
                    String lspKey = CommonUtil.composeTmpKey(lsp.getDevID(), lsp.getVrID(),
                        lsp.getMplsSessionID(), lsp.getMplsTunnelIngressLSRId(), lsp.getMplsTunnelEgressLSRId(), lsp.getTunnelName(), lsp.getLspId());
                    if (null != lspMap.get(lspKey))
                    {
                        iter.remove();
                        continue;
                    }
                    lspMap.put(lspKey, lsp);
                }

                String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                // As in the RSVP-TE version, the source tunnel is used without a null check, so
                // every result with LSPs must match an input key.
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                srcTunnel.setSrTeTnlLsps(lsps);
                srcTunnel.setWorkingLspId(tunnel.getWorkingLspId());

                SrTeTunnelPathConstraint srcConstraint = srcTunnel.getSrTeTunnelPathConstraint();
                if (srcConstraint == null)
                {
                    srcConstraint = new SrTeTunnelPathConstraint();
                    AsnTranslatorUtil.copyDevAndVrId(srcTunnel, srcConstraint);
                    srcConstraint.setTunnelName(srcTunnel.getTunnelName());
                    srcTunnel.setSrTeTunnelPathConstraint(srcConstraint);
                }
                // The result constraint is dereferenced directly, and its four LSP IDs overwrite
                // the source's values even when null.
                SrTeTunnelPathConstraint constraint = tunnel.getSrTeTunnelPathConstraint();
                srcConstraint.setPrimaryLspId(constraint.getPrimaryLspId());
                srcConstraint.setBestEffortLspId(constraint.getBestEffortLspId());
                srcConstraint.setOrdinaryLspId(constraint.getOrdinaryLspId());
                srcConstraint.setHotStandbyLspId(constraint.getHotStandbyLspId());
            }
        }
    }
    
    /**
     * 加载隧道的绑定VPN
     * 
     * @param tunnels
     *            要查询的隧道
     * @param queryType
     *            查询类型
     * @param queryTunnelFlag
     *            查询隧道的标记
     * @throws VMFException
     *             MO采集异常
     */
    public void loadTunnelVPN(Collection<RsvpTeTunnel> tunnels, int queryType, String queryTunnelFlag)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))//如果要查询的隧道为空则直接返回
        {
            return;
        }

        IMOService pollService = new DefaultMOService();
        Map<Integer, List<RsvpTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);
        
        // 隧道下面绑定VRF和VLL的查询
        loadTunnelVPNBqc(queryType, pollService, tunnelDevMap);

        pollService.poll();

        // Caller tunnels indexed by device, VR and name; the VRF and VLL handlers write references
        // into these objects. A duplicate key keeps the last input tunnel.
        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<String, RsvpTeTunnel>();//先把查询的tunnel分离到HashMap
        for (RsvpTeTunnel tunnel : tunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        // 查询VSI的数据需要依赖于上面两个查询的结果才能查，外加用总查询上下文的集合查
        Collection<RsvpTeTunnel> conditions = new ArrayList<RsvpTeTunnel>();
        for (Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet())//遍历绑定vrf查询返回的结果
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<RsvpTeTunnel> resultTunnels = queryContext.getQueryResult(RsvpTeTunnel.class);
            if (CollectionUtils.isEmpty(resultTunnels))
            {
                continue;
            }
           
            conditions.addAll(resultTunnels);//VSI总的查询集合外层先缓存一份,所有的VRF和VLL的查询都放了进去
            // 处理每一隧道所的VRF和VLL
            for (RsvpTeTunnel resultTunnel : resultTunnels)
            {
                String key = CommonUtil.composeTmpKey(resultTunnel.getDevID(), resultTunnel.getVrID(), resultTunnel.getTunnelName());
                // A result whose key matches no input leaves srcTunnel null; the handlers touch it
                // only when the result carries references of a kind the queryType selects.
                RsvpTeTunnel srcTunnel = tunnelMap.get(key);
                // VRF结果处理
                loadTunnelVPNDealVrfResult(resultTunnel, srcTunnel, queryType);

                // VLL结果处理
                loadTunnelVPNDealVllResult(resultTunnel, srcTunnel, queryType);
            }
        }

        //绑定VSI查询
        loadTunnelVPNDealVsiResult(conditions, tunnels, queryType, queryTunnelFlag);
    }
    
    
    /**
     * 加载SR隧道的绑定VPN
     * @param tunnels
     * @param queryType
     * @param queryTunnelFlag
     * @throws VMFException
     */
    public void loadSrTeTunnelVPN(Collection<SrTeTunnel> tunnels, int queryType, String queryTunnelFlag)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(tunnels))//如果要查询的隧道为空则直接返回
        {
            return;
        }

        // SR-TE counterpart of loadTunnelVPN: templates are built with the MplsDevDaoExt
        // conditions, VRF and VLL results go through the SR-TE overloads, and VSI references
        // through the SR-TE helpers.
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);
        
        // 隧道下面绑定VRF和VLL的查询
        loadSrTeTnlVPNBqc(queryType, pollService, tunnelDevMap);

        pollService.poll();

        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();//先把查询的tunnel分离到HashMap
        for (SrTeTunnel tunnel : tunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        // 查询VSI的数据需要依赖于上面两个查询的结果才能查，外加用总查询上下文的集合查
        Collection<SrTeTunnel> conditions = new ArrayList<SrTeTunnel>();
        for (Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())//遍历绑定vrf查询返回的结果
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<SrTeTunnel> resultTunnels = queryContext.getQueryResult(SrTeTunnel.class);
            if (CollectionUtils.isEmpty(resultTunnels))
            {
                continue;
            }
           
            // All SR-TE device results are cached for the VSI step, which runs once after every
            // device has been processed.
            conditions.addAll(resultTunnels);//VSI总的查询集合外层先缓存一份,所有的VRF和VLL的查询都放了进去
            // 处理每一隧道所的VRF和VLL
            for (SrTeTunnel resultTunnel : resultTunnels)
            {
                String key = CommonUtil.composeTmpKey(resultTunnel.getDevID(), resultTunnel.getVrID(), resultTunnel.getTunnelName());
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                // VRF结果处理
                loadTunnelVPNDealVrfResult(resultTunnel, srcTunnel, queryType);

                // VLL结果处理
                loadTunnelVPNDealVllResult(resultTunnel, srcTunnel, queryType);
            }
        }

        //绑定VSI查询
        loadSrTeTunnelVPNDealVsiResult(conditions, tunnels, queryType, queryTunnelFlag);
    }

    /**
     * 加载VpwsInstance关联的VpwsPw绑定的隧道.
     * 
     * @param vpwses
     * @throws VMFException
     */
    public Collection<VpwsInstance> loadVpwsPwTunnel(Collection<VpwsInstance> vpwses,
            Collection<String> pwe3PwFdns, Set<Integer> offlineDevSet, Integer queryFlag) throws VMFException
    {
        // Returns null for null or empty input. Without an extension point the device path
        // loadVpwsTnl runs and the inputs are returned. With an IStaticTunnelDaoExtPoint
        // registered, the first PW of the first instance decides: no PW, a null receive label or
        // -1 takes the device path, any other label hands the whole batch to the extension point,
        // whose result replaces the inputs as the return value.
        if (CollectionUtils.isEmpty(vpwses))
        {
            return null;
        }
        
        IStaticTunnelDaoExtPoint extPoint = (IStaticTunnelDaoExtPoint) ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelDaoExtPoint.class);
        
        if (null != extPoint) //存在静态扩展点
        {
            VpwsPw pw = null;
            try
            {
                // Only the first instance is inspected. Key-referenced PWs are preferred, and the
                // instance's own PW list is used when no PW is key-referenced and that list is
                // non-null.
                VpwsInstance vpwsInstance = vpwses.iterator().next();
                Collection<VpwsPw> vpwsPws = vpwsInstance.getKeyRefMos(VpwsPw.class);
                if(vpwsPws.isEmpty() && vpwsInstance.getVpwsPws()!=null){
                	vpwsPws = vpwsInstance.getVpwsPws();
                }
                // An empty PW collection makes next() throw NoSuchElementException, which the
                // catch below turns into a logged error and a null result for the whole batch.
                pw = vpwsPws.iterator().next();
            }
            catch (Exception e)
            {
            	logger.error("Some unexcepted exception occuers.",e);
                return null;
            }
            // -1 counts the same as no receive label, sending the batch to the device path.
            if (pw == null || pw.getReceiveLabel() == null || pw.getReceiveLabel() == -1)
            {
                loadVpwsTnl(vpwses, offlineDevSet, queryFlag);
            }
            else
            {
                return extPoint.loadVpwsPwTunnel(vpwses, pwe3PwFdns);
            }
        }
        else
        {
        	loadVpwsTnl(vpwses, offlineDevSet, queryFlag);
        }
        
        // On the device path the caller's instances are returned, now carrying PW tunnel info and
        // key references.
        return vpwses;
    }
    
    /**
     * Device path for VPWS PW tunnels: queries PW tunnel info, deduplicates PWs, copies each PW's
     * tunnel info from the matching device PW, then turns each info into a key reference on the
     * PW, or loads tunnels through the PW's tunnel policy when no usable info exists.
     */
    public void loadVpwsTnl(Collection<VpwsInstance> vpwses,
            Set<Integer> offlineDevSet, Integer queryFlag) throws VMFException
    {
        IMOService pollService = new DefaultMOService();
        
        // queryFlag is unboxed for the comparison, so it must not be null. With flag 2 no queries
        // are built and poll() runs with no jobs registered, so only tunnel info already on the
        // PWs is used.
        if (2 != queryFlag)// 查询标记为2时不做动态查询
        {
            loadVpwsPwTunnelBqc(vpwses, pollService, offlineDevSet);
        }
        
        pollService.poll();
        
        //先将vpwspws进行去重
        for(VpwsInstance vpwsInst:vpwses){
        	Collection<VpwsPw> vpwspws = vpwsInst.getVpwsPws();
        	Iterator<VpwsPw> iter = vpwspws.iterator();
        	Set<VpwsPw> set = new HashSet<VpwsPw>();
        	while (iter.hasNext()) { 
        		VpwsPw vpwsPw = iter.next();
        		if(set.contains(vpwsPw)){
        			iter.remove();
        		}else{
        			set.add(vpwsPw);
        		}
        	}
        }
        
        for(VpwsInstance vpwsInst : vpwses)
        {
        	// Instances whose device has no query context, such as devices in offlineDevSet or
        	// every device when the flag is 2, are only logged at warn level; their PWs keep
        	// whatever tunnel info they already had.
        	if(pollService.getQueryContext(vpwsInst.getDevID())!= null)
        	{
        		Collection<VpwsPw> vpwspwDevs = pollService.getQueryContext(vpwsInst.getDevID())
                        .getQueryResult(VpwsPw.class);
        		// A device that returned no PWs leaves its instances' tunnel info unchanged.
        		if (CollectionUtils.isEmpty(vpwspwDevs))
        		{
        			continue;
        		}
        		Collection<VpwsPw> vpwspws = vpwsInst.getVpwsPws();
        		for(VpwsPw pwInst : vpwspws)  // 遍历看看这个vpwspw是否在vpwspwDevs中存在
        		{
        			// Each PW takes its tunnel info from the first device PW matching all five key
        			// fields of addTunnelInfoToVpwsPw.
        			addTunnelInfoToVpwsPw(pwInst,vpwspwDevs);
        		}
        	}else
            {
                logger.warn("The DevId of vpwsInst is null");
            }
        }
        
        for (VpwsInstance vpws : vpwses)
        { 
        	Collection<VpwsPw> pws = vpws.getVpwsPws();
        	if (CollectionUtils.isEmpty(pws))
        		continue;
           	for (VpwsPw pw : pws)
        	{
        		Collection<VpwsPwTunnelInfo> infos = pw.getVpwsPwTunnelInfos();
        		// PWs with a role and tunnel info get the instance's encapsulation type as PW type
        		// and have each info converted. PWs lacking either fall to the tunnel-policy
        		// branch at the end.
        		if (pw.getPwRole() != null && !CollectionUtils.isEmpty(infos))
        		{
        			pw.setPwType(vpws.getEncapsulateType());
        			Iterator<VpwsPwTunnelInfo> iter = infos.iterator();
        			while (iter.hasNext()) {
        				VpwsPwTunnelInfo info = iter.next();
        				// Null entries are skipped but left in the collection.
        				if (info==null)
        				{
        					continue;
        				}
        				// An info without a device ID is removed. If the PW names a non-empty
        				// tunnel policy, tunnels are then loaded through that policy; this runs
        				// once for each such info on the same PW.
        				if(info.getDevID() == null)
        				{
        					iter.remove();
        					if(null != pw.getTnlPolicyName() && !pw.getTnlPolicyName().isEmpty()){
        						TunnelPolicy tunnelPolicy = new TunnelPolicy();
        						tunnelPolicy.setDevID(pw.getDevID());
        						tunnelPolicy.setVrID(pw.getVrID());
        						tunnelPolicy.setTnlPolicyName(pw.getTnlPolicyName());
        						MplsDao.newInstance().loadTunnelsByTunnelPolicy(tunnelPolicy, pw);
        					}
        					continue;
        				}
        				// LDP infos become an LdpLsp key reference whose LSP address is the info's
        				// public next hop, with device and VR taken from the info.
        				if (VpwsPwTunnelInfo.TUNNEL_TYPE_ENUM.LDP.equals(info.getTunnelType()))
        				{
        					LdpLsp lsp = new LdpLsp();
        					AsnTranslatorUtil.copyDevAndVrId(info, lsp);
        					lsp.setLspAddr(info.getPublicNextHop());
        					pw.addKeyRefMo(lsp);
        				}
        				else if (VpwsPwTunnelInfo.TUNNEL_TYPE_ENUM.TE.equals(info.getTunnelType()))
        				{
        					// TE infos become an RsvpTeTunnel key reference identified by device,
        					// VR and tunnel name.
        					RsvpTeTunnel tunnel = new RsvpTeTunnel();
        					AsnTranslatorUtil.copyDevAndVrId(info, tunnel);
        					tunnel.setTunnelName(info.getTunnelName());
        					pw.addKeyRefMo(tunnel);
        				}
        				else if (VpwsPwTunnelInfo.TUNNEL_TYPE_ENUM.BGP.equals(info.getTunnelType()))
        				{
        					// BGP infos are cloned, so the key reference is a separate object from
        					// the entry held in the PW's tunnel-info list.
        					pw.addKeyRefMo((VpwsPwTunnelInfo) info.clone());
        				}
        				else
        				{
        					logger.debug("The device not supoort load VpwsPw Tunnel now");
        				}
        			}
        		}
        		else
        		{
        			// PWs without a role or without tunnel info resolve their tunnels only through
        			// a named tunnel policy; without one they get no tunnel references.
        			if(null != pw.getTnlPolicyName() && !pw.getTnlPolicyName().isEmpty()){
        				TunnelPolicy tunnelPolicy = new TunnelPolicy();
        				tunnelPolicy.setDevID(pw.getDevID());
        				tunnelPolicy.setVrID(pw.getVrID());
        				tunnelPolicy.setTnlPolicyName(pw.getTnlPolicyName());
        				MplsDao.newInstance().loadTunnelsByTunnelPolicy(tunnelPolicy, pw);
        			}
        		}

        	}
        }
    }

  /**
   * Unlike loadVpwsPwTunnel, a registered extension point takes every switch-PW batch without
   * checking labels. Otherwise queryFlag 2 skips device queries, PWs are deduplicated, and each
   * tunnel info becomes a key reference. LDP and BGP references equal to an existing one are
   * logged at error level and not added again; TE and static references are added without that
   * check. Null or empty input returns null.
   */
  public Collection<VpwsSwitchInstance> loadVpwsSwitchPwTunnel(Collection<VpwsSwitchInstance> vpwses, Collection<String> pwe3SwitchPwFdns, Set<Integer> offlineDevSet, Integer queryFlag) throws VMFException {
    if (CollectionUtils.isEmpty(vpwses)) {
      return null;
    }
    IStaticTunnelDaoExtPoint extPoint = (IStaticTunnelDaoExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelDaoExtPoint.class);
    if (null != extPoint) {
      return extPoint.loadVpwsSpwTunnel(vpwses, pwe3SwitchPwFdns);
    }
    IMOService pollService = new DefaultMOService();
    // queryFlag is unboxed, so it must not be null.
    if (2 != queryFlag.intValue()) {
      loadVpwsSwitchPwTunnelBqc(vpwses, pollService, offlineDevSet);
    }
    pollService.poll();
    for (VpwsSwitchInstance vpws : vpwses) {
      // loadVpwsSwitchPwTunnelBqc registers the caller's own PWs as query templates, so after
      // poll() the tunnel infos are read directly from these objects rather than from a query
      // result.
      Collection<VpwsSwitchPw> pws = vpws.getVpwsSwitchPws();
      if (CollectionUtils.isEmpty(pws))
        continue;
      Set<VpwsSwitchPw> pwSet = new HashSet();

      // drop duplicate PWs
      for (Iterator<VpwsSwitchPw> it = pws.iterator(); it.hasNext(); ) {
        VpwsSwitchPw pwInst = (VpwsSwitchPw) it.next();
        if (pwSet.contains(pwInst)) {
          it.remove();
        } else {
          pwSet.add(pwInst);
        }
      }
      for (VpwsSwitchPw pw : pws) {
        // Unlike the VPWS path, infos here are not filtered for a null device ID before
        // conversion.
        Collection<VpwsSwitchPwTunnelInfo> infos = pw.getVpwsSwitchPwTunnelInfos();
        if (CollectionUtils.isEmpty(infos))
          continue;
        for (VpwsSwitchPwTunnelInfo info : infos) {
          if (VpwsSwitchPwTunnelInfo.TUNNEL_TYPE_ENUM.LDP.equals(info.getTunnelType())) {
            LdpLsp lsp = new LdpLsp();
            AsnTranslatorUtil.copyDevAndVrId(info, lsp);
            lsp.setLspAddr(info.getPublicNextHop());
            // The existing LdpLsp references are checked first; the null guard covers a PW that
            // has none yet.
            List<LdpLsp> lsps = pw.getKeyRefMos(LdpLsp.class);
            if ((null != lsps) && (lsps.contains(lsp))) {
              logger.error("LdpLsp have same record, LspIndex is : {}", lsp.getLspIndex());
            } else {
              pw.addKeyRefMo(lsp);
            }
          } else if (VpwsSwitchPwTunnelInfo.TUNNEL_TYPE_ENUM.BGP.equals(info.getTunnelType())) {
            // BGP switch-PW infos are copied field by field into a VpwsPwTunnelInfo, so the PW's
            // reference list holds that type and the equality check below compares against
            // existing VpwsPwTunnelInfo references.
            VpwsPwTunnelInfo tunnelInfo = new VpwsPwTunnelInfo();
            AsnTranslatorUtil.copyDevAndVrId(info, tunnelInfo);
            tunnelInfo.setTunnelKey(info.getTunnelKey());
            tunnelInfo.setTunnelName(info.getTunnelName());
            tunnelInfo.setTunnelType(info.getTunnelType());
            tunnelInfo.setInstanceName(info.getInstanceName());
            tunnelInfo.setInstanceType(info.getInstanceType());
            tunnelInfo.setPwRole(info.getPwRole());
            tunnelInfo.setPublicNextHop(info.getPublicNextHop());
            List<VpwsPwTunnelInfo> tunnels = pw.getKeyRefMos(VpwsPwTunnelInfo.class);
            if ((null != tunnels) && (tunnels.contains(tunnelInfo))) {
              logger.error("VpwsPwTunnelInfo have same record, TunnelKey is : {}", tunnelInfo.getTunnelKey());
            } else {
              pw.addKeyRefMo(tunnelInfo);
            }
          } else if (VpwsSwitchPwTunnelInfo.TUNNEL_TYPE_ENUM.TE.equals(info.getTunnelType())) {
            // TE infos become RsvpTeTunnel references by device, VR and tunnel name.
            RsvpTeTunnel tunnel = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(info, tunnel);
            tunnel.setTunnelName(info.getTunnelName());
            pw.addKeyRefMo(tunnel);
          } else if (VpwsSwitchPwTunnelInfo.TUNNEL_TYPE_ENUM.STATIC_LSP.equals(info.getTunnelType())) {
            // STATIC_LSP infos become StaticTunnel references identified by device, VR and tunnel
            // name.
            StaticTunnel tunnel = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(info, tunnel);
            tunnel.setTunnelName(info.getTunnelName());
            pw.addKeyRefMo(tunnel);
          } else {
            logger.debug("The device not supoort load Vpws Switch Pw Tunnel now");
          }
        }
      }
    }
    return vpwses;
  }

  /**
   * Returns null for null or empty input. With an extension point registered, the first VRF's
   * vpnStaticEnable decides: null or true hands the batch to the extension point and returns its
   * result, false loads from the device. Without the extension point the device path always runs,
   * and the inputs are returned.
   */
  public Collection<L3vpnInstance> loadVrfTunnel(Collection<L3vpnInstance> vrfs)
    throws VMFException {
    if (CollectionUtils.isEmpty(vrfs)) {
      return null;
    }
    IStaticTunnelDaoExtPoint extPoint = (IStaticTunnelDaoExtPoint)ExtendPointServiceMgr.getInstance().getExtendPoitService(IStaticTunnelDaoExtPoint.class);
    if (null != extPoint) {
      // Only the first VRF is consulted, so one flag decides the path for the whole batch.
      Boolean vpnStaticEnable = vrfs.iterator().next().getVpnStaticEnable();
      if ((null == vpnStaticEnable) || (vpnStaticEnable.booleanValue())) {
        return extPoint.loadVrfTunnel(vrfs);
      }
      loadVrfTnl(vrfs);
    } else {
      loadVrfTnl(vrfs);
    }
    return vrfs;
  }
  /**
   * Device path: queries each VRF's address families and their tunnel infos, then adds key
   * references to the matching input VRF via addTnlKeyRefs. A failed poll propagates as
   * VMFException.
   */
  public void loadVrfTnl(Collection<L3vpnInstance> vrfs) throws VMFException {
    IMOService pollService = new DefaultMOService();
    Map<Integer, List<L3vpnInstance>> vrfMap = groupVmfMOByDevId(vrfs);
    addLoadVrfQueryJob(pollService, vrfMap); // 添加查询任务
    pollService.poll();

    // Results of all devices are pooled before matching, since the match is by VRF equality and
    // does not need the device grouping.
    Collection<L3vpnInstance> vrfDevs = new ArrayList();
    for (Integer devId : vrfMap.keySet()) {
      QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId.intValue());
      @SuppressWarnings("unchecked")
      Collection<L3vpnInstance> devL3vpnInstances = queryContext.getQueryResult(L3vpnInstance.class);
      if (!CollectionUtils.isEmpty(devL3vpnInstances)) {
        vrfDevs.addAll(devL3vpnInstances);
      }
    }
    // A map from each input VRF to itself lets a device result find the input VRF equal to it; if
    // none is equal, vrf is null.
    Map<L3vpnInstance, L3vpnInstance> l3vpnInstanceMap = new HashMap();
    for (L3vpnInstance vrf : vrfs) {
      l3vpnInstanceMap.put(vrf, vrf);
    }

    for (L3vpnInstance vrfDev : vrfDevs) {
      L3vpnInstance vrf = (L3vpnInstance)l3vpnInstanceMap.get(vrfDev);
      if (CollectionUtils.isEmpty(vrfDev.getVpnInstAFs())) {
        continue;
      }
      for (VpnInstAF af : vrfDev.getVpnInstAFs()) {
        if (CollectionUtils.isEmpty(af.getL3vpnTunnelInfos())) {
          continue;
        }
        for (L3vpnTunnelInfo tunnelInfo : af.getL3vpnTunnelInfos())
        {
          // Tunnel infos without a name are skipped before the type dispatch, including BGP, LDP
          // or SR-BE entries that carry only a next hop.
          if (StringUtil.isEmpty(tunnelInfo.getTunnelName()))
          {
            continue;

          }

          addTnlKeyRefs(vrf, af, tunnelInfo);
        }
      }
    }
  }

  /**
   * One reference type per tunnel info, checked in order: BGP type gives a BgpLspInfo keyed by
   * next hop; otherwise a color that is non-null and not -1 gives an SRPolicyInfo; otherwise type
   * value 1 gives an LdpLsp and 41 an SrBeLsp, both by next hop; anything else becomes an
   * RsvpTeTunnel by name. Example: type 1 with color 5 becomes an SR Policy, as the color check
   * comes first. Each branch skips a reference equal to one the VRF already has.
   */
  private void addTnlKeyRefs(L3vpnInstance vrf, VpnInstAF af, L3vpnTunnelInfo tunnelInfo) {
    if (Objects.equals(tunnelInfo.getTunnelType(), TunnelInfo.TUNNEL_TYPE_ENUM.BGP))
    {
      BgpLspInfo bgpLspInfo = new BgpLspInfo();
      // Device and VR come from the address family, while the VRF name comes from the tunnel info.
      AsnTranslatorUtil.copyDevAndVrId(af, bgpLspInfo);
      bgpLspInfo.setVrfName(tunnelInfo.getVrfName());
      bgpLspInfo.setLspAddr(tunnelInfo.getNexthop());
      bgpLspInfo.setNextHop(tunnelInfo.getNexthop());
      bgpLspInfo.setAfType(af.getAfType());
      List<BgpLspInfo> bgpLspInfos = vrf.getKeyRefMos(BgpLspInfo.class);
      // Equality against existing references prevents duplicates when several address families
      // report the same next hop; getKeyRefMos has to return a non-null list here.
      if (!bgpLspInfos.contains(bgpLspInfo)) {
        vrf.addKeyRefMo(bgpLspInfo);
      }
    }// a tunnel with a valid color is an SR Policy
    else if (tunnelInfo.getColor()!=null&&tunnelInfo.getColor()!=-1){
        // Logged at info level for every SR Policy reference, with the color value.
        logger.info("tunnelInfo.getcolor srPolicy:{}",tunnelInfo.getColor());
        SRPolicyInfo srPolicyInfo = new SRPolicyInfo();
        AsnTranslatorUtil.copyDevAndVrId(af, srPolicyInfo);
        srPolicyInfo.setTunnelName(tunnelInfo.getTunnelName());
        srPolicyInfo.setTunnelType(tunnelInfo.getTunnelType());
        srPolicyInfo.setAfType(af.getAfType());
        srPolicyInfo.setColor(tunnelInfo.getColor());
        srPolicyInfo.setNextHop(tunnelInfo.getNexthop());
        List<SRPolicyInfo> srPolicyInfos = vrf.getKeyRefMos(SRPolicyInfo.class);
        if (!srPolicyInfos.contains(srPolicyInfo)) {
            vrf.addKeyRefMo(srPolicyInfo);
        }

    } else if (Objects.equals(tunnelInfo.getTunnelType(), Integer.valueOf(1))) {
      LdpLsp tunnel = new LdpLsp();
      AsnTranslatorUtil.copyDevAndVrId(af, tunnel);
      tunnel.setNextHop(tunnelInfo.getNexthop());
      // The LSP address is set from the next hop assigned just above, so both fields hold the same
      // value.
      tunnel.setLspAddr(tunnel.getNextHop());
      List<LdpLsp> ldpLsps = vrf.getKeyRefMos(LdpLsp.class);
      if (!ldpLsps.contains(tunnel)) {
        vrf.addKeyRefMo(tunnel);
      }
    } else if (Objects.equals(tunnelInfo.getTunnelType(), Integer.valueOf(41))) {
      SrBeLsp srBeLsp = new SrBeLsp();
      AsnTranslatorUtil.copyDevAndVrId(af, srBeLsp);
      srBeLsp.setNextHop(tunnelInfo.getNexthop());
      // Unlike the BGP branch, the SR-BE VRF name is taken from the VRF, not from the tunnel info.
      srBeLsp.setVrfName(vrf.getVrfName());
      List<SrBeLsp> srBeLsps = vrf.getKeyRefMos(SrBeLsp.class);
      if (!srBeLsps.contains(srBeLsp)) {
        vrf.addKeyRefMo(srBeLsp);
      }
    } else {
      // The fallback treats every other named tunnel as RSVP-TE, identified by device and VR of
      // the address family and the tunnel name.
      RsvpTeTunnel tunnel = new RsvpTeTunnel();
      AsnTranslatorUtil.copyDevAndVrId(af, tunnel);
      tunnel.setTunnelName(tunnelInfo.getTunnelName());
      List<RsvpTeTunnel> rsvpTeTunnels = vrf.getKeyRefMos(RsvpTeTunnel.class);
      if (!rsvpTeTunnels.contains(tunnel)) {
        vrf.addKeyRefMo(tunnel);
      }
    }
  }

  /**
   * Builds per device a key-only template three levels deep: VRF, one address family, one tunnel
   * info. The VRF asks for vpnInstAFs and the address family for l3vpnTunnelInfos, both under the
   * L3VPN feature; the tunnel info is registered only as a child, without an attribute list of its
   * own.
   */
  private void addLoadVrfQueryJob(IMOService pollService, Map<Integer, List<L3vpnInstance>> vrfMap) {
    Collection<String> vrfFieldNames = Collections.singletonList("vpnInstAFs");
    Collection<String> vrfAFFieldNames = Collections.singletonList("l3vpnTunnelInfos");
    for (Map.Entry<Integer, List<L3vpnInstance>> entry : vrfMap.entrySet()) {
      QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(((Integer)entry.getKey()).intValue());
      for (L3vpnInstance vrf : entry.getValue()) {
        L3vpnInstance queryVrf = new L3vpnInstance();
        AsnTranslatorUtil.copyDevAndVrId(vrf, queryVrf);
        queryVrf.setVrfName(vrf.getVrfName());
        VpnInstAF vrfAF = new VpnInstAF();
        AsnTranslatorUtil.copyDevAndVrId(vrf, vrfAF);
        vrfAF.setVrfName(vrf.getVrfName());
        queryVrf.addVpnInstAFs(Collections.singletonList(vrfAF));
        L3vpnTunnelInfo tunnelInfo = new L3vpnTunnelInfo();
        AsnTranslatorUtil.copyDevAndVrId(vrfAF, tunnelInfo);
        tunnelInfo.setVrfName(vrfAF.getVrfName());
        // The tunnel info copies the af type of the freshly built address family, which has no af
        // type set by this code.
        tunnelInfo.setAfType(vrfAF.getAfType());
        vrfAF.addL3vpnTunnelInfos(Collections.singletonList(tunnelInfo));
        queryContext.addQueryAttributes(FeatureName.L3VPN, queryVrf, vrfFieldNames);
        queryContext.addQueryAttributes(FeatureName.L3VPN, vrfAF, vrfAFFieldNames);
      }
      pollService.addQueryJob(queryContext);
    }
  }


  /**
   * Fills the tunnel infos of each VSI PW in place from the device, then converts them into key
   * references on the PW: LDP to LdpLsp by public next hop, TE to RsvpTeTunnel by name, STATIC_LSP
   * to StaticTunnel by name. Infos without a device ID are removed. Null or empty input returns at
   * once.
   */
  public void loadVsiPwTunnel(Collection<VplsInstance> vsis)
    throws VMFException {
    if (CollectionUtils.isEmpty(vsis)) {
      return;
    }
    IMOService pollService = new DefaultMOService();

    // No query result is read back: after poll() the method reads the tunnel infos from the PW
    // objects the templates were attached to in loadVsiPwTunnelBqc.
    loadVsiPwTunnelBqc(vsis, pollService);
    pollService.poll();
    for (VplsInstance vsi : vsis) {
      // VSIs without an LDP instance or PWs were not queried, so they are skipped here too.
      if ((vsi.getVplsLdpInst() == null) || (CollectionUtils.isEmpty(vsi.getVplsLdpInst().getVplsLdpPws())))
        continue;
      for (VplsLdpPw pw : vsi.getVplsLdpInst().getVplsLdpPws()) {
        if ((pw.getVplsLdpPwInfo() == null) || (CollectionUtils.isEmpty(pw.getVplsLdpPwInfo().getTunnelInfos())))
          continue;
        Iterator<TunnelInfo> iter = pw.getVplsLdpPwInfo().getTunnelInfos().iterator();
        while (iter.hasNext()) {
          TunnelInfo info = (TunnelInfo)iter.next();
          if (info.getDevID() == null) {
            // Infos without a device ID are dropped from the PW's list through the iterator.
            iter.remove();
          }
          else if (TunnelInfo.TUNNEL_TYPE_ENUM.LDP.equals(info.getTunnelType())) {
            LdpLsp lsp = new LdpLsp();
            AsnTranslatorUtil.copyDevAndVrId(info, lsp);
            lsp.setLspAddr(info.getPublicNextHop());
            pw.addKeyRefMo(lsp);
          } else if (TunnelInfo.TUNNEL_TYPE_ENUM.TE.equals(info.getTunnelType()))
          {
            RsvpTeTunnel tunnel = new RsvpTeTunnel();
            AsnTranslatorUtil.copyDevAndVrId(info, tunnel);
            tunnel.setTunnelName(info.getTunnelName());
            pw.addKeyRefMo(tunnel);

            MplsDao.queryTunnelByName(info, info.getTunnelName(), false);

          } else if (TunnelInfo.TUNNEL_TYPE_ENUM.STATIC_LSP.equals(info.getTunnelType())) {
            StaticTunnel staticTunnelKey = new StaticTunnel();
            AsnTranslatorUtil.copyDevAndVrId(info, staticTunnelKey);
            staticTunnelKey.setTunnelName(info.getTunnelName());
            pw.addKeyRefMo(staticTunnelKey);
          } else {
            logger.debug("The device not supoort load Vsi Pw Tunnel now, tunnelType is " + info.getTunnelType());
          }

        }
      }
    }
  }

  /**
   * Looks up one cross-connect per LDP LSP on a single device, using the LSP index as
   * cross-connect index, and returns only results whose device, VR and index match an input LSP,
   * each given that LSP as a key reference. Empty or null input returns an immutable empty list.
   * Each LSP needs a non-null lspIndex, because toString() is called on it.
   */
  public Collection<CrossConnect> queryCrossConnectByLdpLsp(int devId, List<LdpLsp> ldpLsps) throws VMFException
  {
    if (CollectionUtils.isEmpty(ldpLsps)) {
      return Collections.emptyList();
    }
    IMOService pollService = new DefaultMOService();
    Map<String, LdpLsp> ldpLspMap = new HashMap();
    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
    for (LdpLsp ldpLsp : ldpLsps) {
      CrossConnect crossConnect = new CrossConnect();
      crossConnect.setDevID(ldpLsp.getDevID());
      crossConnect.setVrID(ldpLsp.getVrID());
      crossConnect.setXcIndex(ldpLsp.getLspIndex());
      // The five attribute names request the in and out interface, in and out label and next hop
      // of each cross-connect.
      Collection<String> queryAttributeNames = new ArrayList();
      queryAttributeNames.add("xcInIfName");
      queryAttributeNames.add("xcInLabel");
      queryAttributeNames.add("xcNextHop");
      queryAttributeNames.add("xcOutIfName");
      queryAttributeNames.add("xcOutLabel");
      queryContext.addQueryAttributes(FeatureName.MPLS, crossConnect, queryAttributeNames);
      // The index is turned into a string so the key format matches the one built from the
      // cross-connect results.
      String key = CommonUtil.composeTmpKey(new Object[] { ldpLsp.getDevID(), ldpLsp.getVrID(), ldpLsp.getLspIndex().toString() });
      ldpLspMap.put(key, ldpLsp);
    }
    pollService.addQueryJob(queryContext);
    pollService.poll();
    // The result collection is sized and iterated directly, so the device context must return a
    // non-null collection.
    Collection<CrossConnect> crossConnects = pollService.getQueryContext(devId).getQueryResult(CrossConnect.class);
    Collection<CrossConnect> newCrossConnects = new ArrayList(crossConnects.size());
    for (CrossConnect connect : crossConnects) {
      String key = CommonUtil.composeTmpKey(new Object[] { connect.getDevID(), connect.getVrID(), connect.getXcIndex().toString() });
      if (ldpLspMap.containsKey(key)) {
        connect.addKeyRefMo(ldpLspMap.get(key));
        newCrossConnects.add(connect);
      }
    }
    return newCrossConnects;
  }

  /**
   * Queries by address and prefix length through the three-argument overload, then keeps only LSPs
   * whose address equals the requested one exactly. With an empty requested address no LSP passes
   * the filter, so the result is empty.
   */
  public List<LdpLsp> queryLdpLsp(Integer devId, LdpLsp fdnLdpLsp)
    throws VMFException {
    List<LdpLsp> ldpLsps = new ArrayList();
    List<LdpLsp> ldpLspList = queryLdpLsp(devId, fdnLdpLsp.getLspAddr(), fdnLdpLsp.getPrefixLength());
    for (LdpLsp ldpLsp : ldpLspList) {
      if ((!StringUtil.isEmpty(ldpLsp.getLspAddr())) && (!StringUtil.isEmpty(fdnLdpLsp.getLspAddr())) && (ldpLsp.getLspAddr().equals(fdnLdpLsp.getLspAddr())))
      {
        ldpLsps.add(ldpLsp);
      }
    }
    return ldpLsps;
  }

  /**
   * Expands each returned segment into every label from begin to end inclusive. With no query
   * length given, the query starts at the caller's begin and spans end minus begin; example: begin
   * 100 and end 200 give length 100. With a length given, the query starts at 16 and uses that
   * length. Results are read from the local context, which is the one registered with the poll
   * service.
   */
  @Deprecated
  public List<Long> queryFreeLabel(MplsStaticLabelSeg labelSeg)
    throws VMFException {
    IMOService pollService = new DefaultMOService();
    String[] fieldNames = { "labelSegIndex", "labelEnd", "labelSegmentLength", "labelBegin" };
    QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(labelSeg.getDevID());
    MplsStaticLabelSeg tempLabelSeg = new MplsStaticLabelSeg();
    AsnTranslatorUtil.copyDevAndVrId(labelSeg, tempLabelSeg);
    if (labelSeg.getLabelQuerySegmentLength() == null) {
      long segLength = labelSeg.getLabelEnd().longValue() - labelSeg.getLabelBegin().longValue();
      tempLabelSeg.setLabelQueryBegin(labelSeg.getLabelBegin());
      tempLabelSeg.setLabelQuerySegmentLength(Long.valueOf(segLength));
    } else {
      tempLabelSeg.setLabelQueryBegin(Long.valueOf(16L));
      tempLabelSeg.setLabelQuerySegmentLength(labelSeg.getLabelQuerySegmentLength());
    }

    queryContext.addQueryAttributes(FeatureName.MPLS, tempLabelSeg, Arrays.asList(fieldNames));
    pollService.addQueryJob(queryContext);
    pollService.poll();
    List<Long> freeLabels = new ArrayList();
    Collection<MplsStaticLabelSeg> labelSegs = queryContext.getQueryResult(MplsStaticLabelSeg.class);
    if (CollectionUtils.isEmpty(labelSegs))
      return freeLabels;
    for (MplsStaticLabelSeg resultLabelSeg : labelSegs)
      if ((resultLabelSeg.getLabelBegin() != null) && (resultLabelSeg.getLabelEnd() != null))
      {
        Long begin = resultLabelSeg.getLabelBegin();
        // Inclusive loop: begin 20 and end 22 add 20, 21 and 22. Segments missing either bound are
        // skipped.
        while (begin.longValue() <= resultLabelSeg.getLabelEnd().longValue()) {
          freeLabels.add(begin);
          begin++;
        }
      }
    return freeLabels;
  }

    /**
     * Result side of queryFreeLabel: collects each polled device's MplsStaticLabelSeg results
     * under its device ID. Devices with no results get no entry, so callers must expect missing
     * keys.
     */
    private static class MplsDevQueryResultMapHandler
    implements QueryResultMapHandler<MplsStaticLabelSeg, Integer, MplsStaticLabelSeg> {
        @Override
        public void buildQueryResult(IMOService pollService,
                                     Map<Integer, List<MplsStaticLabelSeg>> moMap,
                                     Map<Integer, List<MplsStaticLabelSeg>> resultMoMap) {
            for (Integer devId : moMap.keySet()) {
                QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
                Collection<MplsStaticLabelSeg> devLabelSegs = queryContext.getQueryResult(MplsStaticLabelSeg.class);
                if (CollectionUtils.isEmpty(devLabelSegs)) {
                    continue;
                }
                // The list is created on first use, so a device present in the grouped map gets
                // exactly one list.
                if (!resultMoMap.containsKey(devId)) {
                    resultMoMap.put(devId, new ArrayList<MplsStaticLabelSeg>());
                }
                resultMoMap.get(devId).addAll(devLabelSegs);
            }
        }

    }

    /**
     * query free label from device.
     * @param labelSegs label segment.
     * @return map of device id to label segments.
     */
    public Map<Integer, List<MplsStaticLabelSeg>> queryFreeLabel(Collection<MplsStaticLabelSeg> labelSegs)
    throws VMFException {
        // Builds one condition per segment. With no query length the condition starts at the
        // caller's begin and spans end minus begin plus one, so begin 100 and end 200 give 101;
        // with a length given it starts at 16 and uses that length. The caller's segments are not
        // sent as templates.
        QueryContextHandler<MplsStaticLabelSeg> queryContextHandler = (pollService, moMap) -> {
            for (Entry<Integer, List<MplsStaticLabelSeg>> entry : moMap.entrySet()) {
                QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
                for (MplsStaticLabelSeg labelSeg : entry.getValue()) {
                    MplsStaticLabelSeg condition = new MplsStaticLabelSeg();
                    AsnTranslatorUtil.copyDevAndVrId(labelSeg, condition);
                    if (labelSeg.getLabelQuerySegmentLength() == null) {
                        long segLength = labelSeg.getLabelEnd() - labelSeg.getLabelBegin() + 1;
                        condition.setLabelQueryBegin(labelSeg.getLabelBegin());
                        condition.setLabelQuerySegmentLength(segLength);
                    } else {
                        condition.setLabelQueryBegin(16L);
                        condition.setLabelQuerySegmentLength(labelSeg.getLabelQuerySegmentLength());
                    }
                    queryContext.addQueryAttributes(FeatureName.MPLS,
                                                    condition,
                                                    Arrays.asList("labelSegIndex", "labelEnd", "labelSegmentLength",
                                                                  "labelBegin"));
                }

                pollService.addQueryJob(queryContext);
            }
        };

        QueryResultMapHandler<MplsStaticLabelSeg, Integer, MplsStaticLabelSeg> queryResultHandler = new MplsDevQueryResultMapHandler();
        return queryResultMoMapBysrcMo(labelSegs, queryContextHandler, queryResultHandler);
    }

    /**
     * Asks each device for reserve resources by type and pre-reserve count and returns their
     * resIndex values per device. The map is keyed by device ID only, so two inputs on one device
     * both read the same device result list and the later one's entry overwrites the earlier. When
     * a device returns nothing, a non-zero error recorded for that input is added to operResult
     * and the device gets an empty list.
     */
    public Map<Integer, List<Long>> queryFreeReserveLabel(Collection<GresmPreReserve> labelSegs, OperResult operResult) throws VMFException{
        Map<Integer, List<GresmPreReserve>> labelSegMap = groupVmfMOByDevId(labelSegs);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"resIndex"};
        for (Map.Entry<Integer,List<GresmPreReserve>> entry: labelSegMap.entrySet()){
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());        
            for(GresmPreReserve labelSeg: entry.getValue()){
                GresmPreReserve tempLabelSeg = new GresmPreReserve();
                AsnTranslatorUtil.copyDevAndVrId(labelSeg, tempLabelSeg);
                tempLabelSeg.setResType(labelSeg.getResType());
                tempLabelSeg.setResPreResvNum(labelSeg.getResPreResvNum());
                queryContext.addQueryAttributes(FeatureName.MPLS, tempLabelSeg, Arrays.asList(fieldNames));
            }
            
            pollService.addQueryJob(queryContext);
        }
        
        // A failed poll propagates as VMFException, so operResult only collects per-MO errors the
        // service recorded.
        pollService.poll();
        
        Map<Integer, List<Long>> queryResult = new HashMap<Integer, List<Long>>();
        
        for(GresmPreReserve labelSeg: labelSegs){
            List<Long> freeLabels = new ArrayList<Long>();
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(labelSeg.getDevID());
            Collection<GresmPreReserve> labelSegResults = queryContext.getQueryResult(GresmPreReserve.class);
            if(!CollectionUtils.isEmpty(labelSegResults)){
                for(GresmPreReserve resultLabelSeg: labelSegResults){
                    freeLabels.add(resultLabelSeg.getResIndex());
                }
            } else{
                // The error is looked up with the caller's object as key; an error code of 0
                // counts as success and is not reported.
                ErrorInfo errorInfo = (ErrorInfo) pollService.getAllErrorInfos().get(labelSeg);
                if(null != errorInfo && 0 != errorInfo.getErrorCode()){
                    operResult.addMoOperResult(labelSeg, errorInfo);
                }
            } 
            queryResult.put(labelSeg.getDevID(), freeLabels);
        }

        
        return queryResult;
        
    }
    
    /**
     * Same query as the variant above, but a non-zero error for an input that got no results is
     * thrown as a VMFException carrying the device ID, which stops the loop and discards the
     * partial map.
     */
    public Map<Integer, List<Long>> queryFreeReserveLabel(Collection<GresmPreReserve> labelSegs) throws VMFException{
        Map<Integer, List<GresmPreReserve>> labelSegMap = groupVmfMOByDevId(labelSegs);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"resIndex"};
        for (Map.Entry<Integer,List<GresmPreReserve>> entry: labelSegMap.entrySet()){
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());        
            for(GresmPreReserve labelSeg: entry.getValue()){
                GresmPreReserve tempLabelSeg = new GresmPreReserve();
                AsnTranslatorUtil.copyDevAndVrId(labelSeg, tempLabelSeg);
                tempLabelSeg.setResType(labelSeg.getResType());
                tempLabelSeg.setResPreResvNum(labelSeg.getResPreResvNum());
                queryContext.addQueryAttributes(FeatureName.MPLS, tempLabelSeg, Arrays.asList(fieldNames));
            }
            
            pollService.addQueryJob(queryContext);
        }
        
        pollService.poll();
        
        Map<Integer, List<Long>> queryResult = new HashMap<Integer, List<Long>>();
        
        for(GresmPreReserve labelSeg: labelSegs){
            List<Long> freeLabels = new ArrayList<Long>();
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(labelSeg.getDevID());
            Collection<GresmPreReserve> labelSegResults = queryContext.getQueryResult(GresmPreReserve.class);
            if(!CollectionUtils.isEmpty(labelSegResults)){
                for(GresmPreReserve resultLabelSeg: labelSegResults){
                    freeLabels.add(resultLabelSeg.getResIndex());
                }
            } else{
                ErrorInfo errorInfo = (ErrorInfo) pollService.getAllErrorInfos().get(labelSeg);
                if(null != errorInfo && 0 != errorInfo.getErrorCode()){
                    throw new VMFException(errorInfo.getErrorCode(), labelSeg.getDevID().toString());
                }
            } 
            queryResult.put(labelSeg.getDevID(), freeLabels);
        }

        
        return queryResult;
        
    }

    /**
     * Address and prefix are set only when given, a non-empty address and a positive mask, so
     * omitting them queries every LDP LSP the device returns. LSPs from all returned instances are
     * flattened into one list; an empty device answer yields an empty list.
     */
    public List<LdpLsp> queryLdpLsp(Integer devId,
                                    String destIp,
                                    Long mask) throws VMFException {
        LdpLsp ldpLsp = new LdpLsp();
        if (!StringUtil.isEmpty(destIp)) {
            ldpLsp.setLspAddr(destIp);
        }
        if (mask != null && mask > 0) {
            ldpLsp.setPrefixLength(mask);
        }

        // The instance template has no device, VR or VRF set; the context's device ID alone
        // selects the device.
        LdpInstance ldpInstance = new LdpInstance();
        ldpInstance.addLdpLsps(CommonUtil.genList(ldpLsp));

        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);

        Collection<String> queryVsiFields = Arrays.asList("vrfName", "ldpLsps");
        queryContext.addQueryAttributes(FeatureName.MPLS, ldpInstance, queryVsiFields);
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(queryContext);
        pollService.poll();
        List<LdpLsp> ldpLspList = new ArrayList<>();
        Collection<LdpInstance> ldpInstanceList = pollService.getQueryContext(devId).getQueryResult(LdpInstance.class);
        if (ldpInstanceList != null && ldpInstanceList.size() > 0) {
            for (LdpInstance ldpInst : ldpInstanceList) {
                if (ldpInst.getLdpLsps() != null && ldpInst.getLdpLsps().size() > 0) {
                    ldpLspList.addAll(ldpInst.getLdpLsps());
                }
            }
        }
        return ldpLspList;
    }

    /**
     * Passing null address and mask queries all LDP LSPs of the device.
     */
    public List<LdpLsp> queryLdpLsp(Integer devId) throws VMFException {
        return queryLdpLsp(devId, null, null);
    }

    /**
     * Queries the LDP sessions of every listed device and flattens them into one list; empty or
     * null input returns an immutable empty list. Each device gets an empty LdpInstance holding
     * one empty LdpSession template, with the instance asking for vrfName and the session for the
     * listed status fields.
     */
    public List<LdpSession> queryLdpSessionsByDevIds(Collection<Integer> devIdList) throws VMFException {
        if (CollectionUtils.isEmpty(devIdList)) {
            return Collections.emptyList();
        }

        IMOService pollService = new DefaultMOService();
        Collection<String> queryLdpNames = new ArrayList<>();
        queryLdpNames.add("vrfName");
        Collection<String> queryLdpSessionNames = new ArrayList<>();
        queryLdpSessionNames.add("ftFlag");
        queryLdpSessionNames.add("kaReceived");
        queryLdpSessionNames.add("kaSent");
        queryLdpSessionNames.add("localLsrid");
        queryLdpSessionNames.add("md5Flag");
        queryLdpSessionNames.add("negotiatedKaHoldTime");
        queryLdpSessionNames.add("peerLabelState");
        queryLdpSessionNames.add("peerLsrid");
        queryLdpSessionNames.add("reconnetTime");
        queryLdpSessionNames.add("recoveryTime");
        queryLdpSessionNames.add("sessionAge");
        queryLdpSessionNames.add("sessionDistMode");
        queryLdpSessionNames.add("sessionRole");
        queryLdpSessionNames.add("sessionState");
        queryLdpSessionNames.add("tcpDestAddr");
        queryLdpSessionNames.add("tcpSourceAddr");
        queryLdpSessionNames.add("vrfName");
        for (Integer devId : devIdList) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            LdpInstance ldpInstance = new LdpInstance();
            LdpSession ldpSession = new LdpSession();
            ldpInstance.addLdpSessions(CommonUtil.genList(ldpSession));
            queryContext.addQueryAttributes(FeatureName.MPLS, ldpInstance, queryLdpNames);
            queryContext.addQueryAttributes(FeatureName.MPLS, ldpSession, queryLdpSessionNames);
            // Passes the session node path to the context through setNotSupportNodeXpath; the
            // string equals NOT_SUPPORT_NODE_XPATH.
            queryContext.setNotSupportNodeXpath("/mpls/mplsLdp/ldpInstances/ldpInstance/ldpSessions/ldpSession");
            pollService.addQueryJob(queryContext);
        }

        pollService.poll();

        List<LdpSession> ldpSessionList = new ArrayList<>();
        // Results are read per input device; instances or sessions that come back empty add
        // nothing.
        for (Integer devId : devIdList) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<LdpInstance> ldpInstanceList = queryContext.getQueryResult(LdpInstance.class);
            if (CollectionUtils.isEmpty(ldpInstanceList)) {
                continue;
            }
            for (LdpInstance ldpInstance : ldpInstanceList) {
                Collection<LdpSession> ldpSessions = ldpInstance.getLdpSessions();
                if (CollectionUtils.isEmpty(ldpSessions)) {
                    continue;
                }
                ldpSessionList.addAll(ldpSessions);
            }
        }

        return ldpSessionList;
    }

    /**
     * Queries the static label range of each device. Each device whose error lookup is not a
     * success gets a QAsnErrInfo in result.errList, and each device that returned results gets one
     * MplsLabelStatistic in the returned list. errList is created when absent, so result itself
     * must not be null.
     */
    public Collection<MplsLabelStatistic> queryMplsStaticLabelSegById(Collection<Integer> devIds,
                                                                      QAsnErrInfoReturn result) throws VMFException {
        if (CollectionUtils.isEmpty(devIds)) {
            return Collections.emptyList();
        }
        if (null == result.errList) {
            result.errList = new QAsnErrInfoList();
        }
        Collection<String> queryAttributeNames = Arrays.asList("labelType",
                                                               "minValue",
                                                               "maxValue",
                                                               "availableNum");
        IMOService pollService = new DefaultMOService();
        for (Integer devId : devIds) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(devId);
            MplsLabelStatistic seg = new MplsLabelStatistic();

            seg.setDevID(devId);
            seg.setLabelType(MplsLabelStatistic.LABEL_TYPE_ENUM.STATIC);
            queryContext.addQueryAttributes(FeatureName.MPLS, seg, queryAttributeNames);
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        List<MplsLabelStatistic> resultList = new ArrayList<MplsLabelStatistic>(devIds.size());
        // One probe MO is reused for every device with only its device ID changed; it carries the
        // STATIC label type like the query templates, and it is the key for looking up that
        // device's error.
        MplsLabelStatistic mo = new MplsLabelStatistic();
        mo.setLabelType(MplsLabelStatistic.LABEL_TYPE_ENUM.STATIC);
        for (Integer devId : devIds) {
            mo.setDevID(devId);
            ErrorInfo error = pollService.getErrorInfo(mo);
            if (!AsnTranslatorUtil.isSuccess(error)) {
                QAsnErrInfo err = new QAsnErrInfo();
                err.objID.add(mo.getDevID());
                // The error text is converted with StringUtil.globalByte before it is stored in
                // the ASN error structure, together with the device ID and error code.
                err.strOperDesc = StringUtil.globalByte(error.getErrorMessage());
                err.errCode = error.getErrorCode();
                result.errList.add(err);
            }
            // A result object is added even if no returned entry has the STATIC type, leaving it
            // without device ID or range.
            MplsLabelStatistic label = new MplsLabelStatistic();
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsLabelStatistic> segs = queryContext.getQueryResult(MplsLabelStatistic.class);
            if (CollectionUtils.isEmpty(segs)) {
                // Devices with no results are logged and left out, so the returned list can be
                // shorter than devIds.
                logger.error("query MplsLabelStatistic error. devid = " + devId);
                continue;
            }
            for (MplsLabelStatistic seg : segs) {
                // If several STATIC entries come back, the last one's range is kept; getLabelType
                // must be non-null on each entry.
                if (MplsLabelStatistic.LABEL_TYPE_ENUM.STATIC.intValue() == seg.getLabelType().intValue()) {
                    label.setDevID(devId);
                    label.setMinValue(seg.getMinValue());
                    label.setMaxValue(seg.getMaxValue());
                }
            }
            resultList.add(label);
        }
        return resultList;
    }

    /**
     * Returns the devices' remainBwCt0 answers as the StaticTunnel objects from the query results,
     * not the caller's objects, through queryResultMoListBysrcMo. Null or empty input gives an
     * immutable empty list; a failed poll propagates.
     */
    public List<StaticTunnel> queryRemainBw(Collection<StaticTunnel> staticTunnels) throws VMFException {
        QueryContextHandler<StaticTunnel> queryContextHandler = (pollService, moMap) -> {
            for (Entry<Integer, List<StaticTunnel>> entry : moMap.entrySet()) {
                QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
                for (StaticTunnel tunnel : entry.getValue()) {
                    // Key-only conditions keep the caller's tunnels out of the query; only device,
                    // VR and tunnel name identify each tunnel.
                    StaticTunnel condition = new StaticTunnel();
                    AsnTranslatorUtil.copyDevAndVrId(tunnel, condition);
                    condition.setTunnelName(tunnel.getTunnelName());
                    queryContext.addQueryAttributes(FeatureName.MPLS, condition, Arrays.asList("remainBwCt0"));
                }
                pollService.addQueryJob(queryContext);
            }
        };

        QueryResultListHandler<StaticTunnel, StaticTunnel> queryResultHandler = (pollService,
                                                                                 moMap,
                                                                                 resultMos) -> {
                                                                                     // Devices that returned nothing add no entries, so
                                                                                     // the result can be shorter than the input.
                                                                                     for (Integer devId : moMap.keySet()) {
                                                                                         QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
                                                                                         Collection<StaticTunnel> devStaticTunnel = queryContext.getQueryResult(StaticTunnel.class);
                                                                                         if (CollectionUtils.isEmpty(devStaticTunnel)) {
                                                                                             continue;
                                                                                         }
                                                                                         resultMos.addAll(devStaticTunnel);
                                                                                     }

                                                                                 };

        return queryResultMoListBysrcMo(staticTunnels, queryContextHandler, queryResultHandler);
    }

    /**
     * Translates each static tunnel to its Interface with MplsUtil.translate2Interface, skipping
     * null translations, queries those under the IFM feature, and returns all device answers in
     * one list. A device whose tunnels all translate to null still gets an empty context
     * registered.
     */
    public Collection<Interface> queryStaticTunnelInterface(Collection<StaticTunnel> tunnels) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }

        Map<Integer, List<StaticTunnel>> tunnelMap = groupVmfMOByDevId(tunnels);
        IMOService pollService = new DefaultMOService();
        for (Entry<Integer, List<StaticTunnel>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
            for (StaticTunnel tunnel : entry.getValue()) {
                Interface ifm = MplsUtil.translate2Interface(tunnel);
                if (ifm == null) {
                    continue;
                }
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();

        List<Interface> interfeces = new ArrayList<>();
        for (Integer devId : tunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Interface> ifms = queryContext.getQueryResult(Interface.class);
            if (CollectionUtils.isEmpty(ifms)) {
                continue;
            }

            interfeces.addAll(ifms);
        }
        return interfeces;
    }

    /**
     * Same flow for RSVP-TE tunnels, adding every translated Interface without the null skip used
     * for static tunnels.
     */
    public Collection<Interface> queryTunnelInterface(Collection<RsvpTeTunnel> tunnels) throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return Collections.emptyList();
        }

        Map<Integer, List<RsvpTeTunnel>> tunnelMap = groupVmfMOByDevId(tunnels);
        IMOService pollService = new DefaultMOService();
        for (Entry<Integer, List<RsvpTeTunnel>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey().intValue());
            for (RsvpTeTunnel tunnel : entry.getValue()) {
                Interface ifm = MplsUtil.translate2Interface(tunnel);
                queryContext.addQueryAttributes(FeatureName.IFM, ifm, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();

        List<Interface> interfeces = new ArrayList<>();
        for (Integer devId : tunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<Interface> ifms = queryContext.getQueryResult(Interface.class);
            if (CollectionUtils.isEmpty(ifms)) {
                continue;
            }

            interfeces.addAll(ifms);
        }
        return interfeces;
    }
    /**
     * Queries the east and the west OAM Ring entry for each MPLS ring, keeps the entries that have
     * an oamActiveState, and merges them into the database as creates. The ring ID is widened to
     * BigInteger because Ring's setter takes that type.
     */
    public void syncCreateMplsRingMplsOam(Collection<MplsRing> mplsRings)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mplsRings))
        {
            return;
        }
        Map<Integer, List<MplsRing>> ringMap = groupVmfMOByDevId(mplsRings);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsRing mplsRing : entry.getValue())
            {
                BigInteger ringId = BigInteger.valueOf(mplsRing.getRingId());
                
                Ring eastRing = new Ring();
                AsnTranslatorUtil.copyDevAndVrId(mplsRing, eastRing);
                eastRing.setRingId(ringId);
                eastRing.setRingDirection(Ring.RING_DIRECTION_ENUM.EAST);
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, eastRing, null);
                
                Ring westRing = new Ring();
                AsnTranslatorUtil.copyDevAndVrId(mplsRing, westRing);
                westRing.setRingId(ringId);
                westRing.setRingDirection(Ring.RING_DIRECTION_ENUM.WEST);
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, westRing, null);
            }
            pollService.addQueryJob(queryContext);
        }
        
        pollService.poll();
        List<Ring> queryResults = new ArrayList<Ring>();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            // The ring result collection is iterated without a null check.
            Collection<Ring> rings = queryContext.getQueryResult(Ring.class);
            for (Ring ring : rings)
            {
                // 查询结果中 oamActiveState 为空,说明设备上没有对应的环,把这些环过滤掉
                if (ring.getOamActiveState() != null)
                {
                    queryResults.add(ring);
                }
            }
        }
        
        Context ctx = new Context();
        IMOChangeRecord<Ring> record = ctx.addChangeRecord(Ring.class);
        // Every kept entry goes in as a create record; how rows that already exist are handled is
        // up to MplsDao.merge.
        record.addCreate(queryResults);
        MplsDao.newInstance(ctx).merge(Ring.class, false);
    }
    
    /**
     * 同步Mpls Ring上交换的状态
     * 
     * @throws VMFException
     */
    public void syncMplsRingSwitchStatus(Collection<MplsRing> dbRings, Context ctx)
        throws VMFException
    {
        // Snapshots the four switch fields of each database ring, polls the rings themselves as
        // query templates, then records a modify for each field whose current value is null or
        // differs from the snapshot, and merges through the caller's Context. The comparison reads
        // the same objects after poll(), relying on the poll writing device values into them.
        if (CollectionUtils.isEmpty(dbRings))
        {
            return;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<MplsRing>> ringDevMap = groupVmfMOByDevId(dbRings);
        String[] fieldNames = {"eastSwtichResult", "eastState", "westSwtichResult", "westState"};
        Collection<String> queryFieldNames = Arrays.asList(fieldNames);
        // The map is keyed by MplsRing itself, so its equals and hashCode must not depend on the
        // four polled fields, or the lookup after the poll would miss.
        Map<MplsRing, Map<String, Integer>> statusMap = new HashMap<MplsRing, Map<String, Integer>>();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsRing mo : entry.getValue())
            {
                queryContext.addQueryAttributes(FeatureName.MPLS, mo, queryFieldNames);
                Map<String, Integer> ringStatusMap = new HashMap<String, Integer>();
                ringStatusMap.put("eastSwtichResult", mo.getEastSwtichResult());
                ringStatusMap.put("eastState", mo.getEastState());
                ringStatusMap.put("westSwtichResult", mo.getWestSwtichResult());
                ringStatusMap.put("westState", mo.getWestState());
                statusMap.put(mo, ringStatusMap);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        
        IMOChangeRecord<MplsRing> record = ctx.addChangeRecord(MplsRing.class);
        for (MplsRing mo : dbRings)
        {
            Map<String, Integer> ringStatusMap = statusMap.get(mo);
            // A null current value always counts as changed. Example: snapshot eastState 1 and
            // device value 2 records a modify; a device value of null also records a modify; 1
            // again records nothing.
            if (null == mo.getEastSwtichResult()
                || !mo.getEastSwtichResult().equals(ringStatusMap.get("eastSwtichResult")))
            {
                record.addModify(mo, new PropertyChangeItem("eastSwtichResult"));
            }
            if (null == mo.getEastState() || !mo.getEastState().equals(ringStatusMap.get("eastState")))
            {
                record.addModify(mo, new PropertyChangeItem("eastState"));
            }
            if (null == mo.getWestSwtichResult()
                || !mo.getWestSwtichResult().equals(ringStatusMap.get("westSwtichResult")))
            {
                record.addModify(mo, new PropertyChangeItem("westSwtichResult"));
            }
            if (null == mo.getWestState() || !mo.getWestState().equals(ringStatusMap.get("westState")))
            {
                record.addModify(mo, new PropertyChangeItem("westState"));
            }
        }
        // The change record was added to the caller's Context, and that same context is handed to
        // the merge.
        MplsDao.newInstance(ctx).merge(MplsRing.class, false);
    }
    
    /**
     * 同步Mpls OamTunnelExt的LocalDetectState
     * 
     * @param mos
     * @throws VMFException
     */
    public void syncOamExtStatus(List<MplsOamTunnelExt> mos)
        throws VMFException
    {
        // Updates localDetectStatus on the caller's MplsOamTunnelExt objects from the devices. The
        // attributes named in the query are operStatus and adminStatus; only localDetectStatus is
        // copied back, and only when non-null.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamTunnelExt>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"operStatus", "adminStatus"};
        for (Map.Entry<Integer, List<MplsOamTunnelExt>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnelExt tunnel : entry.getValue())
            {
                MplsOamTunnelExt temp = new MplsOamTunnelExt();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, Arrays.asList(fieldNames));
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        Map<String, MplsOamTunnelExt> tunnelKeyMap = new HashMap<String, MplsOamTunnelExt>();
        for (MplsOamTunnelExt mo : mos)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelKeyMap.put(key, mo);
        }
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnelExt> tunnels = queryContext.getQueryResult(MplsOamTunnelExt.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            for (MplsOamTunnelExt tunnel : tunnels)
            {
                if (tunnel.getLocalDetectStatus() != null)
                {
                    String key =
                        CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                    // The source object is used directly, so each result that has a status must
                    // key-match an input.
                    MplsOamTunnelExt mo = tunnelKeyMap.get(key);
                    mo.setLocalDetectStatus(tunnel.getLocalDetectStatus());
                }
            }
        }
    }
    
    /**
     * 同步mpls OamTunnel的Activestatus
     * 
     * @param mos
     * @throws VMFException
     */
    public void syncOamStatus(List<MplsOamTunnel> mos)
        throws VMFException
    {
        // Same flow for MplsOamTunnel: whenever a result has localDetectStatus, that value and
        // oamActiveState are copied together onto the caller's object.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamTunnel>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"operStatus", "adminStatus"};
        for (Map.Entry<Integer, List<MplsOamTunnel>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnel tunnel : entry.getValue())
            {
                MplsOamTunnel temp = new MplsOamTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, Arrays.asList(fieldNames));
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        Map<String, MplsOamTunnel> tunnelKeyMap = new HashMap<String, MplsOamTunnel>();
        for (MplsOamTunnel mo : mos)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelKeyMap.put(key, mo);
        }
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnel> tunnels = queryContext.getQueryResult(MplsOamTunnel.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            for (MplsOamTunnel tunnel : tunnels)
            {
                if (tunnel.getLocalDetectStatus() != null)
                {
                    String key =
                        CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                    MplsOamTunnel mo = tunnelKeyMap.get(key);
                    mo.setOamActiveState(tunnel.getOamActiveState());
                    mo.setLocalDetectStatus(tunnel.getLocalDetectStatus());
                }
            }
        }
    }
    
    /**
     * 同步pw的Oam,先把查询结果中LocalDetectStatus为空的对象过滤掉;然后查询DB,看DB对应Oam数据是否存在,
     * 对于不存在的,新增;对于存在的,修改
     * 
     * @param mos
     * @throws VMFException
     */
    public void syncPwOam(List<MplsOamPw> mos)
        throws VMFException
    {
        // Queries full OAM entries per PW by device, VR, VC ID, VC type and peer IP, keeps the
        // ones with localDetectStatus, and compares them with the database: stored ones get a
        // modify of the listed properties, the rest are created, and one merge writes both.
        // Database and merge errors propagate.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamPw>> pwMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsOamPw>> entry : pwMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamPw pw : entry.getValue())
            {
                MplsOamPw temp = new MplsOamPw();
                AsnTranslatorUtil.copyDevAndVrId(pw, temp);
                temp.setVcId(pw.getVcId());
                temp.setVcType(pw.getVcType());
                temp.setPeerIp(pw.getPeerIp());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        List<MplsOamPw> queryResults = new ArrayList<MplsOamPw>();
        for (Integer devId : pwMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamPw> pws = queryContext.getQueryResult(MplsOamPw.class);
            if (CollectionUtils.isEmpty(pws))
            {
                continue;
            }
            for (MplsOamPw pw : pws)
            {
                if (pw.getLocalDetectStatus() != null)
                {
                    queryResults.add(pw);
                }
            }
        }
        // 查询数据库中是否存在oam数据
        Collection<MplsOamPw> oamTunnelFromDB =
            DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(MplsOamPw.class, queryResults,
                true);
        // Membership in a set of the stored rows decides modify versus create, which relies on
        // MplsOamPw equality matching the database key.
        List<MplsOamPw> needModifyOam = new ArrayList<MplsOamPw>();
        List<MplsOamPw> needAddOam = new ArrayList<MplsOamPw>();
        if (!CollectionUtils.isEmpty(oamTunnelFromDB))
        {
            Set<MplsOamPw> oamSet = new HashSet<MplsOamPw>(oamTunnelFromDB);
            for (MplsOamPw oam : queryResults)
            {
                if (oamSet.contains(oam))
                {
                    needModifyOam.add(oam);
                    continue;
                }
                needAddOam.add(oam);
            }
        }
        else
        {
            // With no stored rows, every kept result is created.
            needAddOam = queryResults;
        }
        Context ctx = new Context();
        IMOChangeRecord<MplsOamPw> record = ctx.addChangeRecord(MplsOamPw.class);
        if (!CollectionUtils.isEmpty(needAddOam))
        {
            record.addCreate(needAddOam);
        }
        if (!CollectionUtils.isEmpty(needModifyOam))
        {
            for (MplsOamPw modifyOam : needModifyOam)
            {
                // Only these properties are marked as changed on existing rows.
                record.addModify(modifyOam, Arrays.asList("peerIp", "vcId", "vcType", "remoteLsrId", "remoteVcId",
                    "remoteVcType", "detectPktType", "detectMode", "detectFrequence", "oamActiveState", "oamLossSd",
                    "oamLossSf", "localDetectStatus", "localInvalidTime", "localDefectLocation", "localDefectType",
                    "ccExp"));
            }
        }
        MplsDao.newInstance(ctx).merge(MplsOamPw.class, false);
    }
    
    /**
     * 同步pw与T-MPLS的状态
     * 
     * @param mos
     * @throws VMFException
     */
    public Collection<MplsOamPw> syncPwOamStatus(Collection<MplsOamPw> mos)
        throws VMFException
    {
        // Returns null for null or empty input, otherwise the values of the key map: the caller's
        // objects with localDetectStatus, availableState and defectType overwritten only where the
        // device returned non-null values. Inputs sharing a key collapse to one entry, so the
        // returned collection can be smaller than the input.
        if (CollectionUtils.isEmpty(mos))
        {
            return null;
        }
        Map<Integer, List<MplsOamPw>> pwMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"localDetectStatus", "availableState", "defectType"};
        for (Map.Entry<Integer, List<MplsOamPw>> entry : pwMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamPw pw : entry.getValue())
            {
                MplsOamPw temp = new MplsOamPw();
                AsnTranslatorUtil.copyDevAndVrId(pw, temp);
                temp.setPeerIp(pw.getPeerIp());
                temp.setVcId(pw.getVcId());
                temp.setVcType(pw.getVcType());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, Arrays.asList(fieldNames));
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        Map<String, MplsOamPw> pwKeyMap = new HashMap<String, MplsOamPw>();
        for (MplsOamPw mo : mos)
        {
            String key =
                CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getPeerIp(), mo.getVcId(), mo.getVcType());
            pwKeyMap.put(key, mo);
        }
        for (Integer devId : pwMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamPw> pws = queryContext.getQueryResult(MplsOamPw.class);
            if (CollectionUtils.isEmpty(pws))
            {
                continue;
            }
            for (MplsOamPw pw : pws)
            {
                String key =
                    CommonUtil.composeTmpKey(pw.getDevID(), pw.getVrID(), pw.getPeerIp(), pw.getVcId(), pw.getVcType());
                // The source object is used without a null check, so each device result must
                // key-match an input.
                MplsOamPw mo = pwKeyMap.get(key);
                if (pw.getLocalDetectStatus() != null)
                {
                    mo.setLocalDetectStatus(pw.getLocalDetectStatus());
                }
                if (pw.getAvailableState() != null)
                {
                    mo.setAvailableState(pw.getAvailableState());
                }
                if (pw.getDefectType() != null)
                {
                    mo.setDefectType(pw.getDefectType());
                }
            }
        }
        return pwKeyMap.values();
    }
    
    /**
     * 查询T-MPLS提供的Tunnel维度OAM
     * 
     * @param mos
     * @throws VMFException
     */
    public void syncTunnelOam(List<MplsOamTunnel> mos)
        throws VMFException
    {
        // Copies every MplsOamTunnel the devices return into a create record and merges it; unlike
        // syncPwOam no filter or database lookup is applied first.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamTunnel>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsOamTunnel>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnel tunnel : entry.getValue())
            {
                MplsOamTunnel temp = new MplsOamTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        List<MplsOamTunnel> queryResults = new ArrayList<MplsOamTunnel>();
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnel> tunnels = queryContext.getQueryResult(MplsOamTunnel.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            for (MplsOamTunnel tunnel : tunnels)
            {
                queryResults.add(tunnel);
            }
        }
        
        Context ctx = new Context();
        IMOChangeRecord<MplsOamTunnel> record = ctx.addChangeRecord(MplsOamTunnel.class);
        record.addCreate(queryResults);
        MplsDao.newInstance(ctx).merge(MplsOamTunnel.class, false);
    }
    
    /**
     * Same as syncTunnelOam for MplsOamTunnelExt: every device result goes into a create record,
     * and one merge writes them.
     */
    public void syncTunnelOamExt(List<MplsOamTunnelExt> mos)
        throws VMFException
    {
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<MplsOamTunnelExt>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsOamTunnelExt>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsOamTunnelExt tunnel : entry.getValue())
            {
                MplsOamTunnelExt temp = new MplsOamTunnelExt();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLSOAM, temp, null);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        List<MplsOamTunnelExt> queryResults = new ArrayList<MplsOamTunnelExt>();
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<MplsOamTunnelExt> tunnels = queryContext.getQueryResult(MplsOamTunnelExt.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            queryResults.addAll(tunnels);
        }
        
        Context ctx = new Context();
        IMOChangeRecord<MplsOamTunnelExt> record = ctx.addChangeRecord(MplsOamTunnelExt.class);
        record.addCreate(queryResults);
        MplsDao.newInstance(ctx).merge(MplsOamTunnelExt.class, false);
    }
    
    /**
     * 同步Tunnel的状态,状态包含 operStatus、adminStatus、TunnelState
     * 
     * @param mos
     * @param moOperResult
     * @throws VMFException
     */
    public void syncTunnelStatus(List<RsvpTeTunnel> mos, Map<VmfMO, ErrorInfo> moOperResult)
        throws VMFException
    {
        // Writes operStatus, adminStatus and tunnelState onto the caller's tunnels for results
        // whose adminStatus is non-null. When given, moOperResult receives every error the poll
        // service recorded, keyed by MO.
        if (CollectionUtils.isEmpty(mos))
        {
            return;
        }
        Map<Integer, List<RsvpTeTunnel>> tunnelMap = groupVmfMOByDevId(mos);
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = {"operStatus", "adminStatus", "tunnelState"};
        for (Map.Entry<Integer, List<RsvpTeTunnel>> entry : tunnelMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (RsvpTeTunnel tunnel : entry.getValue())
            {
                RsvpTeTunnel temp = new RsvpTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, Arrays.asList(fieldNames));
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        if (moOperResult != null)
        {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }
        Map<String, RsvpTeTunnel> tunnelKeyMap = new HashMap<String, RsvpTeTunnel>();
        for (RsvpTeTunnel mo : mos)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(), mo.getTunnelName());
            tunnelKeyMap.put(key, mo);
        }
        for (Integer devId : tunnelMap.keySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<RsvpTeTunnel> tunnels = queryContext.getQueryResult(RsvpTeTunnel.class);
            if (CollectionUtils.isEmpty(tunnels))
            {
                continue;
            }
            for (RsvpTeTunnel tunnel : tunnels)
            {
                if (tunnel.getAdminStatus() != null)
                {
                    String key =
                        CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName());
                    // The source tunnel is used directly, so each result with an admin status must
                    // match an input key.
                    RsvpTeTunnel mo = tunnelKeyMap.get(key);
                    mo.setOperStatus(tunnel.getOperStatus());
                    mo.setAdminStatus(tunnel.getAdminStatus());
                    mo.setTunnelState(tunnel.getTunnelState());
                }
            }
        }
    }

    /**
     * Copies lspStatus onto the caller's static LSPs matched by device, VR and LSP name. Results
     * with no status or no matching input are skipped, so unexpected device entries are tolerated.
     * When given, moOperResult receives all recorded poll errors.
     */
    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    public void syncStaticLspStatus(List<StaticLsp> mos, Map<VmfMO, ErrorInfo> moOperResult) throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        Map<Integer, List<StaticLsp>> tunnelMap = groupVmfMOByDevId(mos);

        IMOService pollService = new DefaultMOService();
        String[] fieldNames = new String[] {"lspStatus"};
        for (Map.Entry<Integer, List<StaticLsp>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());

            for (StaticLsp lsp : entry.getValue()) {
                StaticLsp temp = new StaticLsp();
                AsnTranslatorUtil.copyDevAndVrId(lsp, temp);
                temp.setLspName(lsp.getLspName());
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, Arrays.asList(fieldNames));
            }

            pollService.addQueryJob(queryContext);
        }

        pollService.poll();
        if (moOperResult != null) {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }

        Map<String, StaticLsp> keyMap = new HashMap<String, StaticLsp>();
        for (StaticLsp mo : mos) {
            String key =
                CommonUtil.composeTmpKey(new Object[] {mo.getDevID(), mo.getVrID(), mo.getLspName()});
            keyMap.put(key, mo);
        }

        for (Integer devId : tunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            @SuppressWarnings("rawtypes")
            Collection<StaticLsp> staticLsps = queryContext.getQueryResult(StaticLsp.class);

            if (CollectionUtils.isEmpty(staticLsps)) {
                continue;
            }

            for (StaticLsp lsp : staticLsps) {
                // 查询结果如果是null值，赋了null值相当于没赋，没有意义，所以需要过滤掉
                if (lsp.getLspStatus() != null) {
                    String key = CommonUtil.composeTmpKey(new Object[] {lsp.getDevID(), lsp.getVrID(),
                            lsp.getLspName()});
                    StaticLsp mo = keyMap.get(key);
                    if (null != mo) {
                        mo.setLspStatus(lsp.getLspStatus());
                    }
                }
            }
        }
    }

    /**
     * Static tunnels take lspStatus the same way, matched by device, VR and tunnel name, with
     * results lacking a status or a matching input skipped.
     */
    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    public void syncStaticTunnelStatus(Collection<StaticTunnel> mos, Map<VmfMO, ErrorInfo> moOperResult)
        throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        Map<Integer, List<StaticTunnel>> tunnelMap = groupVmfMOByDevId(mos);

        IMOService pollService = new DefaultMOService();
        String[] fieldNames = new String[] {"lspStatus"};
        for (Map.Entry<Integer, List<StaticTunnel>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());

            for (StaticTunnel tunnel : entry.getValue()) {
                StaticTunnel temp = new StaticTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, Arrays.asList(fieldNames));
            }

            pollService.addQueryJob(queryContext);
        }

        pollService.poll();
        if (moOperResult != null) {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }

        Map<String, StaticTunnel> tunnelKeyMap = new HashMap<String, StaticTunnel>();
        for (StaticTunnel mo : mos) {
            String key =
                CommonUtil
                    .composeTmpKey(new Object[] {mo.getDevID(), mo.getVrID(), mo.getTunnelName()});
            tunnelKeyMap.put(key, mo);
        }

        for (Integer devId : tunnelMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            @SuppressWarnings("rawtypes")
            Collection<StaticTunnel> tunnels = queryContext.getQueryResult(StaticTunnel.class);

            if (CollectionUtils.isEmpty(tunnels)) {
                continue;
            }

            for (StaticTunnel tunnel : tunnels) {
                // 查询结果如果是null值，赋了null值相当于没赋，没有意义，所以需要过滤掉
                if (tunnel.getLspStatus() != null) {
                    String key = CommonUtil.composeTmpKey(new Object[] {tunnel.getDevID(),
                            tunnel.getVrID(), tunnel.getTunnelName()});
                    StaticTunnel mo = tunnelKeyMap.get(key);
                    if (null != mo) {
                        mo.setLspStatus(tunnel.getLspStatus());
                    }
                }
            }
        }
    }

    /**
     * Copies operStatus, adminStatus and tunnelState onto the caller's SR-TE tunnels for every
     * result, including null values, with no adminStatus filter as in syncTunnelStatus.
     */
    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    public void syncSrTeTunnelStatus(Collection<SrTeTunnel> tunnels, Map<VmfMO, ErrorInfo> moOperResult)
        throws VMFException {
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }

        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);
        Collection<String> srFields =
            CommonUtil.genList("tunnelState", "adminStatus", "operStatus");

        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());

            for (SrTeTunnel tunnel : entry.getValue()) {
                SrTeTunnel newTunnel = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                // Writes the same device ID again after copyDevAndVrId.
                newTunnel.setDevID(tunnel.getDevID());
                newTunnel.setTunnelName(tunnel.getTunnelName());
                queryContext.addQueryAttributes(FeatureName.MPLS, newTunnel, srFields);
            }

            pollService.addQueryJob(queryContext);
        }

        pollService.poll();
        if (moOperResult != null) {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }

        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();
        for (SrTeTunnel mo : tunnels) {
            String key = CommonUtil
                .composeTmpKey(new Object[] { mo.getDevID(), mo.getVrID(), mo.getTunnelName() });
            tunnelMap.put(key, mo);
        }

        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            @SuppressWarnings("rawtypes")
            Collection<SrTeTunnel> tunnelResults = queryContext.getQueryResult(SrTeTunnel.class);

            if (CollectionUtils.isEmpty(tunnelResults)) {
                continue;
            }

            // 根据查询结果设置运行中隧道的参数
            for (SrTeTunnel tunnel : tunnelResults) {
                String key = CommonUtil.composeTmpKey(
                    new Object[] { tunnel.getDevID(), tunnel.getVrID(), tunnel.getTunnelName() });
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                srcTunnel.setOperStatus(tunnel.getOperStatus());
                srcTunnel.setAdminStatus(tunnel.getAdminStatus());
                srcTunnel.setTunnelState(tunnel.getTunnelState());
            }
        }
    }

    /**
     * Builds VPWS and switch-PW keys from the tunnel's PW references and adds the matching
     * database rows as key references; device and VR come from the tunnel. VPWS_SWITCH goes to the
     * switch-PW query, VPWS_LDP and VPWS_SVC to the VPWS query; other types and references without
     * a PW ID are skipped. Each query runs only when it has keys.
     */
    private void addKeyRefPwToStaticTunnel(StaticTunnel tunnel) throws VMFException {
        Collection<VpwsPw> pwKeys = new ArrayList<VpwsPw>();
        Collection<VpwsSwitchPw> spwKeys = new ArrayList<VpwsSwitchPw>();

        for (TnlRefPwInfo pw : tunnel.getTnlRefPwInfos()) {
            if (pw.getPwId() == null) {
                continue;
            }
            if (Objects.equals(TnlRefPwInfo.INSTANCE_TYPE_ENUM.VPWS_SWITCH, pw.getInstanceType())) {
                VpwsSwitchPw spwKey = new VpwsSwitchPw();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, spwKey);
                spwKey.setPwId(pw.getPwId());
                spwKey.setPeerIp(pw.getPeerIp());
                spwKeys.add(spwKey);

            } else if (Objects.equals(TnlRefPwInfo.INSTANCE_TYPE_ENUM.VPWS_LDP, pw.getInstanceType())
                || Objects.equals(TnlRefPwInfo.INSTANCE_TYPE_ENUM.VPWS_SVC, pw.getInstanceType())) {
                VpwsPw pwKey = new VpwsPw();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, pwKey);
                pwKey.setPwId(pw.getPwId());
                pwKey.setPeerIp(pw.getPeerIp());
                pwKeys.add(pwKey);
            }
        }

        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        if (!spwKeys.isEmpty()) {
            // Switch PWs are matched on device, VR, PW ID and peer IP, the same four fields used
            // for VPWS PWs below.
            tunnel.addKeyRefMos(
                dao.queryByFields(VpwsSwitchPw.class, new String[] {"devID", "vrID", "pwId", "peerIp"},
                    spwKeys, false));
        }

        if (!pwKeys.isEmpty()) {
            tunnel.addKeyRefMos(
                dao.queryByFields(VpwsPw.class, new String[] {"devID", "vrID", "pwId", "peerIp"}, pwKeys,
                    false));
        }
    }

    /**
     * addKeyRefVpnToStaticTunnel
     * 往隧道中填充关联的vpn
     * @param tunnels tunnels
     * @param queryType queryType
     * @throws VMFException VMFException
     */
    private void addKeyRefVpnToStaticTunnel(Collection<StaticTunnel> tunnels, int queryType) throws VMFException {
        // queryType selects what is resolved: L3VPN references for 0 and 1, VPWS and switch PWs
        // from the database for 0 and 3, VSI PWs for 0 and 2. Example: type 3 skips the VRF and
        // VSI parts. A tunnel without PW references stops after the VRF part.
        for (StaticTunnel tnl : tunnels) {
            // l3vpn and l3vpn instance
            if ((0 == queryType || 1 == queryType) && !CollectionUtils.isEmpty(tnl.getTnlRefVpnInfos())) {
                for (TnlRefVpnInfo vrf : tnl.getTnlRefVpnInfos()) {
                    if (StringUtil.isEmpty(vrf.getVrfName())) {
                        continue;
                    }

                    // Entries with an empty VRF name were skipped above, so each L3vpnInstance
                    // reference has a name, with device and VR from the tunnel.
                    L3vpnInstance l3vpnInstance = new L3vpnInstance();
                    l3vpnInstance.setDevID(tnl.getDevID());
                    l3vpnInstance.setVrID(tnl.getVrID());
                    l3vpnInstance.setVrfName(vrf.getVrfName());
                    tnl.addKeyRefMo(l3vpnInstance);
                }
            }

            if (CollectionUtils.isEmpty(tnl.getTnlRefPwInfos())) {
                continue;
            }

            // 查询VPWS部分的隧道参考的Vpn
            if (0 == queryType || 3 == queryType) {
                addKeyRefPwToStaticTunnel(tnl);
            }

            // 查询VPLS部分的隧道参考的Vpn
            if (0 == queryType || 2 == queryType) {
                addKeyRefVsiPwToStaticTunnel(tnl);
            }
        }
    }

    /**
     * Only VPLS-type references with a PW ID are resolved, one database query per reference; an
     * empty answer is logged at info level and that reference is skipped.
     */
    private void addKeyRefVsiPwToStaticTunnel(StaticTunnel tunnel) throws VMFException {
        for (TnlRefPwInfo pw : tunnel.getTnlRefPwInfos()) {
            if (pw.getPwId() == null) {
                continue;
            }

            if (Objects.equals(TnlRefPwInfo.INSTANCE_TYPE_ENUM.VPLS, pw.getInstanceType())) {
                Collection<VplsLdpPw> vsiPws = queryVsiPWBYTnlREfPwInfo(Arrays.asList(pw));
                if (CollectionUtils.isEmpty(vsiPws)) {
                    logger.info("queryVsiPWBYTnlREfPwInfo return empty result, TnlRefPw is {}", pw);
                    continue;
                }
                tunnel.addKeyRefMos(vsiPws);
            }
        }
    }

    /**
     * Attaches empty child templates matching the attribute names loadTunnelVPNBqc requests for
     * the same queryType: L3vpnInfo for 0 and 1, VplsLdpPwInfo for 0 and 2, LdpPwInfo and
     * SwitchPwInfo for 0 and 3. The two methods have to stay in step. Only the L3vpnInfo template
     * gets device and VR IDs.
     */
    private void buildLoadVpnTunnelCondition(RsvpTeTunnel temp, int queryType) {
        if (queryType == 0 || queryType == 1) {
            L3vpnInfo info = new L3vpnInfo();
            AsnTranslatorUtil.copyDevAndVrId(temp, info);

            temp.addL3vpnInfos(Arrays.asList(info));
        }

        if (queryType == 0 || queryType == 2) {
            VplsLdpPwInfo pwInfo = new VplsLdpPwInfo();
            temp.addVplsLdpPwInfos(Arrays.asList(pwInfo));
        }

        if (queryType == 0 || queryType == 3) {
            LdpPwInfo pwInfo = new LdpPwInfo();
            temp.addLdpPwInfos(Arrays.asList(pwInfo));
            SwitchPwInfo switchPwInfo = new SwitchPwInfo();
            temp.addSwitchPwInfos(Arrays.asList(switchPwInfo));
        }
    }

    /**
     * Asks the PWE3 service for VPWS instances on the device and interface, uses only the first
     * instance, and returns its first PW whose pwId equals pwID. Returns null when there is no
     * instance, no PW or no match, and also after a service error, which is logged.
     */
    private VpwsPw getVpwsPwForTunnel(Integer devID, String intefaceName, Long pwID, IPwe3Service service) {
        Collection<VpwsInstance> vpwsInstances;
        VpwsPw tmpVpwsPw = null;

        try {
            vpwsInstances = service.getVpwsInstances(devID, intefaceName);
            if (null == vpwsInstances || 0 == vpwsInstances.size()) {
                return null;
            }
            VpwsInstance vpwsInstance = vpwsInstances.iterator().next();

            Collection<VpwsPw> vpwsPws = vpwsInstance.getVpwsPws();
            if (null == vpwsPws || 0 == vpwsPws.size()) {
                return null;
            }
            for (VpwsPw tmpPw : vpwsPws) {
                if (Objects.equals(tmpPw.getPwId(), pwID)) {
                    tmpVpwsPw = tmpPw;
                    break;
                }
            }
        } catch (VMFException e) {
            logger.error("getVpwsInstances error,devID=" + devID + ",interfaceName=" + intefaceName, e);
        }
        return tmpVpwsPw;
    }

    /**
     * Groups objects into lists per device ID in input order; null or empty input gives an
     * immutable empty map. Example: devices 5, 7, 5 for a, b, c give 5 to [a, c] and 7 to [b].
     * Objects with a null device ID share one list under the null key.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }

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

    /**
     * A tunnel supports the VPN query when its capability info exists and holds attribute
     * capability info for TnlRefPwInfo. The common-layer exception is rethrown as the adapter
     * VMFException with the same code and message.
     */
    private boolean isSupportQueryStaticTunnelVpn(StaticTunnel tunnel) throws VMFException {
        try {
            CapabilityInfo capInfo = MplsUtil.getMoCapInfo(tunnel);
            return capInfo == null ? false
                : (capInfo.getMoAttrCapabilityInfos(TnlRefPwInfo.class) != null);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            throw new VMFException(e.getErrorCode(), e.getMessage());
        }
    }

    /**
     * Chooses the reference attributes by queryType, then adds per device one key-only template
     * per tunnel, filled by buildLoadVpnTunnelCondition. All templates share one attribute list.
     */
    private void loadTunnelVPNBqc(int queryType, IMOService pollService,
        Map<Integer, List<RsvpTeTunnel>> tunnelDevMap) {
        List<String> queryTunnelVpnFields = new ArrayList<String>();
        if (queryType == 0 || queryType == 1) {
            queryTunnelVpnFields.add("l3vpnInfos");
        }

        if (queryType == 0 || queryType == 2) {
            queryTunnelVpnFields.add("vplsLdpPwInfos");
        }

        if (queryType == 0 || queryType == 3) {
            queryTunnelVpnFields.add("ldpPwInfos");
            queryTunnelVpnFields.add("switchPwInfos");
        }

        for (Map.Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());

            for (RsvpTeTunnel tunnel : entry.getValue()) {
                RsvpTeTunnel temp = new RsvpTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());

                buildLoadVpnTunnelCondition(temp, queryType);

                queryContext.addQueryAttributes(FeatureName.MPLS, temp, queryTunnelVpnFields);
            }

            pollService.addQueryJob(queryContext);
        }
    }

    /**
     * Same as loadTunnelVPNBqc for SR-TE tunnels, with the child templates built by MplsDevDaoExt;
     * staticPwInfos is not requested here, unlike in loadSrTeTunnelVPNBqc.
     */
    private void loadSrTeTnlVPNBqc(int queryType, IMOService pollService,
        Map<Integer, List<SrTeTunnel>> tunnelDevMap) {
        List<String> queryTunnelVpnFields = new ArrayList<String>();
        if (queryType == 0 || queryType == 1) {
            queryTunnelVpnFields.add("l3vpnInfos");
        }

        if (queryType == 0 || queryType == 2) {
            queryTunnelVpnFields.add("vplsLdpPwInfos");
        }

        if (queryType == 0 || queryType == 3) {
            queryTunnelVpnFields.add("ldpPwInfos");
            queryTunnelVpnFields.add("switchPwInfos");
        }

        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());

            for (SrTeTunnel tunnel : entry.getValue()) {
                SrTeTunnel temp = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());

                MplsDevDaoExt.getInstance().buildLoadVpnTunnelCondition(temp, queryType);

                queryContext.addQueryAttributes(FeatureName.MPLS, temp, queryTunnelVpnFields);
            }

            pollService.addQueryJob(queryContext);
        }
    }

    /**
     * loadTunnelVPNDealVllResult
     * 处理VLL类型业务的隧道关联VPN
     * @param resultTunnel resultTunnel
     * @param srcTunnel srcTunnel
     * @param queryType queryType
     */
    private void loadTunnelVPNDealVllResult(RsvpTeTunnel resultTunnel, RsvpTeTunnel srcTunnel, int queryType) {
        // For queryType 0 or 3, each LDP PW info with a PW ID is copied into the source tunnel.
        // When the PWE3 service finds the VPWS PW by interface and PW ID, a VpwsPw reference with
        // its PW type is also added; the info is copied even without a match. Switch PW infos with
        // a PW ID always become VpwsSwitchPw references typed by the info's encapsulation type.
        IPwe3Service service = Activator.getService(IPwe3Service.class);
        // load ldp pw reference vpn
        if (queryType == 0 || queryType == 3) {
            if (!CollectionUtils.isEmpty(resultTunnel.getLdpPwInfos())) {
                VpwsPw pw;
                VpwsPw tmpVpwsPw;

                for (LdpPwInfo info : resultTunnel.getLdpPwInfos()) {
                    if (info.getPwId() == null) {
                        continue;
                    }

                    srcTunnel.addLdpPwInfos(Arrays.asList(info));

                    pw = new VpwsPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwId(info.getPwId());
                    tmpVpwsPw = getVpwsPwForTunnel(info.getDevID(), info.getInterfaceName(),
                        info.getPwId(), service);
                    if (null == tmpVpwsPw) {
                        continue;
                    }
                    pw.setPwType(tmpVpwsPw.getPwType());
                    srcTunnel.addKeyRefMo(pw);
                }
            }

            // switch pw
            if (!CollectionUtils.isEmpty(resultTunnel.getSwitchPwInfos())) {
                VpwsSwitchPw pw;

                for (SwitchPwInfo info : resultTunnel.getSwitchPwInfos()) {
                    if (info.getPwId() == null) {
                        continue;
                    }

                    pw = new VpwsSwitchPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwId(info.getPwId());
                    pw.setPeerIp(info.getPeerIp());
                    pw.setPwType(info.getEncapsulateType());

                    srcTunnel.addSwitchPwInfos(Arrays.asList(info));
                    srcTunnel.addKeyRefMo(pw);
                }
            }
        }
    }

    /**
     * loadTunnelVPNDealVrfResult
     * 处理vrf类型业务的隧道关联VPN
     * @param resultTunnel resultTunnel
     * @param srcTunnel srcTunnel
     * @param queryType queryType
     */
    private void loadTunnelVPNDealVrfResult(RsvpTeTunnel resultTunnel, RsvpTeTunnel srcTunnel, int queryType) {
        // For queryType 0 or 1, each L3VPN info with a VRF name is copied into the source tunnel
        // and an L3vpnInstance reference for that VRF is added.
        if ((queryType == 0 || queryType == 1) && !CollectionUtils.isEmpty(resultTunnel.getL3vpnInfos())) {
            for (L3vpnInfo info : resultTunnel.getL3vpnInfos()) {
                if (StringUtil.isEmpty(info.getVrfName())) {
                    continue;
                }
                L3vpnInstance l3vpn = new L3vpnInstance();
                AsnTranslatorUtil.copyDevAndVrId(info, l3vpn);
                l3vpn.setVrfName(info.getVrfName());

                srcTunnel.addL3vpnInfos(Arrays.asList(info));
                srcTunnel.addKeyRefMo(l3vpn);
            }
        }
    }

    /**
     * Runs only for checkFlag 0 or 2 and only when both collections are non-empty.
     * 'QUERY_TUNNEL_IS_USED' reads VPLS PWs from the database by tunnel name and attaches each to
     * every input tunnel with the same name and device. 'QUERY_VPN_BY_TUNNEL' uses the device
     * results and adds a VplsLdpPw reference per info with a negotiation PW ID. Any other flag
     * does nothing.
     */
    private void loadTunnelVPNDealVsiResult(Collection<RsvpTeTunnel> conditions,
        Collection<RsvpTeTunnel> tunnels,
        int checkFlag,
        String queryTunnelFlag) {
        if ((checkFlag == 0) || (checkFlag == 2)) {
            if ((CollectionUtils.isEmpty(conditions)) || (CollectionUtils.isEmpty(tunnels))) {
                return;
            }
            if ("QUERY_TUNNEL_IS_USED".equals(queryTunnelFlag)) {
                Collection<VplsLdpPw> vsiPwdbs = new ArrayList<>();
                try {
                    // A database failure is logged at info level and leaves the list empty, which
                    // ends the method on the next check.
                    vsiPwdbs = MplsDao.newInstance().queryVplsLdpPwByTunnelName(conditions);
                } catch (VMFException e) {
                    logger.info("queryVplsLdpPwByTunnelName result is empty");
                }
                if (CollectionUtils.isEmpty(vsiPwdbs)) {
                    return;
                }
                for (VplsLdpPw vplsLdpPw : vsiPwdbs) {
                    for (RsvpTeTunnel rsvpTeTunnel : tunnels) {
                        // Matching uses tunnel name and device ID only, not VR ID; the PW's tunnel
                        // name and device ID must be non-null.
                        if (vplsLdpPw.getTunnelName().equals(rsvpTeTunnel.getTunnelName())
                            && vplsLdpPw.getDevID().equals(rsvpTeTunnel.getDevID())) {
                            rsvpTeTunnel.addKeyRefMo(vplsLdpPw);
                        }
                    }
                }
            } else if ("QUERY_VPN_BY_TUNNEL".equals(queryTunnelFlag)) {
                Map<String, RsvpTeTunnel> tunnelMap = new HashMap<>();
                // The device results are indexed by device, VR and name so each input tunnel finds
                // its own result.
                for (RsvpTeTunnel tunnel : conditions) {
                    String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(), tunnel.getVrID(),
                        tunnel.getTunnelName()});
                    tunnelMap.put(key, tunnel);
                }
                for (RsvpTeTunnel rtTunnel : tunnels) {
                    String key = CommonUtil.composeTmpKey(new Object[]{rtTunnel.getDevID(), rtTunnel.getVrID(),
                        rtTunnel.getTunnelName()});
                    RsvpTeTunnel srcTunnel = tunnelMap.get(key);
                    if ((srcTunnel != null) && (!CollectionUtils.isEmpty(srcTunnel.getVplsLdpPwInfos()))) {
                        for (VplsLdpPwInfo info : srcTunnel.getVplsLdpPwInfos()) {
                            if (info.getNegotiationPwId() == null) {
                                // 跳过没有协商PW ID的PW信息
                                continue;
                            }
                            VplsLdpPw pw = new VplsLdpPw();
                            AsnTranslatorUtil.copyDevAndVrId(info, pw);
                            pw.setNegotiationPwId(info.getNegotiationPwId());
                            pw.setPeerIp(info.getPeerIp());
                            pw.setInstanceName(info.getVsiName());
                            rtTunnel.addVplsLdpPwInfos(Arrays.asList(info));
                            rtTunnel.addKeyRefMo(pw);
                        }
                    }
                }
            }
        }
    }

    /**
     * SR-TE counterpart of loadTunnelVPNDealVsiResult: the same flag checks, with the two branches
     * moved into queryTunnelIsUsed and queryVpnByTunnel.
     */
    private void loadSrTeTunnelVPNDealVsiResult(Collection<SrTeTunnel> conditions,
        Collection<SrTeTunnel> tunnels,
        int checkFlag,
        String queryTunnelFlag) {
        if ((checkFlag == 0) || (checkFlag == 2)) {
            if ((CollectionUtils.isEmpty(conditions)) || (CollectionUtils.isEmpty(tunnels))) {
                return;
            }
            if ("QUERY_TUNNEL_IS_USED".equals(queryTunnelFlag)) {
                queryTunnelIsUsed(conditions, tunnels);
            } else if ("QUERY_VPN_BY_TUNNEL".equals(queryTunnelFlag)) {
                queryVpnByTunnel(conditions, tunnels);
            }
        }
    }

    /**
     * For each input SR-TE tunnel with a matching device result, each VPLS info with a negotiation
     * PW ID is copied in and a VplsLdpPw reference is built from its device, VR, peer IP and VSI
     * name.
     */
    private void queryVpnByTunnel(final Collection<SrTeTunnel> conditions, final Collection<SrTeTunnel> tunnels) {
        Map<String, SrTeTunnel> tunnelMap = new HashMap<>();
        for (SrTeTunnel tunnel : conditions) {
            String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(), tunnel.getVrID(),
                tunnel.getTunnelName()});
            tunnelMap.put(key, tunnel);
        }
        for (SrTeTunnel rtTunnel : tunnels) {
            String key = CommonUtil.composeTmpKey(new Object[]{rtTunnel.getDevID(), rtTunnel.getVrID(),
                rtTunnel.getTunnelName()});
            SrTeTunnel srcTunnel = tunnelMap.get(key);
            if ((srcTunnel != null) && (!CollectionUtils.isEmpty(srcTunnel.getVplsLdpPwInfos()))) {
                for (com.huawei.vmf.adapter.fservice.mpls.model.srte.VplsLdpPwInfo info
                    : srcTunnel.getVplsLdpPwInfos()) {
                    if (info.getNegotiationPwId() == null) {
                        // 跳过没有协商PW ID的PW信息
                        continue;
                    }
                    VplsLdpPw pw = new VplsLdpPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setNegotiationPwId(info.getNegotiationPwId());
                    pw.setPeerIp(info.getPeerIp());
                    pw.setInstanceName(info.getVsiName());
                    rtTunnel.addVplsLdpPwInfos(Arrays.asList(info));
                    rtTunnel.addKeyRefMo(pw);
                }
            }
        }
    }

    /**
     * Reads VPLS PWs from the database by SR-TE tunnel name through MplsDaoExt and attaches each
     * to every input tunnel with the same name and device ID; a failed read is logged and ends the
     * method.
     */
    private void queryTunnelIsUsed(final Collection<SrTeTunnel> conditions, final Collection<SrTeTunnel> tunnels) {
        Collection<VplsLdpPw> vsiPwdbs = new ArrayList<>();
        try {
            vsiPwdbs = MplsDaoExt.newInstance().queryVplsLdpPwBySrTeTunnelName(conditions);
        } catch (VMFException e) {
            logger.info("queryVplsLdpPwByTunnelName result is empty");
        }
        if (CollectionUtils.isEmpty(vsiPwdbs)) {
            return;
        }
        for (VplsLdpPw vplsLdpPw : vsiPwdbs) {
            for (SrTeTunnel srTeTunnel : tunnels) {
                if (vplsLdpPw.getTunnelName().equals(srTeTunnel.getTunnelName())
                    && vplsLdpPw.getDevID().equals(srTeTunnel.getDevID())) {
                    srTeTunnel.addKeyRefMo(vplsLdpPw);
                }
            }
        }
    }

    /**
     * Skips devices in offlineDevSet. For each instance with PWs it clones the instance and every
     * PW, resets the clones' child lists, and gives each cloned PW one empty VpwsPwTunnelInfo. The
     * clone is queried for vpwsPws and vpwsPwTunnelInfos under L2VPN; loadVpwsTnl reads the
     * answers through getQueryResult(VpwsPw.class).
     */
    private void loadVpwsPwTunnelBqc(Collection<VpwsInstance> vpwses,
        IMOService pollService,
        Set<Integer> offlineDevSet) {
        Map<Integer, List<VpwsInstance>> vpwsDevMap = groupVmfMOByDevId(vpwses);
        for (Map.Entry<Integer, List<VpwsInstance>> entry : vpwsDevMap.entrySet()) {
            if (!(CollectionUtils.isEmpty(offlineDevSet)) && offlineDevSet.contains(entry.getKey())) {
                continue;
            }
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            Collection<String> queryVpwsFields = Arrays.asList("vpwsPws", "vpwsPwTunnelInfos");
            for (VpwsInstance vll : entry.getValue()) {
                Collection<VpwsPw> pws = vll.getVpwsPws();
                if (CollectionUtils.isEmpty(pws)) {
                    continue;
                }
                VpwsInstance query = (VpwsInstance) vll.clone();
                query.setVpwsPws(null);
                for (VpwsPw pw : pws) {
                    VpwsPw qryPw = (VpwsPw) pw.clone();
                    qryPw.setVpwsPwTunnelInfos(null);
                    VpwsPwTunnelInfo tnl = new VpwsPwTunnelInfo();
                    qryPw.addVpwsPwTunnelInfos(Arrays.asList(tnl));
                    query.addVpwsPws(Arrays.asList(qryPw));
                }
                queryContext.addQueryAttributes(FeatureName.L2VPN, query, queryVpwsFields);
            }
            pollService.addQueryJob(queryContext);
        }
    }

    /**
     * Unlike the VPWS builder, the caller's instances and PWs are themselves registered as
     * templates, and an empty tunnel-info template is added to each caller PW, so
     * loadVpwsSwitchPwTunnel reads the tunnel infos straight from those objects. Offline devices
     * and instances without PWs are skipped.
     */
    private void loadVpwsSwitchPwTunnelBqc(Collection<VpwsSwitchInstance> vpwses,
        IMOService pollService,
        Set<Integer> offlineDevSet) {
        Map<Integer, List<VpwsSwitchInstance>> vsiDevMap = groupVmfMOByDevId(vpwses);
        for (Map.Entry<Integer, List<VpwsSwitchInstance>> entry : vsiDevMap.entrySet()) {
            if (!(CollectionUtils.isEmpty(offlineDevSet)) && offlineDevSet.contains(entry.getKey())) {
                continue;
            }
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            Collection<String> queryVpwsFields = Collections.singletonList("vpwsSwitchPws");
            Collection<String> queryVpwsPwFields = Collections.singletonList("vpwsSwitchPwTunnelInfos");
            for (VpwsSwitchInstance vpws : entry.getValue()) {
                Collection<VpwsSwitchPw> pws = vpws.getVpwsSwitchPws();
                if (CollectionUtils.isEmpty(pws)) {
                    continue;
                }
                queryContext.addQueryAttributes(FeatureName.L2VPN, vpws, queryVpwsFields);
                for (VpwsSwitchPw pw : pws) {
                    VpwsSwitchPwTunnelInfo info = new VpwsSwitchPwTunnelInfo();
                    pw.addVpwsSwitchPwTunnelInfos(Collections.singletonList(info));
                    queryContext.addQueryAttributes(FeatureName.L2VPN, pw, queryVpwsPwFields);
                    queryContext.addQueryAttributes(FeatureName.L2VPN, info, null);
                }
            }
            pollService.addQueryJob(queryContext);
        }
    }

    /**
     * Registers four levels under L2VPN: the caller's VSI, its LDP instance, each PW, and a fresh
     * VplsLdpPwInfo holding one empty TunnelInfo. The fresh info replaces any info the PW already
     * had. VSIs without an LDP instance or PWs are not queried.
     */
    private void loadVsiPwTunnelBqc(Collection<VplsInstance> vsis,
        IMOService pollService) {
        Map<Integer, List<VplsInstance>> vsiDevMap = groupVmfMOByDevId(vsis);
        Collection<String> queryVsiFields = Collections.singletonList("vplsLdpInst");
        Collection<String> queryVsiInstFields = Collections.singletonList("vplsLdpPws");
        Collection<String> queryVsiPwFields = Collections.singletonList("vplsLdpPwInfo");
        Collection<String> queryVsiPwInfoFields = Collections.singletonList("tunnelInfos");
        for (Map.Entry<Integer, List<VplsInstance>> entry : vsiDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (VplsInstance vsi : entry.getValue()) {
                VplsLdpInst inst = vsi.getVplsLdpInst();
                if ((inst == null) || CollectionUtils.isEmpty(inst.getVplsLdpPws())) {
                    continue;
                }
                queryContext.addQueryAttributes(FeatureName.L2VPN, vsi, queryVsiFields);
                queryContext.addQueryAttributes(FeatureName.L2VPN, inst, queryVsiInstFields);
                for (VplsLdpPw pw : inst.getVplsLdpPws()) {
                    com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPwInfo pwInfo =
                        new com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPwInfo();
                    pw.setVplsLdpPwInfo(pwInfo);
                    TunnelInfo tunnelInfo = new TunnelInfo();
                    pwInfo.addTunnelInfos(Collections.singletonList(tunnelInfo));
                    queryContext.addQueryAttributes(FeatureName.L2VPN, pw, queryVsiPwFields);
                    queryContext.addQueryAttributes(FeatureName.L2VPN, pwInfo, queryVsiPwInfoFields);
                    queryContext.addQueryAttributes(FeatureName.L2VPN, tunnelInfo, null);
                }
            }
            pollService.addQueryJob(queryContext);
        }
    }

    /**
     * The reference's PW ID is used as the VPLS PW's negotiation PW ID, and rows are matched on
     * peer IP, negotiation PW ID, device and VR.
     */
    private Collection<VplsLdpPw> queryVsiPWBYTnlREfPwInfo(Collection<TnlRefPwInfo> tnlRefPws)
        throws VMFException {
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        Collection<VplsLdpPw> vsiPwKeys = new ArrayList<VplsLdpPw>(tnlRefPws.size());
        for (TnlRefPwInfo pw : tnlRefPws) {
            VplsLdpPw vsiPw = new VplsLdpPw();
            AsnTranslatorUtil.copyDevAndVrId(pw, vsiPw);
            vsiPw.setPeerIp(pw.getPeerIp());
            vsiPw.setNegotiationPwId(pw.getPwId());
            vsiPwKeys.add(vsiPw);
        }
        return dao.queryByFields(VplsLdpPw.class, new String[]{"peerIp", "negotiationPwId", "devID", "vrID"}, vsiPwKeys,
            false);
    }

    /**
     * 填写rsvpTeTunnelAdv、rsvpTeTunnelPathConstraint的device id和 tunnel name,
     * 查询设备增加传入的参数指定的查询属性
     *
     * @param tunnels tunnel的keys对象
     * @param rsvpFields 指定要查询的RsvpTeTunnel的attribute名字，entityName为RsvpTeTunnel
     * @param rsvpAdvFields 指定要查询的RsvpTeTunnelAdv的attribute名字, entityName为RsvpTeTunnelAdv
     * @param rsvpPathConstraintFields 指定要查询的RsvpTeTunnelPathConstraint的attribute名字, entityName为RsvpTeTunnelPathConstraint
     * @param moOperResult 收集查询的MO错误信息，可为null
     * @throws VMFException 异常信息
     */
    public void loadTunneRsvpTeTunnelAdvs(Collection<RsvpTeTunnel> tunnels,
                    Collection<String> rsvpFields,
                    Collection<String> rsvpAdvFields,
                    Collection<String> rsvpPathConstraintFields,
                    Map<VmfMO, ErrorInfo> moOperResult)
                    throws VMFException {
        // Lets the caller choose the attributes at three levels: tunnel, advertisement and path
        // constraint. Results overwrite the status fields and replace the advertisement and
        // constraint objects on the source tunnels. The child templates get device ID and tunnel
        // name but no VR ID. Null or empty input returns at once.
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        Map<Integer, List<RsvpTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());

            for (RsvpTeTunnel tunnel : entry.getValue()) {
                RsvpTeTunnel newTunnel = new RsvpTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                newTunnel.setDevID(tunnel.getDevID());
                newTunnel.setTunnelName(tunnel.getTunnelName());

                RsvpTeTunnelAdv rsvpTeTunnelAdv = new RsvpTeTunnelAdv();
                rsvpTeTunnelAdv.setDevID(tunnel.getDevID());
                rsvpTeTunnelAdv.setTunnelName(tunnel.getTunnelName());
                newTunnel.setRsvpTeTunnelAdv(rsvpTeTunnelAdv);

                RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint = new RsvpTeTunnelPathConstraint();
                rsvpTeTunnelPathConstraint.setDevID(tunnel.getDevID());
                rsvpTeTunnelPathConstraint.setTunnelName(tunnel.getTunnelName());
                newTunnel.setRsvpTeTunnelPathConstraint(rsvpTeTunnelPathConstraint);

                queryContext.addQueryAttributes(FeatureName.MPLS,
                                newTunnel, rsvpFields);
                queryContext.addQueryAttributes(FeatureName.MPLS,
                                rsvpTeTunnelAdv, rsvpAdvFields);
                queryContext.addQueryAttributes(FeatureName.MPLS,
                                rsvpTeTunnelPathConstraint, rsvpPathConstraintFields);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        if (moOperResult != null) {
            // Errors are collected before results are applied, so the caller has them even for
            // tunnels that returned nothing.
            moOperResult.putAll(pollService.getAllErrorInfos());
        }
        // 取得查询成功的MO对象
        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<>();
        for (RsvpTeTunnel mo : tunnels) {
            String key = CommonUtil.composeTmpKey(new Object[]{mo.getDevID(), mo.getVrID(), mo.getTunnelName()});
            tunnelMap.put(key, mo);
        }

        for (Map.Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<RsvpTeTunnel> tunnelResults = queryContext.getQueryResult(RsvpTeTunnel.class);
            if (CollectionUtils.isEmpty(tunnelResults)) {
                continue;
            }
            for (RsvpTeTunnel tunnel : tunnelResults) {
                String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(), tunnel.getVrID(),
                    tunnel.getTunnelName()});
                RsvpTeTunnel srcTunnel = tunnelMap.get(key);
                srcTunnel.setOperStatus(tunnel.getOperStatus());
                srcTunnel.setAdminStatus(tunnel.getAdminStatus());
                srcTunnel.setTunnelState(tunnel.getTunnelState());
                // The advertisement and constraint objects are replaced by the result objects, so
                // values the caller held in the old ones are dropped.
                srcTunnel.setRsvpTeTunnelAdv(tunnel.getRsvpTeTunnelAdv());
                srcTunnel.setRsvpTeTunnelPathConstraint(tunnel.getRsvpTeTunnelPathConstraint());
            }
        }
    }

    /**
     * Copies the listed fields from each device result onto the matching caller LSP. An interface
     * name of 'Invalid0' in any case is stored as '--'. Results with no matching input are
     * skipped. Null or empty input returns at once.
     */
    public void loadStaticLsp(Collection<StaticLsp> staticLsps,
                    Collection<String> staticLspFields,
                    Map<VmfMO, ErrorInfo> moOperResult)
                    throws VMFException {
        if (CollectionUtils.isEmpty(staticLsps)) {
            return;
        }
        Map<Integer, List<StaticLsp>> staticLspDevMap = groupVmfMOByDevId(staticLsps);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<StaticLsp>> entry : staticLspDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (StaticLsp staticLsp : entry.getValue()) {
                StaticLsp newTunnel = new StaticLsp();
                AsnTranslatorUtil.copyDevAndVrId(staticLsp, newTunnel);
                newTunnel.setDevID(staticLsp.getDevID());
                newTunnel.setLspName(staticLsp.getLspName());

                queryContext.addQueryAttributes(FeatureName.MPLS,
                                newTunnel, staticLspFields);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        if (moOperResult != null) {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }

        /* 取得查询成功的MO对象*/
        Map<String, StaticLsp> keyMap = new HashMap<>();
        for (StaticLsp mo : staticLsps) {
            String key = CommonUtil.composeTmpKey(new Object[]{mo.getDevID(), mo.getVrID(), mo.getLspName()});
            keyMap.put(key, mo);
        }

        for (Integer devId : staticLspDevMap.keySet()) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(devId);
            Collection<StaticLsp> results = queryContext.getQueryResult(StaticLsp.class);
            if (CollectionUtils.isEmpty(results)) {
                continue;
            }
            for (StaticLsp lsp : results) {
                // Every device result is logged at info level before matching.
                logger.info("lsp from device:{}", lsp);
                String key = CommonUtil.composeTmpKey(new Object[]{lsp.getDevID(), lsp.getVrID(), lsp.getLspName()});
                StaticLsp srcStaticLsp = keyMap.get(key);
                if (null != srcStaticLsp) {
                    srcStaticLsp.setLspName(lsp.getLspName());
                    srcStaticLsp.setLsrType(lsp.getLsrType());
                    srcStaticLsp.setFecAddr(lsp.getFecAddr());
                    srcStaticLsp.setPrefixLen(lsp.getPrefixLen());
                    srcStaticLsp.setInLabel(lsp.getInLabel());
                    srcStaticLsp.setOutLabel(lsp.getOutLabel());
                    srcStaticLsp.setNextHop(lsp.getNextHop());
                    srcStaticLsp.setLspStatus(lsp.getLspStatus());
                    srcStaticLsp.setLspIndex(lsp.getLspIndex());
                    srcStaticLsp.setLspMtu(lsp.getLspMtu());
                    srcStaticLsp.setLspTimeStamp(lsp.getLspTimeStamp());
                    // Example: 'INVALID0' is stored as '--', while 'Eth1' is kept unchanged; a
                    // null name is kept as null.
                    srcStaticLsp.setInIfName("Invalid0".equalsIgnoreCase(lsp.getInIfName()) ? "--" : lsp.getInIfName());
                    srcStaticLsp
                                    .setOutIfName("Invalid0".equalsIgnoreCase(lsp.getOutIfName()) ? "--"
                                                    : lsp.getOutIfName());
                }
            }
        }
    }
    
    /**
     * 从设备上加载SR-TE隧道的ADV状态
     * @param srTeTunnels
     * @param srTeTunnelFields
     * @param srTeTunnelAdvFields
     * @param srTeTunnelPathConstraintFields
     * @param moOperResult
     * @throws VMFException
     */
    public void loadTunneSrTeTunnelAdvs(Collection<SrTeTunnel> srTeTunnels,
            Collection<String> srTeTunnelFields, Collection<String> srTeTunnelAdvFields,
            Collection<String> srTeTunnelPathConstraintFields,
            Map<VmfMO, ErrorInfo> moOperResult) throws VMFException
    {
        // SR-TE counterpart of loadTunneRsvpTeTunnelAdvs: caller-chosen attributes at three
        // levels, status fields overwritten and advertisement and constraint objects replaced.
        if (CollectionUtils.isEmpty(srTeTunnels))
        {
            return;
        }
        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(srTeTunnels);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (SrTeTunnel tunnel : entry.getValue())
            {
                SrTeTunnel newTunnel = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                newTunnel.setDevID(tunnel.getDevID());
                newTunnel.setTunnelName(tunnel.getTunnelName());
                SrTeTunnelAdv srTeTunnelAdv = new SrTeTunnelAdv();
                srTeTunnelAdv.setDevID(tunnel.getDevID());
                srTeTunnelAdv.setTunnelName(tunnel.getTunnelName());
                newTunnel.setSrTeTunnelAdv(srTeTunnelAdv);
                SrTeTunnelPathConstraint srTeTunnelPathConstraint = new SrTeTunnelPathConstraint();
                srTeTunnelPathConstraint.setDevID(tunnel.getDevID());
                srTeTunnelPathConstraint.setTunnelName(tunnel.getTunnelName());
                newTunnel.setSrTeTunnelPathConstraint(srTeTunnelPathConstraint);
                queryContext.addQueryAttributes(FeatureName.MPLS, newTunnel, srTeTunnelFields);
                queryContext.addQueryAttributes(FeatureName.MPLS, srTeTunnelAdv, srTeTunnelAdvFields);
                queryContext.addQueryAttributes(FeatureName.MPLS, srTeTunnelPathConstraint, srTeTunnelPathConstraintFields);
            }
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        if (null != moOperResult)
        {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }
        
        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();
        for (SrTeTunnel mo : srTeTunnels)
        {
            String key = CommonUtil.composeTmpKey(mo.getDevID(), mo.getVrID(),mo.getTunnelName());
            tunnelMap.put(key, mo);
        }
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<SrTeTunnel> tunnelResults = queryContext.getQueryResult(SrTeTunnel.class);
            if (CollectionUtils.isEmpty(tunnelResults))
            {
                continue;
            }
            for (SrTeTunnel tunnel : tunnelResults)
            {
                String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(),tunnel.getTunnelName());
                // The source tunnel is used directly, so every result must match an input key.
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                srcTunnel.setOperStatus(tunnel.getOperStatus());
                srcTunnel.setAdminStatus(tunnel.getAdminStatus());
                srcTunnel.setTunnelState(tunnel.getTunnelState());
                srcTunnel.setSrTeTunnelAdv(tunnel.getSrTeTunnelAdv());
                srcTunnel.setSrTeTunnelPathConstraint(tunnel.getSrTeTunnelPathConstraint());
            }
        }
    }
    
    /**
     * 从设备上加载ring下的路由
     * @param ringPayloads
     * @return list
     */
    public Collection<RingPayload> loadRingPayload(Set<RingPayload> ringPayloads)
    {
        // Deduplicates the payloads' rings by device, VR and ring ID, queries each ring's
        // ringPayloads, and returns the payloads the devices report. These are objects from the
        // results, not the inputs. Null or empty input returns an immutable empty list.
        if (CollectionUtils.isEmpty(ringPayloads))
        {
            return Collections.emptyList();
        }
        
        Collection<MplsRing> rings = new ArrayList<MplsRing>();
        for (RingPayload payload : ringPayloads)
        {
            MplsRing ring = new MplsRing();
            AsnTranslatorUtil.copyDevAndVrId(payload, ring);
            ring.setRingId(payload.getRingId());
            // contains is a linear scan, so deduplication costs grow with the square of the number
            // of distinct rings.
            if (!rings.contains(ring))
            {
                rings.add(ring);
            }
        }
        if (CollectionUtils.isEmpty(rings))
        {
            return Collections.emptyList();
        }
        
        Map<Integer, List<MplsRing>> ringPayloadDevMap = groupVmfMOByDevId(rings);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringPayloadDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());
            for (MplsRing ring : entry.getValue())
            {
                queryContext.addQueryAttributes(FeatureName.MPLS, ring, Arrays.asList("ringPayloads"));
            }
            pollService.addQueryJob(queryContext);
        }
        try
        {
            // Poll failures are logged at debug level, so a failing device contributes nothing
            // instead of raising an exception.
            pollService.poll();
        }
        catch (VMFException e)
        {
            logger.debug("MplsDevDao.loadRingPayload query ring payLoad from device error");
        }
        
        Collection<RingPayload> devPayloadList = new ArrayList<RingPayload>();
        for (Map.Entry<Integer, List<MplsRing>> entry : ringPayloadDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<MplsRing> devRings = queryContext.getQueryResult(MplsRing.class);
            if (CollectionUtils.isEmpty(devRings))
            {
                continue;
            }
            for (MplsRing ring : devRings)
            {
                if (CollectionUtils.isEmpty(ring.getRingPayloads()))
                {
                    continue;
                }
                devPayloadList.addAll(ring.getRingPayloads());
            }
        }
        return devPayloadList;
    }
    
    /**
     * 从设备上加载sr-te隧道的vpn信息 1:vrf->l3vpninstance 2:vsi->vplsldppw 3:vll->vpws
     * pwldppw/staticpwinfos/switchpw
     * @param srTeTunnels SrTeTunnel
     * @param queryType QueryVPNType
     */
    public void loadSrTeTunnelVPNFromDev(Collection<SrTeTunnel> srTeTunnels, int queryType)
            throws VMFException
    {
        // Device-only SR-TE VPN load: VRF, VSI and VLL references all come from the device results
        // through the SR-TE handlers, with VSI PWs taken from each result directly rather than
        // from the database.
        if (CollectionUtils.isEmpty(srTeTunnels))
        {
            return;
        }
        IMOService pollService = new DefaultMOService();
        Map<Integer, List<SrTeTunnel>> tunnelDevMap = groupVmfMOByDevId(srTeTunnels);
        loadSrTeTunnelVPNBqc(queryType, pollService, tunnelDevMap);
        pollService.poll();
        
        Map<String, SrTeTunnel> tunnelMap = new HashMap<String, SrTeTunnel>();
        for (SrTeTunnel tunnel : srTeTunnels)
        {
            String key = CommonUtil.composeTmpKey(tunnel.getDevID(), tunnel.getVrID(),
                    tunnel.getTunnelName());
            tunnelMap.put(key, tunnel);
        }
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            
            Collection<SrTeTunnel> resultTunnels = queryContext.getQueryResult(SrTeTunnel.class);
            if (CollectionUtils.isEmpty(resultTunnels))
            {
                continue;
            }
            
            for (SrTeTunnel resultTunnel : resultTunnels)
            {
                String key = CommonUtil.composeTmpKey(resultTunnel.getDevID(),
                        resultTunnel.getVrID(), resultTunnel.getTunnelName());
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                loadTunnelVPNDealVrfResult(resultTunnel, srcTunnel, queryType);
                loadTunnelVPNDealVsiResult(resultTunnel, srcTunnel, queryType);
                loadTunnelVPNDealVllResult(resultTunnel, srcTunnel, queryType);
            }
        }
        
    }

    private void loadTunnelVPNDealVllResult(SrTeTunnel resultTunnel, SrTeTunnel srcTunnel,
            int queryType)
    {
        // Adds static PW handling to the VLL flow: each static PW info is matched to a VPWS PW by
        // role instead of PW ID, and the matched PW's ID, labels and peer IP are copied into the
        // reference.
        IPwe3Service service = Activator.getService(IPwe3Service.class);
        
        // 0:全部 3:vll
        if (queryType == 0 || queryType == 3)
        {
            if (!CollectionUtils.isEmpty(resultTunnel.getLdpPwInfos()))
            {
                for (com.huawei.vmf.adapter.fservice.mpls.model.srte.LdpPwInfo info : resultTunnel.getLdpPwInfos())
                {
                    if (info.getPwId() == null)
                    {
                        continue;
                    }
                    srcTunnel.addLdpPwInfos(Arrays.asList(info));
                    VpwsPw pw = new VpwsPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwId(info.getPwId());
                    //查找vpws实例数据
                    VpwsPw tmpVpwsPw = getVpwsPwForTunnel(info.getDevID(),info.getInterfaceName(),info.getPwId(),service);
                    if(null == tmpVpwsPw){
                        continue;
                    }
                    pw.setPwType(tmpVpwsPw.getPwType());
                    srcTunnel.addKeyRefMo(pw);
                }
            }
            if (!CollectionUtils.isEmpty(resultTunnel.getStaticPwInfos()))
            {
                for (StaticPwInfo info : resultTunnel.getStaticPwInfos())
                {
                    if (info.getPwId() == null)
                    {
                        continue;
                    }
                    srcTunnel.addStaticPwInfos(Arrays.asList(info));
                    VpwsPw pw = new VpwsPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwRole(info.getPwRole());
                    //查找vpws实例数据
                    VpwsPw tmpVpwsPw = getVpwsPwForTunnel(info.getDevID(),info.getInterfaceName(),info.getPwRole(),service);
                    if(null == tmpVpwsPw){
                        continue;
                    }
                    pw.setPwType(tmpVpwsPw.getPwType());
                    pw.setPwId(tmpVpwsPw.getPwId());
                    pw.setTransmitLabel(tmpVpwsPw.getTransmitLabel());
                    pw.setReceiveLabel(tmpVpwsPw.getReceiveLabel());
                    pw.setPeerIp(tmpVpwsPw.getPeerIp());
                    srcTunnel.addKeyRefMo(pw);
                }
            }
            if (!CollectionUtils.isEmpty(resultTunnel.getSwitchPwInfos()))
            {
                for (com.huawei.vmf.adapter.fservice.mpls.model.srte.SwitchPwInfo info : resultTunnel.getSwitchPwInfos())
                {
                    if (info.getPwId() == null)
                    {
                        continue;
                    }
                    VpwsSwitchPw pw = new VpwsSwitchPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwId(info.getPwId());
                    pw.setPeerIp(info.getPeerIp());
                    pw.setPwType(info.getEncapsulateType());
                    srcTunnel.addSwitchPwInfos(Arrays.asList(info));
                    srcTunnel.addKeyRefMo(pw);
                }
            }
        }
    }
    
    /**
     * Like the PW-ID lookup, but it returns the first PW of the first VPWS instance whose role
     * equals pwRole, or null on no instance, no PW, no match or a logged service error.
     */
    private VpwsPw getVpwsPwForTunnel(Integer devID,String interfaceName,Integer pwRole,IPwe3Service service)
    {
        VpwsPw tmpVpwsPw = null;
        try
        {
            Collection<VpwsInstance> vpwsInstances = service.getVpwsInstances(devID,
                    interfaceName);
            if(null == vpwsInstances || 0 == vpwsInstances.size()){
                return null;
            }
            VpwsInstance vpwsInstance = vpwsInstances.iterator().next();

            Collection<VpwsPw> vpwsPws = vpwsInstance.getVpwsPws();
            if(null == vpwsPws || 0 == vpwsPws.size()){
                return null;
            }
            for (VpwsPw tmpPw : vpwsPws)
            {
                //查找role的PW
                if(Objects.equals(tmpPw.getPwRole(),pwRole)){
                    tmpVpwsPw = tmpPw;
                    break;
                }
            }
        }
        catch (VMFException e)
        {
            logger.error("getVpwsInstances error,devID=" + devID + ",interfaceName=" + interfaceName,
                    e);
        }
        return tmpVpwsPw;
    }

    /**
     * For queryType 0 or 2, each VPLS info with a negotiation PW ID is copied into the source
     * tunnel and a VplsLdpPw reference is added with its peer IP and VSI name.
     */
    @SuppressWarnings("unchecked")
    private void loadTunnelVPNDealVsiResult(SrTeTunnel resultTunnel, SrTeTunnel srcTunnel,
            int queryType)
    {
        // 0:全部 2:vsi
        if ((queryType == 0 || queryType == 2)
                && !CollectionUtils.isEmpty(resultTunnel.getVplsLdpPwInfos()))
        {
            for (com.huawei.vmf.adapter.fservice.mpls.model.srte.VplsLdpPwInfo info : resultTunnel.getVplsLdpPwInfos())
            {
                if (info.getNegotiationPwId() == null)
                {
                    continue;
                }
                VplsLdpPw pw = new VplsLdpPw();
                AsnTranslatorUtil.copyDevAndVrId(info, pw);
                pw.setNegotiationPwId(info.getNegotiationPwId());
                pw.setPeerIp(info.getPeerIp());
                pw.setInstanceName(info.getVsiName());
                srcTunnel.addVplsLdpPwInfos(Arrays.asList(info));
                srcTunnel.addKeyRefMo(pw);
            }
        }
    }
    
    /**
     * For queryType 0 or 1, each L3VPN info with a VRF name is copied into the source tunnel and
     * an L3vpnInstance reference is added.
     */
    @SuppressWarnings("unchecked")
    private void loadTunnelVPNDealVrfResult(SrTeTunnel resultTunnel, SrTeTunnel srcTunnel,
            int queryType)
    {
        // 0:全部 1:vrf
        if ((queryType == 0 || queryType == 1)
                && !CollectionUtils.isEmpty(resultTunnel.getL3vpnInfos()))
        {
            for (com.huawei.vmf.adapter.fservice.mpls.model.srte.L3vpnInfo info : resultTunnel.getL3vpnInfos())
            {
                if (StringUtil.isEmpty(info.getVrfName()))
                {
                    continue;
                }
                L3vpnInstance l3vpn = new L3vpnInstance();
                AsnTranslatorUtil.copyDevAndVrId(info, l3vpn);
                l3vpn.setVrfName(info.getVrfName());
                srcTunnel.addL3vpnInfos(Arrays.asList(info));
                srcTunnel.addKeyRefMo(l3vpn);
            }
        }
    }
    
    /**
     * Like loadSrTeTnlVPNBqc, but types 0 and 3 also request staticPwInfos, which the SR-TE VLL
     * handler turns into VPWS PW references.
     */
    private void loadSrTeTunnelVPNBqc(int queryType, IMOService pollService,
            Map<Integer, List<SrTeTunnel>> tunnelDevMap)
    {
        List<String> queryTunnelVpnFields = new ArrayList<String>();
        if (queryType == 0 || queryType == 1)
        {
            queryTunnelVpnFields.add("l3vpnInfos");
        }
        if (queryType == 0 || queryType == 2)
        {
            queryTunnelVpnFields.add("vplsLdpPwInfos");
        }
        if (queryType == 0 || queryType == 3)
        {
            queryTunnelVpnFields.add("ldpPwInfos");
            queryTunnelVpnFields.add("switchPwInfos");
            queryTunnelVpnFields.add("staticPwInfos");
        }
        
        for (Map.Entry<Integer, List<SrTeTunnel>> entry : tunnelDevMap.entrySet())
        {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(
                    entry.getKey());
            for (SrTeTunnel tunnel : entry.getValue())
            {
                SrTeTunnel temp = new SrTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, temp);
                temp.setTunnelName(tunnel.getTunnelName());
                MplsDevDaoExt.getInstance().buildLoadVpnTunnelCondition(temp,queryType);
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, queryTunnelVpnFields);
            }
            pollService.addQueryJob(queryContext);
        }
    }
}
