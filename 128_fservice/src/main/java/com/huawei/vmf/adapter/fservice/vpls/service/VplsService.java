/*
 * Answers VPLS queries by polling the device's L2VPN data for VSIs and then filtering them in
 * memory. queryVsis does the device reads. The other methods build a condition with vsiCondition,
 * read, and then match: PWs by negotiation PW ID and peer IP for an FDN, PWs whose tunnel info
 * names a tunnel, or ACs by interface name. Matched PWs are stamped with device, VR, VSI name and,
 * for FDN lookups, the FDN. MPLS OAM bindings are read through the DAO's MplsOamPw records, and
 * tunnel references through MplsDevDao.
 */
package com.huawei.vmf.adapter.fservice.vpls.service;

import com.huawei.network.qasn.m_q_interface_model.QAsnInterfaceSrvInfo;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAP;
import com.huawei.network.qasn.m_q_inventory_ip_ctp_model.QAsnSAPList;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsPw;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsi;
import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiBasic;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.fdn.FDNUtil;
import com.huawei.vmf.adapter.common.fdn.service.VplsPwUniResIDParser;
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
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsPwFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.fdn.VplsVsiFdnParser;
import com.huawei.vmf.adapter.fservice.vpls.model.TunnelInfo;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsAc;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpInst;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsLdpPw;
import com.huawei.vmf.adapter.mpls.dao.MplsDevDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import org.slf4j.Logger;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * The VPLS service: VSIs, their LDP PWs and bound interfaces as the device holds them (its L2VPN data, read
 * through the MO service); a VPLS PW is one whose FDN names its VSI. The PWs' MPLS OAM (Y.1711) bindings are the
 * MPLS part's PW OAM records; the tunnels a PW rides are its tunnel infos, which the MPLS part's device query turns
 * into its tunnel references.
 */
public class VplsService implements IVplsService {
    private static final Logger LOGGER = RunLogger.getLogger(VplsService.class);

    /**
     * The service layer of an interface bound to a VSI (VRF interfaces have 2, IP interfaces 5).
     */
    private static final int VPLS_LAYER = 3;

    /**
     * Value put for each FDN whose PW has an MPLS OAM record; unbound FDNs get no entry rather
     * than a zero.
     */
    private static final Integer MPLS_OAM_BOUND = 1;

    /**
     * The device's VSIs, with their PWs and interfaces: all of them, or the one the condition names.
     */
    private static Collection<VplsInstance> queryVsis(VplsInstance condition) throws VMFException {
        IMOService pollService = new DefaultMOService();
        // The context is per device; after the poll, results are fetched back by the same devID.
        QuerySchemaTranslatorContext queryContext = new QuerySchemaTranslatorContext(condition.getDevID());
        queryContext.addQueryAttributes(FeatureName.L2VPN, condition, null);
        pollService.addQueryJob(queryContext);
        // Runs the queued job; errors and results are read only after this.
        pollService.poll();
        ErrorInfo error = pollService.getErrorInfo(condition);
        // A non-zero code throws with the device's code and message, so callers never get partial
        // VSIs.
        if (0 != error.getErrorCode()) {
            throw new VMFException(error.getErrorCode(), error.getErrorMessage());
        }
        Collection<VplsInstance> vsis = pollService.getQueryContext(condition.getDevID())
            .getQueryResult(VplsInstance.class);
        // No result becomes an empty list, so callers can loop without null checks.
        if (null == vsis) {
            return Collections.emptyList();
        }
        // Stamps the condition's device and VR onto each VSI; queryPwsByTunnel later copies these
        // onto the PWs.
        for (VplsInstance vsi : vsis) {
            vsi.setDevID(condition.getDevID());
            vsi.setVrID(condition.getVrID());
        }
        return vsis;
    }

    /**
     * A null instanceName asks for every VSI of the device; loadVsiPwTunnel also uses these
     * conditions as map keys to group PWs by VSI.
     */
    private static VplsInstance vsiCondition(Integer devID, Integer vrID, String instanceName) {
        VplsInstance condition = new VplsInstance();
        condition.setDevID(devID);
        condition.setVrID(vrID);
        condition.setInstanceName(instanceName);
        return condition;
    }

    private static Collection<VplsLdpPw> ldpPws(VplsInstance vsi) {
        // A null LDP instance and a null PW list both read as no PWs.
        return null == vsi.getVplsLdpInst() || null == vsi.getVplsLdpInst().getVplsLdpPws()
            ? Collections.<VplsLdpPw>emptyList() : vsi.getVplsLdpInst().getVplsLdpPws();
    }

    /**
     * Whether one of the PW's tunnel infos names the tunnel.
     */
    private static boolean ridesTunnel(VplsLdpPw pw, String tunnelName) {
        if (null == pw.getVplsLdpPwInfo() || null == pw.getVplsLdpPwInfo().getTunnelInfos()) {
            return false;
        }
        for (TunnelInfo info : pw.getVplsLdpPwInfo().getTunnelInfos()) {
            // Uses Objects.equals, so a null tunnel name matches a tunnel info whose name is also
            // null.
            if (Objects.equals(tunnelName, info.getTunnelName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The device's VPLS PWs riding each tunnel (on the tunnel's device, a tunnel info of theirs naming it); tunnels
     * no PW rides are left out. Null when a device can't be read.
     */
    private static <T extends VmfMO> Map<T, Collection<VmfMO>> queryPwsByTunnel(Collection<T> tunnels,
        Function<T, String> tunnelName) {
        Map<T, Collection<VmfMO>> vpns = new HashMap<T, Collection<VmfMO>>();
        // Caches each device's VSIs by devID, so tunnels on one device cost one read; the first
        // tunnel seen on a device supplies the vrID for that read.
        Map<Integer, Collection<VplsInstance>> deviceVsis = new HashMap<Integer, Collection<VplsInstance>>();
        try {
            for (T tunnel : tunnels) {
                if (!deviceVsis.containsKey(tunnel.getDevID())) {
                    deviceVsis.put(tunnel.getDevID(),
                        queryVsis(vsiCondition(tunnel.getDevID(), tunnel.getVrID(), null)));
                }
                for (VplsInstance vsi : deviceVsis.get(tunnel.getDevID())) {
                    for (VplsLdpPw pw : ldpPws(vsi)) {
                        // A PW whose tunnel infos name two tunnels is listed under both. Example:
                        // tunnels A and B on device 7, PW p1 naming A: one read of device 7 gives
                        // {A=[p1]}, and B is absent.
                        if (ridesTunnel(pw, tunnelName.apply(tunnel))) {
                            // These setters change the PW objects held in the cached VSIs, giving
                            // each its VSI's device, VR and name.
                            pw.setDevID(vsi.getDevID());
                            pw.setVrID(vsi.getVrID());
                            pw.setInstanceName(vsi.getInstanceName());
                            // The list is created on the first match only, which is why tunnels
                            // without PWs have no key.
                            vpns.computeIfAbsent(tunnel, key -> new ArrayList<VmfMO>()).add(pw);
                        }
                    }
                }
            }
        } catch (VMFException e) {
            // One failed read drops everything gathered so far; callers must tell null (failure)
            // apart from an empty map (no PWs).
            LOGGER.error("query the VPLS PWs of the tunnels failed: {}", e.getErrorCode());
            return null;
        }
        return vpns;
    }

    /**
     * A null mode maps to -1; any other value passes through unchanged, so 4 returns 4.
     */
    @Override
    public int convertVctype(Integer mode) {
        // the VSI's encapsulation is its PWs' VC type
        return null == mode ? -1 : mode.intValue();
    }

    @Override
    public Collection<VplsInstance> queryByFields(Collection<VplsInstance> instances) throws VMFException {
        Collection<VplsInstance> vsis = new ArrayList<VplsInstance>();
        for (VplsInstance instance : instances) {
            // One device read per input, with results appended as they come: duplicate inputs give
            // duplicate VSIs, and an input with a null name brings every VSI of its device.
            vsis.addAll(queryVsis(vsiCondition(instance.getDevID(), instance.getVrID(), instance.getInstanceName())));
        }
        return vsis;
    }

    @Override
    public Map<String, Integer> getPwBindMplsOamInfo(Collection<String> fdns) throws VMFException {
        Map<String, Integer> bound = new HashMap<String, Integer>();
        // FDNs whose PW is not on the device are already gone at this point, so they never appear
        // in the result.
        Map<String, VplsLdpPw> pws = queryVplsLdpPwByFdn(fdns);
        List<MplsOamPw> conditions = new ArrayList<MplsOamPw>();
        for (VplsLdpPw pw : pws.values()) {
            MplsOamPw oamPw = new MplsOamPw();
            oamPw.setDevID(pw.getDevID());
            oamPw.setVrID(pw.getVrID());
            oamPw.setPeerIp(pw.getPeerIp());
            // The record's VC ID and VC type come from the PW's negotiation PW ID and
            // encapsulation type.
            oamPw.setVcId(pw.getNegotiationPwId());
            oamPw.setVcType(pw.getEncapsulateType());
            conditions.add(oamPw);
        }
        String[] fieldNames = {"devID", "vrID", "peerIp", "vcId", "vcType"};
        for (MplsOamPw oamPw : DaoFactory.getInstance().getDefaultDao(null).queryByFields(MplsOamPw.class,
            fieldNames, conditions, false)) {
            for (Map.Entry<String, VplsLdpPw> pw : pws.entrySet()) {
                // Matching checks device, VC ID and peer IP but not VR or VC type. Every returned
                // record is tested against every PW, and each match marks that PW's FDN as bound.
                if (Objects.equals(oamPw.getDevID(), pw.getValue().getDevID())
                    && Objects.equals(oamPw.getVcId(), pw.getValue().getNegotiationPwId())
                    && Objects.equals(oamPw.getPeerIp(), pw.getValue().getPeerIp())) {
                    bound.put(pw.getKey(), MPLS_OAM_BOUND);
                }
            }
        }
        return bound;
    }

    @Override
    public Collection<VplsLdpPw> queryVplsPws(Collection<String> fdns, boolean containTunnel) throws VMFException {
        // The device PWs found for the FDNs, in HashMap order; FDNs that were not found add
        // nothing.
        return queryVplsLdpPwByFdn(fdns).values();
    }

    /**
     * An FDN missing from the map had no matching PW on its device.
     */
    @Override
    public Map<String, VplsLdpPw> queryVplsPwDeployStatusByPwFdn(Collection<String> fdns) throws VMFException {
        // the PWs the device has are deployed
        return queryVplsLdpPwByFdn(fdns);
    }

    /**
     * Each tunnel of the class that the given PWs of the VSIs reference, with the PW added to it. A VSI may hold a PW
     * twice (the device's answer beside the asked one), each copy with its own references.
     */
    @Override
    public <T extends VmfMO> void addVsiPwTunnel(Collection<VplsInstance> instances,
        Map<String, VplsLdpPw> voVplsLdpPws, Class<T> clazz, List<T> osList) {
        // Identity-based set: PW objects that are equal but distinct are both kept, while the same
        // object met twice is kept once.
        Collection<VplsLdpPw> pws = Collections.newSetFromMap(new IdentityHashMap<VplsLdpPw, Boolean>());
        for (VplsInstance vsi : instances) {
            for (VplsLdpPw pw : ldpPws(vsi)) {
                // containsValue compares by equals and scans the whole map for each PW.
                if (voVplsLdpPws.containsValue(pw)) {
                    pws.add(pw);
                }
            }
        }
        for (VplsLdpPw pw : pws) {
            for (T tunnel : pw.getKeyRefMos(clazz)) {
                // A tunnel referenced by two picked PWs receives both and is appended to osList
                // twice; osList is never cleared or deduplicated here.
                tunnel.addKeyRefMo(pw);
                osList.add(tunnel);
            }
        }
    }

    @Override
    public Map<StaticTunnel, Collection<VmfMO>> getVpnByTunnelKey(Collection<StaticTunnel> tunnelKeys) {
        // Tunnels match by name on their own device; null if a device read fails.
        return queryPwsByTunnel(tunnelKeys, StaticTunnel::getTunnelName);
    }

    @Override
    public boolean isVplsPw(String addressing) {
        // Only FDNs of type PW go on to parsing; any other type returns false.
        if (!"PW".equals(FDNUtil.getFdnType(addressing))) {
            return false;
        }
        VplsPwUniResIDParser parser = new VplsPwUniResIDParser();
        parser.deserialize(addressing);
        // hasText needs at least one non-whitespace character, so a VSI name that is empty or only
        // spaces reads as not VPLS.
        return StringUtils.hasText(parser.getVsiName());
    }

    @Override
    public Collection<VplsInstance> loadVsiPwTunnel(Collection<String> peers, Map<String, VplsLdpPw> voVplsLdpPws,
        Object session) throws VMFException {
        // The session is not passed on; the result is the same as the two-argument form.
        return loadVsiPwTunnel(peers, voVplsLdpPws);
    }

    /**
     * The VSIs of the device's PWs of the FDNs (put into the map by FDN), each with its LDP instance holding those PWs;
     * the tunnels a PW rides are its tunnel references, which the MPLS part's device query of its tunnel infos sets.
     */
    @Override
    public Collection<VplsInstance> loadVsiPwTunnel(Collection<String> peers, Map<String, VplsLdpPw> voVplsLdpPws)
        throws VMFException {
        Map<VplsInstance, VplsInstance> vsis = new LinkedHashMap<VplsInstance, VplsInstance>();
        // The caller's map is both output and input: found PWs overwrite entries with the same
        // FDN, and entries the map already held are grouped below as well.
        voVplsLdpPws.putAll(queryVplsLdpPwByFdn(peers));
        for (VplsLdpPw pw : voVplsLdpPws.values()) {
            VplsInstance vsi = vsiCondition(pw.getDevID(), pw.getVrID(), pw.getInstanceName());
            // Grouping depends on VplsInstance's equals and hashCode treating conditions with the
            // same device, VR and name as equal. The first condition stored is the one kept, and
            // LinkedHashMap keeps first-seen order.
            if (!vsis.containsKey(vsi)) {
                // Each new VSI gets a fresh LDP instance with the same key fields, holding only
                // the map's PWs, not every PW the device has.
                VplsLdpInst inst = new VplsLdpInst();
                inst.setDevID(vsi.getDevID());
                inst.setVrID(vsi.getVrID());
                inst.setInstanceName(vsi.getInstanceName());
                vsi.setVplsLdpInst(inst);
                vsis.put(vsi, vsi);
            }
            vsis.get(vsi).getVplsLdpInst().addVplsLdpPws(Collections.singletonList(pw));
        }
        // Runs once, after every PW is attached to its VSI.
        MplsDevDao.newInstance().loadVsiPwTunnel(vsis.values());
        return vsis.values();
    }

    @Override
    public Map<String, VplsInstance> queryVsiByIfFdn(Collection<String> ifVoFdns) throws VMFException {
        return Collections.emptyMap();
    }

    @Override
    public Map<Interface, QAsnInterfaceSrvInfo> queryVplsByInterfaces(Collection<Interface> interfaces)
        throws VMFException {
        Map<Interface, QAsnInterfaceSrvInfo> srvInfos = new HashMap<Interface, QAsnInterfaceSrvInfo>();
        Map<Integer, Collection<VplsInstance>> deviceVsis = new HashMap<Integer, Collection<VplsInstance>>();
        InterfaceFdnParser ifParser = new InterfaceFdnParser();
        VplsVsiFdnParser vsiParser = new VplsVsiFdnParser();
        for (Interface ifm : interfaces) {
            // Same per-device cache as queryPwsByTunnel: one read per devID, with the vrID taken
            // from the first interface of that device.
            if (!deviceVsis.containsKey(ifm.getDevID())) {
                deviceVsis.put(ifm.getDevID(), queryVsis(vsiCondition(ifm.getDevID(), ifm.getVrID(), null)));
            }
            for (VplsInstance vsi : deviceVsis.get(ifm.getDevID())) {
                for (VplsAc ac : CollectionUtils.isEmpty(vsi.getVplsAcs()) ? Collections.<VplsAc>emptyList()
                    : vsi.getVplsAcs()) {
                    // ACs match interfaces by name only, within the interface's device.
                    if (!ifm.getIfName().equals(ac.getInterfaceName())) {
                        continue;
                    }
                    QAsnInterfaceSrvInfo srvInfo = new QAsnInterfaceSrvInfo();
                    srvInfo.poServiceKey = vsiParser.getUniResID(vsi);
                    srvInfo.poServiceLayer = VPLS_LAYER;
                    srvInfo.poServiceName = StringUtil.globalByte(vsi.getInstanceName());
                    srvInfo.sapKey = ifParser.getUniResID(ifm);
                    // If an interface is an AC of several VSIs, each put replaces the previous
                    // one, so the last VSI scanned wins; interfaces with no AC get no entry.
                    srvInfos.put(ifm, srvInfo);
                }
            }
        }
        return srvInfos;
    }

    @Override
    public Map<String, VplsLdpPw> queryVplsLdpPwByFdn(Collection<String> pwFdnList) throws VMFException {
        Map<String, VplsLdpPw> pws = new HashMap<String, VplsLdpPw>();
        VplsPwFdnParser parser = new VplsPwFdnParser();
        for (String fdn : pwFdnList) {
            // The FDN yields the key fields: device, VR, VSI name, negotiation PW ID and peer IP.
            VplsLdpPw key = parser.getIndexMo(fdn);
            // One device read per FDN with no cache, so N FDNs of one VSI cost N reads; a failed
            // read throws and drops the map built so far.
            for (VplsInstance vsi : queryVsis(vsiCondition(key.getDevID(), key.getVrID(), key.getInstanceName()))) {
                if (null == vsi.getVplsLdpInst() || null == vsi.getVplsLdpInst().getVplsLdpPws()) {
                    continue;
                }
                for (VplsLdpPw pw : vsi.getVplsLdpInst().getVplsLdpPws()) {
                    // If several device PWs match, the last one takes the FDN's entry.
                    if (Objects.equals(key.getNegotiationPwId(), pw.getNegotiationPwId())
                        && Objects.equals(key.getPeerIp(), pw.getPeerIp())) {
                        // devID and vrID come from the FDN and the VSI name from the device's VSI,
                        // and the PW keeps its FDN.
                        pw.setDevID(key.getDevID());
                        pw.setVrID(key.getVrID());
                        pw.setInstanceName(vsi.getInstanceName());
                        pw.setFdn(fdn);
                        pws.put(fdn, pw);
                    }
                }
            }
            // A missing PW is only logged at info level and left out, not raised as an error.
            if (!pws.containsKey(fdn)) {
                LOGGER.info("the device has no VPLS PW {}", fdn);
            }
        }
        return pws;
    }

    @Override
    public Map<RsvpTeTunnel, Collection<VmfMO>> getVpnByRsvpTeTunnelKey(Collection<RsvpTeTunnel> tunnelKeys,
        Boolean isHeadEnd) {
        // Matching is by tunnel name, as for static tunnels; null if a device read fails.
        return queryPwsByTunnel(tunnelKeys, RsvpTeTunnel::getTunnelName);
    }

    @Override
    public Map<SrTeTunnel, Collection<VmfMO>> getVpnBySrTeTunnelKey(Collection<SrTeTunnel> tunnelKeys,
        Boolean isHeadEnd) {
        return queryPwsByTunnel(tunnelKeys, SrTeTunnel::getTunnelName);
    }

    @Override
    public void decodeQAsnVplsVsi(QAsnVplsVsi input, VplsInstance voVplsVsi, Object session) {
    }

    @Override
    public void encodeQAsnVplsVsi(VplsInstance voVplsVsi, QAsnVplsVsi output, Object session) {
    }

    @Override
    public void decodeQAsnVplsPw(QAsnVplsPw input, VplsLdpPw voVplsPw, Object session) {
    }

    @Override
    public void encodeQAsnVplsPw(VplsLdpPw voVplsPw, QAsnVplsPw output, Object session) {
    }

    @Override
    public void decodeQAsnVplsVsiBasic(QAsnVplsVsiBasic input, VplsInstance voVplsVsi, Object session) {
    }

    @Override
    public void encodeQAsnVplsVsiBasic(VplsInstance voVplsVsi, QAsnVplsVsiBasic output, Object session) {
    }

    @Override
    public void decodeQAsnSAP(QAsnSAP input, VplsInstance voVplsVsi, Object session) {
    }

    @Override
    public void encodeQAsnSAP(VplsInstance voVplsVsi, QAsnSAPList output, Object session) {
    }

    @Override
    public void loadVsiDetailsForEtree(Collection<VplsInstance> voVplsVsis) {
    }

    @Override
    public void syncIfmState(Object sync) {
    }

    @Override
    public void syncPwState(Object sync) {
    }

    @Override
    public void syncVsiState(Object sync) {
    }

    @Override
    public Collection<VplsInstance> queryVsis(Collection<VplsInstance> csVplsInstance,
        Map<VmfMO, ErrorInfo> errList) {
        return Collections.emptyList();
    }
}
