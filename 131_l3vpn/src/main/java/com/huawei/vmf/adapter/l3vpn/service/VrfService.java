/*
 * Finds which L3VPN instances (VRFs) use given static, RSVP-TE or SR-TE tunnels, reads VRF tunnel
 * bindings back from devices, and maps interfaces to records describing their VRF service. The
 * tunnel lookups read the VMF database by two routes: directly through VpnTunnel rows, and
 * indirectly through TpTunnel rows that name a tunnel policy, then VpnInstAF rows that use that
 * policy. The public tunnel methods merge both routes into one map from each input tunnel object
 * to its VRFs. Rows are matched back to input tunnels by the string devID + tunnelName, so vrID
 * plays no part in that match. The device read path queues query attributes on per-device query
 * contexts, polls once, then turns the returned tunnel names into key references on each VRF.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.l3vpn.service.IVrfServiceExt;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.bfd.model.BfdCfgSession;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.fdn.L3vpnInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnTunnelInfo;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnel;
import com.huawei.vmf.adapter.fservice.l3vpn.service.IVrfService;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.TpTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.util.CollectionUtils;

public class VrfService implements IVrfService {
    private static final OssLog logger = OssLogFactory.getLogger(VrfService.class);

    /**
     * Written as poServiceLayer in every QAsnInterfaceSrvInfo that encodeQAsnInterfaceSrvInfo
     * builds.
     */
    private static final int L3VPN_TYPE = 2;

    /**
     * Returns null for null or empty input or when the VpnTunnel query throws; otherwise a map,
     * possibly empty, from input tunnels to the VRFs found directly plus those found through
     * tunnel policies. A policy lookup that fails or finds nothing only drops the policy route,
     * since getVpnTunnelPolicy then returns null and the merge is skipped.
     */
    @Override
    public Map<StaticTunnel, Collection<VmfMO>> getVpnByTunnelKey(Collection<StaticTunnel> staticTunnel) {
        if (CollectionUtils.isEmpty(staticTunnel)) {
            return null;
        }

        Map<StaticTunnel, Collection<VmfMO>> mapMo = new HashMap<>();

        // One query condition per input tunnel; queryByFields is given devID, vrID and tunnelName
        // as the fields to match on.
        Collection<VpnTunnel> vrfTunnels = new ArrayList<>(staticTunnel.size());
        Map<String, StaticTunnel> mapTunnel = new HashMap<>();

        for (StaticTunnel obj : staticTunnel) {
            VpnTunnel tunnel = new VpnTunnel();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            tunnel.setTunnelName(obj.getTunnelName());
            vrfTunnels.add(tunnel);
            // Index used to map result rows back to the caller's tunnel object, e.g. devID 7 and
            // tunnel Tunnel1 give 7Tunnel1. Input tunnels that share devID and name but differ in
            // vrID collapse to the last one put.
            mapTunnel.put(obj.getDevID() + obj.getTunnelName(), obj);
        }

        Collection<VpnTunnel> vrfdb = null;

        try {
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, new Context());
            vrfdb = dao.queryByFields(VpnTunnel.class, new String[] {"devID", "vrID", "tunnelName"}, vrfTunnels, false);
        } catch (VMFException e) {
            return null;
        }

        if (!CollectionUtils.isEmpty(vrfdb)) {
            for (VpnTunnel obj : vrfdb) {
                // The VRF put in the result carries only devID, vrID and vrfName taken from the
                // row.
                L3vpnInstance vrf = new L3vpnInstance();

                vrf.setDevID(obj.getDevID());
                vrf.setVrID(obj.getVrID());
                vrf.setVrfName(obj.getVrfName());
                String key = obj.getDevID() + obj.getTunnelName();

                // When a row's key matches no input tunnel, mapTunnel.get(key) yields null, and
                // HashMap accepts null as a key, so such VRFs are gathered under a null key.
                if (mapMo.containsKey(mapTunnel.get(key))) {
                    // containsInstance tests object identity, and vrf is new for each row, so
                    // equal VRFs coming from different rows are all kept in the list.
                    if (!CollectionUtils.containsInstance(mapMo.get(mapTunnel.get(key)), vrf)) {
                        mapMo.get(mapTunnel.get(key)).add(vrf);
                    }
                } else {
                    Collection<VmfMO> mos = new ArrayList<>();
                    mos.add(vrf);
                    mapMo.put(mapTunnel.get(key), mos);
                }
            }
        }

        // Second route: VRFs whose tunnel policy lists these tunnels.
        Map<StaticTunnel, Collection<VmfMO>> tunnelPolicyMap = getVpnTunnelPolicy(staticTunnel);
        if(null != tunnelPolicyMap) {
            for(Map.Entry<StaticTunnel, Collection<VmfMO>> tunnelPolicyEntry:tunnelPolicyMap.entrySet()){
                // Policy results filed under a null tunnel key are left out of the merge.
                if(null!=tunnelPolicyEntry.getKey())
                {
                    if(mapMo.containsKey(tunnelPolicyEntry.getKey())) {
                        Collection<VmfMO> vrfPolicy = tunnelPolicyEntry.getValue();
                        Collection<VmfMO> vrfTunnel = mapMo.get(tunnelPolicyEntry.getKey());
                        for (VmfMO vrf : vrfPolicy) {
                            // contains uses equals, unlike the identity check above, so a policy
                            // VRF equal to one already found directly is not added again.
                            if(!vrfTunnel.contains(vrf)) {
                                vrfTunnel.add(vrf);
                            }
                        }
                    }
                    else
                    {
                        // The policy map's own list is stored, so anything added later for this
                        // tunnel goes into that same list object.
                        mapMo.put(tunnelPolicyEntry.getKey(), tunnelPolicyEntry.getValue());
                    }
                }

            }
        }
        return mapMo;
    }

    /**
     * Same flow as getVpnByTunnelKey for RSVP-TE tunnels, but the policy route also follows EVPN
     * tunnel policies and is skipped when queryPolicyFromDB is false. queryPolicyFromDB is unboxed
     * at the check below, so callers pass a non-null value.
     */
    @Override
    public Map<RsvpTeTunnel, Collection<VmfMO>> getVpnByRsvpTeTunnelKey(Collection<RsvpTeTunnel> rsvpTeTunnel,
        Boolean queryPolicyFromDB) {
        if (CollectionUtils.isEmpty(rsvpTeTunnel)) {
            return null;
        }

        Map<RsvpTeTunnel, Collection<VmfMO>> mapMo = new HashMap<>();

        Collection<VpnTunnel> vrfTunnels = new ArrayList<>(rsvpTeTunnel.size());
        Map<String, RsvpTeTunnel> mapTunnel = new HashMap<>();

        for (RsvpTeTunnel obj : rsvpTeTunnel) {
            VpnTunnel tunnel = new VpnTunnel();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            tunnel.setTunnelName(obj.getTunnelName());
            vrfTunnels.add(tunnel);
            // Same devID + tunnelName index as in the static case; a later tunnel with the same
            // devID and name replaces an earlier one.
            mapTunnel.put(obj.getDevID() + obj.getTunnelName(), obj);
        }

        Collection<VpnTunnel> vrfdb = null;

        try {
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, new Context());
            vrfdb = dao.queryByFields(VpnTunnel.class, new String[] {"devID", "vrID", "tunnelName"}, vrfTunnels, false);
        } catch (VMFException e) {
            return null;
        }

        if (!CollectionUtils.isEmpty(vrfdb)) {
            for (VpnTunnel obj : vrfdb) {
                L3vpnInstance vrf = new L3vpnInstance();

                vrf.setDevID(obj.getDevID());
                vrf.setVrID(obj.getVrID());
                vrf.setVrfName(obj.getVrfName());
                String key = obj.getDevID() + obj.getTunnelName();
                // Rows whose key matches no input tunnel are filed under a null key, as in
                // getVpnByTunnelKey.
                if (mapMo.containsKey(mapTunnel.get(key))) {
                    if (!CollectionUtils.containsInstance(mapMo.get(mapTunnel.get(key)), vrf)) {
                        mapMo.get(mapTunnel.get(key)).add(vrf);
                    }
                } else {
                    Collection<VmfMO> mos = new ArrayList<>();
                    mos.add(vrf);
                    mapMo.put(mapTunnel.get(key), mos);
                }
            }
        }

        // Returning here gives only the VpnTunnel route; the TpTunnel and VpnInstAF queries are
        // not run.
        if(!queryPolicyFromDB) {
            return mapMo;
        }

        // Null when the policy route fails or finds nothing, in which case the direct result is
        // returned unchanged.
        Map<RsvpTeTunnel, Collection<VmfMO>> tunnelPolicyMap = getVpnRsvpTeTunnelPolicy(rsvpTeTunnel);
        if(null != tunnelPolicyMap) {
            for(Map.Entry<RsvpTeTunnel, Collection<VmfMO>> tunnelPolicyEntry:tunnelPolicyMap.entrySet()){
                if(null!=tunnelPolicyEntry.getKey())
                {
                    if(mapMo.containsKey(tunnelPolicyEntry.getKey())) {
                        Collection<VmfMO> vrfPolicy = tunnelPolicyEntry.getValue();
                        Collection<VmfMO> vrfTunnel = mapMo.get(tunnelPolicyEntry.getKey());
                        for (VmfMO vrf : vrfPolicy) {
                            if(!vrfTunnel.contains(vrf)) {
                                vrfTunnel.add(vrf);
                            }
                        }
                    }
                    else
                    {
                        mapMo.put(tunnelPolicyEntry.getKey(), tunnelPolicyEntry.getValue());
                    }
                }

            }
        }
        return mapMo;
    }

    /**
     * Like getVpnByRsvpTeTunnelKey for SR-TE tunnels, but it logs empty input and query failures,
     * and lets an extension change the direct result before the policy route runs.
     */
    @Override
    public Map<SrTeTunnel, Collection<VmfMO>> getVpnBySrTeTunnelKey(Collection<SrTeTunnel> srTeTunnels, Boolean queryPolicyFromDB) {
        if (CollectionUtils.isEmpty(srTeTunnels)) {
            logger.error("getVpnBySrTeTunnelKey: srTeTunnels is empty");
            return null;
        }

        Collection<VpnTunnel> vrfTunnels = new ArrayList<>(srTeTunnels.size());
        Map<String, SrTeTunnel> mapTunnel = new HashMap<>();
        for (SrTeTunnel obj : srTeTunnels) {
            VpnTunnel tunnel = new VpnTunnel();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            tunnel.setTunnelName(obj.getTunnelName());
            vrfTunnels.add(tunnel);
            // devID + tunnelName index, also handed to the extension below so it can resolve rows
            // to input tunnels the same way.
            mapTunnel.put(obj.getDevID() + obj.getTunnelName(), obj);
        }

        Collection<VpnTunnel> vrfdb = null;
        try {
            IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, new Context());
            vrfdb = dao.queryByFields(VpnTunnel.class, new String[] {"devID", "vrID", "tunnelName"}, vrfTunnels, false);
        } catch (VMFException e) {
            logger.error("getVpnBySrTeTunnelKey: query VpnTunnels catch exception!", e);
            return null;
        }
        // Created only after the query succeeds, so a failed query returns null without building
        // any result.
        Map<SrTeTunnel, Collection<VmfMO>> mapMo = new HashMap<>();
        if (!CollectionUtils.isEmpty(vrfdb)) {
            for (VpnTunnel obj : vrfdb) {
                L3vpnInstance vrf = new L3vpnInstance();

                vrf.setDevID(obj.getDevID());
                vrf.setVrID(obj.getVrID());
                vrf.setVrfName(obj.getVrfName());
                String key = obj.getDevID() + obj.getTunnelName();
                if (mapMo.containsKey(mapTunnel.get(key))) {
                    if (!CollectionUtils.containsInstance(mapMo.get(mapTunnel.get(key)), vrf)) {
                        mapMo.get(mapTunnel.get(key)).add(vrf);
                    }
                } else {
                    Collection<VmfMO> mos = new ArrayList<>();
                    mos.add(vrf);
                    mapMo.put(mapTunnel.get(key), mos);
                }
            }
        }

        // An IVrfServiceExt registered with ExtendPointServiceMgr receives the input tunnels, the
        // live result map and the devID + tunnelName index; with none registered this step is
        // skipped.
        IVrfServiceExt vrfServiceExt =
                (IVrfServiceExt) ExtendPointServiceMgr.getInstance().getExtendPoitService(IVrfServiceExt.class);
        if (Objects.nonNull(vrfServiceExt)) {
            vrfServiceExt.processPeerTunnelBySrTeTunnel(srTeTunnels, mapMo, mapTunnel);
        }
        // The extension has already run by this point, so it applies whether or not the policy
        // route follows.
        if (!queryPolicyFromDB) {
            return mapMo;
        }
        // Policy VRFs are merged into the map after the extension, so the extension sees only the
        // direct VpnTunnel results.
        Map<SrTeTunnel, Collection<VmfMO>> tunnelPolicyMap = getVpnSrTeTunnelPolicy(srTeTunnels);
        if(null != tunnelPolicyMap) {
            for(Map.Entry<SrTeTunnel, Collection<VmfMO>> tunnelPolicyEntry:tunnelPolicyMap.entrySet()){
                if(null!=tunnelPolicyEntry.getKey())
                {
                    if(mapMo.containsKey(tunnelPolicyEntry.getKey())) {
                        Collection<VmfMO> vrfPolicy = tunnelPolicyEntry.getValue();
                        Collection<VmfMO> vrfTunnel = mapMo.get(tunnelPolicyEntry.getKey());
                        for (VmfMO vrf : vrfPolicy) {
                            if(!vrfTunnel.contains(vrf)) {
                                vrfTunnel.add(vrf);
                            }
                        }
                    }
                    else
                    {
                        mapMo.put(tunnelPolicyEntry.getKey(), tunnelPolicyEntry.getValue());
                    }
                }

            }
        }
        return mapMo;
    }

    /**
     * Policy route for static tunnels: finds TpTunnel rows naming each input tunnel, then
     * VpnInstAF rows whose tnlPolicyName is one of those rows' policies, and files each VRF under
     * every input tunnel bound to that policy. Returns null on empty input, on either query
     * throwing, or when either query finds nothing.
     */
    private Map<StaticTunnel, Collection<VmfMO>> getVpnTunnelPolicy(Collection<StaticTunnel> staticTunnel) {
        if (CollectionUtils.isEmpty(staticTunnel)) {
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, new Context());
        Collection<TpTunnel> tunnelPolicys = new ArrayList<>(staticTunnel.size());
        Map<String, StaticTunnel> mapTunnel = new HashMap<>();
        for (StaticTunnel obj : staticTunnel) {
            // TpTunnel conditions match on devID, vrID and tunnelName; the policy name is what the
            // query is meant to return.
            TpTunnel tunnelPolicy = new TpTunnel();
            tunnelPolicy.setDevID(obj.getDevID());
            tunnelPolicy.setVrID(obj.getVrID());
            tunnelPolicy.setTunnelName(obj.getTunnelName());
            mapTunnel.put(obj.getDevID() + obj.getTunnelName(), obj);
            tunnelPolicys.add(tunnelPolicy);
        }
        String[] fieldNames = {"devID", "vrID", "tunnelName"};
        Collection<TpTunnel> tpTunnels = null;
        try {
            tpTunnels = dao.queryByFields(TpTunnel.class, fieldNames, tunnelPolicys, false);
        } catch (VMFException e1) {
            return null;
        }

        if (CollectionUtils.isEmpty(tpTunnels)) {
            return null;
        }
        Map<StaticTunnel, Collection<VmfMO>> mapMo = new HashMap<>();
        Map<String, TpTunnel> mapTunnelPolicy = new HashMap<>();
        // One VpnInstAF condition per TpTunnel row, matched on devID, vrID and tnlPolicyName;
        // several rows sharing a policy give repeated conditions.
        Collection<VpnInstAF> vrfTunnels = new ArrayList<>(tpTunnels.size());
        for (TpTunnel obj : tpTunnels) {
            VpnInstAF tunnel = new VpnInstAF();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            tunnel.setTnlPolicyName(obj.getTnlPolicyName());
            // Keyed by devID, policy name and tunnel name, so every tunnel in one policy is kept.
            mapTunnelPolicy.put(obj.getDevID() + obj.getTnlPolicyName() + obj.getTunnelName(), obj);
            vrfTunnels.add(tunnel);
        }

        Collection<VpnInstAF> vrfdbs = null;
        try {
            vrfdbs = dao.queryByFields(VpnInstAF.class, new String[]{"devID", "vrID", "tnlPolicyName"}, vrfTunnels, false);
        } catch (VMFException e) {
            return null;
        }
        if (CollectionUtils.isEmpty(vrfdbs)) {
            return null;
        }
        for (VpnInstAF vrfdb : vrfdbs) {
            L3vpnInstance vrf = new L3vpnInstance();
            vrf.setDevID(vrfdb.getDevID());
            vrf.setVrID(vrfdb.getVrID());
            vrf.setVrfName(vrfdb.getVrfName());
            // Example: a VpnInstAF row with devID 7 and policy P1 gives key 7P1; stored TpTunnels
            // 7/P1/T1 and 7/P1/T2 both match, so this VRF is filed under the input tunnels indexed
            // 7T1 and 7T2.
            String key = vrfdb.getDevID() + vrfdb.getTnlPolicyName();
            // A VpnInstAF row leads back to input tunnels only through the TpTunnels stored for
            // its policy key.
            for (TpTunnel tpTunnel : mapTunnelPolicy.values()) {
                if (null == tpTunnel || !key.equals(tpTunnel.getDevID() + tpTunnel.getTnlPolicyName())) {
                    continue;
                }
                String tunnelKey = tpTunnel.getDevID() + tpTunnel.getTunnelName();
                // The same vrf object goes into each matching tunnel's list; containsInstance only
                // stops it being added twice to one list.
                if (mapMo.containsKey(mapTunnel.get(tunnelKey))) {
                    if (!CollectionUtils.containsInstance(mapMo.get(mapTunnel.get(tunnelKey)), vrf)) {
                        mapMo.get(mapTunnel.get(tunnelKey)).add(vrf);
                    }
                } else {
                    Collection<VmfMO> mos = new ArrayList<>();
                    mos.add(vrf);
                    mapMo.put(mapTunnel.get(tunnelKey), mos);
                }
            }
        }
        return mapMo;
    }

    /**
     * RSVP-TE policy route: like the static one, but VpnInstAF rows are looked up through both
     * tnlPolicyName and evpnTnlPolicy and filed in two passes. Returns null on empty input, a
     * failing or empty TpTunnel query, or a null or empty VpnInstAF result.
     */
    private Map<RsvpTeTunnel, Collection<VmfMO>> getVpnRsvpTeTunnelPolicy(Collection<RsvpTeTunnel> rsvpTeTunnel) {
        if (CollectionUtils.isEmpty(rsvpTeTunnel)) {
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, new Context());
        Collection<TpTunnel> tpTunnelConditions = new ArrayList<>(rsvpTeTunnel.size());
        Map<String, RsvpTeTunnel> mapTunnel = new HashMap<>();
        for (RsvpTeTunnel obj : rsvpTeTunnel) {
            TpTunnel tunnelPolicy = new TpTunnel();
            tunnelPolicy.setDevID(obj.getDevID());
            tunnelPolicy.setVrID(obj.getVrID());
            tunnelPolicy.setTunnelName(obj.getTunnelName());
            mapTunnel.put(obj.getDevID() + obj.getTunnelName(), obj);
            tpTunnelConditions.add(tunnelPolicy);
        }
        String[] fieldNames = {"devID", "vrID", "tunnelName"};
        Collection<TpTunnel> tpTunnels;
        try {
            tpTunnels = dao.queryByFields(TpTunnel.class, fieldNames, tpTunnelConditions, false);
        } catch (VMFException e1) {
            logger.error("getVpnRsvpTeTunnelPolicy: query TpTunnels catch exception!");
            return null;
        }
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return null;
        }

        Map<String, TpTunnel> mapTunnelPolicy = new HashMap<>();

        // Both transTunnel calls put the same keys with the same TpTunnel objects into
        // mapTunnelPolicy, so the second call only overwrites entries with identical values.
        Collection<VpnInstAF> vrfTunnels = transTunnel(tpTunnels, mapTunnelPolicy, false);

        Collection<VpnInstAF> vrfEvpnTunnels = transTunnel(tpTunnels, mapTunnelPolicy, true);

        // Null when a VpnInstAF query throws, which the isEmpty check below turns into a null
        // result for the whole route.
        Collection<VpnInstAF> vrfDbs = queryVpnInstAFFromDb(vrfTunnels, vrfEvpnTunnels, dao);
        if (CollectionUtils.isEmpty(vrfDbs)) {
            return null;
        }
        Map<RsvpTeTunnel, Collection<VmfMO>> mapMo = new HashMap<>();
        // The first pass follows each row's tnlPolicyName and the second its evpnTnlPolicy; both
        // run over every row, and each call builds its own vrf object.
        vrfDbs.forEach(vrfDb -> addVpnInstAF2TunnelMap(vrfDb, vrfDb.getTnlPolicyName(), mapTunnelPolicy, mapMo, mapTunnel));
        vrfDbs.forEach(vrfDb -> addVpnInstAF2TunnelMap(vrfDb, vrfDb.getEvpnTnlPolicy(), mapTunnelPolicy, mapMo, mapTunnel));
        return mapMo;
    }

    /**
     * Builds one VpnInstAF condition per TpTunnel, putting the policy name into either
     * evpnTnlPolicy or tnlPolicyName. It also records each TpTunnel in mapTunnelPolicy under devID
     * + policy name + tunnel name.
     */
    private Collection<VpnInstAF> transTunnel(Collection<TpTunnel> tpTunnels, Map<String, TpTunnel> mapTunnelPolicy, boolean isEvpn) {
        Collection<VpnInstAF> vrfTunnels = new ArrayList<>(tpTunnels.size());
        for (TpTunnel obj : tpTunnels) {
            VpnInstAF tunnel = new VpnInstAF();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            // Only one of the two policy fields is set per condition, so each condition set
            // matches on a single policy column.
            if (isEvpn) {
                tunnel.setEvpnTnlPolicy(obj.getTnlPolicyName());
            } else {
                tunnel.setTnlPolicyName(obj.getTnlPolicyName());
            }
            mapTunnelPolicy.put(obj.getDevID() + obj.getTnlPolicyName() + obj.getTunnelName(), obj);
            vrfTunnels.add(tunnel);
        }
        return vrfTunnels;
    }

    /**
     * Runs the tnlPolicyName query, then, unless the appName system property equals the value
     * tested below, the evpnTnlPolicy query, appending its rows. If either query throws, null is
     * returned and rows already read are dropped.
     */
    private Collection<VpnInstAF> queryVpnInstAFFromDb(Collection<VpnInstAF> vrfTunnels, Collection<VpnInstAF> vrfEvpnTunnels, IDao dao) {
        Collection<VpnInstAF> vrfdbs;
        try {
            // Copied into a new ArrayList so EVPN rows can be appended to it.
            vrfdbs = new ArrayList<>(dao.queryByFields(VpnInstAF.class, new String[]{"devID", "vrID", "tnlPolicyName"}, vrfTunnels, false));

        } catch (VMFException e) {
            return null;
        }
        // When the system property matches, the EVPN query is skipped and only tnlPolicyName
        // matches are returned.
        if(!"nemgr_webtrans".equals(System.getProperty("appName"))) {
            Collection<VpnInstAF> evpnVrfdbs;
            try {
                evpnVrfdbs = new ArrayList<>(dao.queryByFields(VpnInstAF.class, new String[]{"devID", "vrID", "evpnTnlPolicy"}, vrfEvpnTunnels, false));
            } catch (VMFException e) {
                return null;
            }
            vrfdbs.addAll(evpnVrfdbs);
        }
        return vrfdbs;
    }

    /**
     * Files one VRF built from vrfDb under each input RSVP-TE tunnel reached through the given
     * policy name. A null policy gives a key ending in "null", which normally finds nothing.
     */
    private void addVpnInstAF2TunnelMap(VpnInstAF vrfDb, String policy, Map<String, TpTunnel> mapTunnelPolicy, Map<RsvpTeTunnel, Collection<VmfMO>> mapMo, Map<String, RsvpTeTunnel> mapTunnel) {
        L3vpnInstance vrf = new L3vpnInstance();
        vrf.setDevID(vrfDb.getDevID());
        vrf.setVrID(vrfDb.getVrID());
        vrf.setVrfName(vrfDb.getVrfName());
        // Example: devID 7 with policy P2 gives 7P2, which matches every stored TpTunnel of devID
        // 7 whose tnlPolicyName is P2, whatever its vrID.
        String key = vrfDb.getDevID() + policy;
        for (TpTunnel tpTunnel : mapTunnelPolicy.values()) {
            if (null == tpTunnel || !key.equals(tpTunnel.getDevID() + tpTunnel.getTnlPolicyName())) {
                continue;
            }
            String tunnelKey = tpTunnel.getDevID() + tpTunnel.getTunnelName();
            // Stored TpTunnels whose devID + tunnelName is not in mapTunnel make mapTunnel.get
            // return null, filing the VRF under a null key.
            if (mapMo.containsKey(mapTunnel.get(tunnelKey))) {
                if (!CollectionUtils.containsInstance(mapMo.get(mapTunnel.get(tunnelKey)), vrf)) {
                    mapMo.get(mapTunnel.get(tunnelKey)).add(vrf);
                }
            } else {
                Collection<VmfMO> mos = new ArrayList<>();
                mos.add(vrf);
                mapMo.put(mapTunnel.get(tunnelKey), mos);
            }
        }
    }

    /**
     * SR-TE policy route, done inline with the same two-column matching as the RSVP-TE helpers but
     * with no appName check, so the evpnTnlPolicy query always runs. Returns null, with an error
     * log, when a query throws or both VpnInstAF queries find nothing; empty input and an empty
     * TpTunnel result return null without a log.
     */
    private Map<SrTeTunnel, Collection<VmfMO>> getVpnSrTeTunnelPolicy(Collection<SrTeTunnel> srTeTunnels) {
        if (CollectionUtils.isEmpty(srTeTunnels)) {
            return null;
        }
        IDao dao = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, new Context());
        Collection<TpTunnel> tpTunnelConditions = new ArrayList<>(srTeTunnels.size());
        Map<String, SrTeTunnel> mapTunnel = new HashMap<>();
        for (SrTeTunnel obj : srTeTunnels) {
            TpTunnel tunnelPolicy = new TpTunnel();
            tunnelPolicy.setDevID(obj.getDevID());
            tunnelPolicy.setVrID(obj.getVrID());
            tunnelPolicy.setTunnelName(obj.getTunnelName());
            mapTunnel.put(obj.getDevID() + obj.getTunnelName(), obj);
            tpTunnelConditions.add(tunnelPolicy);
        }
        String[] fieldNames = {"devID", "vrID", "tunnelName"};
        Collection<TpTunnel> tpTunnels = null;
        try {
            tpTunnels = dao.queryByFields(TpTunnel.class, fieldNames, tpTunnelConditions, false);
        } catch (VMFException e1) {
            logger.error("getVpnSrTeTunnelPolicy: query TpTunnels catch exception!", e1);
            return null;
        }
        if (CollectionUtils.isEmpty(tpTunnels)) {
            return null;
        }
        Map<SrTeTunnel, Collection<VmfMO>> mapMo = new HashMap<>();
        Map<String, TpTunnel> mapTunnelPolicy = new HashMap<>();
        Collection<VpnInstAF> vrfTunnels = new ArrayList<>(tpTunnels.size());
        for (TpTunnel obj : tpTunnels) {
            VpnInstAF tunnel = new VpnInstAF();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            tunnel.setTnlPolicyName(obj.getTnlPolicyName());
            mapTunnelPolicy.put(obj.getDevID() + obj.getTnlPolicyName() + obj.getTunnelName(), obj);
            vrfTunnels.add(tunnel);
        }

        // Second set of conditions holding the same policy names in evpnTnlPolicy instead of
        // tnlPolicyName.
        Collection<VpnInstAF> vrfEvpnTunnels = new ArrayList<>(tpTunnels.size());
        for (TpTunnel obj : tpTunnels) {
            VpnInstAF tunnel = new VpnInstAF();
            tunnel.setDevID(obj.getDevID());
            tunnel.setVrID(obj.getVrID());
            tunnel.setEvpnTnlPolicy(obj.getTnlPolicyName());
            // Puts the same keys and values as the first loop, so mapTunnelPolicy ends as the
            // first loop left it.
            mapTunnelPolicy.put(obj.getDevID() + obj.getTnlPolicyName() + obj.getTunnelName(), obj);
            vrfEvpnTunnels.add(tunnel);
        }

        Collection<VpnInstAF> vrfdbs = new ArrayList<>();
        try {
            vrfdbs.addAll(dao.queryByFields(VpnInstAF.class, new String[]{"devID", "vrID", "tnlPolicyName"}, vrfTunnels, false));

        } catch (VMFException e) {
            logger.error("getVpnSrTeTunnelPolicy: query VpnTunnels catch exception!", e);
            return null;
        }
        Collection<VpnInstAF> evpnVrfdbs = new ArrayList<>();
        try {
            evpnVrfdbs.addAll(dao.queryByFields(VpnInstAF.class, new String[]{"devID", "vrID", "evpnTnlPolicy"}, vrfEvpnTunnels, false));
        } catch (VMFException e) {
            logger.error("getVpnSrTeTunnelPolicy: query VpnTunnels catch exception!", e);
            return null;
        }
        // Both result sets are walked by both loops below, so a row from the EVPN query is also
        // tried through its tnlPolicyName, and a row from the first query through its
        // evpnTnlPolicy.
        vrfdbs.addAll(evpnVrfdbs);
        if (CollectionUtils.isEmpty(vrfdbs)) {
            logger.error("getVpnSrTeTunnelPolicy: vrfdbs is empty!");
            return null;
        }

        for (VpnInstAF vrfdb : vrfdbs) {
            L3vpnInstance vrf = new L3vpnInstance();
            vrf.setDevID(vrfdb.getDevID());
            vrf.setVrID(vrfdb.getVrID());
            vrf.setVrfName(vrfdb.getVrfName());
            // First pass: key from the row's tnlPolicyName, compared with devID + tnlPolicyName of
            // each stored TpTunnel.
            String key = vrfdb.getDevID() + vrfdb.getTnlPolicyName();
            for (TpTunnel tpTunnel : mapTunnelPolicy.values()) {
                if (null == tpTunnel || !key.equals(tpTunnel.getDevID() + tpTunnel.getTnlPolicyName())) {
                    continue;
                }
                String tunnelKey = tpTunnel.getDevID() + tpTunnel.getTunnelName();
                if (mapMo.containsKey(mapTunnel.get(tunnelKey))) {
                    if (!CollectionUtils.containsInstance(mapMo.get(mapTunnel.get(tunnelKey)), vrf)) {
                        mapMo.get(mapTunnel.get(tunnelKey)).add(vrf);
                    }
                } else {
                    Collection<VmfMO> mos = new ArrayList<>();
                    mos.add(vrf);
                    mapMo.put(mapTunnel.get(tunnelKey), mos);
                }
            }
        }

        for (VpnInstAF vrfdb : vrfdbs) {
            L3vpnInstance vrf = new L3vpnInstance();
            vrf.setDevID(vrfdb.getDevID());
            vrf.setVrID(vrfdb.getVrID());
            vrf.setVrfName(vrfdb.getVrfName());
            // Second pass: key from the row's evpnTnlPolicy, compared with the same TpTunnel
            // tnlPolicyName values as the first pass.
            String key = vrfdb.getDevID() + vrfdb.getEvpnTnlPolicy();
            for (TpTunnel tpTunnel : mapTunnelPolicy.values()) {
                if (null == tpTunnel || !key.equals(tpTunnel.getDevID() + tpTunnel.getTnlPolicyName())) {
                    continue;
                }
                String tunnelKey = tpTunnel.getDevID() + tpTunnel.getTunnelName();
                // Each pass builds a new vrf, so the identity check cannot see a VRF added by the
                // first pass.
                if (mapMo.containsKey(mapTunnel.get(tunnelKey))) {
                    if (!CollectionUtils.containsInstance(mapMo.get(mapTunnel.get(tunnelKey)), vrf)) {
                        mapMo.get(mapTunnel.get(tunnelKey)).add(vrf);
                    }
                } else {
                    Collection<VmfMO> mos = new ArrayList<>();
                    mos.add(vrf);
                    mapMo.put(mapTunnel.get(tunnelKey), mos);
                }
            }
        }
        return mapMo;
    }

    /**
     * Parses each FDN into an index VRF, reads its IPv4 unicast tunnel binding from the device,
     * then records each bound tunnel name as a key reference on that VRF. The returned list keeps
     * FDN order, and a VMFException from the device read reaches the caller.
     */
    @Override
    public Collection<L3vpnInstance> queryVrfBingTunnel(Collection<String> vrfFdns) throws VMFException {
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();

        Collection<L3vpnInstance> vrfs = new LinkedList<L3vpnInstance>();

        for (String fdn : vrfFdns) {
            vrfs.add(fdnParser.getIndexMo(fdn));
        }

        // Must run first: addTunnel2VrfKeyRef reads the tunnel infos that this step attaches and
        // queues for reading.
        getVrfBindingTunnelFromDev(vrfs);
        addTunnel2VrfKeyRef(vrfs);

        return vrfs;
    }

    /**
     * Adds one RsvpTeTunnel key reference per named tunnel info, using the AF's devID and vrID;
     * VRFs without AFs, AFs without tunnel infos, and infos with an empty name are skipped.
     */
    private void addTunnel2VrfKeyRef(Collection<L3vpnInstance> vrfs) {
        for (L3vpnInstance vrf : vrfs) {
            if (CollectionUtils.isEmpty(vrf.getVpnInstAFs())) {
                continue;
            }
            for (VpnInstAF af : vrf.getVpnInstAFs()) {
                if (CollectionUtils.isEmpty(af.getL3vpnTunnelInfos())) {
                    continue;
                }
                for (L3vpnTunnelInfo tunnelInfo : af.getL3vpnTunnelInfos()) {
                    if (StringUtil.isEmpty(tunnelInfo.getTunnelName())) {
                        continue;
                    }
                    RsvpTeTunnel tunnelKey = new RsvpTeTunnel();
                    tunnelKey.setDevID(af.getDevID());
                    tunnelKey.setVrID(af.getVrID());
                    tunnelKey.setTunnelName(tunnelInfo.getTunnelName());
                    vrf.addKeyRefMo(tunnelKey);
                }
            }
        }
    }

    /**
     * For each VRF, reuses the query context the poll service holds for its device or creates and
     * registers one when there is none. It then attaches a new IPv4 unicast AF and one tunnel info
     * to the VRF and asks for the VRF's vpnInstAFs and the AF's l3vpnTunnelInfos; empty input
     * returns before any poll.
     */
    private void getVrfBindingTunnelFromDev(Collection<L3vpnInstance> vrfs) throws VMFException {
        if (CollectionUtils.isEmpty(vrfs)) {
            return;
        }

        IMOService pollService = new DefaultMOService();
        for(L3vpnInstance vrf : vrfs) {
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(vrf.getDevID());

            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(vrf.getDevID());
                pollService.addQueryJob(queryContext);
            }

            VpnInstAF vrfAF = new VpnInstAF();
            Utility.INSTANCE.setChildMoKeyByParentMo(vrfAF, vrf);
            // Only the IPv4 unicast address family is queried, so bindings of other families are
            // not read.
            vrfAF.setAfType(VpnInstAF.AF_TYPE_ENUM.IPV4UNI);

            vrf.addVpnInstAFs(Arrays.asList(vrfAF));

            // Copies devID, vrID, vrfName and afType from the AF, so the AF's key and type are set
            // first.
            L3vpnTunnelInfo tunnelInfo = new L3vpnTunnelInfo();
            tunnelInfo.setDevID(vrfAF.getDevID());
            tunnelInfo.setVrID(vrfAF.getVrID());
            tunnelInfo.setVrfName(vrfAF.getVrfName());
            tunnelInfo.setAfType(vrfAF.getAfType());

            vrfAF.addL3vpnTunnelInfos(Arrays.asList(tunnelInfo));

            // Attributes are queued per object, both under the L3VPN feature, so the context knows
            // which child lists to fill.
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrf, Arrays.asList("vpnInstAFs"));
            queryContext.addQueryAttributes(FeatureName.L3VPN, vrfAF, Arrays.asList("l3vpnTunnelInfos"));
        }
        // Called once after the loop, so every VRF queued above is polled together.
        pollService.poll();
    }

    /**
     * Delegates wholly to Utility.INSTANCE.
     */
    @Override
    public Collection<L3vpnInstance> deleteBfdProcessVrf(Collection<BfdCfgSession> bfdSession) {
        return Utility.INSTANCE.deleteBfdProcessVrf(bfdSession);
    }

    /**
     * Maps each interface bound to a VRF to a QAsnInterfaceSrvInfo describing that VRF. It reads
     * L3vpnIf rows by devID, vrID and ifName, then L3vpnInstance rows by devID, vrID, vrfName and
     * deployStatus, and pairs them. Returns null on empty input or when either query finds
     * nothing, and a VMFException from the DAO reaches the caller. Map keys are new Interface
     * objects built from the rows, not the caller's objects.
     */
    public Map<Interface, QAsnInterfaceSrvInfo> queryVrfByInterfaces(Collection<Interface> interfaces) throws VMFException {
        if (CollectionUtils.isEmpty(interfaces)) {
            return null;
        }
        Map<Interface, QAsnInterfaceSrvInfo> interfaceSrvInfoMap = new HashMap<>();
        //get l3vpnIf datas
        List<L3vpnIf> l3vpnIfConditions = new ArrayList<>(interfaces.size());
        for (Interface tempInterface : interfaces) {
            L3vpnIf vrfIf = new L3vpnIf();
            AsnTranslatorUtil.copyDevAndVrId(tempInterface, vrfIf);
            vrfIf.setIfName(tempInterface.getIfName());
            l3vpnIfConditions.add(vrfIf);
        }
        String[] l3vpnIfFieldNames = {"devID", "vrID", "ifName"};
        // Unlike the tunnel methods, query failures here are not caught.
        Collection<L3vpnIf> l3vpnIfs = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).
                queryByFields(L3vpnIf.class, l3vpnIfFieldNames, l3vpnIfConditions, false);
        if (CollectionUtils.isEmpty(l3vpnIfs)) {
            logger.info("l3vpnIfs is empty");
            return null;
        }
        //get l3vpnInstance datas
        List<L3vpnInstance> l3vpnInstanceConditions = new ArrayList<>(l3vpnIfs.size());
        for (L3vpnIf l3vpnIf : l3vpnIfs) {
            L3vpnInstance vrf = new L3vpnInstance();
            AsnTranslatorUtil.copyDevAndVrId(l3vpnIf, vrf);
            vrf.setVrfName(l3vpnIf.getVrfName());
            // deployStatus is one of the match fields, so only instances stored with deployStatus
            // 1 are returned.
            vrf.setDeployStatus(1);
            l3vpnInstanceConditions.add(vrf);
        }
        String[] vrfFieldNames = {"devID", "vrID", "vrfName", "deployStatus"};
        Collection<L3vpnInstance> l3vpnInstances = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).
                queryByFields(L3vpnInstance.class, vrfFieldNames, l3vpnInstanceConditions, false);
        if (CollectionUtils.isEmpty(l3vpnInstances)) {
            logger.info("l3vpnInstances is empty");
            return null;
        }
        //query interface by l3vpnIf
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        // Every instance is compared with every interface row, so the work grows as their product.
        for (L3vpnInstance l3vpnInstance:l3vpnInstances) {
            for (L3vpnIf vrfIf : l3vpnIfs) {
                // Interfaces and instances are paired by devID, vrID and VRF name. devID and vrID
                // come from the L3vpnIf row.
                if (!vrfIf.getVrfName().equals(l3vpnInstance.getVrfName())
                        || !Objects.equals(vrfIf.getDevID(), l3vpnInstance.getDevID())
                        || !Objects.equals(vrfIf.getVrID(), l3vpnInstance.getVrID())) {
                    continue;
                }
                Interface interfaceMO = new Interface();
                AsnTranslatorUtil.copyDevAndVrId(vrfIf, interfaceMO);
                interfaceMO.setIfName(vrfIf.getIfName());
                // This FDN becomes the SAP key in encodeQAsnInterfaceSrvInfo, so it is set before
                // that call.
                interfaceMO.setFdn(interfaceFdnParser.getFdn(interfaceMO));
                // The first instance paired with an interface is kept; any later match is only
                // logged.
                if (null == interfaceSrvInfoMap.get(interfaceMO)) {
                    interfaceSrvInfoMap.put(interfaceMO, encodeQAsnInterfaceSrvInfo(interfaceMO,l3vpnInstance));
                } else {
                    logger.error("find more than one l3vpnInstance by one interface, interface is:{}",interfaceMO.getIfName());
                }
            }
        }
        return interfaceSrvInfoMap;
    }

    /**
     * Builds the service record: the service key carries the VRF's devID, FDN and FDN type, and
     * the SAP key carries the interface's. The VRF's FDN is computed and stored on l3vpnInstance
     * before it is read, so the caller's object is changed.
     */
    private QAsnInterfaceSrvInfo encodeQAsnInterfaceSrvInfo(Interface interfaceMO,L3vpnInstance l3vpnInstance) {
        L3vpnInstanceFdnParser fdnParser = new L3vpnInstanceFdnParser();
        QAsnInterfaceSrvInfo qAsnInterfaceSrvInfo = new QAsnInterfaceSrvInfo();
        qAsnInterfaceSrvInfo.poServiceKey = new QAsnUniResID();
        qAsnInterfaceSrvInfo.poServiceKey.neID = l3vpnInstance.getDevID();
        l3vpnInstance.setFdn(fdnParser.getFdn(l3vpnInstance));
        qAsnInterfaceSrvInfo.poServiceKey.strFDN = StringUtil.globalByte(l3vpnInstance.getFdn());
        qAsnInterfaceSrvInfo.poServiceKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(l3vpnInstance.getFdn()));
        qAsnInterfaceSrvInfo.poServiceLayer = VrfService.L3VPN_TYPE;
        qAsnInterfaceSrvInfo.poServiceName = StringUtil.globalByte(l3vpnInstance.getVrfName());
        // sapKey is not created here, unlike poServiceKey, so these writes go to the object the
        // QAsnInterfaceSrvInfo already holds.
        qAsnInterfaceSrvInfo.sapKey.strFDN = StringUtil.globalByte(interfaceMO.getFdn());
        qAsnInterfaceSrvInfo.sapKey.strMOC = StringUtil.globalByte(FDNUtil.getFdnType(interfaceMO.getFdn()));
        qAsnInterfaceSrvInfo.sapKey.neID = interfaceMO.getDevID();
        return qAsnInterfaceSrvInfo;
    }
}
