package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.nglct.l3vpn.sync.TETransFullSyncTranslationContext;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.model.DeployableMO;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;

import org.springframework.util.CollectionUtils;

/**
 * Routing protocol synchronous processor that turns public network routes which became undeployed into deletions.
 */
abstract class TETransRouteProcessAbstractFeatureSyncHandler extends TETransRouteAbstractFeatureSyncHandler {

    public TETransRouteProcessAbstractFeatureSyncHandler(FeatureName fn, Class<? extends VmfMO>... moTypes) {
        super(fn, moTypes);
    }

    @Override
    protected void fullSyncPreProcess(final TETransFullSyncTranslationContext translationContext) throws
        VMFException {
        // The parent preprocessing runs first, and the deletions are added on top of its result.
        super.fullSyncPreProcess(translationContext);

        // undeployed public network routes are deleted instead of modified
        deletePublicUndeployRoute(translationContext.getContext());
    }

    /**
     * obtains the mo type defined in the collection. Only the public network part is deleted.
     */
    abstract Collection<Class> getToDeleteMOTypes();

    /**
     * Route whether the record is a public network. If yes, delete it directly. In other cases, do not consider
     */
    protected abstract boolean isPublicRoute(VmfMO mo);

    /**
     * turns the modifications of public network routes whose deploy status changed to undeployed into deletions
     * during full synchronization.
     */
    private void deletePublicUndeployRoute(Context context) {
        for (Class moType : getToDeleteMOTypes()) {
            // Types that are not DeployableMO are skipped, since isDeployed is only available on
            // DeployableMO.
            if (!DeployableMO.class.isAssignableFrom(moType)) {
                continue;
            }

            IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord(moType);
            // A missing record or an empty set of modified properties leaves that type unchanged.
            if ((changeRecord == null) || CollectionUtils.isEmpty(changeRecord.getAllModifyProperties())) {
                continue;
            }

            Map<VmfMO, Map<String, PropertyChangeItem>> allChangeItems = changeRecord.getAllModifyProperties();
            // Matches are collected first because changing the record while walking its property
            // map could disturb the loop.
            Collection<VmfMO> toCancelFromModify = new LinkedList<VmfMO>();
            for (VmfMO mo : allChangeItems.keySet()) {
                Map<String, PropertyChangeItem> changedProperty = allChangeItems.get(mo);
                // All three conditions must hold: deployStatus changed, the route is public, and
                // it is now undeployed.
                if (changedProperty.containsKey("deployStatus") && isPublicRoute(mo) && (!((DeployableMO) mo).isDeployed())) {
                    // deploy status of a public network route changed to undeployed
                    toCancelFromModify.add(mo);
                }
            }

            // replace the modification of these objects by a deletion
            for (VmfMO mo : toCancelFromModify) {
                // The modify is cancelled before the delete is added, so the object is not left
                // both modified and deleted.
                changeRecord.cancelModify(mo);
                changeRecord.addDelete(mo);
            }
        }

    }

}
