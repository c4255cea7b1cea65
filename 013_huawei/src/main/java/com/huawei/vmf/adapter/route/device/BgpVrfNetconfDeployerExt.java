/*
 * Splits the creation of BGP VRFs into separate NETCONF pieces and encodes the result for the
 * current device. preEncode takes each created BgpVrf from curContext whose address-family list is
 * present and not of size one, and records its address families, peers, peer groups and their
 * child routes and locators as separate modifies and creates in tempContext through a clone. It
 * then leaves the original carrying only two bare IPv4/IPv6 address families, with peers and peer
 * groups cleared. doEncode collects the BgpVrf modifies, creates and deletes from tempContext for
 * curDevID and encodes them under the BGP feature. postEncode copies the clone's address families,
 * peers and peer groups back onto the equal MOs of totalContext, so tempContext links the three
 * steps.
 */
package com.huawei.vmf.adapter.route.device;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.device.AbstractNetconfDeployerExt;
import com.huawei.vmf.adapter.framework.device.INetconfDeployerExt;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.EncodeSchemaTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.ReqMsg;
import com.huawei.vmf.adapter.fservice.model.EOperationType;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.bgp.AggregateRoute;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpLocator;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeer;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpPeerGroup;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrf;
import com.huawei.vmf.adapter.fservice.route.model.bgp.BgpVrfAF;
import com.huawei.vmf.adapter.fservice.route.model.bgp.EvpnLocator;
import com.huawei.vmf.adapter.fservice.route.model.bgp.NetworkRoute;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

public class BgpVrfNetconfDeployerExt extends AbstractNetconfDeployerExt {

    /**
     * bgpAF list initial capacity.
     */
    public static final int INITIAL_CAPACITY = 15;

    /**
     * ipv4 type.
     */
    public static final int IPV4 = 0;

    /**
     * ipv6 type.
     */
    public static final int IPV6 = 3;

    private static OssLog LOGGER = OssLogFactory.getLogger(BgpVrfNetconfDeployerExt.class);

    @Override
    public INetconfDeployerExt newInstance() {
        return new BgpVrfNetconfDeployerExt();
    }

    @Override
    public void preEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        // 发nc时需要将布置的bgpAF/bgpPeer/bgpPeerGroup分别下发
        IMOChangeRecord<BgpVrf> record = this.curContext.getChangeRecord(BgpVrf.class);
        // Only creates are split here; modifies and deletes in curContext are not touched by
        // preEncode.
        for (BgpVrf createMo : record.getCreates()) {
            // Cloning before createMo is stripped below lets the clone keep the original address
            // families, peers and peer groups for the tempContext records and for postEncode.
            BgpVrf cloneMo = cloneMo(createMo);
            // Null or single-element AF lists skip splitting. E.g. two AFs, or an empty list, are
            // split, and an empty list still registers routerId, peers and peer groups.
            if (null != cloneMo.getBgpVrfAFs() && 1 != cloneMo.getBgpVrfAFs().size()) {
                // 触发bgpAF下发 保持下发时的vrID与创建的bgpVrf保持一致
                tempContext.addChangeRecord(BgpVrf.class).addModify(cloneMo, Arrays.asList("bgpVrfAFs"));
                tempContext.addChangeRecord(BgpVrf.class).addModify(cloneMo, Arrays.asList("routerId"));
                for (BgpVrfAF bgpAF : cloneMo.getBgpVrfAFs()) {
                    // Every AF modify carries autoFrrEnable and importRoutes, and the rest only
                    // when set. E.g. an AF with only nexthopDelayTime and maxLoadEbgpNum set gives
                    // [autoFrrEnable, importRoutes, nexthopDelayTime, maxLoadEbgpNum].
                    List<String> propertyNames = new ArrayList<>(INITIAL_CAPACITY);
                    // 收集bgpAF的属性
                    propertyNames.add("autoFrrEnable");
                    propertyNames.add("importRoutes");
                    if (null != bgpAF.getDefaultRtImportEnable()) {
                        propertyNames.add("defaultRtImportEnable");
                    }
                    // Child collections get their own AF modify naming just that property, plus
                    // creates for the children, so aggregate routes go out as new objects rather
                    // than inside the AF's scalar modify.
                    if (CollectionUtils.isNotEmpty(bgpAF.getAggregateRoutes())) {
                        tempContext.addChangeRecord(BgpVrfAF.class)
                                .addModify(bgpAF, Arrays.asList("aggregateRoutes"));
                        tempContext.addChangeRecord(AggregateRoute.class).addCreate(bgpAF.getAggregateRoutes());
                    }
                    if (null != bgpAF.getBgpAdvRoutes()) {
                        propertyNames.add("bgpAdvRoutes");
                    }
                    if (null != bgpAF.getRouteSelectDelay()) {
                        propertyNames.add("routeSelectDelay");
                    }
                    if (CollectionUtils.isNotEmpty(bgpAF.getNetworkRoutes())) {
                        tempContext.addChangeRecord(BgpVrfAF.class)
                                .addModify(bgpAF, Arrays.asList("networkRoutes"));
                        tempContext.addChangeRecord(NetworkRoute.class).addCreate(bgpAF.getNetworkRoutes());
                    }
                    // bgpLocators and evpnLocators are also appended to propertyNames inside this
                    // call when non-empty, so those names reach the AF's modify records both alone
                    // and in the combined list.
                    assembleIpv4BpgParam(bgpAF, propertyNames);
                    if (CollectionUtils.isNotEmpty(bgpAF.getEvpnLocators())) {
                        tempContext.addChangeRecord(BgpVrfAF.class)
                                .addModify(bgpAF, Arrays.asList("evpnLocators"));
                        tempContext.addChangeRecord(EvpnLocator.class).addCreate(bgpAF.getEvpnLocators());
                    }
                    if (CollectionUtils.isNotEmpty(bgpAF.getBgpLocators())) {
                        tempContext.addChangeRecord(BgpVrfAF.class)
                                .addModify(bgpAF, Arrays.asList("bgpLocators"));
                        tempContext.addChangeRecord(BgpLocator.class).addCreate(bgpAF.getBgpLocators());
                    }
                    // One combined modify per AF for all gathered scalar properties, added after
                    // that AF's child-collection records.
                    tempContext.addChangeRecord(BgpVrfAF.class).addModify(bgpAF, propertyNames);
                }
                // 为bgpPeer/bgpVrfGroup赋值
                tempContext.addChangeRecord(BgpVrf.class).addModify(cloneMo, Arrays.asList("bgpPeers"));
                // Peers and peer groups are registered as creates in tempContext, each after a
                // BgpVrf modify naming the matching list.
                tempContext.addChangeRecord(BgpPeer.class).addCreate(cloneMo.getBgpPeers());
                tempContext.addChangeRecord(BgpVrf.class).addModify(cloneMo, Arrays.asList("bgpPeerGroups"));
                tempContext.addChangeRecord(BgpPeerGroup.class).addCreate(cloneMo.getBgpPeerGroups());

                // 给bgpAF重新赋值，为了在编码时vrid与创建的bgpVrf保持一致
                BgpVrfAF bgpVrfAFIpv4 = new BgpVrfAF();
                bgpVrfAFIpv4.setDevID(createMo.getDevID());
                bgpVrfAFIpv4.setVrfName(createMo.getVrfName());
                bgpVrfAFIpv4.setAfType(IPV4);
                bgpVrfAFIpv4.setVrID(createMo.getVrID());
                BgpVrfAF bgpVrfAFIpv6 = new BgpVrfAF();
                bgpVrfAFIpv6.setDevID(createMo.getDevID());
                bgpVrfAFIpv6.setVrfName(createMo.getVrfName());
                bgpVrfAFIpv6.setAfType(IPV6);
                bgpVrfAFIpv6.setVrID(createMo.getVrID());
                Collection<BgpVrfAF> bgpVrfAFs = new ArrayList<>();
                bgpVrfAFs.add(bgpVrfAFIpv4);
                bgpVrfAFs.add(bgpVrfAFIpv6);
                LOGGER.warn("bgpAFIpv4 is {}, bgpAFIpv6 is {}", bgpVrfAFIpv4.toString(), bgpVrfAFIpv6.toString());
                // From here the full lists remain only on the clone and in tempContext; postEncode
                // later copies them onto the equal MO in totalContext.
                createMo.setBgpVrfAFs(bgpVrfAFs);
                createMo.setRouterId(createMo.getRouterId());
                createMo.setBgpPeers(null);
                createMo.setBgpPeerGroups(null);
            } else {
                continue;
            }
        }
    }

    /**
     * Appends the name of each further optional AF property that is set, in a fixed order:
     * next-hop delay, load balancing, preference, SRv6, then the remaining flags and vrfAsNum.
     */
    private void assembleIpv4BpgParam(BgpVrfAF bgpAF, List<String> propertyNames) {
        if (null != bgpAF.getNexthopDelayTime()) {
            propertyNames.add("nexthopDelayTime");
        }
        // 负载分担参数下发
        handleMaxLoadBalance(bgpAF, propertyNames);
        // 私网路由的优选值下发
        handlePreference(bgpAF, propertyNames);
        // SRV6参数下发
        handleParamRelativeSrv6(bgpAF, propertyNames);
        if (null != bgpAF.getAdvRouteMode()) {
            propertyNames.add("advRouteMode");
        }
        if (null != bgpAF.getReoriginate()) {
            propertyNames.add("reoriginate");
        }
        if (null != bgpAF.getNextHopPriority()) {
            propertyNames.add("nextHopPriority");
        }
        if (bgpAF.getEnBestRtBitErrDetection() != null) {
            propertyNames.add("enBestRtBitErrDetection");
        }
        if (bgpAF.getDisableEvpnReoriginate() != null) {
            propertyNames.add("disableEvpnReoriginate");
        }
        if (null != bgpAF.getVrfAsNum()) {
            propertyNames.add("vrfAsNum");
        }
    }

    /**
     * Adds each route-preference property name whose value is non-null.
     */
    private void handlePreference(BgpVrfAF bgpAF, List<String> propertyNames) {
        if (null != bgpAF.getPrefrencePolicyName()) {
            propertyNames.add("prefrencePolicyName");
        }
        if (null != bgpAF.getPreferenceExternal()) {
            propertyNames.add("preferenceExternal");
        }
        if (null != bgpAF.getPreferenceInternal()) {
            propertyNames.add("preferenceInternal");
        }
        if (null != bgpAF.getPreferenceLocal()) {
            propertyNames.add("preferenceLocal");
        }
    }

    /**
     * Adds each ECMP and load-balancing property name whose value is non-null.
     */
    private void handleMaxLoadBalance(BgpVrfAF bgpAF, List<String> propertyNames) {
        if (null != bgpAF.getEbgpEcmpNexthopChanged()) {
            propertyNames.add("ebgpEcmpNexthopChanged");
        }
        if (null != bgpAF.getEibgpEcmpNexthopChanged()) {
            propertyNames.add("eibgpEcmpNexthopChanged");
        }
        if (null != bgpAF.getIbgpEcmpNexthopChanged()) {
            propertyNames.add("ibgpEcmpNexthopChanged");
        }
        if (null != bgpAF.getMaxLoadEbgpNum()) {
            propertyNames.add("maxLoadEbgpNum");
        }
        if (null != bgpAF.getMaxLoadIbgpNum()) {
            propertyNames.add("maxLoadIbgpNum");
        }
        if (null != bgpAF.getEibgpLoadBalan()) {
            propertyNames.add("eibgpLoadBalan");
        }
        if (null != bgpAF.getMaximumLoadBalance()) {
            propertyNames.add("maximumLoadBalance");
        }
    }

    /**
     * Locator lists count only when non-empty, unlike the scalar SRv6 fields which count when
     * non-null, so an empty locator list adds no name.
     */
    private void handleParamRelativeSrv6(BgpVrfAF bgpAF, List<String> propertyNames) {
        if (CollectionUtils.isNotEmpty(bgpAF.getBgpLocators())) {
            propertyNames.add("bgpLocators");
        }
        if (CollectionUtils.isNotEmpty(bgpAF.getEvpnLocators())) {
            propertyNames.add("evpnLocators");
        }
        if (null != bgpAF.getSrIpv6Mode()) {
            propertyNames.add("srIpv6Mode");
        }
        if (null != bgpAF.getEvpnSrIpv6Mode()) {
            propertyNames.add("evpnSrIpv6Mode");
        }
        if (null != bgpAF.getEvpnDownSwitch()) {
            propertyNames.add("evpnDownSwitch");
        }
        if (null != bgpAF.getBestEffort()) {
            propertyNames.add("bestEffort");
        }
        if (null != bgpAF.getTrafficEngineer()) {
            propertyNames.add("trafficEngineer");
        }
    }

    @Override
    public void doEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        // Reads the tempContext record that preEncode filled, not curContext; with no BgpVrf
        // record there, nothing is encoded.
        IMOChangeRecord<BgpVrf> record = this.tempContext.getChangeRecord(BgpVrf.class);
        if (record == null) {
            return;
        }

        String keyAlreadyDeployMos = "alreadyDeployBgpVrfs";
        // The set is stored in tempContext under a fixed key so that repeated doEncode calls
        // sharing that context encode each BgpVrf once; it is created on first use.
        Set<BgpVrf> alreadyDeployMos = (Set<BgpVrf>) this.tempContext.getProperty(keyAlreadyDeployMos);
        if (alreadyDeployMos == null) {
            alreadyDeployMos = new HashSet<>();
            this.tempContext.addProperty(keyAlreadyDeployMos, alreadyDeployMos);
        }
        EncodeSchemaTranslationContext encodeContext =
            new EncodeSchemaTranslationContext(this.curDevID, this.tempContext);
        // Filled by addMoGroupByVrID in the handlers below; encode turns these groups into request
        // messages in vrGroupXmlMap.
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo = new HashMap<>();

        boolean hasMo = false;
        // 处理修改的MO
        Set<BgpVrf> modifyMos = record.getModifies();
        // Modifies are handled first, and all three handlers check and fill the same set, so an MO
        // taken as a modify is skipped if it also appears among creates or deletes.
        hasMo = handleModify(totalContext, alreadyDeployMos, vrGroupMo, hasMo, modifyMos);
        // find out all created mo
        Set<BgpVrf> createMos = record.getCreates();
        hasMo = handleCreate(alreadyDeployMos, vrGroupMo, hasMo, createMos);
        // find out all deleted mo
        Set<BgpVrf> deleteMos = record.getDeletes();
        hasMo = handleDelete(alreadyDeployMos, vrGroupMo, hasMo, deleteMos);

        if (hasMo) {
            // Encoding runs only when at least one MO was grouped.
            encode(vrGroupMo, this.curDevID, FeatureName.BGP, vrGroupXmlMap, encodeContext);
        }
    }

    private boolean handleDelete(Set<BgpVrf> alreadyDeployMos,
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo, boolean hasMo, Set<BgpVrf> deleteMos) {
        boolean hasMoResult = hasMo;
        for (BgpVrf deleteMo : deleteMos) {
            // A delete is taken only for the current device, when not yet handled and when
            // isDeployed() holds.
            if (null != deleteMo && Integer.valueOf(this.curDevID).equals(deleteMo.getDevID()) && !alreadyDeployMos
                .contains(deleteMo) && deleteMo.isDeployed()) {
                alreadyDeployMos.add(deleteMo);
                addMoGroupByVrID(deleteMo, vrGroupMo);
                hasMoResult = true;
            }
        }
        return hasMoResult;
    }

    private boolean handleCreate(Set<BgpVrf> alreadyDeployMos,
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo, boolean hasMo, Set<BgpVrf> createMos) {
        boolean hasMoResult = hasMo;
        for (BgpVrf createMo : createMos) {
            // A create is taken under the same three conditions as a delete: current device, not
            // yet handled, and isDeployed().
            if (null != createMo && Integer.valueOf(this.curDevID).equals(createMo.getDevID()) && !alreadyDeployMos
                .contains(createMo) && createMo.isDeployed()) {
                alreadyDeployMos.add(createMo);
                addMoGroupByVrID(createMo, vrGroupMo);
                hasMoResult = true;
            }
        }
        return hasMoResult;
    }

    private boolean handleModify(Context totalContext, Set<BgpVrf> alreadyDeployMos,
        Map<Integer, Map<Class<? extends VmfMO>, Collection<VmfMO>>> vrGroupMo, boolean hasMo, Set<BgpVrf> modifyMos) {
        boolean hasMoResult = hasMo;
        for (BgpVrf modifyMo : modifyMos) {
            if (null != modifyMo && Integer.valueOf(this.curDevID).equals(modifyMo.getDevID()) && !alreadyDeployMos
                .contains(modifyMo)) {
                // The deployed check applies to modifies only when totalContext's EOperationType
                // property is MODIFY; for any other or missing value every unhandled modify for
                // this device is encoded.
                if (EOperationType.MODIFY.equals(totalContext.getProperty(EOperationType.class.getName()))) {
                    if (modifyMo.isDeployed()) {
                        alreadyDeployMos.add(modifyMo);
                        addMoGroupByVrID(modifyMo, vrGroupMo);
                        hasMoResult = true;
                    }
                } else {
                    alreadyDeployMos.add(modifyMo);
                    addMoGroupByVrID(modifyMo, vrGroupMo);
                    hasMoResult = true;
                }
            }
        }
        return hasMoResult;
    }

    @Override
    public void postEncode(Context totalContext, Map<Integer, List<ReqMsg>> vrGroupXmlMap) throws VMFException {
        IMOChangeRecord<BgpVrf> tempRecord = this.tempContext.getChangeRecord(BgpVrf.class);
        // Runs only when tempContext holds BgpVrf modifies, as the split records from preEncode
        // are.
        if (tempRecord != null && tempRecord.hasModify()) {
            IMOChangeRecord<BgpVrf> totalRecord = totalContext.getChangeRecord(BgpVrf.class);
            if (totalRecord == null) {
                return;
            }
            Set<BgpVrf> totalMos = totalRecord.getAllChanges();
            // Only MOs whose bgpVrfAFs property was modified, such as the clones preEncode
            // registers, are copied back.
            Collection<BgpVrf> tempMos = tempRecord.getPropertyChangedMO("bgpVrfAFs");

            for (BgpVrf tempMo : tempMos) {
                for (BgpVrf totalMo : totalMos) {
                    // Matching uses equals, so a clone restores its lists onto every totalContext
                    // MO equal to it; the nested loop costs tempMos times totalMos comparisons.
                    if (tempMo != null && tempMo.equals(totalMo)) {
                        totalMo.setBgpVrfAFs(tempMo.getBgpVrfAFs());
                        totalMo.setBgpPeers(tempMo.getBgpPeers());
                        totalMo.setBgpPeerGroups(tempMo.getBgpPeerGroups());
                    }
                }
            }
        }
    }

    /**
     * Builds a new BgpVrf from nine values of mo via its setters, passing the lists as the getters
     * return them; any other field stays unset on the clone.
     */
    private BgpVrf cloneMo(BgpVrf mo) {
        BgpVrf cloneMo = new BgpVrf();
        cloneMo.setDevID(mo.getDevID());
        cloneMo.setVrID(mo.getVrID());
        cloneMo.setVrfName(mo.getVrfName());
        cloneMo.setBgpPeerGroups(mo.getBgpPeerGroups());
        cloneMo.setBgpPeers(mo.getBgpPeers());
        cloneMo.setBgpVrfAFs(mo.getBgpVrfAFs());
        cloneMo.setDefaultAfType(mo.getDefaultAfType());
        cloneMo.setDeployStatus(mo.getDeployStatus());
        cloneMo.setRouterId(mo.getRouterId());
        return cloneMo;
    }
}
