/*
 * Reads a device's VPWS configuration through the MO service and answers PWE3 questions from it:
 * which instances bind an interface, which PWs ride a tunnel, which PW FDNs the device really
 * holds, and which PWs have an MPLS OAM record. queryL2vpn runs one poll for one L2VPN condition.
 * queryVpwsInstances builds on it and stamps device, VR and instance name onto the results. The
 * interface and tunnel lookups and verifyPwe3 call it once per device, caching the result in a map
 * local to the call. getPwBindMplsOamInfo reads stored OAM records through the DAO instead. No
 * state is kept between calls.
 */
package com.huawei.vmf.adapter.fservice.pwe3.service;

import com.huawei.commextend.frameutil.uid.StrUIDParser;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;
import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3Service;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourceReq;
import com.huawei.network.qasn.m_q_ip_resourcemgr_op.QAsnAskResourceRsp;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.service.PwUniResIDParser;
import com.huawei.vmf.adapter.common.utilty.RunLogger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.RsvpTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.dynamictnl.SrTeTunnel;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.MplsOamPw;
import com.huawei.vmf.adapter.fservice.mpls.model.statictnl.StaticTunnel;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsPwFdnParserExt;
import com.huawei.vmf.adapter.fservice.pwe3.fdn.VpwsSwitchInstanceFdnParser;
import com.huawei.vmf.adapter.fservice.pwe3.model.L2vpnAc;
import com.huawei.vmf.adapter.fservice.pwe3.model.PwAps;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPw;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsPwTunnelInfo;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchInstance;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsSwitchPw;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * The PWE3 (VPWS) service: VPWS instances, their PWs and bound interfaces as the device holds them (its L2VPN
 * data, read through the MO service). The PWs' MPLS OAM (Y.1711) bindings are the MPLS part's PW OAM records; the
 * tunnels a PW rides are its tunnel infos.
 */
public class Pwe3Service implements IPwe3Service {
    private static final Logger LOGGER = RunLogger.getLogger(Pwe3Service.class);

    /**
     * The service layer of an interface bound to a VPWS instance (VRF interfaces have 2, IP interfaces 5).
     */
    private static final int VPWS_LAYER = 1;

    /**
     * Put for each PW FDN that has an OAM record; PWs without one are left out of the map rather
     * than given another value.
     */
    private static final Integer MPLS_OAM_BOUND = 1;

    /**
     * The device's L2VPN objects of the class that the condition selects (through the MO service); none when the
     * device holds none.
     */
    private static <T extends VmfMO> Collection<T> queryL2vpn(T condition, Class<T> clazz) throws VMFException {
        // A fresh MO service is made per call. The job is keyed by the condition's device and run
        // by poll(), and the error and the result are read back from the same service, so the poll
        // must finish before either read.
        IMOService pollService = new DefaultMOService();
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(condition.getDevID());
        queryContext.addQueryAttributes(FeatureName.L2VPN, condition, null);
        pollService.addQueryJob(queryContext);
        pollService.poll();
        ErrorInfo error = pollService.getErrorInfo(condition);
        // Any non-zero code from the poll is raised as a VMFException carrying that code and
        // message, and nothing is returned.
        if (0 != error.getErrorCode()) {
            throw new VMFException(error.getErrorCode(), error.getErrorMessage());
        }
        Collection<T> found = pollService.getQueryContext(condition.getDevID()).getQueryResult(clazz);
        // A device without objects of the class yields an empty collection, so callers can iterate
        // without a null check.
        return null == found ? Collections.<T>emptyList() : found;
    }

    /**
     * The device's VPWS instances with their PWs and interfaces.
     */
    public static Collection<VpwsInstance> queryVpwsInstances(Integer devID, Integer vrID) throws VMFException {
        VpwsInstance condition = new VpwsInstance();
        condition.setDevID(devID);
        condition.setVrID(vrID);
        Collection<VpwsInstance> instances = queryL2vpn(condition, VpwsInstance.class);
        // Device, VR and instance name are set on every instance and PW from the arguments, so
        // callers that group or match by device see them whatever the poll filled in.
        for (VpwsInstance instance : instances) {
            instance.setDevID(devID);
            instance.setVrID(vrID);
            // An instance with a null or empty PW list is walked as empty; the same guard recurs
            // wherever this class walks PW, AC, switch PW or tunnel-info lists.
            for (VpwsPw pw : CollectionUtils.isEmpty(instance.getVpwsPws()) ? Collections.<VpwsPw>emptyList()
                : instance.getVpwsPws()) {
                pw.setDevID(devID);
                pw.setVrID(vrID);
                pw.setInstanceName(instance.getInstanceName());
            }
        }
        return instances;
    }

    /**
     * The device's VPWS PWs; none when the device can't be read.
     */
    public static Collection<VpwsPw> queryVpwsPws(Integer devID, Integer vrID) {
        Collection<VpwsPw> pws = new ArrayList<VpwsPw>();
        try {
            // queryVpwsInstances either returns all instances or throws before any is read, so on
            // failure the returned list is empty, not partial.
            for (VpwsInstance instance : queryVpwsInstances(devID, vrID)) {
                if (null != instance.getVpwsPws()) {
                    pws.addAll(instance.getVpwsPws());
                }
            }
        } catch (VMFException e) {
            // Only the error code is logged; the caller cannot tell an unreadable device from one
            // with no PWs.
            LOGGER.error("query the VPWS PWs of device {} failed: {}", devID, e.getErrorCode());
        }
        return pws;
    }

    /**
     * The device's VPWS PWs riding each tunnel (on the tunnel's device, a tunnel info of theirs naming it); tunnels
     * no PW rides are left out.
     */
    private static <T extends VmfMO> Map<T, Collection<VmfMO>> queryPwsByTunnel(Collection<T> tunnels,
        Function<T, String> tunnelName) throws VMFException {
        // The result is keyed by the tunnel objects themselves, and a tunnel gets an entry only
        // once a PW is found riding it.
        Map<T, Collection<VmfMO>> vpns = new HashMap<T, Collection<VmfMO>>();
        Map<Integer, Collection<VpwsInstance>> deviceInstances = new HashMap<Integer, Collection<VpwsInstance>>();
        for (T tunnel : tunnels) {
            // Instances are read once per device, and the VR of the first tunnel seen on a device
            // is used for all of that device's tunnels. For example, tunnels A and B both on
            // device 7 cost one poll, made with A's VR.
            if (!deviceInstances.containsKey(tunnel.getDevID())) {
                deviceInstances.put(tunnel.getDevID(), queryVpwsInstances(tunnel.getDevID(), tunnel.getVrID()));
            }
            for (VpwsInstance instance : deviceInstances.get(tunnel.getDevID())) {
                for (VpwsPw pw : CollectionUtils.isEmpty(instance.getVpwsPws()) ? Collections.<VpwsPw>emptyList()
                    : instance.getVpwsPws()) {
                    // A PW whose tunnel infos name the same tunnel several times is still added
                    // once per tunnel, since ridesTunnel stops at the first match.
                    if (ridesTunnel(pw, tunnelName.apply(tunnel))) {
                        vpns.computeIfAbsent(tunnel, key -> new ArrayList<VmfMO>()).add(pw);
                    }
                }
            }
        }
        return vpns;
    }

    /**
     * Whether one of the PW's tunnel infos names the tunnel.
     */
    private static boolean ridesTunnel(VpwsPw pw, String tunnelName) {
        // Names are compared with Objects.equals, so a null tunnel name matches only a tunnel info
        // whose name is also null.
        for (VpwsPwTunnelInfo info : CollectionUtils.isEmpty(pw.getVpwsPwTunnelInfos())
            ? Collections.<VpwsPwTunnelInfo>emptyList() : pw.getVpwsPwTunnelInfos()) {
            if (Objects.equals(tunnelName, info.getTunnelName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public QAsnPwe3Service encodePwe3ServiceSap(VpwsInstance vpwsInstance, Object sapInfo) {
        return null;
    }

    @Override
    public Map<String, Integer> getPwBindMplsOamInfo(Collection<String> vpwsPwFdns) throws VMFException {
        // Only FDNs whose PW has an OAM record end up here; the caller gets no entry for the rest.
        Map<String, Integer> bound = new HashMap<String, Integer>();
        Map<String, VpwsPw> pws = new HashMap<String, VpwsPw>();
        List<MplsOamPw> conditions = new ArrayList<MplsOamPw>();
        VpwsPwFdnParser parser = new VpwsPwFdnParser();
        for (String fdn : vpwsPwFdns) {
            // Each FDN is parsed into a PW key without reading the device. The OAM record is then
            // looked up by the same values, with the PW ID as VC ID and the PW type as VC type.
            VpwsPw pw = parser.getIndexMo(fdn);
            // A repeated FDN replaces its earlier map entry but still adds a second query
            // condition.
            pws.put(fdn, pw);
            MplsOamPw oamPw = new MplsOamPw();
            oamPw.setDevID(pw.getDevID());
            oamPw.setVrID(pw.getVrID());
            oamPw.setPeerIp(pw.getPeerIp());
            oamPw.setVcId(pw.getPwId());
            oamPw.setVcType(pw.getPwType());
            conditions.add(oamPw);
        }
        // One DAO query covers all FDNs, each condition giving its own values for these five
        // fields.
        String[] fieldNames = {"devID", "vrID", "peerIp", "vcId", "vcType"};
        for (MplsOamPw oamPw : DaoFactory.getInstance().getDefaultDao(null).queryByFields(MplsOamPw.class,
            fieldNames, conditions, false)) {
            // Each returned record is checked against every PW, so the work grows with records
            // times FDNs. The VR is part of the query but is not compared here, so two PWs
            // differing only in VR would both be marked by one record.
            for (Map.Entry<String, VpwsPw> pw : pws.entrySet()) {
                if (Objects.equals(oamPw.getDevID(), pw.getValue().getDevID())
                    && Objects.equals(oamPw.getPeerIp(), pw.getValue().getPeerIp())
                    && Objects.equals(oamPw.getVcId(), pw.getValue().getPwId())
                    && Objects.equals(oamPw.getVcType(), pw.getValue().getPwType())) {
                    bound.put(pw.getKey(), MPLS_OAM_BOUND);
                }
            }
        }
        return bound;
    }

    /**
     * Its callers name the device and an interface: the FDN of the VPWS instance bound to it, else null.
     */
    @Override
    public String getPwe3ServiceFdn(Integer bidirectionalId, String neCodeActive) throws VMFException {
        // Only the first bound instance is used; when several instances bind the interface, the
        // FDNs of the others are not returned.
        for (VpwsInstance instance : getVpwsInstances(bidirectionalId, neCodeActive)) {
            return new VpwsInstanceFdnParser().getFdn(instance);
        }
        return null;
    }

    @Override
    public String getPwFdn(Integer vpwsInstanceId, String pwConnectName, Integer pwType) {
        return null;
    }

    @Override
    public void getPwResourceApsIDs(QAsnAskResourceReq request, QAsnAskResourceRsp response) {
    }

    @Override
    public Map<StaticTunnel, Collection<VmfMO>> getVpnByTunnelKey(Collection<StaticTunnel> staticTunnels)
        throws VMFException {
        // All three tunnel kinds go through queryPwsByTunnel and are matched to PWs by tunnel name
        // alone.
        return queryPwsByTunnel(staticTunnels, StaticTunnel::getTunnelName);
    }

    @Override
    public Map<RsvpTeTunnel, Collection<VmfMO>> getVpnByRsvpTeTunnelKey(Collection<RsvpTeTunnel> rsvpTeTunnels,
        Boolean isFullInfo) throws VMFException {
        return queryPwsByTunnel(rsvpTeTunnels, RsvpTeTunnel::getTunnelName);
    }

    @Override
    public Map<SrTeTunnel, Collection<VmfMO>> getVpnBySrTeTunnelKey(Collection<SrTeTunnel> srTeTunnels,
        Boolean isFullInfo) throws VMFException {
        return queryPwsByTunnel(srTeTunnels, SrTeTunnel::getTunnelName);
    }

    /**
     * Its callers name the device and an interface: the device's VPWS instances bound to it.
     */
    @Override
    public Collection<VpwsInstance> getVpwsInstances(Integer vpwsId, String neCode) throws VMFException {
        Collection<VpwsInstance> bound = new ArrayList<VpwsInstance>();
        // vpwsId is passed as the device ID with VR 0, and neCode is compared with each AC's
        // interface name.
        for (VpwsInstance instance : queryVpwsInstances(vpwsId, 0)) {
            for (L2vpnAc ac : CollectionUtils.isEmpty(instance.getL2vpnAcs()) ? Collections.<L2vpnAc>emptyList()
                : instance.getL2vpnAcs()) {
                // An instance with two ACs on the same interface is added twice.
                if (ac.getInterfaceName().equals(neCode)) {
                    bound.add(instance);
                }
            }
        }
        return bound;
    }

    @Override
    public Collection<VpwsInstance> getVpwsInstances(String neCode) {
        return Collections.emptyList();
    }

    @Override
    public Map<VpwsInstance, Collection<QAsnSAP>> getVpwsInstanceSAPList(Collection<VpwsInstance> vpwsInstances) {
        return Collections.emptyMap();
    }

    @Override
    public Collection<VpwsSwitchPw> getVpwsSwitchLeftPws(String neCodeActive) {
        return Collections.emptyList();
    }

    @Override
    public Collection<VpwsSwitchPw> getVpwsSwitchPws(Integer index, Integer vpwsBidId, Integer pwType,
        String pwOwnerNeCode) {
        return Collections.emptyList();
    }

    @Override
    public Map<String, Collection<VpwsInstance>> queryVpwsInstancesByPortFdn(Collection<String> portFDNList) {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, Collection<PwAps>> queryVpwsPwBindApsByPwFdn(Collection<String> validVpwsPws) {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, VpwsPw> queryVpwsPwDeployStatusByPwFdn(Collection<String> vpwsPwFdns) {
        // the PWs the device has are deployed
        Map<String, VpwsPw> deployed = new HashMap<String, VpwsPw>();
        // Only FDNs the extended parser resolves to a PW get an entry; an FDN it maps to null is
        // left out.
        VpwsPwFdnParserExt parser = new VpwsPwFdnParserExt();
        for (String fdn : vpwsPwFdns) {
            VpwsPw pw = parser.getIndexMoExt(fdn);
            if (null != pw) {
                deployed.put(fdn, pw);
            }
        }
        return deployed;
    }

    @Override
    public Map<String, Collection<VpwsPw>> queryVpwsPwListByRsvpTunnelFdn(Collection<String> tunnelFDNList) {
        return Collections.emptyMap();
    }

    @Override
    public Map<String, Collection<VpwsPw>> queryVpwsPwListByStaticTunnelFdn(Collection<String> tunnelFDNList) {
        return Collections.emptyMap();
    }

    @Override
    public Map<Interface, QAsnInterfaceSrvInfo> queryVpwsByInterfaces(Collection<Interface> interfaces)
        throws VMFException {
        // There is one service info per interface, so if several instances bind the same
        // interface, the last one matched overwrites the earlier ones.
        Map<Interface, QAsnInterfaceSrvInfo> srvInfos = new HashMap<Interface, QAsnInterfaceSrvInfo>();
        Map<Integer, Collection<VpwsInstance>> deviceInstances = new HashMap<Integer, Collection<VpwsInstance>>();
        InterfaceFdnParser ifParser = new InterfaceFdnParser();
        VpwsInstanceFdnParser instanceParser = new VpwsInstanceFdnParser();
        for (Interface ifm : interfaces) {
            // Instances are cached per device, read with the VR of the first interface seen on
            // that device.
            if (!deviceInstances.containsKey(ifm.getDevID())) {
                deviceInstances.put(ifm.getDevID(), queryVpwsInstances(ifm.getDevID(), ifm.getVrID()));
            }
            for (VpwsInstance instance : deviceInstances.get(ifm.getDevID())) {
                for (L2vpnAc ac : CollectionUtils.isEmpty(instance.getL2vpnAcs()) ? Collections.<L2vpnAc>emptyList()
                    : instance.getL2vpnAcs()) {
                    if (!ifm.getIfName().equals(ac.getInterfaceName())) {
                        continue;
                    }
                    QAsnInterfaceSrvInfo srvInfo = new QAsnInterfaceSrvInfo();
                    // The service key is the instance's unique resource ID and the SAP key is the
                    // interface's, each built by its FDN parser.
                    srvInfo.poServiceKey = instanceParser.getUniResID(instance);
                    srvInfo.poServiceLayer = VPWS_LAYER;
                    srvInfo.poServiceName = StringUtil.globalByte(instance.getInstanceName());
                    srvInfo.sapKey = ifParser.getUniResID(ifm);
                    srvInfos.put(ifm, srvInfo);
                }
            }
        }
        return srvInfos;
    }

    /**
     * The device's VPWS switch instances that switch the PWs of the switched PW keys (the left and right PWs their FDNs
     * name: role, PW ID and peer).
     */
    @Override
    public Collection<VpwsSwitchInstance> getVpwsSwitchInstances(List<QAsnUniResID> vpwsIDs) throws VMFException {
        // Duplicate IDs in vpwsIDs add the same instances again.
        Collection<VpwsSwitchInstance> switched = new ArrayList<VpwsSwitchInstance>();
        VpwsSwitchInstanceFdnParser parser = new VpwsSwitchInstanceFdnParser();
        for (QAsnUniResID vpwsID : vpwsIDs) {
            // The key carries device, VR and the switch PWs named by the FDN. Each ID costs its
            // own poll of all switch instances on that device, with no cache across IDs.
            VpwsSwitchInstance key = parser.getIndexMo(StringUtil.globalString(vpwsID.strFDN));
            VpwsSwitchInstance condition = new VpwsSwitchInstance();
            condition.setDevID(key.getDevID());
            condition.setVrID(key.getVrID());
            for (VpwsSwitchInstance instance : queryL2vpn(condition, VpwsSwitchInstance.class)) {
                if (switchesPws(instance, key.getVpwsSwitchPws())) {
                    // Device and VR are stamped from the key so the returned instances carry them
                    // whatever the poll filled in.
                    instance.setDevID(key.getDevID());
                    instance.setVrID(key.getVrID());
                    switched.add(instance);
                }
            }
        }
        return switched;
    }

    /**
     * True when every PW of the key has a PW in the instance with equal role, PW ID and peer, so
     * an empty key list matches every instance. The inner loop keeps scanning after a hit, which
     * does not change the result.
     */
    private static boolean switchesPws(VpwsSwitchInstance instance, Collection<VpwsSwitchPw> pws) {
        for (VpwsSwitchPw pw : pws) {
            boolean switchedPw = false;
            for (VpwsSwitchPw instancePw : CollectionUtils.isEmpty(instance.getVpwsSwitchPws())
                ? Collections.<VpwsSwitchPw>emptyList() : instance.getVpwsSwitchPws()) {
                switchedPw |= Objects.equals(pw.getPwRole(), instancePw.getPwRole())
                    && Objects.equals(pw.getPwId(), instancePw.getPwId())
                    && Objects.equals(pw.getPeerIp(), instancePw.getPeerIp());
            }
            if (!switchedPw) {
                return false;
            }
        }
        return true;
    }

    /**
     * Fills the VPWS instances the PWs of the FDNs end in, each with those of its PWs (the device's PW of the FDN's PW
     * ID and type, and peer where the FDN names one) and, as its encapsulation, their type; true where an FDN names a
     * PW the device doesn't hold. The device's data has no switch PWs, so a switch PW's FDN is one such and
     * no switch instance is filled.
     */
    @Override
    public boolean verifyPwe3(Collection<String> sourceFDNs, Collection<VpwsInstance> vpwsInstanceList,
        Collection<VpwsSwitchInstance> vpwsSwitchInstanceList) throws VMFException {
        // Set for each FDN that is a switch PW or names no PW on the device; every FDN is still
        // processed before returning.
        boolean notConsistent = false;
        Map<Integer, Collection<VpwsInstance>> deviceInstances = new HashMap<Integer, Collection<VpwsInstance>>();
        // Maps each device instance to its filled copy, and insertion order keeps the copies in
        // the order their first PW's FDN appeared.
        Map<VpwsInstance, VpwsInstance> endPoints = new LinkedHashMap<VpwsInstance, VpwsInstance>();
        for (String fdn : sourceFDNs) {
            StrUIDParser uid = new StrUIDParser();
            // An FDN that parses with the PWSW class is counted as missing without reading the
            // device.
            if (uid.parse(fdn) && "PWSW".equals(uid.getMOC())) {
                LOGGER.info("no switch PW {} on the device", fdn);
                notConsistent = true;
                continue;
            }
            // Other FDNs are read as PW unique resource IDs giving device, VR, PW ID, PW type and
            // an optional peer.
            PwUniResIDParser parser = new PwUniResIDParser();
            parser.deserialize(fdn);
            // Instances are read once per device, with the VR of the first FDN seen for that
            // device.
            if (!deviceInstances.containsKey(parser.getDevID())) {
                deviceInstances.put(parser.getDevID(), queryVpwsInstances(parser.getDevID(), parser.getVrID()));
            }
            VpwsPw found = null;
            for (VpwsInstance instance : deviceInstances.get(parser.getDevID())) {
                for (VpwsPw pw : CollectionUtils.isEmpty(instance.getVpwsPws()) ? Collections.<VpwsPw>emptyList()
                    : instance.getVpwsPws()) {
                    // Only the first matching PW across all the device's instances is taken, and a
                    // blank peer in the FDN matches any peer. For example, an FDN with PW ID 100,
                    // type 5 and no peer picks the first PW 100 of type 5 in instance order.
                    if (null == found && Objects.equals(parser.getPwID(), pw.getPwId())
                        && Objects.equals(parser.getPwType(), pw.getPwType())
                        && (!StringUtils.hasText(parser.getPeerIP()) || parser.getPeerIP().equals(pw.getPeerIp()))) {
                        found = pw;
                        // The FDN is written onto the cached PW, so a second FDN resolving to the
                        // same PW overwrites it, and that PW is added to the copy a second time.
                        found.setFdn(fdn);
                        if (!endPoints.containsKey(instance)) {
                            // The copy starts with no PWs and takes its encapsulation type from
                            // the first PW found for it, so its PW list holds only the PWs the
                            // FDNs named.
                            VpwsInstance endPoint = (VpwsInstance) instance.clone();
                            endPoint.setVpwsPws(new ArrayList<VpwsPw>());
                            endPoint.setEncapsulateType(pw.getPwType());
                            endPoints.put(instance, endPoint);
                        }
                        endPoints.get(instance).addVpwsPws(Collections.singletonList(pw));
                    }
                }
            }
            if (null == found) {
                LOGGER.info("no VPWS PW {} of type {} on device {}", parser.getPwID(), parser.getPwType(),
                    parser.getDevID());
                notConsistent = true;
            }
        }
        // The copies are appended to the caller's list, which must accept additions;
        // vpwsSwitchInstanceList is left as given.
        vpwsInstanceList.addAll(endPoints.values());
        return notConsistent;
    }

    @Override
    public String getPwe3ServiceFdn(Integer bidirectionalId, Long resId) {
        return null;
    }

    @Override
    public Collection<VpwsPw> getVpwsPws(Collection<String> pwFdn) {
        // Each FDN is parsed without reading the device, and the result follows the input order
        // and size.
        Collection<VpwsPw> pws = new ArrayList<VpwsPw>();
        VpwsPwFdnParser parser = new VpwsPwFdnParser();
        for (String fdn : pwFdn) {
            pws.add(parser.getIndexMo(fdn));
        }
        return pws;
    }

    @Override
    public void handleInterfaceDelete(Set<Interface> interfaces, Object isLogicDeleteObj) {
    }

    @Override
    public Map<Interface, Collection<VpwsInstance>> queryVpwInstancesByInterfaces(Collection<Interface> interfaces)
        throws VMFException {
        // Interfaces bound to no instance get no entry, and an instance with two ACs on the
        // interface is listed twice.
        Map<Interface, Collection<VpwsInstance>> bound = new HashMap<Interface, Collection<VpwsInstance>>();
        Map<Integer, Collection<VpwsInstance>> deviceInstances = new HashMap<Integer, Collection<VpwsInstance>>();
        for (Interface ifm : interfaces) {
            // Instances are cached per device, read with the VR of the first interface seen on
            // that device.
            if (!deviceInstances.containsKey(ifm.getDevID())) {
                deviceInstances.put(ifm.getDevID(), queryVpwsInstances(ifm.getDevID(), ifm.getVrID()));
            }
            for (VpwsInstance instance : deviceInstances.get(ifm.getDevID())) {
                for (L2vpnAc ac : CollectionUtils.isEmpty(instance.getL2vpnAcs()) ? Collections.<L2vpnAc>emptyList()
                    : instance.getL2vpnAcs()) {
                    if (ifm.getIfName().equals(ac.getInterfaceName())) {
                        bound.computeIfAbsent(ifm, key -> new ArrayList<VpwsInstance>()).add(instance);
                    }
                }
            }
        }
        return bound;
    }

    @Override
    public Map<VpwsPw, String> getPwe3ServiceFdns(Collection<VpwsPw> vpwsPws) {
        return Collections.emptyMap();
    }
}
