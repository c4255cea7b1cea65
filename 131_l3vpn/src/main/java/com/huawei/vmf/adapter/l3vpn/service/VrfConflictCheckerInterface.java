/*
 * Runs conflict checks on L3VPN instances (VRFs) during deploy, modify, pre-deploy and delete, on
 * top of the default checker. Each entry point calls the base check and then a chain of private
 * checks. These build keys from device ID, VR ID and interface name, map each key back to the
 * owning VRF, and record error codes in the shared OperResult or the Context. The checks consult
 * the local database (VRF bindings, service interfaces, direct routes, static FRR, IS-IS), the
 * PWE3 and VPLS extension services, the interface service, and a live device poll of each
 * interface's vrfName. Modify also moves undeployed creates and deletes of VRF interfaces and VPN
 * peers into the database-only change record.
 */
package com.huawei.vmf.adapter.l3vpn.service;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.ErrorInfo;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.uflight.VMFResourceManger;
import com.huawei.vmf.adapter.common.utilty.StringUtil;
import com.huawei.vmf.adapter.extendpoint.pwe3.service.IPWE3SapService;
import com.huawei.vmf.adapter.extendpoint.vpls.service.IVplsSapService;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.service.DefaultMOConflictChecker;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.service.OperResult;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.asn.AsnTranslatorUtil;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.fservice.arp.model.ArpInterface;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.StaticFrr;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnPeer;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTunnel;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.pwe3.model.ServiceInterface;
import com.huawei.vmf.adapter.fservice.pwe3.model.VpwsInstance;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrIfCost;
import com.huawei.vmf.adapter.fservice.route.model.direct.DrTrackPw;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsCircuit;
import com.huawei.vmf.adapter.fservice.route.model.isis.IsSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.fservice.vpls.model.VplsInstance;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;
import com.huawei.vmf.adapter.l3vpn.dao.L3vpnDao;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.CollectionUtils;

/**
 * vrf接口冲突检查
 */
public class VrfConflictCheckerInterface extends DefaultMOConflictChecker<L3vpnInstance> {
    private static final OssLog logger = OssLogFactory.getLogger(VrfConflictCheckerInterface.class);

    /**
     * Separator for the devID_vrID_ifName lookup keys. Every builder and lookup must join the
     * parts in the same order: device 5, VR 0 and interface "GE0/0/1" give "5_0_GE0/0/1".
     */
    private static final String LINE = "_";

    /**
     * Code recorded on a VRF when an interface being removed from it is still used by an IS-IS
     * circuit.
     */
    private static final int VRF_ERROR_BINDIF_CONFLICT_ISIS = 603980359;

    /**
     * Registers L3vpnInstance as the MO type handled by the base checker.
     */
    public VrfConflictCheckerInterface() {
        super(L3vpnInstance.class);
    }

    /**
     * 查询接口是否被VRF绑定（公网VRF除外）
     *
     * @param ifNames 待查询的接口
     * @return 已绑定VRF的接口
     * @throws VMFException 查询失败
     */
    public static Collection<L3vpnIf> queryBindVrfSaps(Collection<L3vpnIf> ifNames) throws VMFException {
        // Null or empty input returns an immutable empty list without querying the DAO.
        if (CollectionUtils.isEmpty(ifNames)) {
            return Collections.emptyList();
        }
        // Each returned binding carries, in vrfName, the VRF the interface is already bound to.
        // Callers compare that name with the VRF under check.
        Collection<L3vpnIf> bindIfs = L3vpnDao.newInstance().queryBindVrfIf(ifNames);
        if (CollectionUtils.isEmpty(bindIfs)) {
            return Collections.emptyList();
        }
        // Bindings to "_public_" are dropped, so an interface in the public VRF is not reported as
        // bound. The DAO's own collection is edited in place.
        bindIfs.removeIf(l3vpnIf -> "_public_".equals(l3vpnIf.getVrfName()));
        return bindIfs;
    }

    /**
     * 为所有VRF设置同一个错误码
     *
     * @param operResult 操作结果
     * @param errorCode 错误码
     * @param vrfs VRF集合
     */
    private static void setMOOperResult(OperResult operResult, int errorCode, Collection<L3vpnInstance> vrfs) {
        // Used when a batch query throws. The failure cannot be tied to one VRF, so every VRF
        // passed in gets the same code. A VRF that appears once per interface is reported once per
        // interface.
        for (VmfMO mo : vrfs) {
            operResult.addMoOperResult(mo, errorCode);
        }
    }

    /**
     * Returns the VRF interfaces that another model already references on the same device, VR and
     * interface name: a service interface, a direct-route interface cost, or a direct-route PW
     * track. One condition per model is built for each input, three batch queries run, and each
     * hit is mapped back through the key. The result holds the original input objects in a
     * HashSet, so an interface hit by several queries is stored once.
     */
    private Collection<L3vpnIf> checkL3vpnIfByOtherConfig(Collection<L3vpnIf> l3vpnIfs)
            throws VMFException {
        Collection<L3vpnIf> result = new HashSet<>();
        if (CollectionUtils.isEmpty(l3vpnIfs)) {
            return result;
        }
        // If two inputs share a key, the later one replaces the earlier, and only that object can
        // appear in the result.
        Map<String, L3vpnIf> vrfIfMap = new HashMap<>();
        Collection<ServiceInterface> serviceInterfaces = new ArrayList<>(l3vpnIfs.size());
        Collection<DrIfCost> drifCosts = new ArrayList<>(l3vpnIfs.size());
        Collection<DrTrackPw> drtrackPws = new ArrayList<>(l3vpnIfs.size());
        for (L3vpnIf vrfIf : l3vpnIfs) {
            ServiceInterface sIf = new ServiceInterface();
            sIf.setDevID(vrfIf.getDevID());
            sIf.setVrID(vrfIf.getVrID());
            sIf.setInterfaceName(vrfIf.getIfName());
            serviceInterfaces.add(sIf);

            DrIfCost df = new DrIfCost();
            df.setDevID(vrfIf.getDevID());
            df.setVrID(vrfIf.getVrID());
            df.setIfName(vrfIf.getIfName());
            drifCosts.add(df);

            DrTrackPw dp = new DrTrackPw();
            dp.setDevID(vrfIf.getDevID());
            dp.setVrID(vrfIf.getVrID());
            dp.setIfName(vrfIf.getIfName());
            drtrackPws.add(dp);
            vrfIfMap.put(vrfIf.getDevID() + LINE + vrfIf.getVrID() + LINE + vrfIf.getIfName(), vrfIf);
        }
        // Only these three attributes of each condition object are matched against stored service
        // interfaces.
        String[] fieldNamesBySIF = {"devID", "vrID", "interfaceName"};
        Collection<ServiceInterface> resSI = L3vpnDao.newInstance()
                .queryByFields(ServiceInterface.class, fieldNamesBySIF, serviceInterfaces, false);
        if (!CollectionUtils.isEmpty(resSI)) {
            for (ServiceInterface si : resSI) {
                // Hits whose key matches no input are ignored.
                L3vpnIf vpnIf = vrfIfMap.get(si.getDevID() + LINE + si.getVrID() + LINE + si.getInterfaceName());
                if (null != vpnIf) {
                    result.add(vpnIf);
                }
            }
        }

        // Direct-route interface costs use ifName rather than interfaceName, but they build the
        // same key.
        String[] fieldNamesByDrIfCost = {"devID", "vrID", "ifName"};
        Collection<DrIfCost> resdrifCosts = L3vpnDao.newInstance()
                .queryByFields(DrIfCost.class, fieldNamesByDrIfCost, drifCosts, false);
        if (!CollectionUtils.isEmpty(resdrifCosts)) {
            for (DrIfCost df : resdrifCosts) {
                L3vpnIf vpnIf = vrfIfMap.get(df.getDevID() + LINE + df.getVrID() + LINE + df.getIfName());
                if (null != vpnIf) {
                    result.add(vpnIf);
                }
            }
        }
        // Direct-route PW tracks are matched the same way. Their hits go into the same result set.
        String[] fieldNamesByDrTrackPw = {"devID", "vrID", "ifName"};
        Collection<DrTrackPw> resDrTrackPw = L3vpnDao.newInstance()
                .queryByFields(DrTrackPw.class, fieldNamesByDrTrackPw, drtrackPws, false);
        if (!CollectionUtils.isEmpty(resDrTrackPw)) {
            for (DrTrackPw dw : resDrTrackPw) {
                L3vpnIf vpnIf = vrfIfMap.get(dw.getDevID() + LINE + dw.getVrID() + LINE + dw.getIfName());
                if (null != vpnIf) {
                    result.add(vpnIf);
                }
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OperResult checkDeploy(Collection<L3vpnInstance> mos, Context context) {
        // Order matters. The device poll runs only for VRFs the result has not handled. The IP,
        // VLAN and binding checks skip VRFs already marked failed, so a VRF rejected by an earlier
        // step is not checked again.
        OperResult operResult = super.checkDeploy(mos, context);
        checkBindIfConflickFromDev(mos, context, operResult);
        checkIPAddreExist(mos, operResult, context);
        checkIfmVlanExist(mos, operResult, context);
        checkIfmUsed(mos, operResult);
        return operResult;
    }

    /**
     * For each non-failed VRF with interfaces, keys all of its interfaces, not only new ones. A
     * conflict is reported when the database binds an interface to a different, non-public VRF. A
     * binding to the same VRF name passes, so redeploying a VRF with its own interfaces is
     * accepted. The PWE3/VPLS use check follows.
     */
    private void checkIfmUsed(Collection<L3vpnInstance> mos, OperResult operResult) {
        Collection<L3vpnIf> ifNames = new ArrayList<>();
        Collection<Interface> ifmLists = new ArrayList<>();
        Map<String, L3vpnInstance> ifName2vrf = new HashMap<>();
        for (L3vpnInstance vrf : mos) {
            if (operResult.hasFailed(vrf) || CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                continue;
            }

            for (L3vpnIf vrfIf : vrf.getL3vpnIfs()) {
                L3vpnIf ifName = new L3vpnIf();
                ifName.setDevID(vrf.getDevID());
                ifName.setVrID(vrf.getVrID());
                ifName.setIfName(vrfIf.getIfName());
                // If two VRFs in the batch list the same interface on the same device and VR, the
                // later VRF owns the key and receives any error.
                ifName2vrf.put(ifName.getDevID() + LINE + ifName.getVrID() + LINE + ifName.getIfName(), vrf);
                ifNames.add(ifName);

                Interface ifm = new Interface();
                ifm.setDevID(vrf.getDevID());
                ifm.setVrID(vrf.getVrID());
                ifm.setIfName(vrfIf.getIfName());
                ifmLists.add(ifm);
            }
        }

        try {
            Collection<L3vpnIf> vrfSaps = queryBindVrfSaps(ifNames);
            for (L3vpnIf bindIf : vrfSaps) {
                L3vpnInstance vrf = ifName2vrf
                        .get(bindIf.getDevID() + LINE + bindIf.getVrID() + LINE + bindIf.getIfName());
                if (null != vrf && !Objects.equals(bindIf.getVrfName(), vrf.getVrfName())) {
                    logger.error("{} has bind with {}", bindIf.getIfName(), bindIf.getVrfName());
                    String errMsg = generateL3vpnUsedInfo(bindIf.getVrfName(), bindIf.getIfName());
                    operResult.addMoOperResult(vrf, new ErrorInfo(555799289, errMsg));
                }
            }
        } catch (VMFException e) {
            // On query failure every collected VRF gets the exception's code. The PWE3/VPLS check
            // below still runs, because it sits outside the try.
            setMOOperResult(operResult, e.getErrorCode(), ifName2vrf.values());
            logger.error("queryBindVrfSaps failed", e);
        }

        checkVSIAndPwBySap(operResult, ifmLists, ifName2vrf);
    }

    /**
     * For each non-failed VRF with interfaces, collects new VRF interfaces and asks the interface
     * service to verify their VLAN setup. All of the VRF's interfaces count when the VRF itself is
     * created. Every L3vpnIf created anywhere in the context is also added, so those are verified
     * once per qualifying VRF. A HashSet merges the two sources by L3vpnIf equality.
     */
    private void checkIfmVlanExist(Collection<L3vpnInstance> mos, OperResult operResult, Context context) {
        if (null == operResult) {
            return;
        }

        for (L3vpnInstance vrf : mos) {
            if ((operResult.hasFailed(vrf)) || CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                continue;
            }
            try {
                IMOChangeRecord<L3vpnInstance> vrfChangeRecord = context.getChangeRecord(L3vpnInstance.class);
                IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
                Set<L3vpnIf> l3vpnIfs = new HashSet<>();
                if (vrfChangeRecord.isCreated(vrf)) {
                    l3vpnIfs.addAll(vrf.getL3vpnIfs());
                }
                l3vpnIfs.addAll(vrfIfChangeRecord.getCreates());
                List<Interface> interfaces = new ArrayList<>(l3vpnIfs.size());
                for (L3vpnIf l3vpnIf : l3vpnIfs) {
                    Interface ifn = new Interface();
                    ifn.setDevID(l3vpnIf.getDevID());
                    ifn.setVrID(l3vpnIf.getVrID());
                    ifn.setIfName(l3vpnIf.getIfName());
                    interfaces.add(ifn);
                }
                // Nothing is new for this VRF, so the service call is skipped.
                if (CollectionUtils.isEmpty(interfaces)) {
                    continue;
                }
                InterfaceService service = Activator.getInterfaceService();
                // The service reports a problem by throwing. The code is recorded against the
                // whole VRF, and the loop moves on to the next VRF.
                service.verifyIfmVlan(interfaces, context);
            } catch (VMFException e) {
                logger.error("checkIfmVlanExists fail.", e);
                operResult.addMoOperResult(vrf, e.getErrorCode());
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OperResult checkDelete(Collection<L3vpnInstance> mos, Context context) {
        // Returns the base result unchanged when the context has no change record for
        // L3vpnInstance. Otherwise, for each non-failed VRF with interfaces, inspects the physical
        // interfaces behind its undeployed VRF interfaces. A thrown exception marks only that VRF.
        OperResult operResult = super.checkDelete(mos, context);
        IMOChangeRecord<L3vpnInstance> mocChangeRecord = context.getChangeRecord(L3vpnInstance.class);
        if (null == mocChangeRecord) {
            return operResult;
        }

        for (L3vpnInstance vrf : mos) {
            if (operResult.hasFailed(vrf) || CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                continue;
            }
            try {
                if (!CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                    // 检查接口的部署状态
                    checkL3vpnIfAndInterfaceDeployStatus(context, vrf.getL3vpnIfs());
                }
            } catch (VMFException e) {
                logger.error("queryBindVrfSaps failed.", e);
                operResult.addMoOperResult(vrf, e.getErrorCode());
            }
        }
        return operResult;
    }

    /**
     * Looks up the stored copies of the VPN peers being deleted. Each copy with deploy status 0 is
     * taken out of the normal delete set and added as a delete in the database-only change record.
     * The deploy status must be non-null for the equals call.
     */
    private void checkVpnpeerConflictFromDB(Set<VpnPeer> deletes, Context context) throws VMFException {
        Collection<VpnPeer> dbVpnPeers = Utility.INSTANCE.getDBVpnPeerByKey(deletes);
        IMOChangeRecord<VpnPeer> vpnPeerDbChangeRecord = context.addDBChangeRecord(VpnPeer.class);
        for (VpnPeer vpnPeer : dbVpnPeers) {
            if (vpnPeer.getDeployStatus().equals(0)) {
                context.getChangeRecord(VpnPeer.class).cancelDelete(vpnPeer);
                vpnPeerDbChangeRecord.addDelete(vpnPeer);
            }
        }
    }

    /**
     * Builds key-only Interface conditions for the VRF interfaces that are not yet deployed, then
     * queries the stored Interfaces by key. Deployed VRF interfaces add no condition. If every VRF
     * interface is deployed, the query runs with an empty condition list.
     */
    private void checkL3vpnIfAndInterfaceDeployStatus(Context context, Collection<L3vpnIf> vrfIfs) throws VMFException {
        Collection<Interface> ifmConditions = new ArrayList<>();
        for (L3vpnIf vrfIf : vrfIfs) {
            if (vrfIf.isDeployed()) {
                continue;
            }
            Interface ifm = new Interface();
            AsnTranslatorUtil.copyDevAndVrId(vrfIf, ifm);
            ifm.setIfName(vrfIf.getIfName());
            ifmConditions.add(ifm);
        }
        Collection<Interface> dbIfms = DaoFactory.getInstance().getDefaultDao(null)
                .queryByKey(Interface.class, ifmConditions, false);
        for (Interface dbIfm : dbIfms) {
            if (!dbIfm.isDeployed()) {
                continue;
            }
            // Records a zero result code in the context for each stored Interface that is
            // deployed. Undeployed ones get nothing, and nothing is thrown from this step.
            context.addMoOperResult(dbIfm, 0);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OperResult checkModify(Collection<L3vpnInstance> mos, Context context) {
        // Order: base check, VLAN check, then the main block, which needs a VRF record with
        // modifies and an L3vpnIf record. The main block checks bindings and other-config
        // redundancy of newly added interfaces, IP addresses, and PWE3/VPLS use. It then moves
        // undeployed deletes, creates and peer deletes to the database-only record and runs the
        // relationship checks. Any exception in the block marks all collected VRFs and skips the
        // rest of the block. The device poll after it still runs.
        OperResult operResult = super.checkModify(mos, context);

        checkIfmVlanExist(mos, operResult, context);
        IMOChangeRecord<L3vpnInstance> mocChangeRecord = context.getChangeRecord(L3vpnInstance.class);
        IMOChangeRecord<VpnPeer> vpnPeerChangeRecord = context.getChangeRecord(VpnPeer.class);
        IMOChangeRecord<L3vpnIf> vrfIfcChangeRecord = context.getChangeRecord(L3vpnIf.class);

        // This early return also skips the device poll at the end.
        if (null == mocChangeRecord || !mocChangeRecord.hasModify() || null == vrfIfcChangeRecord) {
            return operResult;
        }
        Map<String, L3vpnInstance> ifName2vrf = new HashMap<>();
        Collection<L3vpnIf> ifNames = new ArrayList<>();
        Collection<L3vpnIf> addVrfIfs = new ArrayList<>();
        Collection<Interface> ifmLists = new ArrayList<>();

        // Fills the four collections only from interfaces created in this transaction, in VRFs
        // whose l3vpnIfs attribute changed.
        fillInfo(mos, operResult, mocChangeRecord, vrfIfcChangeRecord, ifName2vrf, ifNames, addVrfIfs, ifmLists);
        try {
            processIfName(operResult, ifName2vrf, ifNames);

            processAddVrfIfs(operResult, ifName2vrf, addVrfIfs);

            checkIPAddreExist(mos, operResult, context);

            checkIPAddress(context);

            checkVSIAndPwBySap(operResult, ifmLists, ifName2vrf);

            // For deleted VRF interfaces, first checks the deploy status of their stored
            // interfaces. Undeployed stored deletes then move to the database-only record.
            if (!CollectionUtils.isEmpty(vrfIfcChangeRecord.getDeletes())) {
                Collection<L3vpnIf> dbL3vpnIfs = Utility.INSTANCE
                        .getDBL3vpnIfByKey(vrfIfcChangeRecord.getDeletes());
                checkL3vpnIfAndInterfaceDeployStatus(context, dbL3vpnIfs);
                checkL3vpnIfConflictFromDB(vrfIfcChangeRecord.getDeletes(), context, mocChangeRecord);
            }
            // Created interfaces with deploy status 0 are moved out of the normal create set.
            if (!CollectionUtils.isEmpty(vrfIfcChangeRecord.getCreates())) {
                checkL3vpnIfConflictFromDBForCreateIf(vrfIfcChangeRecord.getCreates(), context);
            }
            if (!CollectionUtils.isEmpty(vpnPeerChangeRecord.getDeletes())) {
                checkVpnpeerConflictFromDB(vpnPeerChangeRecord.getDeletes(), context);
            }
            // Runs last, after the moves above have changed the change records it reads.
            dealMos(mos, context);
        } catch (VMFException e) {
            setMOOperResult(operResult, e.getErrorCode(), ifName2vrf.values());
            logger.error("queryBindVrfSaps failed", e);
        }

        checkBindIfConflickFromDev(mos, context, operResult);
        return operResult;
    }

    /**
     * Batch-loads, for all VRFs at once, the stored VRF interfaces, the static FRRs, and the IS-IS
     * sites with deploy status 1 together with their circuits. Each group is keyed by device ID
     * followed directly by the VRF name, so device 12 with VRF "a" gives "12a". Then, for each VRF
     * with interfaces, three checks look at the interfaces deleted in this transaction.
     */
    private void dealMos(Collection<L3vpnInstance> mos, Context context) throws VMFException {
        // 根据vrf构造批量查询条件
        List<L3vpnIf> l3vpnIfConditions = new ArrayList<>();
        List<IsSite> siteConditions = new ArrayList<>();
        List<StaticFrr> staticFrrConditions = new ArrayList<>();
        addQueryConditions(mos, l3vpnIfConditions, siteConditions, staticFrrConditions);
        // 根据vrf批量查询l3vpnIf
        String[] fieldNames = {"devID", "devID", "vrID", "vrfName"};
        Collection<L3vpnIf> dbL3vpnIfs = L3vpnDao.newInstance()
                .queryByFields(L3vpnIf.class, fieldNames, l3vpnIfConditions, false);
        // groupingBy never creates empty lists, so a VRF with no stored interfaces gets null from
        // get().
        Map<String, List<L3vpnIf>> vrf2If = dbL3vpnIfs.stream()
                .collect(Collectors.groupingBy(l3vpnIf -> l3vpnIf.getDevID() + l3vpnIf.getVrfName()));

        // 获取vrf 对应 staticFrr的map key：devId+vrfname, value: List<staticFrr>
        String[] frrFieldNames = {"devID", "vrID", "vrfName"};
        Collection<StaticFrr> dbStaticFrr = L3vpnDao.newInstance()
                .queryByFields(StaticFrr.class, frrFieldNames, staticFrrConditions, false);
        Map<String, List<StaticFrr>> vrf2Frr = dbStaticFrr.stream()
                .collect(Collectors.groupingBy(frr -> frr.getDevID() + frr.getVrfName()));

        // 根据vrf批量查询issite
        String[] siteFields =
                {"devID", "vrID", "vpnName", "deployStatus"};
        // The conditions set deployStatus to 1, so only sites with that status are loaded.
        Collection<IsSite> dbIsSites = L3vpnDao.newInstance()
                .queryByFields(IsSite.class, siteFields, siteConditions, false);
        // key:devId+vpnName, value:List<IsSite>；再批量查询issite的IsCircuit
        Map<String, List<IsSite>> vrf2IsSite = dbIsSites.stream()
                .collect(Collectors.groupingBy(isSite -> isSite.getDevID() + isSite.getVpnName()));
        // Circuits are grouped by device, feature name and instance ID, so each site finds its own
        // circuits.
        Map<String, List<IsCircuit>> site2Circuit = collectIsCircuitByIsSite(dbIsSites);
        for (L3vpnInstance vrf : mos) {
            // vrfIfs may be null; the binding check returns early on null or empty.
            List<L3vpnIf> vrfIfs = vrf2If.get(vrf.getDevID() + vrf.getVrfName());
            if (!CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                checkL3vpnIfBindingRelationship(vrf.getL3vpnIfs(), context, vrf, vrfIfs);
            }

            if (!CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                checkL3vpnIfm2StaticFrrRelationship(context, vrf,
                        vrf2Frr.get(vrf.getDevID() + vrf.getVrfName()));
            }

            if (!CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                List<IsSite> vrfIsSite = vrf2IsSite.get(vrf.getDevID() + vrf.getVrfName());
                // continue skips only the IS-IS check, because the other two checks have already
                // run for this VRF.
                if (vrfIsSite == null) {
                    continue;
                }
                // Turns the VRF's sites into keys and flattens the circuits of all those sites
                // into one list. Sites without circuits add nothing.
                Set<String> vrfIsSiteKey = vrfIsSite.stream().map(this::composeIsSiteKey).collect(Collectors.toSet());
                List<IsCircuit> siteCircuit =
                        vrfIsSiteKey.stream().map(site2Circuit::get).filter(Objects::nonNull).flatMap(Collection::stream)
                                .collect(Collectors.toList());
                checkL3vpnIfm2IsisRelationship(context, vrf, vrfIsSite, siteCircuit);
            }
        }
    }

    /**
     * Adds one condition per VRF for each of the three models. Each is copied from the VRF's
     * device, VR and name. IS-IS sites are fixed to deploy status 1.
     */
    private void addQueryConditions(Collection<L3vpnInstance> mos, List<L3vpnIf> l3vpnIfConditions,
            List<IsSite> isSiteConditions, List<StaticFrr> staticFrrConditions) {
        for (L3vpnInstance vrf : mos) {
            L3vpnIf l3vpnIf = new L3vpnIf();
            l3vpnIf.setDevID(vrf.getDevID());
            l3vpnIf.setVrID(vrf.getVrID());
            l3vpnIf.setVrfName(vrf.getVrfName());
            l3vpnIfConditions.add(l3vpnIf);
            IsSite site = new IsSite();
            AsnTranslatorUtil.copyDevAndVrId(vrf, site);
            site.setVpnName(vrf.getVrfName());
            site.setDeployStatus(1);
            isSiteConditions.add(site);
            StaticFrr staticFrr = new StaticFrr();
            AsnTranslatorUtil.copyDevAndVrId(vrf, staticFrr);
            staticFrr.setVrfName(vrf.getVrfName());
            staticFrrConditions.add(staticFrr);
        }
    }

    /**
     * An empty input returns a new empty map without querying, so later get() calls return null.
     */
    private Map<String, List<IsCircuit>> collectIsCircuitByIsSite(Collection<IsSite> dbIsSites) throws VMFException {
        if (CollectionUtils.isEmpty(dbIsSites)) {
            return new HashMap<>();
        }
        List<IsCircuit> circuitConditions = new ArrayList<>();
        for (IsSite dbIsSite : dbIsSites) {
            IsCircuit circuit = new IsCircuit();
            AsnTranslatorUtil.copyDevAndVrId(dbIsSite, circuit);
            circuit.setInstanceId(dbIsSite.getInstanceId());
            circuitConditions.add(circuit);
        }
        // 根据issite批量查询IsCircuit
        String[] frrFieldNames =
                {"devID", "devID", "vrID", "instanceId"};
        Collection<IsCircuit> dbIsCircuits = L3vpnDao.newInstance()
                .queryByFields(IsCircuit.class, frrFieldNames, circuitConditions, false);
        // The grouping key has the same form as the site key, so a site's key looks up exactly its
        // circuits.
        return dbIsCircuits.stream().collect(Collectors.groupingBy(this::composeIsSiteKey));
    }

    /**
     * Device ID text, feature name and instance ID joined without separators. This overload and
     * the IsSite one must stay identical, or sites and circuits stop matching.
     */
    private String composeIsSiteKey(IsCircuit isCircuit) {
        return isCircuit.getDevID().toString() + isCircuit.getFeatureName() + isCircuit.getInstanceId();
    }

    private String composeIsSiteKey(IsSite isSite) {
        return isSite.getDevID().toString() + isSite.getFeatureName() + isSite.getInstanceId();
    }

    /**
     * Checks the interfaces being added against other configuration on them. An error is reported
     * when the interface's own VRF name equals the VRF mapped from its key. Code 603980379 is
     * recorded on a key-only Interface built from the binding, not on the VRF.
     */
    private void processAddVrfIfs(OperResult operResult, Map<String, L3vpnInstance> ifName2vrf,
            Collection<L3vpnIf> addVrfIfs) throws VMFException {
        Collection<L3vpnIf> vrfSaps = checkL3vpnIfByOtherConfig(addVrfIfs);
        for (L3vpnIf bindIf : vrfSaps) {
            L3vpnInstance vrf = ifName2vrf
                    .get(bindIf.getDevID() + LINE + bindIf.getVrID() + LINE + bindIf.getIfName());
            if (null != vrf && Objects.equals(vrf.getVrfName(), bindIf.getVrfName())) {
                logger.error("{} has redundant configuration data with {}", bindIf.getIfName(), bindIf.getVrfName());
                Interface ifm = new Interface();
                ifm.setDevID(bindIf.getDevID());
                ifm.setVrID(bindIf.getVrID());
                ifm.setIfName(bindIf.getIfName());
                operResult.addMoOperResult(ifm, 603980379);
            }
        }
    }

    /**
     * A stored binding conflicts when it names a different VRF, or the same VRF with deploy status
     * 1. Because && binds tighter than ||, this reads A || (B && C). For stored "a" with status 1
     * and checked VRF "a" there is an error; with status 0 there is none. Deploy status is read
     * only when the names match, and must then be non-null.
     */
    private void processIfName(OperResult operResult, Map<String, L3vpnInstance> ifName2vrf,
            Collection<L3vpnIf> ifNames) throws VMFException {
        Collection<L3vpnIf> vrfSaps = queryBindVrfSaps(ifNames);
        for (L3vpnIf bindIf : vrfSaps) {
            L3vpnInstance vrf = ifName2vrf
                    .get(bindIf.getDevID() + LINE + bindIf.getVrID() + LINE + bindIf.getIfName());
            if (null != vrf) {
                if (!Objects.equals(vrf.getVrfName(), bindIf.getVrfName())
                        || Objects.equals(vrf.getVrfName(), bindIf.getVrfName()) && 1
                        == bindIf.getDeployStatus().intValue()) {
                    logger.error("{} has bind with {}", bindIf.getIfName(), bindIf.getVrfName());
                    String errMsg = generateL3vpnUsedInfo(bindIf.getVrfName(), bindIf.getIfName());
                    operResult.addMoOperResult(vrf, new ErrorInfo(555799289, errMsg));
                }
            }
        }
    }

    /**
     * Skips VRFs that have failed, whose l3vpnIfs attribute is unchanged, or that have no
     * interfaces. For each created interface it adds an Interface key, a key-only L3vpnIf, the
     * key-to-VRF entry, and the original VRF interface.
     */
    private void fillInfo(Collection<L3vpnInstance> mos, OperResult operResult,
            IMOChangeRecord<L3vpnInstance> mocChangeRecord, IMOChangeRecord<L3vpnIf> vrfIfcChangeRecord,
            Map<String, L3vpnInstance> ifName2vrf, Collection<L3vpnIf> ifNames, Collection<L3vpnIf> addVrfIfs,
            Collection<Interface> ifmLists) {
        for (L3vpnInstance vrf : mos) {
            if (operResult.hasFailed(vrf) || !mocChangeRecord.isModified(vrf, "l3vpnIfs")
                    || CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                continue;
            }

            for (L3vpnIf vrfIf : vrf.getL3vpnIfs()) {
                if (!vrfIfcChangeRecord.isCreated(vrfIf)) {
                    continue;
                }

                Interface ifm = new Interface();
                ifm.setDevID(vrf.getDevID());
                ifm.setVrID(vrf.getVrID());
                ifm.setIfName(vrfIf.getIfName());
                ifmLists.add(ifm);
                L3vpnIf ifName = new L3vpnIf();
                ifName.setDevID(vrf.getDevID());
                ifName.setVrID(vrf.getVrID());
                ifName.setIfName(vrfIf.getIfName());
                ifName2vrf.put(ifName.getDevID() + LINE + ifName.getVrID() + LINE + ifName.getIfName(), vrf);
                ifNames.add(ifName);
                addVrfIfs.add(vrfIf);
            }
        }
    }

    /**
     * For VRF interfaces deleted in this transaction, records VRF_ERROR_BINDIF_CONFLICT_ISIS on
     * the VRF in the context when any circuit of the VRF's deployed IS-IS sites uses the same
     * interface name. The break stops at the first hit, so this adds at most one error per VRF.
     */
    private void checkL3vpnIfm2IsisRelationship(Context context, L3vpnInstance vrf, List<IsSite> dbIsSites,
            List<IsCircuit> dbIsCircuits) {
        if (CollectionUtils.isEmpty(dbIsSites) || CollectionUtils.isEmpty(dbIsCircuits)) {
            return;
        }
        IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
        IMOChangeRecord<Interface> ifmChangeRecord = context.getChangeRecord(Interface.class);
        // 校验接口MO是否已经删除，未删除则获取接口名列表
        Collection<L3vpnIf> l3vpnIfms = vrf.getL3vpnIfs();
        for (L3vpnIf l3vpnIfm : l3vpnIfms) {
            if (!vrfIfChangeRecord.isDeleted(l3vpnIfm)) {
                continue;
            }
            Interface ifm = new Interface();
            AsnTranslatorUtil.copyDevAndVrId(l3vpnIfm, ifm);
            ifm.setIfName(l3vpnIfm.getIfName());
            // A physical Interface deleted in the same transaction is not reported. The key-only
            // Interface must equal the one held in the Interface record.
            if ((ifmChangeRecord != null) && (ifmChangeRecord.isDeleted(ifm))) {
                continue;
            }
            Optional<IsCircuit> opt = dbIsCircuits.stream()
                    .filter(dbIsCircuit -> l3vpnIfm.getIfName().equals(dbIsCircuit.getIfName())).findAny();
            if (opt.isPresent()) {
                context.addMoOperResult(vrf, VRF_ERROR_BINDIF_CONFLICT_ISIS);
                logger.error("the interface is used by isis instance, interface is {}", l3vpnIfm.getIfName());
                break;
            }
        }
    }

    /**
     * For each deleted VRF interface, records an error on the VRF when the interface is the master
     * or slave of a stored static FRR with deploy status 1. The break leaves only the inner loop,
     * so each deleted interface can add its own error.
     */
    private void checkL3vpnIfm2StaticFrrRelationship(Context context, L3vpnInstance vrf, List<StaticFrr> dbStaticFrr) {
        if (CollectionUtils.isEmpty(dbStaticFrr)) {
            return;
        }
        IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
        // 校验删除的接口是否被已部署的static-frr使用
        Collection<L3vpnIf> l3vpnIfms = vrf.getL3vpnIfs();
        for (L3vpnIf l3vpnIfm : l3vpnIfms) {
            if (!vrfIfChangeRecord.isDeleted(l3vpnIfm)) {
                continue;
            }

            for (StaticFrr vpnFrr : dbStaticFrr) {
                if ((l3vpnIfm.getIfName().equals(vpnFrr.getIfNameMaster())
                        || l3vpnIfm.getIfName().equals(vpnFrr.getIfNameSlave()))
                        && 1 == vpnFrr.getDeployStatus().intValue()) {
                    context.addMoOperResult(vrf, new ErrorInfo(1107499878,
                            "Please delete the static-frr on the interface first"));
                    logger.error("the interface is used by static-frr, interface is {}", l3vpnIfm.getIfName());
                    break;
                }
            }
        }

    }

    /**
     * For each VRF interface deleted in this transaction that is not among the VRF's stored
     * interfaces (checked by contains), records 1107499886 on both the interface and the VRF. A
     * VRF with no stored interfaces at all returns before any check.
     */
    private void checkL3vpnIfBindingRelationship(Collection<L3vpnIf> vrfIfs, Context context, L3vpnInstance vrf,
            Collection<L3vpnIf> dbL3vpnIfs) {
        if (CollectionUtils.isEmpty(dbL3vpnIfs)) {
            return;
        }
        IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
        for (L3vpnIf vrfIf : vrfIfs) {
            if (vrfIfChangeRecord.isDeleted(vrfIf)) {
                if (!dbL3vpnIfs.contains(vrfIf)) {
                    logger.error("L3vpnif is not exist: {}", vrfIf.getIfName());
                    context.addMoOperResult(vrfIf, 1107499886);
                    context.addMoOperResult(vrf, 1107499886);
                }
            }
        }
    }

    /**
     * Created VRF interfaces with deploy status 0 move from the normal create set to the
     * database-only create set. Collecting them into a list first means cancelCreate does not
     * change the set while it is being iterated, if that set is the record's own.
     */
    private void checkL3vpnIfConflictFromDBForCreateIf(Set<L3vpnIf> creates, Context context)
            throws VMFException {
        List<L3vpnIf> preDeployL3vpnIfs = new ArrayList<>();
        for (L3vpnIf l3vpnIf : creates) {
            if (l3vpnIf.getDeployStatus().equals(0)) {
                preDeployL3vpnIfs.add(l3vpnIf);
            }
        }
        for (L3vpnIf preDeployL3vpnIf : preDeployL3vpnIfs) {
            context.getChangeRecord(L3vpnIf.class).cancelCreate(preDeployL3vpnIf);
            context.addDBChangeRecord(L3vpnIf.class).addCreate(preDeployL3vpnIf);
        }
    }

    /**
     * For each stored copy of a deleted VRF interface with deploy status 0, moves the delete to
     * the database-only record. It then removes ArpInterface key references from every modified
     * VRF, not only the owner. This is repeated for each such interface.
     */
    private void checkL3vpnIfConflictFromDB(Set<L3vpnIf> deletes, Context context,
            IMOChangeRecord<L3vpnInstance> mocChangeRecord) throws VMFException {
        Collection<L3vpnIf> dbL3vpnIfs = Utility.INSTANCE.getDBL3vpnIfByKey(deletes);
        for (L3vpnIf l3vpnIf : dbL3vpnIfs) {
            if (l3vpnIf.getDeployStatus().equals(0)) {
                IMOChangeRecord<L3vpnIf> l3vpnifDbChangeRecord = context.addDBChangeRecord(L3vpnIf.class);
                context.getChangeRecord(L3vpnIf.class).cancelDelete(l3vpnIf);
                l3vpnifDbChangeRecord.addDelete(l3vpnIf);
                for (L3vpnInstance vrf : mocChangeRecord.getModifies()) {
                    vrf.removeKeyRefMos(ArpInterface.class);
                }
            }
        }
    }

    /**
     * Covers created VRF interfaces that are not among the database record's modifies. Their IP
     * addresses are checked through the interface service. Any interface left with a non-zero code
     * in the context marks a key-only VRF, built from its device, VR and VRF name, with
     * 1107499884.
     */
    private void checkIPAddress(Context context) throws VMFException {
        IMOChangeRecord<?> vrfIfcChangeRecord = context.getChangeRecord(L3vpnIf.class);
        if (null == vrfIfcChangeRecord || CollectionUtils.isEmpty(vrfIfcChangeRecord.getCreates())) {
            return;
        }
        Map<Interface, L3vpnInstance> ifmVrfMap = new HashMap<>();
        Set<?> creates = vrfIfcChangeRecord.getCreates();
        List<Interface> interfaces = new ArrayList<>(creates.size());
        IMOChangeRecord<?> vrfIfcDBChangeRecord = context.getDBChangeRecord(L3vpnIf.class);
        for (Object obj : creates) {
            // The record is typed with a wildcard, so entries that are not L3vpnIf are skipped.
            if (!(obj instanceof L3vpnIf)) {
                continue;
            }
            L3vpnIf l3vpnIf = (L3vpnIf) obj;
            if (null != vrfIfcDBChangeRecord && vrfIfcDBChangeRecord.getModifies().contains(l3vpnIf)) {
                continue;
            }
            Interface ifm = new Interface();
            ifm.setDevID(l3vpnIf.getDevID());
            ifm.setVrID(l3vpnIf.getVrID());
            ifm.setIfName(l3vpnIf.getIfName());
            interfaces.add(ifm);
            L3vpnInstance l3vpnInstance = new L3vpnInstance();
            AsnTranslatorUtil.copyDevAndVrId(ifm, l3vpnInstance);
            l3vpnInstance.setVrfName(l3vpnIf.getVrfName());
            ifmVrfMap.put(ifm, l3vpnInstance);
        }
        if (CollectionUtils.isEmpty(interfaces)) {
            return;
        }
        InterfaceService service = Activator.getInterfaceService();
        service.checkIpAddressForL3vpn(interfaces, context);
        for (Interface ifm : interfaces) {
            // Reads the codes the service wrote into the context for these same Interface objects;
            // 0 means no error.
            if (context.getMoErrorCode(ifm) == 0) {
                continue;
            }
            L3vpnInstance l3vpnInstance = ifmVrfMap.get(ifm);
            context.addMoOperResult(l3vpnInstance, 1107499884);
        }
    }

    /**
     * Pre-deploy check built on the base create check. Unlike deploy, any non-public binding of
     * these interfaces is a conflict, even one to the same VRF name. VRFs with a nameless VPN
     * tunnel get 47141. A query failure skips the remaining steps in the try and marks only VRFs
     * that have interfaces in the key map.
     */
    public OperResult checkPredeploy(Collection<L3vpnInstance> mos, Context context) {
        OperResult operResult = super.checkCreate(mos, context);
        Map<String, L3vpnInstance> ifName2vrf = new HashMap<>();
        Collection<L3vpnIf> ifNames = new ArrayList<>();
        Collection<Interface> ifmLists = new ArrayList<>();
        Collection<L3vpnInstance> vrfForTunnelSet = new HashSet<>();
        Collection<L3vpnIf> l3vpnIfs = new ArrayList<>();

        for (L3vpnInstance vrf : mos) {
            if (operResult.hasFailed(vrf)) {
                continue;
            }
            addVrfIfm(ifName2vrf, ifNames, ifmLists, l3vpnIfs, vrf);
            addVrfForTunnelSet(vrfForTunnelSet, vrf);
        }

        try {
            Collection<L3vpnIf> vrfSaps = queryBindVrfSaps(ifNames);
            for (L3vpnIf bindIf : vrfSaps) {
                L3vpnInstance vrf = ifName2vrf
                        .get(bindIf.getDevID() + LINE + bindIf.getVrID() + LINE + bindIf.getIfName());
                if (null != vrf) {
                    logger.error("{} has bind with {}", bindIf.getIfName(), bindIf.getVrfName());
                    String errMsg = generateL3vpnUsedInfo(bindIf.getVrfName(), bindIf.getIfName());
                    operResult.addMoOperResult(vrf, new ErrorInfo(555799289, errMsg));
                }
            }

            // Uses all interfaces of each VRF, not only newly created ones.
            processAddVrfIfs(operResult, ifName2vrf, l3vpnIfs);

            if (!CollectionUtils.isEmpty(vrfForTunnelSet)) {
                for (L3vpnInstance errVrf : vrfForTunnelSet) {
                    operResult.addMoOperResult(errVrf, 47141);
                }
            }

            checkVSIAndPwBySap(operResult, ifmLists, ifName2vrf);
        } catch (VMFException e) {
            setMOOperResult(operResult, e.getErrorCode(), ifName2vrf.values());
            logger.error("queryBindVrfSaps failed", e);
        }
        return operResult;
    }

    /**
     * Adds the VRF when any non-null address family has a non-null tunnel whose name
     * StringUtil.isEmpty treats as empty. The VRF is added once for each such tunnel, so set
     * equality decides whether repeats collapse.
     */
    private void addVrfForTunnelSet(Collection<L3vpnInstance> vrfForTunnelSet, L3vpnInstance vrf) {
        if (CollectionUtils.isEmpty(vrf.getVpnInstAFs())) {
            return;
        }
        for (VpnInstAF af : vrf.getVpnInstAFs()) {
            if ((null != af) && !CollectionUtils.isEmpty(af.getVpnTunnels())) {
                for (VpnTunnel vpnTun : af.getVpnTunnels()) {
                    if ((null != vpnTun) && StringUtil.isEmpty(vpnTun.getTunnelName())) {
                        vrfForTunnelSet.add(vrf);
                    }
                }
            }
        }
    }

    /**
     * Like fillInfo, but takes every interface of the VRF. The originals are also kept for the
     * other-config check.
     */
    private void addVrfIfm(Map<String, L3vpnInstance> ifName2vrf, Collection<L3vpnIf> ifNames,
            Collection<Interface> ifmLists, Collection<L3vpnIf> l3vpnIfs, L3vpnInstance vrf) {
        if (CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
            return;
        }
        for (L3vpnIf vrfIf : vrf.getL3vpnIfs()) {
            L3vpnIf ifName = new L3vpnIf();
            ifName.setDevID(vrf.getDevID());
            ifName.setVrID(vrf.getVrID());
            ifName.setIfName(vrfIf.getIfName());
            ifName2vrf.put(ifName.getDevID() + LINE + ifName.getVrID() + LINE + ifName.getIfName(), vrf);
            ifNames.add(ifName);
            l3vpnIfs.add(vrfIf);

            Interface ifm = new Interface();
            ifm.setDevID(vrf.getDevID());
            ifm.setVrID(vrf.getVrID());
            ifm.setIfName(vrfIf.getIfName());
            ifmLists.add(ifm);
        }
    }

    /**
     * Asks the PWE3 and VPLS extension services which of these interfaces are already used as
     * SAPs. Each used interface that maps back to a VRF marks that VRF with 603980288 (PWE3) or
     * 603980289 (VPLS). If a service is not registered, its check is skipped. Keys are rebuilt
     * from the returned Interface objects, which must carry the same device, VR and name.
     */
    private void checkVSIAndPwBySap(OperResult operResult, Collection<Interface> ifms,
            Map<String, L3vpnInstance> ifName2vrf) {
        if (CollectionUtils.isEmpty(ifms)) {
            return;
        }

        IPWE3SapService extendPwPoint = (IPWE3SapService) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IPWE3SapService.class);
        if (null != extendPwPoint) {
            Map<Interface, Collection<VpwsInstance>> pwMap = extendPwPoint.getPWE3BySap(ifms);
            for (Map.Entry<Interface, Collection<VpwsInstance>> entry : pwMap.entrySet()) {
                Interface ifm = entry.getKey();
                Collection<VpwsInstance> pwList = entry.getValue();
                if (CollectionUtils.isEmpty(pwList)) {
                    continue;
                }
                String ifmKey = ifm.getDevID() + LINE + ifm.getVrID() + LINE + ifm.getIfName();
                L3vpnInstance vrf = ifName2vrf.get(ifmKey);
                if (null != vrf) {
                    operResult.addMoOperResult(vrf, 603980288);
                }
            }
        }

        IVplsSapService extendVPLSPoint = (IVplsSapService) ExtendPointServiceMgr.getInstance()
                .getExtendPoitService(IVplsSapService.class);
        if (null != extendVPLSPoint) {
            Map<Interface, Collection<VplsInstance>> vplsMap = extendVPLSPoint.getVplsBySap(ifms);
            for (Map.Entry<Interface, Collection<VplsInstance>> entry : vplsMap.entrySet()) {
                Interface ifm = entry.getKey();
                Collection<VplsInstance> vplsList = entry.getValue();
                if (CollectionUtils.isEmpty(vplsList)) {
                    continue;
                }
                String ifmKey = ifm.getDevID() + LINE + ifm.getVrID() + LINE + ifm.getIfName();
                L3vpnInstance vrf = ifName2vrf.get(ifmKey);
                if (null != vrf) {
                    operResult.addMoOperResult(vrf, 603980289);
                }
            }
        }
    }

    /**
     * Builds a key-only VRF from each interface's device, VR and VRF name and records the code on
     * it. This is used where only the L3vpnIf is at hand.
     */
    private void addResult(OperResult operResult, Collection<L3vpnIf> vrfIfs, int err) {
        for (L3vpnIf vrfIf : vrfIfs) {
            L3vpnInstance vrf = new L3vpnInstance();
            vrf.setDevID(vrfIf.getDevID());
            vrf.setVrID(vrfIf.getVrID());
            vrf.setVrfName(vrfIf.getVrfName());
            operResult.addMoOperResult(vrf, err);
        }
    }

    /**
     * Polls the device only for VRFs on which hasHandled returns false.
     */
    private void checkBindIfConflickFromDev(Collection<L3vpnInstance> mos, Context context, OperResult operResult) {
        if (CollectionUtils.isEmpty(mos) || operResult == null) {
            return;
        }

        for (L3vpnInstance vrf : mos) {
            if (!operResult.hasHandled(vrf)) {
                checkBindIfConflickFromDev(vrf, context, operResult);
            }
        }
    }

    /**
     * Chooses the interfaces to verify on the device. A created VRF uses all of its interfaces. A
     * deployed VRF whose l3vpnIfs changed uses only its newly created ones. Any other VRF uses
     * none.
     */
    private void checkBindIfConflickFromDev(L3vpnInstance vrf, Context context, OperResult operResult) {
        IMOChangeRecord<L3vpnInstance> vrfChangeRecord = context.getChangeRecord(L3vpnInstance.class);
        if ((vrfChangeRecord == null) || CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
            return;
        }

        Collection<L3vpnIf> ifToBind = new ArrayList<>();

        if (vrfChangeRecord.isCreated(vrf)) {
            ifToBind.addAll(vrf.getL3vpnIfs());
        } else if (vrfChangeRecord.isModified(vrf, "l3vpnIfs") && vrf.isDeployed()) {
            IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
            if (vrfIfChangeRecord == null) {
                return;
            }

            for (L3vpnIf ifMo : vrf.getL3vpnIfs()) {
                if (vrfIfChangeRecord.isCreated(ifMo)) {
                    ifToBind.add(ifMo);
                }
            }
        } else {
            return;
        }

        IMOChangeRecord<Interface> ifChangeRecord = context.getChangeRecord(Interface.class);
        Map<Interface, L3vpnIf> toChechIf = new HashMap<>();
        for (L3vpnIf vrfIf : ifToBind) {
            Interface ifMo = new Interface();
            ifMo.setDevID(vrfIf.getDevID());
            ifMo.setVrID(vrfIf.getVrID());
            ifMo.setIfName(vrfIf.getIfName());

            // Interfaces created in this transaction are skipped. Without an Interface change
            // record nothing is checked, and no poll happens.
            if ((ifChangeRecord != null) && !ifChangeRecord.isCreated(ifMo)) {
                toChechIf.put(ifMo, vrfIf);
            }
        }

        checkBindIfConflickFromDev(toChechIf, context, operResult);
    }

    /**
     * Polls each interface's vrfName from the device. There is one query context per device,
     * shared by all of its interfaces, and a single poll call. A per-interface error marks both
     * the VRF and the interface. An interface missing from the result is skipped. Any non-empty,
     * non-public vrfName is reported as a conflict, without comparing it to the VRF being checked.
     */
    private void checkBindIfConflickFromDev(Map<Interface, L3vpnIf> toChechIf, Context context, OperResult operResult) {
        if (CollectionUtils.isEmpty(toChechIf)) {
            return;
        }

        IMOService pollService = new DefaultMOService();
        for (Map.Entry<Interface, L3vpnIf> ifMoEn : toChechIf.entrySet()) {
            Interface ifMo = ifMoEn.getKey();
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(ifMo.getDevID());
            if (queryContext == null) {
                queryContext = new QuerySchemaTranslatorContext(ifMo.getDevID());
                pollService.addQueryJob(queryContext);
            }

            queryContext.addQueryAttributes(FeatureName.IFM, ifMo,
                    Collections.singletonList("vrfName"));
        }

        try {
            pollService.poll();
        } catch (VMFException e) {
            // If the whole poll throws, every interface's VRF gets the code, and the result loop
            // below still runs.
            addResult(operResult, toChechIf.values(), e.getErrorCode());
            logger.error("poll failed", e);
        }

        for (Map.Entry<Interface, L3vpnIf> ifMoEn : toChechIf.entrySet()) {
            Interface ifMo = ifMoEn.getKey();
            QuerySchemaTranslatorContext queryContext = pollService.getQueryContext(ifMo.getDevID());
            ErrorInfo errInfo = pollService.getErrorInfo(ifMo);
            if ((errInfo != null) && (0 != errInfo.getErrorCode())) {
                logger.error("get vrfName of interface {} failed {}", ifMo, errInfo);
                addResult(operResult, Collections.singletonList(ifMoEn.getValue()), errInfo.getErrorCode());
                context.addMoOperResult(ifMo, errInfo.getErrorCode());
                continue;
            }

            // The context is non-null here, because one was created above for each device.
            if (!queryContext.getQueryResult(Interface.class).contains(ifMo)) {
                continue;
            }

            // ifMo had no vrfName when it was built, so any value here was set during the poll.
            if (!StringUtil.isEmpty(ifMo.getVrfName()) && !Objects.equals(ifMo.getVrfName(), "_public_")) {
                logger.error("interface {} has bound to another VRF {}", ifMo, ifMo.getVrfName());
                L3vpnIf l3If = ifMoEn.getValue();
                L3vpnInstance vrf = new L3vpnInstance();
                vrf.setDevID(l3If.getDevID());
                vrf.setVrID(l3If.getVrID());
                vrf.setVrfName(l3If.getVrfName());

                String errMsg = generateL3vpnUsedInfo(l3If.getVrfName(), l3If.getIfName());
                operResult.addMoOperResult(vrf, new ErrorInfo(555799289,
                        errMsg));
                context.addMoOperResult(ifMo,
                        new ErrorInfo(555799289, errMsg));
            }
        }
    }

    /**
     * Gathers new interfaces the same way as the VLAN check, including every L3vpnIf created in
     * the context. It then asks the interface service whether their IP addresses exist. Failures
     * are written to the context, not the OperResult, as 1107499884 on a key-only VRF.
     */
    private void checkIPAddreExist(Collection<L3vpnInstance> mos, OperResult operResult, Context context) {
        if (null == operResult) {
            return;
        }
        for (L3vpnInstance vrf : mos) {
            if ((operResult.hasFailed(vrf)) || CollectionUtils.isEmpty(vrf.getL3vpnIfs())) {
                continue;
            }
            IMOChangeRecord<L3vpnInstance> vrfChangeRecord = context.getChangeRecord(L3vpnInstance.class);
            IMOChangeRecord<L3vpnIf> vrfIfChangeRecord = context.getChangeRecord(L3vpnIf.class);
            Set<L3vpnIf> l3vpnIfs = new HashSet<>();
            if (vrfChangeRecord.isCreated(vrf)) {
                l3vpnIfs.addAll(vrf.getL3vpnIfs());
            }
            l3vpnIfs.addAll(vrfIfChangeRecord.getCreates());
            Map<Interface, L3vpnInstance> ifmVrfMap = new HashMap<>();
            List<Interface> interfaces = new ArrayList<>(l3vpnIfs.size());
            for (L3vpnIf l3vpnIf : l3vpnIfs) {
                Interface ifm = new Interface();
                ifm.setDevID(l3vpnIf.getDevID());
                ifm.setVrID(l3vpnIf.getVrID());
                ifm.setIfName(l3vpnIf.getIfName());
                interfaces.add(ifm);
                L3vpnInstance l3vpnInstance = new L3vpnInstance();
                AsnTranslatorUtil.copyDevAndVrId(ifm, l3vpnInstance);
                l3vpnInstance.setVrfName(l3vpnIf.getVrfName());
                ifmVrfMap.put(ifm, l3vpnInstance);
            }

            if (CollectionUtils.isEmpty(interfaces)) {
                continue;
            }
            InterfaceService service = Activator.getInterfaceService();
            service.checkIfIPAddreExists(interfaces, context);
            for (Interface ifm : interfaces) {
                if (context.getMoErrorCode(ifm) == 0) {
                    continue;
                }
                L3vpnInstance l3vpnInstance = ifmVrfMap.get(ifm);
                context.addMoOperResult(l3vpnInstance, 1107499884);
            }
        }
    }

    /**
     * Joins three resource strings into a message. For VRF "v1" and interface "GE1" it gives
     * title, newline, VRF label + "v1. ", newline, interface label + "GE1".
     */
    private String generateL3vpnUsedInfo(String vrfName, String ifmName) {
        String l3vpnTitle = VMFResourceManger.getResString("L3vpn.Conflict");
        String l3vpnName = VMFResourceManger.getResString("L3vpn.Conflict2");
        String ifmname = VMFResourceManger.getResString("Interface.Conflict2");

        return l3vpnTitle + "\n" + l3vpnName + vrfName + ". \n" + ifmname + ifmName;
    }

}
