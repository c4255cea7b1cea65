/*
 * Adjusts device-to-database sync for the L3VPN feature by hooking into the full and incremental
 * sync steps of its parent handler. Full sync drops every change to VRF child objects whose
 * vrfName is "_public_". Incremental sync first restores deletions of L3vpnIf entries whose
 * interface the database holds with deployStatus 0. It then runs the parent step, queues deletes
 * for stored bindings that new ones replace, filters the public VRF, refreshes vrfStatus by
 * polling the device, swaps address-family deletes for their database copies and passes interface
 * changes to the interface service. Every step reads and edits the same per-type change records in
 * the Context, so their order in incrSyncPreProcess matters.
 */
package com.huawei.vmf.adapter.l3vpn.sync;

import com.huawei.bsp.log.OssLog;
import com.huawei.bsp.log.OssLogFactory;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.dao.IDao;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.service.DefaultMOService;
import com.huawei.vmf.adapter.framework.service.IMOService;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.QuerySchemaTranslatorContext;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv6Address;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnStatistics;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTarget;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.ifm.service.localservice.InterfaceService;
import com.huawei.vmf.adapter.l3vpn.Activator;
import com.huawei.vmf.adapter.l3vpn.common.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.util.CollectionUtils;

/**
 * L3VPN同步相关操作
 */
public class L3vpnSyncHandler extends AbstractFeatureSyncHandler {
	private static final OssLog logger =  OssLogFactory.getLogger(L3vpnSyncHandler.class);

    /**
     * VRF对象的子对象类型集合
     */
    private static final Class<?>[] VRF_CHILDREN =  {
            L3vpnInstance.class, L3vpnIf.class, VpnInstAF.class, VpnTarget.class
    };

    /**
     * 同步数据所在的顶层Mo类型
     */
    private final LinkedHashSet<Class<? extends VmfMO>> moTypes;

    /**
     * Builds the top-level type set in insertion order: L3vpnInstance always comes first, and
     * VpnStatistics is added only when the system property appName equals the given string.
     */
    public L3vpnSyncHandler() {
        this.moTypes = new LinkedHashSet<>();
        moTypes.add(L3vpnInstance.class);
        // The property is read once, when the handler is constructed, so changing it later does
        // not change this instance's type set.
        if ("nemgr_v8ptn".equals(System.getProperty("appName"))) {
            moTypes.add(VpnStatistics.class);
        }
    }

    /**
     * Reads vrfName by reflection so one helper serves all four types in VRF_CHILDREN; the cast
     * requires the property to hold a String.
     */
    private static String getVrfName(VmfMO vrfChildMO) {
        return (String) ReflectHelper.getInstance().getPropertyValue(vrfChildMO, "vrfName");
    }

    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    /**
     * Returns the field itself rather than a copy, so a caller that changes the set changes what
     * this handler reports.
     */
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }

    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException {
        // Filtering runs after the parent step, so it works on the change records as the parent
        // leaves them.
        super.fullSyncPreProcess(translationContext);
        filterPublicVrf(translationContext.getContext());
    }

    /**
     * Copies address change records stored as context properties into typed change records, then
     * fills vrfStatus on newly created address families by polling the device. The property keys
     * are matched exactly as written, so a different spelling would find nothing.
     */
    protected void incrSyncDynamicStatus(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        Object ipv4Addr = incrSyncContext.getContext().getProperty("ipv4Addresss");
        // The instanceof test also rejects null, and hasChanges skips an empty record, so no typed
        // Ipv4Address record is added when there is nothing to copy.
        if (ipv4Addr instanceof IMOChangeRecord && ((IMOChangeRecord) ipv4Addr).hasChanges()) {
            IMOChangeRecord<Ipv4Address> ipv4ChangedRecord = incrSyncContext.getContext()
                    .addChangeRecord(Ipv4Address.class);
            @SuppressWarnings("unchecked")
            IMOChangeRecord<Ipv4Address> ipv4Addrs = (IMOChangeRecord<Ipv4Address>) ipv4Addr;
            ipv4ChangedRecord.addAll(ipv4Addrs);
        }
        Object ipv6Addr = incrSyncContext.getContext().getProperty("ipv6Addresss");
        if (ipv6Addr instanceof IMOChangeRecord && ((IMOChangeRecord) ipv6Addr).hasChanges()) {
            IMOChangeRecord<Ipv6Address> ipv6ChangedRecord = incrSyncContext.getContext()
                    .addChangeRecord(Ipv6Address.class);
            @SuppressWarnings("unchecked")
            IMOChangeRecord<Ipv6Address> ipv6Addrs = (IMOChangeRecord<Ipv6Address>) ipv6Addr;
            ipv6ChangedRecord.addAll(ipv6Addrs);
        }
        IMOChangeRecord<VpnInstAF> changedRecord = incrSyncContext.getContext().getChangeRecord(VpnInstAF.class);
        // Without created address families there is nothing to query, so the device is not polled
        // at all.
        if (null == changedRecord || CollectionUtils.isEmpty(changedRecord.getCreates())) {
            return;
        }
        QuerySchemaTranslatorContext querySchemaContext = new QuerySchemaTranslatorContext(
                incrSyncContext.getDevID());
        constructQueryContext(changedRecord, querySchemaContext);
        IMOService pollService = new DefaultMOService();
        pollService.addQueryJob(querySchemaContext);
        // A polling failure is only logged; the method still reads the query context, and an empty
        // result stops it at the check below.
        try {
            pollService.poll();
        } catch (VMFException e) {
           logger.debug("L3VpnSynHandle incrSyncDynamicStatus query vrfStatus from device error");
        }
        QuerySchemaTranslatorContext querydContext = pollService.getQueryContext(incrSyncContext.getDevID());
        Collection<VpnInstAF> vpnInstAfs = querydContext.getQueryResult(VpnInstAF.class);

        if (CollectionUtils.isEmpty(vpnInstAfs)) {
            return;
        }
        // Matching relies on VpnInstAF.equals, and each created entry is compared with every
        // polled result, for example 3 creates and 5 results give 15 comparisons. Only vrfStatus
        // is copied, and the entry is not marked modified here, unlike in processVrfStatus.
        for (VpnInstAF instAfDb : changedRecord.getCreates()) {
            for (VpnInstAF instAf : vpnInstAfs) {
                if (instAfDb.equals(instAf)) {
                    instAfDb.setVrfStatus(instAf.getVrfStatus());
                }
            }
        }
    }

    /**
     * For each created address family, builds a two-level query: a new L3vpnInstance named after
     * its VRF holds one new VpnInstAF keyed by vrfName and afType. The parent asks for vpnInstAFs
     * and the child for vrfStatus, so the objects in the change record are not used as query
     * objects.
     */
    private void constructQueryContext(IMOChangeRecord<VpnInstAF> changedRecord,
            QuerySchemaTranslatorContext querySchemaContext) {
        for (VpnInstAF vrfAF : changedRecord.getCreates()) {
            L3vpnInstance vrf = new L3vpnInstance();
            Utility.INSTANCE.setMoDevID(vrfAF, vrf);
            vrf.setVrfName(vrfAF.getVrfName());
            VpnInstAF queryAf = new VpnInstAF();
            Utility.INSTANCE.setMoDevID(vrfAF, queryAf);
            queryAf.setVrfName(vrfAF.getVrfName());
            queryAf.setAfType(vrfAF.getAfType());
            vrf.addVpnInstAFs(Arrays.asList(queryAf));
            querySchemaContext.addQueryAttributes(FeatureName.L3VPN, vrf,
                    Arrays.asList("vpnInstAFs"));
            querySchemaContext.addQueryAttributes(FeatureName.L3VPN, queryAf,
                    Arrays.asList("vrfStatus"));
        }
    }

    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        // Delete cancellation runs before the parent step, so restored L3vpnIf deletes never reach
        // it. filterPublicVrf runs after processNewVrfIf, so deletes that step queues for
        // "_public_" bindings are cancelled too. processL3vpnIf runs last, so the interface
        // service sees the final L3vpnIf record.
        decodeDeleteMos(incrSyncContext.getContext());
        super.incrSyncPreProcess(incrSyncContext);
        processNewVrfIf(incrSyncContext.getContext());
        filterPublicVrf(incrSyncContext.getContext());
        processVrfStatus(incrSyncContext);
        processVpnTarget(incrSyncContext);
        processL3vpnIf(incrSyncContext);
    }
    /**
     * Swaps each pending address-family delete that the database still holds for the database's
     * own copy, so the delete carries the stored object.
     */
    private void processVpnTarget(IncreaseSyncTranslationContext incrSyncContext) {
        Context context = incrSyncContext.getContext();
        IMOChangeRecord<VpnInstAF> changedRecord = context.getChangeRecord(VpnInstAF.class);
        if (!CollectionUtils.isEmpty(changedRecord.getDeletes())) {
            Set<VpnInstAF> vpnInstDeletes = changedRecord.getDeletes();
            IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
            try {
                Collection<VpnInstAF> vpnInstsFromDB = dao.queryByKey(VpnInstAF.class, vpnInstDeletes, true);
                // For example, pending deletes {A, B} where the database returns A' equal to A: A
                // is removed and A' added, giving {B, A'}, while B stays as it was.
                vpnInstDeletes.removeIf(vpnInstsFromDB::contains);
                changedRecord.addDelete(vpnInstsFromDB);
            } catch (VMFException e) {
                // The query is the only step that can throw here, and it comes before any edit, so
                // on failure the delete set is left unchanged.
                logger.debug("L3vpnSyncHandler processVpnTarget is fail: {}", e);
            }
        }
    }
    /**
     * For modified address families whose transitVpn changed, polls the device for the current
     * vrfStatus, stores it on the modified entry and records vrfStatus as a changed property as
     * well.
     */
    private void processVrfStatus(IncreaseSyncTranslationContext incrSyncContext) {
        Context context = incrSyncContext.getContext();
        IMOChangeRecord<VpnInstAF> changedRecord = context.getChangeRecord(VpnInstAF.class);
        if (CollectionUtils.isEmpty(changedRecord.getModifies())) {
            return;
        }
        IMOService pollService = new DefaultMOService();

        QuerySchemaTranslatorContext querySchemaContext = new QuerySchemaTranslatorContext(incrSyncContext.getDevID());

        for (VpnInstAF vrfAF : changedRecord.getModifies()) {
            // Only a transitVpn change triggers a status query; modifications to other properties
            // add nothing to the query.
            if (changedRecord.isModified(vrfAF, "transitVpn")) {
                L3vpnInstance vrf = new L3vpnInstance();
                Utility.INSTANCE.setMoDevID(vrfAF, vrf);
                vrf.setVrfName(vrfAF.getVrfName());
                VpnInstAF queryAf = new VpnInstAF();
                Utility.INSTANCE.setMoDevID(vrfAF, queryAf);
                queryAf.setVrfName(vrfAF.getVrfName());
                queryAf.setAfType(vrfAF.getAfType());
                vrf.addVpnInstAFs(Arrays.asList(queryAf));
               querySchemaContext.addQueryAttributes(FeatureName.L3VPN, vrf,
                        Arrays.asList("vpnInstAFs"));
                querySchemaContext.addQueryAttributes(FeatureName.L3VPN, queryAf,
                        Arrays.asList("vrfStatus"));
            }
        }
        pollService.addQueryJob(querySchemaContext);
        try {
            pollService.poll();
        } catch (VMFException e) {
            logger.debug("MplsDevDao.getTeIfBc0AvailableBw query Telink from device error");
        }
        QuerySchemaTranslatorContext querydContext = pollService.getQueryContext(incrSyncContext.getDevID());
        Collection<VpnInstAF> vpnInstAfs = querydContext.getQueryResult(VpnInstAF.class);
        if (CollectionUtils.isEmpty(vpnInstAfs)) {
            return;
        }

        if (CollectionUtils.isEmpty(changedRecord.getModifies())) {
            return;
        }

        // Same equals-based matching as for creates, but each match is also added as a vrfStatus
        // modification so later steps treat the status as changed.
        for (VpnInstAF instAfDb : changedRecord.getModifies()) {
            for (VpnInstAF instAf : vpnInstAfs) {
                if (instAfDb.equals(instAf)) {
                    instAfDb.setVrfStatus(instAf.getVrfStatus());
                    context.addChangeRecord(VpnInstAF.class).addModify(instAfDb,
                            new PropertyChangeItem("vrfStatus"));
                }
            }
        }
    }
    
    /**
     * Cancels L3vpnIf deletes whose interface is stored with deployStatus 0, matching them back
     * through a devID, vrID and ifName key.
     */
    private void decodeDeleteMos(Context context) {
        IMOChangeRecord<L3vpnIf> changeRecord = context.getChangeRecord(L3vpnIf.class);
        Set<L3vpnIf> delMos = changeRecord.getDeletes();                                
        if (CollectionUtils.isEmpty(delMos)) {            
            return;
        }
        Collection<Interface> delIfms =  new ArrayList<>(delMos.size());
        Map<String, L3vpnIf> ifNameMap = new HashMap<>();
        for (L3vpnIf l3vpnif : delMos) {
            Interface ifm = new Interface();
            ifm.setDevID(l3vpnif.getDevID());            
            ifm.setVrID(l3vpnif.getVrID());
            ifm.setIfName(l3vpnif.getIfName());
            ifm.setDeployStatus(0); // 未部署状态
            delIfms.add(ifm);
            // For example, devID d1, vrID 0 and ifName GE0/1 give the key "d1_0_GE0/1". If two
            // deleted entries share a key, the later one replaces the earlier in the map, so only
            // the later delete can be cancelled.
            String ifNameKey = ifm.getDevID() + "_" + ifm.getVrID() + "_" + ifm.getIfName();
            ifNameMap.put(ifNameKey, l3vpnif);
        }
        // The helper returns null when the query fails, and isEmpty treats null as empty, so in
        // that case no delete is cancelled.
        Collection<Interface> ifmByUndeploy = getUndeployIfmInfo(delIfms);
        if (CollectionUtils.isEmpty(ifmByUndeploy)) {
            return;
        }
        for (Interface ifmMo : ifmByUndeploy) {
            String ifNameKey = ifmMo.getDevID() + "_" + ifmMo.getVrID() + "_" + ifmMo.getIfName();
            L3vpnIf l3if = ifNameMap.get(ifNameKey);
            if (null != l3if) {
                // Only entries found in the map are restored; returned interfaces with no matching
                // key are ignored.
                changeRecord.cancelDelete(l3if);
            }
        }          
    }
    
    /**
     * Looks up stored interfaces equal to the probes on all four fields, including deployStatus,
     * so only interfaces with deployStatus 0 come back. Returns null if the query throws.
     */
    private Collection<Interface> getUndeployIfmInfo(Collection<Interface> delIfms) {
        Collection<Interface> resIfms = null;         
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        String[] fieldNames = {"devID", 
                "vrID", 
                "ifName", "deployStatus"};
        try {
            resIfms = dao.queryByFields(Interface.class, fieldNames, delIfms, false);
        } catch (VMFException e) {
            logger.debug("L3vpnSyncHandler getUndeployIfmInfo is fail: " + e);
        }
        return resIfms;
    }
    
    @SuppressWarnings("unchecked")
    private void filterPublicVrf(Context context) {
        for (Class<?> childType : VRF_CHILDREN) {
            // The raw Class cast lets each Class<?> entry be passed where a VmfMO subtype is
            // required; the four types are handled in array order.
            filterPublicVrfChildMO(context, (Class) childType);
        }
    }

    @SuppressWarnings("unchecked")
    private void filterPublicVrfChildMO(Context context, Class<? extends VmfMO> vrfChildType) {
        if (context == null) {
            return;
        }
        // With no record for a type there is nothing to filter, so that type is skipped.
        IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(vrfChildType);
        if (changeRecord == null) {
            return;
        }
        Collection<VmfMO> createsData = changeRecord.getCreates();
        if (!CollectionUtils.isEmpty(createsData)) {
            // Matches are collected first and cancelled after the loop, so the collection being
            // iterated is not changed during iteration; the same pattern repeats for modifies and
            // deletes.
            Collection<VmfMO> toCancel = new ArrayList<>();
            for (VmfMO vrfChild : createsData) {
                // The constant is on the left, so a null vrfName simply fails to match.
                if ("_public_".equals(getVrfName(vrfChild))) {
                    toCancel.add(vrfChild);
                }
            }
            for (VmfMO vrfChild : toCancel) {
                changeRecord.cancelCreate(vrfChild);
            }
        }
        Collection<VmfMO> modifiesData = changeRecord.getModifies();
        if (!CollectionUtils.isEmpty(modifiesData)) {
            Collection<VmfMO> toCancel = new ArrayList<>();
            for (VmfMO vrfChild : modifiesData) {
                if ("_public_".equals(getVrfName(vrfChild))) {
                    toCancel.add(vrfChild);
                }
            }
            for (VmfMO vrfChild : toCancel) {
                changeRecord.cancelModify(vrfChild);
            }
        }
        Collection<VmfMO> deletesData = changeRecord.getDeletes();
        if (!CollectionUtils.isEmpty(deletesData)) {
            Collection<VmfMO> toCancel = new ArrayList<>();
            for (VmfMO vrfChild : deletesData) {
                if ("_public_".equals(getVrfName(vrfChild))) {
                    toCancel.add(vrfChild);
                }
            }
            for (VmfMO vrfChild : toCancel) {
                changeRecord.cancelDelete(vrfChild);
            }
        }
    }

    /**
     * When L3vpnIf entries are created, queues deletes for stored entries with the same devID,
     * vrID, vrfName and ifName, so the stored binding is replaced rather than duplicated.
     */
    private void processNewVrfIf(Context context) throws VMFException {
        if (context == null) {
            return;
        }
        IDao dao = DaoFactory.getInstance().getDefaultVmfDao(null);
        // 创建的L3VpnIf的vrfName +ifName, 若在契约中已经存在，则删除该契约
        Collection<L3vpnIf> toCreated = context.getChangeRecord(L3vpnIf.class).getCreates();
        if (CollectionUtils.isEmpty(toCreated)) {
            return;
        }
        // Unlike the other database lookups in this handler, a failure here is not caught and
        // propagates as VMFException out of incrSyncPreProcess.
        Collection<L3vpnIf> toDeleted = dao.queryByFields(L3vpnIf.class,
                new String[] { "devID", "vrID",
                        "vrfName", "ifName" }, toCreated, true);
        if (CollectionUtils.isEmpty(toDeleted)) {
            return;
        }
        context.addChangeRecord(L3vpnIf.class).addDelete(toDeleted);
    }

    private void processL3vpnIf(IncreaseSyncTranslationContext incrSyncContext) {        
        // The interface service is called only when the L3vpnIf record has changes, and it
        // receives the whole context rather than only that record.
        if (incrSyncContext.getContext().addChangeRecord(L3vpnIf.class).hasChanges()) {
            InterfaceService service = Activator.getInterfaceService();
            logger.debug("L3vpnSyncHandler processL3vpnIf is here: ");
            service.l3vpnIfIncrSyncPreProcess(incrSyncContext.getContext());
        }
    }
}
