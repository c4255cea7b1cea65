/*
 * Adjusts OSPFv3 change records before the sync framework translates them. Incremental sync first
 * copies vrfName from stored database rows onto deleted OspfSiteV3 records. It then normalizes
 * protocol process IDs and calls the parent. Full sync only normalizes process IDs before calling
 * the parent. Process-ID normalization works on ImportRouteMTV3 change records when the context
 * holds any, and otherwise on the import routes nested under changed OspfSiteV3 sites. The parent
 * then uses isPublicRoute and getToDeleteMOTypes to turn undeploying modifications of
 * public-network sites into deletes.
 */
package com.huawei.vmf.adapter.route.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.dao.DaoFactory;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.AbstractSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.route.model.ospf.ImportRouteMTV3;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSiteV3;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.common.util.JsonUtil;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registered under the OSPFV3 feature, with OspfSiteV3 as its only top-level MO class.
 */
public class Ospfv3SyncHandler extends RouteProcessAbstractFeatureSyncHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(Ospfv3SyncHandler.class);

    public Ospfv3SyncHandler() {
        super(FeatureName.OSPFV3, OspfSiteV3.class);
    }


    /**
     * Both adjustments run before super, so the parent's pre-processing and its public-route
     * conversion see records whose vrfName and process IDs are already set. Only incremental sync
     * patches vrfName on deletes.
     */
    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        patchVrfNameForDeletes(incrSyncContext.getContext());
        preHandleImportRouteMT(incrSyncContext);
        super.incrSyncPreProcess(incrSyncContext);
    }

    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException {
        preHandleImportRouteMT(translationContext);
        super.fullSyncPreProcess(translationContext);
    }

    /**
     * A site counts as public only when its vrfName equals the literal "_public_". A null vrfName
     * gives false because equals is called on the literal, and any other MO type also gives false.
     */
    @Override
    protected boolean isPublicRoute(VmfMO mo) {
        if (mo instanceof OspfSiteV3) {
            return "_public_".equals(((OspfSiteV3) mo).getVrfName());
        }
        return false;
    }

    /**
     * Limits the parent's undeploy-to-delete conversion to OspfSiteV3 change records.
     */
    @Override
    Collection<Class<? extends VmfMO>> getToDeleteMOTypes() {
        return Arrays.asList(OspfSiteV3.class);
    }


    /**
     * Reads the deletes of the OspfSiteV3 change record and fills in their vrfName in place from
     * the database. An empty delete set skips the query entirely.
     */
    private void patchVrfNameForDeletes(Context context) {
        LOGGER.info("Begin to patchVrfNameForDeletes for ospfSites.");
        Collection<OspfSiteV3> ospfSiteV3s = context.getChangeRecord(OspfSiteV3.class).getDeletes();
        if (!CollectionUtils.isEmpty(ospfSiteV3s)) {
            LOGGER.info("Size of ospfSiteV3s is : {}", ospfSiteV3s.size());
            setVrfName(ospfSiteV3s);
        }
    }


    /**
     * Looks up the stored rows by key and copies each row's vrfName onto the matching delete
     * record. A query exception is logged and leaves the result null, so no record is patched and
     * the sync continues.
     */
    private void setVrfName(Collection<OspfSiteV3> ospfSiteV3s) {
        Collection<OspfSiteV3> ospfSiteDB = null;
        try {
            // The deleted records themselves serve as the keys of the query.
            ospfSiteDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB,null).
                     queryByKey(OspfSiteV3.class, ospfSiteV3s, true);

            if(CollectionUtils.isEmpty(ospfSiteDB)){
                LOGGER.error("can't get ospfSite, ospfSite={}", ospfSiteV3s);
            }
            if(CollectionUtils.isNotEmpty(ospfSiteDB)){
                for (OspfSiteV3 ospfSiteV3 : ospfSiteDB){
                    LOGGER.error("query ospfSiteDb is {}",ospfSiteV3.toString());
                }
            }
        } catch (VMFException e) {
            LOGGER.error("query ospfSite from DB exception", e);
        }


        // Maps each stored row to itself so a delete record can fetch its stored counterpart. get
        // finds it only when the two compare equal under OspfSiteV3's equals and hashCode.
        Map<OspfSiteV3,OspfSiteV3> osstMap = new HashMap<>();

        if(! CollectionUtils.isEmpty(ospfSiteDB)){
            for(OspfSiteV3 osDB : ospfSiteDB){
                osstMap.put(osDB, osDB);
            }
            for(OspfSiteV3 osst : ospfSiteV3s){
                OspfSiteV3 osstDB = osstMap.get(osst);
                // A delete record with no stored counterpart keeps its current vrfName.
                if(null != osstDB) {
                    osst.setVrfName(osstDB.getVrfName());
                } else {
                    LOGGER.error("can't get ospfSiteV3 from DB, ospfSiteV3={}", ospfSiteV3s);
                }
            }

        }
    }

    /**
     *  预处理ImportRouteMTV3的processId，无ImportRouteMTV3变更时处理OspfSiteV3下的ImportRouteMTV3
     */
    private void preHandleImportRouteMT(AbstractSyncTranslationContext incrSyncContext) {
        // Used by both full and incremental sync, despite the parameter name.
        IMOChangeRecord<ImportRouteMTV3> importRouteMTChangeRecord = (IMOChangeRecord) incrSyncContext.getContext().
                getAllChanges().get(ImportRouteMTV3.class);
        LOGGER.warn("OSPFv3 preHandleImportRouteMT: {}", JsonUtil.toJson(incrSyncContext.getContext().getAllChanges()));
        // When ImportRouteMTV3 records changed, only those are normalized. In that case, import
        // routes nested under changed sites are left as they are.
        if(null != importRouteMTChangeRecord && !org.springframework.util.CollectionUtils.isEmpty
                (importRouteMTChangeRecord.getAllChanges())){
            // The copies are new sets but hold the same objects as the change record. Setting a
            // process ID here therefore changes the records the sync will translate.
            Set<ImportRouteMTV3> importRouteMTCreateRecords = new HashSet<>(importRouteMTChangeRecord.getCreates());
            Set<ImportRouteMTV3> importRouteMTModifyRecords = new HashSet<>(importRouteMTChangeRecord.getModifies());
            Set<ImportRouteMTV3> importRouteMTDeleteRecords = new HashSet<>(importRouteMTChangeRecord.getDeletes());
            // 处理直连/静态路由的processId
            handleDirectStaticProcIdInCreate(importRouteMTCreateRecords);
            handleDirectStaticProcIdInModify(importRouteMTModifyRecords);
            handleDirectStaticProcIdInDelete(importRouteMTDeleteRecords);
        } else{
            IMOChangeRecord<OspfSiteV3> ospfSiteV3IMOChangeRecord = (IMOChangeRecord) incrSyncContext.getContext().
                    getAllChanges().get(OspfSiteV3.class);
            if (null == ospfSiteV3IMOChangeRecord || org.springframework.util.CollectionUtils.isEmpty
                    (ospfSiteV3IMOChangeRecord.getAllChanges())){
                return;
            }
            Set<OspfSiteV3> ospfSiteV3CreateChangeRecords = ospfSiteV3IMOChangeRecord.getCreates();
            Set<OspfSiteV3> ospfSiteV3ModifyChangeRecords = ospfSiteV3IMOChangeRecord.getModifies();
            Set<OspfSiteV3> ospfSiteV3DeleteChangeRecords = ospfSiteV3IMOChangeRecord.getDeletes();
            // Creates, deletes and modifies all get the same rule. The rule is idempotent, so the
            // order of these three calls has no effect.
            handleOspfSiteV3ImportV3InCreate(ospfSiteV3CreateChangeRecords);
            handleOspfSiteV3ImportV3InDelete(ospfSiteV3DeleteChangeRecords);
            handleOspfSiteV3ImportV3InModify(ospfSiteV3ModifyChangeRecords);
        }
    }

    /**
     * 处理新建的ImportRouteMTV3数据
     */
    private void handleDirectStaticProcIdInCreate(Set<ImportRouteMTV3> importRouteMTCreateRecords) {
        LOGGER.warn("handleDirectStaticProcIdInCreate: {}", JsonUtil.toJson(importRouteMTCreateRecords));
        resignProcId(importRouteMTCreateRecords);
    }

    private void handleDirectStaticProcIdInDelete(Set<ImportRouteMTV3> importRouteMTDeleteRecords) {
        LOGGER.warn("handleDirectStaticProcIdInDelete: {}", JsonUtil.toJson(importRouteMTDeleteRecords));
        resignProcId(importRouteMTDeleteRecords);
    }

    private void handleDirectStaticProcIdInModify(Set<ImportRouteMTV3> importRouteMTModifyRecords) {
        LOGGER.warn("handleDirectStaticProcIdInModify: {}", JsonUtil.toJson(importRouteMTModifyRecords));
        resignProcId(importRouteMTModifyRecords);
    }

    /**
     * Only DIRECT, STATIC and BGP entries are touched: a null or zero protocolProcessId becomes 1.
     * For example, a STATIC entry with 0 becomes 1 and a STATIC entry with 5 stays 5. An entry of
     * any other protocol with null stays null. Running it twice gives the same result.
     */
    private void resignProcId(Collection<ImportRouteMTV3> importRouteMTS) {
        for (ImportRouteMTV3 importRouteMT : importRouteMTS) {
            boolean isNoProcIdProtocol =
                    ImportRouteMTV3.PROTOCOL_ENUM.DIRECT.equals(importRouteMT.getProtocol())
                            || ImportRouteMTV3.PROTOCOL_ENUM.STATIC.equals(importRouteMT.getProtocol())
                            || ImportRouteMTV3.PROTOCOL_ENUM.BGP.equals(importRouteMT.getProtocol());
            // 直连/静态路由, 特别的BGP路由, processId为空或0，均重新设置为1
            if (isNoProcIdProtocol && (importRouteMT.getProtocolProcessId() == null || Long.valueOf(0L).equals(importRouteMT.getProtocolProcessId()))) {
                importRouteMT.setProtocolProcessId(1L);
            }
        }
    }

    private void handleOspfSiteV3ImportV3InCreate(Set<OspfSiteV3> importRouteMTCreateRecords) {
        LOGGER.warn("handleOspfSiteV3ImportV3InCreate: {}", JsonUtil.toJson(importRouteMTCreateRecords));
        resignProcIdForOspfSiteV3(importRouteMTCreateRecords);
    }

    private void handleOspfSiteV3ImportV3InDelete(Set<OspfSiteV3> importRouteMTDeleteRecords) {
        LOGGER.warn("handleOspfSiteV3ImportV3InDelete: {}", JsonUtil.toJson(importRouteMTDeleteRecords));
        resignProcIdForOspfSiteV3(importRouteMTDeleteRecords);
    }

    private void handleOspfSiteV3ImportV3InModify(Set<OspfSiteV3> importRouteMTModifyRecords) {
        LOGGER.warn("handleOspfSiteV3ImportV3InModify: {}", JsonUtil.toJson(importRouteMTModifyRecords));
        resignProcIdForOspfSiteV3(importRouteMTModifyRecords);
    }

    /**
     * Sites with no processTopologyV3, or with an empty import list, are skipped. Every other site
     * has each nested ImportRouteMTV3 normalized in place by resignProcId.
     */
    private void resignProcIdForOspfSiteV3(Collection<OspfSiteV3>  ospfSiteV3s) {
        for (OspfSiteV3 ospfSiteV3 : ospfSiteV3s) {
            if (ospfSiteV3.getProcessTopologyV3() != null && CollectionUtils.isNotEmpty(ospfSiteV3.getProcessTopologyV3().getImportRouteMTV3s())) {
                resignProcId(ospfSiteV3.getProcessTopologyV3().getImportRouteMTV3s());
            }
        }
    }

}
