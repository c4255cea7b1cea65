/*
 * Sets a device's capability from the cluster management sysoid of its virtual cluster global
 * records. For created and changed records, the device service resolves the sysoid to a device
 * type, and that type name becomes the capability. Sysoids with no known type are skipped. Deleted
 * records clear the capability by passing null. The init hooks are empty, so only the three
 * do-methods carry behavior.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.VirtualClusterGlobal;
import com.huawei.vmf.adapter.inventory.Activator;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class VCGlobalChangeListener extends AbstractPhyEntityChangeListener<VirtualClusterGlobal> {
    private static final Collection<Class<? extends MO>> MO_TYPE = Arrays.asList(
        VirtualClusterGlobal.class
    );
    protected void initChangeNotifiedAttributeNames() {
    }
    protected void initTranslators() {
    }
    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPE;
    }
    @Override
    protected void doChange(IMOChangeRecord<VirtualClusterGlobal> moChangeRecord) throws VMFException {
        // Modifies and creates both pass the resolved device type name.
        int iDevID = 0;
        // Each modified record is handled on its own, using its own device ID. The modify map must
        // hold a clusterManageSysoid entry with a non-null new value, because the lookup and the
        // equals call rely on it.
        for (Map.Entry<VirtualClusterGlobal, Map<String, PropertyChangeItem>> entry : moChangeRecord
            .getAllModifyProperties().entrySet()) {
            iDevID = entry.getKey().getDevID();
            String strNewValue = (String)entry.getValue().get("clusterManageSysoid")
                .getNewValue();
            String strOldValue = (String)entry.getValue().get("clusterManageSysoid")
                .getOldValue();
            // A record whose old and new sysoid strings are equal is skipped without any device
            // service call.
            if (strNewValue.equals(strOldValue)) {
                continue;
            }
            IDeviceService deviceService = Activator.getDeviceService();
            // The type lookup runs once as a check and again to read the type name.
            if (null == deviceService.getDevTypeInfoBySysOID(strNewValue)) {
                continue;
            }
            deviceService.modifyDevCapability(iDevID,
                deviceService.getDevTypeInfoBySysOID(strNewValue).getDevTypeName());
        }
    }
    @Override
    protected void doCreate(Set<VirtualClusterGlobal> createMos) throws VMFException {
        IDeviceService deviceService = Activator.getDeviceService();
        for (VirtualClusterGlobal vcMO : createMos) {
            if (null == deviceService.getDevTypeInfoBySysOID(vcMO.getClusterManageSysoid())) {
                continue;
            }
            deviceService.modifyDevCapability(
                vcMO.getDevID(),
                deviceService.getDevTypeInfoBySysOID(vcMO.getClusterManageSysoid()).getDevTypeName());
        }
    }
    @Override
    protected void doDelete(Set<VirtualClusterGlobal> deleteMos) throws VMFException {
        IDeviceService deviceService = Activator.getDeviceService();
        for (VirtualClusterGlobal vcMO : deleteMos) {
            // Passes null as the type name for every deleted record, without looking at its
            // sysoid.
            deviceService.modifyDevCapability(vcMO.getDevID(), null);
        }
    }
    @Override
    protected void initAsnResReqTranslator() {
    }
}
