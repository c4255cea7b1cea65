/*
 * Handles PtnPhyInterface change notifications. When the record has modifications, the modified
 * interfaces whose flexEthMode property changed are copied into a new set and passed to a shared
 * FlexeModeChangeService. A new background thread then asks IPortInfoMgr to refresh port states
 * for the devID of every change in the record. handleChanges returns without waiting for that
 * thread.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.extendpoint.alarm.IPortInfoMgr;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.flexe.model.PtnPhyInterface;
import com.huawei.vmf.adapter.inventory.Activator;
import com.huawei.vmf.adapter.inventory.service.FlexeModeChangeService;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 *
 * MO change flex e mode adapter listener.
 *
 */
public class FlexEModeChangeListener extends AbstractMOChangeListener {

    private static final Collection<Class<? extends MO>> MOTYPES = Collections.singletonList(PtnPhyInterface.class);

    private static final Logger LOGGER = LoggerFactory.getLogger(FlexEModeChangeListener.class);

    /**
     * One service instance is shared by every listener instance through this static field.
     */
    private static final FlexeModeChangeService FLEXE_SERVICE = new FlexeModeChangeService();

    public void handleChanges(Context context)
        throws VMFException {

        handleModified(context);

    }

    private void handleModified(Context context) {
        IMOChangeRecord<PtnPhyInterface> flexEModeChangeRecord = context.getChangeRecord(PtnPhyInterface.class);
        // Without modifications, neither the service update nor the port refresh runs, even if the
        // record holds other changes.
        if (flexEModeChangeRecord.hasModify()) {
            LOGGER.info("FlexEModeChangeListener hasModify!");
            // constructModifiedMO returns null when getModifies is empty, and an empty set when
            // none of the modifies touched flexEthMode; either result is passed to the service as
            // is.
            FLEXE_SERVICE.updateResByFlexeMode(constructModifiedMO(flexEModeChangeRecord));
            // refresh the port states of every changed device in the background
            Thread updatePorts = new Thread(() -> flexEModeChangeRecord.getAllChanges().stream().
                    map(MO::getDevID).forEach(id -> {
                try {
                    // The service is looked up per device, so a missing service is logged as a
                    // warning and the loop continues with the next id.
                    IPortInfoMgr portInfoMgr = Activator.getService(IPortInfoMgr.class);
                    portInfoMgr.updateDevPortsState(id);
                } catch (ServiceNotAvailableException e) {
                    LOGGER.warn("cannot find service IPortInfoMgr.");
                }
            }));
            updatePorts.start();
        }
    }

    private Set<PtnPhyInterface> constructModifiedMO(IMOChangeRecord<PtnPhyInterface> flexEModeChangeRecord) {
        Set<PtnPhyInterface> modifiedFlexEMode = flexEModeChangeRecord.getModifies();
        Set<PtnPhyInterface> copiedFlexEMode = null;
        if (!CollectionUtils.isEmpty(modifiedFlexEMode)) {
            // Works on a copy so that removals through the iterator touch only the copy.
            copiedFlexEMode = new HashSet<>(modifiedFlexEMode.size());
            copiedFlexEMode.addAll(modifiedFlexEMode);
            Iterator<PtnPhyInterface> it = copiedFlexEMode.iterator();
            while (it.hasNext()) {
                PtnPhyInterface flexEMode = it.next();
                Collection<PropertyChangeItem> changedItems = flexEModeChangeRecord.getModifyPropertyItems(flexEMode);
                if (!flexEModeChanged(changedItems)) {
                    it.remove();
                }
            }
        }
        return copiedFlexEMode;
    }

    /**
     * Returns true as soon as any changed property is named flexEthMode; null or empty items give
     * false.
     */
    private boolean flexEModeChanged(Collection<PropertyChangeItem> changedItems) {
        boolean flag = false;
        if (!CollectionUtils.isEmpty(changedItems)) {
            for (PropertyChangeItem prop : changedItems) {
                if ("flexEthMode".equals(prop.getPropertyName())) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MOTYPES;
    }
}
