package com.huawei.vmf.adapter.mpls.dao;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelAdv;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnelPathConstraint;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.VplsLdpPwInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.TunnelInfo;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public final class MplsDevDao {
    private Logger logger = RunLogger.getLogger(this.getClass());

    private void loadTunnelVPNDealVsiResult(Collection<RsvpTeTunnel> conditions,
        Collection<RsvpTeTunnel> tunnels,
        int checkFlag,
        String queryTunnelFlag) {
        // Vsi linkage is loaded only for check flag 0 or 2. Any other value, or an unrecognised
        // query flag, leaves the tunnels unchanged.
        if ((checkFlag == 0) || (checkFlag == 2)) {
            if ((CollectionUtils.isEmpty(conditions)) || (CollectionUtils.isEmpty(tunnels))) {
                return;
            }
            if ("QUERY_TUNNEL_IS_USED".equals(queryTunnelFlag)) {
                Collection<VplsLdpPw> vsiPwdbs = new ArrayList<>();
                // A failed PW lookup is logged and treated as "no PWs", so the tunnels simply get
                // no references instead of the whole load failing.
                try {
                    vsiPwdbs = MplsDao.newInstance().queryVplsLdpPwByTunnelName(conditions);
                } catch (VMFException e) {
                    logger.info("queryVplsLdpPwByTunnelName result is empty");
                }
                if (CollectionUtils.isEmpty(vsiPwdbs)) {
                    return;
                }
                for (VplsLdpPw vplsLdpPw : vsiPwdbs) {
                    for (RsvpTeTunnel rsvpTeTunnel : tunnels) {
                        // PWs are matched to tunnels by tunnel name and device ID only, without VR
                        // ID. A PW whose tunnel name is null throws here.
                        if (vplsLdpPw.getTunnelName().equals(rsvpTeTunnel.getTunnelName())
                            && vplsLdpPw.getDevID().equals(rsvpTeTunnel.getDevID())) {
                            rsvpTeTunnel.addKeyRefMo(vplsLdpPw);
                        }
                    }
                }
            } else if ("QUERY_VPN_BY_TUNNEL".equals(queryTunnelFlag)) {
                // The conditions carry the caller's PW info. They are indexed by device, VR and
                // tunnel name so each queried tunnel can pick up the PW info of its matching
                // condition.
                Map<String, RsvpTeTunnel> tunnelMap = new HashMap<>();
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
                            // Without a negotiation PW ID there is no key for the VplsLdpPw
                            // reference, so such entries are neither copied nor referenced.
                            if (info.getNegotiationPwId() == null) {
                                // 跳过没有协商PW ID的PW信息
                                continue;
                            }
                            VplsLdpPw pw = new VplsLdpPw();
                            AsnTranslatorUtil.copyDevAndVrId(info, pw);
                            pw.setNegotiationPwId(info.getNegotiationPwId());
                            pw.setPeerIp(info.getPeerIp());
                            pw.setInstanceName(info.getVsiName());
                            // The original info is attached to the result tunnel, and a key-only
                            // VplsLdpPw, with device/VR IDs, PW ID, peer IP and instance name, is
                            // added as its key reference.
                            rtTunnel.addVplsLdpPwInfos(Arrays.asList(info));
                            rtTunnel.addKeyRefMo(pw);
                        }
                    }
                }
            }
        }
    }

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
     * This is the SR-TE counterpart of the RSVP-TE "query VPN by tunnel" branch and follows the
     * same matching rules. The PW info type here is the srte model class.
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
     * This is the SR-TE counterpart of the "query tunnel is used" branch. Lookup failures are
     * logged and yield no references, and matching is by tunnel name and device ID only.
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

    private void loadVpwsPwTunnelBqc(Collection<VpwsInstance> vpwses,
        IMOService pollService,
        Set<Integer> offlineDevSet) {
        Map<Integer, List<VpwsInstance>> vpwsDevMap = groupVmfMOByDevId(vpwses);
        for (Map.Entry<Integer, List<VpwsInstance>> entry : vpwsDevMap.entrySet()) {
            // Offline devices are skipped entirely, so no query job is queued for them. A null or
            // empty offline set skips nothing.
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
                // The instance and each PW are cloned and their child lists reset, so the query
                // template holds exactly one empty tunnel-info entry per PW. This leaves the
                // caller's objects untouched.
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
                    // Unlike the VPWS path, this one attaches the empty tunnel-info placeholder
                    // directly to the caller's PW objects. Each call adds one more entry to them.
                    pw.addVpwsSwitchPwTunnelInfos(Collections.singletonList(info));
                    queryContext.addQueryAttributes(FeatureName.L2VPN, pw, queryVpwsPwFields);
                    // A null field list registers the tunnel info as a leaf, with its attributes
                    // left to the query defaults.
                    queryContext.addQueryAttributes(FeatureName.L2VPN, info, null);
                }
            }
            pollService.addQueryJob(queryContext);
        }
    }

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
                // Instances without an LDP instance or without LDP PWs are skipped. A device whose
                // instances are all skipped still gets an empty query job.
                if ((inst == null) || CollectionUtils.isEmpty(inst.getVplsLdpPws())) {
                    continue;
                }
                queryContext.addQueryAttributes(FeatureName.L2VPN, vsi, queryVsiFields);
                queryContext.addQueryAttributes(FeatureName.L2VPN, inst, queryVsiInstFields);
                for (VplsLdpPw pw : inst.getVplsLdpPws()) {
                    com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPwInfo pwInfo =
                        new com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPwInfo();
                    // This overwrites any existing PW info on the caller's PW with a fresh
                    // placeholder holding one empty tunnel info. The device result fills these on
                    // poll.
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
     * Database keys are built from referenced PW info: the PW ID becomes the negotiation PW ID.
     * PWs are matched on peer IP, negotiation PW ID, device ID and VR ID. A null collection throws
     * before any query is made.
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
        if (CollectionUtils.isEmpty(tunnels)) {
            return;
        }
        Map<Integer, List<RsvpTeTunnel>> tunnelDevMap = groupVmfMOByDevId(tunnels);
        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(entry.getKey());

            for (RsvpTeTunnel tunnel : entry.getValue()) {
                // A fresh key-only tunnel is built for the query. This keeps the caller's objects
                // from being sent as query templates; results are copied back onto them afterwards
                // by key.
                RsvpTeTunnel newTunnel = new RsvpTeTunnel();
                AsnTranslatorUtil.copyDevAndVrId(tunnel, newTunnel);
                // copyDevAndVrId already fills in the device and VR IDs. The device ID is set
                // again here so that the query key carries it regardless of what the copy covers.
                newTunnel.setDevID(tunnel.getDevID());
                newTunnel.setTunnelName(tunnel.getTunnelName());

                // The child advertisement and path-constraint objects carry the device ID and
                // tunnel name so the device query can locate them under the parent tunnel.
                RsvpTeTunnelAdv rsvpTeTunnelAdv = new RsvpTeTunnelAdv();
                rsvpTeTunnelAdv.setDevID(tunnel.getDevID());
                rsvpTeTunnelAdv.setTunnelName(tunnel.getTunnelName());
                newTunnel.setRsvpTeTunnelAdv(rsvpTeTunnelAdv);

                RsvpTeTunnelPathConstraint rsvpTeTunnelPathConstraint = new RsvpTeTunnelPathConstraint();
                rsvpTeTunnelPathConstraint.setDevID(tunnel.getDevID());
                rsvpTeTunnelPathConstraint.setTunnelName(tunnel.getTunnelName());
                newTunnel.setRsvpTeTunnelPathConstraint(rsvpTeTunnelPathConstraint);

                // Each of the three objects is registered with its own field list, so one device
                // job fetches the tunnel, its advertisement and its path constraint together.
                queryContext.addQueryAttributes(FeatureName.MPLS,
                                newTunnel, rsvpFields);
                queryContext.addQueryAttributes(FeatureName.MPLS,
                                rsvpTeTunnelAdv, rsvpAdvFields);
                queryContext.addQueryAttributes(FeatureName.MPLS,
                                rsvpTeTunnelPathConstraint, rsvpPathConstraintFields);
            }
            // One query job is added per device. All jobs run together in the poll call below.
            pollService.addQueryJob(queryContext);
        }
        pollService.poll();
        // Errors from the poll are merged into the caller's map only when one was passed.
        // Successful results are still applied either way, so a caller passing null cannot tell
        // which tunnels failed.
        if (moOperResult != null) {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }
        // 取得查询成功的MO对象
        Map<String, RsvpTeTunnel> tunnelMap = new HashMap<>();
        for (RsvpTeTunnel mo : tunnels) {
            String key = CommonUtil.composeTmpKey(new Object[]{mo.getDevID(), mo.getVrID(), mo.getTunnelName()});
            tunnelMap.put(key, mo);
        }

        for (Map.Entry<Integer, List<RsvpTeTunnel>> entry : tunnelDevMap.entrySet()) {
            // The query context is looked up by the same device ID it was registered under in the
            // first loop. Each device group's results are read back from its own context.
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(entry.getKey());
            Collection<RsvpTeTunnel> tunnelResults = queryContext.getQueryResult(RsvpTeTunnel.class);
            if (CollectionUtils.isEmpty(tunnelResults)) {
                continue;
            }
            for (RsvpTeTunnel tunnel : tunnelResults) {
                String key = CommonUtil.composeTmpKey(new Object[]{tunnel.getDevID(), tunnel.getVrID(),
                    tunnel.getTunnelName()});
                // There is no null check on this lookup. A result whose device ID, VR ID and
                // tunnel name do not match a requested tunnel causes a NullPointerException. The
                // key must be built from the same three fields in the same order as the map built
                // above.
                RsvpTeTunnel srcTunnel = tunnelMap.get(key);
                srcTunnel.setOperStatus(tunnel.getOperStatus());
                srcTunnel.setAdminStatus(tunnel.getAdminStatus());
                srcTunnel.setTunnelState(tunnel.getTunnelState());
                // The advertisement and path constraint are replaced by the device's objects, not
                // merged. Any values the caller had set on them are lost.
                srcTunnel.setRsvpTeTunnelAdv(tunnel.getRsvpTeTunnelAdv());
                srcTunnel.setRsvpTeTunnelPathConstraint(tunnel.getRsvpTeTunnelPathConstraint());
            }
        }
    }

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
            // The key uses the LSP name in place of the tunnel name, but it is composed in the
            // same device, VR, name order as the lookup key further down.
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
                logger.info("lsp from device:{}", lsp);
                String key = CommonUtil.composeTmpKey(new Object[]{lsp.getDevID(), lsp.getVrID(), lsp.getLspName()});
                // Unlike the tunnel path above, an unmatched device result is skipped rather than
                // failing.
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
                    // The device reports an unbound interface as "Invalid0", in any letter case.
                    // It is shown as "--" instead. The outgoing interface below follows the same
                    // rule.
                    srcStaticLsp.setInIfName("Invalid0".equalsIgnoreCase(lsp.getInIfName()) ? "--" : lsp.getInIfName());
                    srcStaticLsp
                                    .setOutIfName("Invalid0".equalsIgnoreCase(lsp.getOutIfName()) ? "--"
                                                    : lsp.getOutIfName());
                }
            }
        }
    }
}
