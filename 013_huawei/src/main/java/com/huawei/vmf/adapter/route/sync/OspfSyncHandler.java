/*
 * Adjusts OSPF change records before the base sync processing. In incremental and full sync,
 * direct, static and BGP import-route MTs with a process id of 0 get the id 1, in created,
 * modified and deleted records alike. In incremental sync only, deleted OspfSite records first get
 * their vrfName from the stored rows, looked up by key, so the later processing sees the stored
 * value.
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
import com.huawei.vmf.adapter.fservice.route.model.ospf.ImportRouteMT;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfDcnLink;
import com.huawei.vmf.adapter.fservice.route.model.ospf.OspfSite;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;


public class OspfSyncHandler extends RouteProcessAbstractFeatureSyncHandler{

    private static final Logger logger = LoggerFactory.getLogger(OspfSyncHandler.class);

    private final HashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    /**
     * Registers OSPFV2 with OspfSite as the main type; OspfDcnLink is added only when the appName
     * system property is "nemgr_v8ptn".
     */
    public OspfSyncHandler() {
        super(FeatureName.OSPFV2, OspfSite.class);
        if ("nemgr_v8ptn".equals(System.getProperty("appName"))) {
            super.setMoTypes(OspfDcnLink.class);
        }
    }

    /**
     * The vrfName patch runs before the process-id rewrite and the base step, so both see deleted
     * sites that carry their stored vrfName.
     */
    @Override
    protected void incrSyncPreProcess(final IncreaseSyncTranslationContext incrSyncContext)
            throws VMFException {
        patchVrfNameForDeletes(incrSyncContext.getContext());
        preHandleImportRouteMT(incrSyncContext);
        super.incrSyncPreProcess(incrSyncContext);
    }

    /**
     * Full sync skips the vrfName patch and only rewrites import-route process ids.
     */
    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException {
        preHandleImportRouteMT(translationContext);
        super.fullSyncPreProcess(translationContext);
    }

    /**
     * The cast is unchecked, and the record is null when no ImportRouteMT changes are present; all
     * three change kinds get the same rewrite.
     */
    private void preHandleImportRouteMT(final AbstractSyncTranslationContext incrSyncContext) {

        final IMOChangeRecord<ImportRouteMT> importRouteMTChangeRecord = (IMOChangeRecord<ImportRouteMT>) incrSyncContext.getContext().getAllChanges().get(ImportRouteMT.class);

        if ( null != importRouteMTChangeRecord && !CollectionUtils.isEmpty(importRouteMTChangeRecord.getAllChanges()) ) {
            final Set<ImportRouteMT> importRouteMTCreateRecords = new HashSet<>();
            importRouteMTCreateRecords.addAll(importRouteMTChangeRecord.getCreates());

            final Set<ImportRouteMT> importRouteMTModifyRecords = new HashSet<>();
            importRouteMTModifyRecords.addAll(importRouteMTChangeRecord.getModifies());

            final Set<ImportRouteMT> importRouteMTDeleteRecords = new HashSet<>();
            importRouteMTDeleteRecords.addAll(importRouteMTChangeRecord.getDeletes());

            handleDirectStaticProcIdInCreate(importRouteMTCreateRecords);
            handleDirectStaticProcIdInModify(importRouteMTModifyRecords);
            handleDirectStaticProcIdInDelete(importRouteMTDeleteRecords);
        }
    }

    private void handleDirectStaticProcIdInCreate(Set<ImportRouteMT> importRouteMTCreateRecords) {
        resignProcId(importRouteMTCreateRecords);
    }

    private void handleDirectStaticProcIdInDelete(Set<ImportRouteMT> importRouteMTDeleteRecords) {
        resignProcId(importRouteMTDeleteRecords);
    }

    private void handleDirectStaticProcIdInModify(Set<ImportRouteMT> importRouteMTModifyRecords) {
        resignProcId(importRouteMTModifyRecords);
    }

    /**
     * Changes each object in place. For example, a STATIC import with process id 0 becomes 1; a
     * STATIC import with id 5, an import of any other protocol with id 0, or a null id stays as it
     * is.
     */
    private void resignProcId(Collection<ImportRouteMT> importRouteMTS) {
        for (ImportRouteMT importRouteMT : importRouteMTS) {
            if ((ImportRouteMT.PROTOCOL_ENUM.DIRECT.equals(importRouteMT.getProtocol()) || ImportRouteMT.PROTOCOL_ENUM.STATIC.equals(importRouteMT.getProtocol()) || ImportRouteMT.PROTOCOL_ENUM.BGP.equals(importRouteMT.getProtocol()))
                    && Long.valueOf(0L).equals(importRouteMT.getProtocolProcessId())) {
                importRouteMT.setProtocolProcessId(1L);
            }
        }
    }

    /**
     * An OspfSite is public only when its vrfName equals "_public_"; other object types are never
     * public.
     */
    @Override
    protected boolean isPublicRoute(VmfMO mo) {
        if(mo instanceof OspfSite){
            return "_public_".equals(((OspfSite)mo).getVrfName());
        }else{
            return false;
        }
    }

    @Override
    Collection<Class<? extends VmfMO>> getToDeleteMOTypes() {
        return Arrays.asList(OspfSite.class);
    }

    /**
     * Only deleted sites are patched; an empty or absent delete list skips the database query.
     */
    private void patchVrfNameForDeletes(final Context context) {
        logger.info("Begin to patchVrfNameForDeletes for ospfSites.");
        final Collection<OspfSite> ospfSites = context.getChangeRecord(OspfSite.class).getDeletes();
        if (!org.apache.commons.collections4.CollectionUtils.isEmpty(ospfSites)) {
            logger.info("Size of ospfSites is : " + ospfSites.size());
            setVrfName(ospfSites);
        }

    }

    /**
     * Queries the stored sites by key. A query error or an empty result is logged, and the deleted
     * records then keep the vrfName they had.
     */
    private void setVrfName(final Collection<OspfSite> ospfSites) {
        Collection<OspfSite> ospfSiteDB = null;
        try {
            ospfSiteDB = DaoFactory.getInstance().getDefaultDao(DaoFactory.VMF_DB, null).queryByKey(OspfSite.class, ospfSites, true);
            if(org.apache.commons.collections4.CollectionUtils.isEmpty(ospfSiteDB)){
                logger.error("can't get ospfSite, ospfSite={}", ospfSites);
            }
        } catch (VMFException e) {
            logger.error("query ospfSite from DB exception", e);
        }

        // Keys the stored rows by OspfSite equality, so a deleted record finds its row only if
        // OspfSite's equals and hashCode treat the two as equal.
        final Map<OspfSite,OspfSite> osstMap = new HashMap<OspfSite, OspfSite>();
        if(!org.apache.commons.collections4.CollectionUtils.isEmpty(ospfSiteDB)){
            for(final OspfSite osDB: ospfSiteDB) {
                osstMap.put(osDB,osDB);
            }

            // A record with no stored match keeps its own vrfName, and the error log prints the
            // whole input collection rather than the single record.
            for (final OspfSite osst : ospfSites) {
                final OspfSite osstDB = osstMap.get(osst);
                if(null != osstDB) {
                    osst.setVrfName(osstDB.getVrfName());
                }else{
                    logger.error("can't get ospfSite from DB, ospfSite={}", ospfSites);
                }
            }
        }
    }
}
