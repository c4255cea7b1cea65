/*
 * Keeps the sub-card cache in step with sub-card deletes and creates, but only while an inventory
 * util extension point service is registered.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.inventory.util.IInventoryUtilExtPoint;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.inventory.model.entity.SubCard;
import com.huawei.vmf.adapter.inventory.cache.InventorySubCardCache;
import com.huawei.vmf.common.extendpoint.ExtendPointServiceMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

import org.springframework.util.CollectionUtils;

public class SubCardChangeListener extends AbstractMOChangeListener {
    /**
     * Filled once in the static block with SubCard as the only tracked type.
     */
    private static final Collection<Class<? extends MO>> MOTYPES = new ArrayList<Class<? extends MO>>();
    static {
        MOTYPES.add(SubCard.class);
    }
    public void handleChanges(Context context) throws VMFException {
        handleEvent(context);
    }
    /**
     * Static, so it can be called without a listener instance. When the extension point service
     * lookup returns null, the whole change set is ignored and the cache is left untouched.
     */
    public static void handleEvent(Context context) throws VMFException {
        Object inventoryUtilExtPoint = ExtendPointServiceMgr.getInstance().getExtendPoitService(
            IInventoryUtilExtPoint.class);
        if (null != inventoryUtilExtPoint) {
            Set<SubCard> deleteSubCards = context.getChangeRecord(SubCard.class).getDeletes();
            // Deletes are applied to the cache before creates. A null or empty set skips its
            // refresh call.
            if (!CollectionUtils.isEmpty(deleteSubCards)) {
                InventorySubCardCache.getInstance().deleteRefresh(deleteSubCards);
            }
            Set<SubCard> addSubCards = context.getChangeRecord(SubCard.class).getCreates();
            if (!CollectionUtils.isEmpty(addSubCards)) {
                InventorySubCardCache.getInstance().creatRefresh(addSubCards);
            }
        }
    }
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }
}
