/*
 * Extends the route sync base so that, after the parent's full or incremental pre-processing,
 * modifications that undeploy a public-network route become deletes. Subclasses supply the MO
 * classes to scan through getToDeleteMOTypes and the public test through isPublicRoute. Both are
 * consulted on every pre-processing pass.
 */
package com.huawei.vmf.adapter.route.sync;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.framework.translation.schema.IncreaseSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * 同步预处理时，将公网路由中部署状态变为未部署的修改记录转为删除记录
 */
public abstract class RouteProcessAbstractFeatureSyncHandler extends RouteAbstractFeatureSyncHandler {
    @SafeVarargs
    public RouteProcessAbstractFeatureSyncHandler(FeatureName fn, Class<? extends VmfMO>... moTypes) {
        super(fn, moTypes);
    }

    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext translationContext) throws VMFException {
        // The conversion runs after the parent's pre-processing, so it works on the records the
        // parent leaves behind. Incremental sync below keeps the same order.
        super.fullSyncPreProcess(translationContext);
        deletePublicUndeployRoute(translationContext.getContext());
    }

    @Override
    protected void incrSyncPreProcess(IncreaseSyncTranslationContext incrSyncContext) throws VMFException {
        super.incrSyncPreProcess(incrSyncContext);
        deletePublicUndeployRoute(incrSyncContext.getContext());
    }


    protected abstract boolean  isPublicRoute(VmfMO mo);

    abstract Collection<Class<? extends VmfMO>> getToDeleteMOTypes();


    /**
     * For each listed class, finds the modified objects that meet three conditions: their changed
     * properties include deployStatus, isPublicRoute accepts them, and they are no longer
     * deployed. Each match moves from modify to delete. For example, a public site modified from
     * deployed to undeployed becomes a delete, while the same change on a non-public site stays a
     * modify.
     */
    private void deletePublicUndeployRoute(Context context) {
        for(Class<? extends VmfMO> moType : getToDeleteMOTypes()){
            // Classes that are not DeployableMO are skipped, which keeps the later cast to
            // DeployableMO valid.
            if(!DeployableMO.class.isAssignableFrom(moType)){
                continue;
            }
            IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(moType);
            if(changeRecord == null || CollectionUtils.isEmpty(changeRecord.getAllModifyProperties())){
                continue;
            }
            Map<VmfMO, Map<String, PropertyChangeItem>> allChangeItems = changeRecord.getAllModifyProperties();
            // Matches are collected first and changed in a second loop, so the change record is
            // not altered while its modify map is being iterated.
            Collection<VmfMO> toCancelFromModify = new LinkedList<>();
            for (Map.Entry<VmfMO, Map<String, PropertyChangeItem>> allChangeItemsEntry : allChangeItems.entrySet()) {
                VmfMO mo = allChangeItemsEntry.getKey();
                Map<String, PropertyChangeItem> changedProperty = allChangeItemsEntry.getValue();
                if (changedProperty.containsKey("deployStatus")
                        && isPublicRoute(mo)
                        && !((DeployableMO)mo).isDeployed()) {
                    toCancelFromModify.add(mo);
                }
            }
            for(VmfMO  mo : toCancelFromModify){
                changeRecord.cancelModify(mo);
                changeRecord.addDelete(mo);
            }
        }
    }
}
