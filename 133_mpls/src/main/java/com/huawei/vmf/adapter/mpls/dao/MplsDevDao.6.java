package com.huawei.vmf.adapter.mpls.dao;

import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.utilty.CommonUtil;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.capability.CapabilityInfo;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SwitchPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TnlRefVpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.L3vpnInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.LdpPwInfo;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticLsp;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.VplsLdpPwInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.pwe3.service.IPwe3Service;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mpls.Activator;
import com.huawei.vmf.adapter.mpls.common.MplsUtil;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;

public final class MplsDevDao {

    private Logger logger = RunLogger.getLogger(MplsDevDao.class);

    @SuppressWarnings("PMD.DataflowAnomalyAnalysis")
    public void syncStaticLspStatus(List<StaticLsp> mos, Map<VmfMO, ErrorInfo> moOperResult) throws VMFException {
        if (CollectionUtils.isEmpty(mos)) {
            return;
        }

        Map<Integer, List<StaticLsp>> tunnelMap = groupVmfMOByDevId(mos);

        // One poll service collects one query context per device. poll() runs them all before any
        // results are read, so the result loop below must come after poll().
        IMOService pollService = new DefaultMOService();
        String[] fieldNames = new String[] {"lspStatus"};
        for (Map.Entry<Integer, List<StaticLsp>> entry : tunnelMap.entrySet()) {
            QuerySchemaTranslatorContext queryContext =
                new QuerySchemaTranslatorContext(entry.getKey());

            for (StaticLsp lsp : entry.getValue()) {
                // A fresh probe holding only the key fields is sent instead of the caller's
                // object, so the query asks for lspStatus alone and the caller's object stays
                // unchanged until the matching step.
                StaticLsp temp = new StaticLsp();
                AsnTranslatorUtil.copyDevAndVrId(lsp, temp);
                temp.setLspName(lsp.getLspName());
                queryContext.addQueryAttributes(FeatureName.MPLS, temp, Arrays.asList(fieldNames));
            }

            pollService.addQueryJob(queryContext);
        }

        pollService.poll();
        // moOperResult is optional. When it is null, per-object query errors are dropped and only
        // the status update is done.
        if (moOperResult != null) {
            moOperResult.putAll(pollService.getAllErrorInfos());
        }

        // The lookup is built from the full input list rather than per device, because result rows
        // carry their own devID. If two inputs share devID, vrID and LSP name, the later one wins
        // and only it receives the polled status.
        Map<String, StaticLsp> keyMap = new HashMap<String, StaticLsp>();
        for (StaticLsp mo : mos) {
            String key =
                CommonUtil.composeTmpKey(new Object[] {mo.getDevID(), mo.getVrID(), mo.getLspName()});
            keyMap.put(key, mo);
        }

        // Iterating tunnelMap's keys guarantees a query context exists for every device polled. A
        // device with no results is skipped, and its LSPs keep their previous status.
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

        // The key is devID, vrID and tunnel name, the same three fields the probe carries. This
        // lets a result row find its source tunnel.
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
                // copyDevAndVrId is already called on the line above; devID is set again here
                // explicitly.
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
                // Unlike the static LSP and tunnel loops, there is no null check on the match. A
                // result row whose devID, vrID and tunnel name match none of the input tunnels
                // throws NullPointerException here.
                SrTeTunnel srcTunnel = tunnelMap.get(key);
                // All three states are copied even when the queried value is null, so a null in
                // the result clears the caller's value. The static sync methods skip null statuses
                // instead.
                srcTunnel.setOperStatus(tunnel.getOperStatus());
                srcTunnel.setAdminStatus(tunnel.getAdminStatus());
                srcTunnel.setTunnelState(tunnel.getTunnelState());
            }
        }
    }

    private void addKeyRefPwToStaticTunnel(StaticTunnel tunnel) throws VMFException {
        Collection<VpwsPw> pwKeys = new ArrayList<VpwsPw>();
        Collection<VpwsSwitchPw> spwKeys = new ArrayList<VpwsSwitchPw>();

        // Entries without a pwId cannot be used as a lookup key and are skipped. Only VPWS_SWITCH,
        // VPWS_LDP and VPWS_SVC instance types are collected here. VPLS is handled in
        // addKeyRefVsiPwToStaticTunnel, and any other type is ignored.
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

        // Both lookups match stored objects on devID, vrID, pwId and peerIp, the same fields set
        // on the probe keys above. Each query runs only when at least one key of its kind was
        // collected.
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);

        if (!spwKeys.isEmpty()) {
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
        // queryType selects which references are added. 0 means all, 1 means L3VPN instances, 2
        // means VPLS pseudowires and 3 means VPWS pseudowires. Any other value adds nothing.
        for (StaticTunnel tnl : tunnels) {
            // l3vpn and l3vpn instance
            if ((0 == queryType || 1 == queryType) && !CollectionUtils.isEmpty(tnl.getTnlRefVpnInfos())) {
                for (TnlRefVpnInfo vrf : tnl.getTnlRefVpnInfos()) {
                    if (StringUtil.isEmpty(vrf.getVrfName())) {
                        continue;
                    }

                    L3vpnInstance l3vpnInstance = new L3vpnInstance();
                    l3vpnInstance.setDevID(tnl.getDevID());
                    l3vpnInstance.setVrID(tnl.getVrID());
                    l3vpnInstance.setVrfName(vrf.getVrfName());
                    tnl.addKeyRefMo(l3vpnInstance);
                }
            }

            // A tunnel with no referenced pseudowires is skipped only after its VRF references
            // have been added, so an L3VPN-only tunnel still gets its instances.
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

    private void addKeyRefVsiPwToStaticTunnel(StaticTunnel tunnel) throws VMFException {
        for (TnlRefPwInfo pw : tunnel.getTnlRefPwInfos()) {
            if (pw.getPwId() == null) {
                continue;
            }

            if (Objects.equals(TnlRefPwInfo.INSTANCE_TYPE_ENUM.VPLS, pw.getInstanceType())) {
                // Each VPLS pseudowire is queried on its own. An empty result is logged and that
                // entry is skipped, without failing the tunnel.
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
     * Empty child info objects are attached to the probe so the query asks for those child tables.
     * The queryType mapping matches loadTunnelVPNBqc: 1 is L3VPN, 2 is VPLS, 3 is LDP and switch
     * pseudowires, and 0 is all of them.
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
     * Returns null when there is no instance for the interface, the first instance has no
     * pseudowires, none matches pwID, or the service throws. A service error is logged and not
     * rethrown.
     */
    private VpwsPw getVpwsPwForTunnel(Integer devID, String intefaceName, Long pwID, IPwe3Service service) {
        Collection<VpwsInstance> vpwsInstances;
        VpwsPw tmpVpwsPw = null;

        try {
            vpwsInstances = service.getVpwsInstances(devID, intefaceName);
            if (null == vpwsInstances || 0 == vpwsInstances.size()) {
                return null;
            }
            // Only the first instance returned for the interface is searched for the pseudowire.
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
     * Groups objects by devID and keeps each device's input order. For an empty or null input it
     * returns an immutable empty map, and each sync method has already returned before that can
     * happen.
     */
    private <T extends VmfMO> Map<Integer, List<T>> groupVmfMOByDevId(Collection<T> mos) {
        if (CollectionUtils.isEmpty(mos)) {
            return Collections.emptyMap();
        }

        Map<Integer, List<T>> moMap = new HashMap<Integer, List<T>>();
        for (T mo : mos) {
            // A null devID becomes its own HashMap key, so such objects are grouped together under
            // null.
            List<T> list = moMap.get(mo.getDevID());
            if (list == null) {
                list = new ArrayList<T>();
                moMap.put(mo.getDevID(), list);
            }
            list.add(mo);
        }
        return moMap;
    }

    private boolean isSupportQueryStaticTunnelVpn(StaticTunnel tunnel) throws VMFException {
        try {
            CapabilityInfo capInfo = MplsUtil.getMoCapInfo(tunnel);
            // Querying the tunnel's VPN is supported only when the device capability describes
            // TnlRefPwInfo attributes. A missing capability means it is not supported.
            return capInfo == null ? false
                : (capInfo.getMoAttrCapabilityInfos(TnlRefPwInfo.class) != null);
        } catch (com.huawei.vmf.common.exception.VMFException e) {
            // The common-layer exception is rewrapped into this adapter's VMFException, keeping
            // the error code and message.
            throw new VMFException(e.getErrorCode(), e.getMessage());
        }
    }

    private void loadTunnelVPNBqc(int queryType, IMOService pollService,
        Map<Integer, List<RsvpTeTunnel>> tunnelDevMap) {
        // The requested fields must line up with the child objects that
        // buildLoadVpnTunnelCondition attaches for the same queryType. Otherwise a child table
        // would be requested without its condition, or the reverse.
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

                // The SR-TE probe is built by MplsDevDaoExt rather than the local RSVP-TE
                // overload, which only accepts RsvpTeTunnel.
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

                    // The LDP pseudowire info is copied onto the source tunnel even when no
                    // matching VPWS pseudowire is found. Only the key reference below depends on
                    // that lookup.
                    srcTunnel.addLdpPwInfos(Arrays.asList(info));

                    pw = new VpwsPw();
                    AsnTranslatorUtil.copyDevAndVrId(info, pw);
                    pw.setPwId(info.getPwId());
                    tmpVpwsPw = getVpwsPwForTunnel(info.getDevID(), info.getInterfaceName(),
                        info.getPwId(), service);
                    if (null == tmpVpwsPw) {
                        continue;
                    }
                    // The pseudowire type is not in the tunnel query result, so it is taken from
                    // the VPWS instance found through the pe-3 service.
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
                    // For switch pseudowires, the pwType comes directly from the result's
                    // encapsulation type, with no extra service lookup.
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
        if ((queryType == 0 || queryType == 1) && !CollectionUtils.isEmpty(resultTunnel.getL3vpnInfos())) {
            for (L3vpnInfo info : resultTunnel.getL3vpnInfos()) {
                // Entries without a VRF name cannot identify an L3VPN instance. They are skipped
                // and not copied to the source tunnel.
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

}
