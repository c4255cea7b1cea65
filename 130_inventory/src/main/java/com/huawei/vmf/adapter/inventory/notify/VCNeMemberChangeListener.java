/*
 * Applies and releases licenses on a device as virtual cluster members are created, deleted or
 * change chassis sysoid. Each path builds a map from sysoid to member count and hands the whole
 * map to the license service in one call, with bApply choosing apply or release. Created members
 * are counted into an apply and deleted members into a release. A sysoid change counts one release
 * for the old value and one apply for the new value.
 */
package com.huawei.vmf.adapter.inventory.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.devicemgr.service.ILicenseService;
import com.huawei.vmf.adapter.fservice.inventory.model.VCNeMember;
import com.huawei.vmf.adapter.inventory.Activator;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VCNeMemberChangeListener extends AbstractPhyEntityChangeListener<VCNeMember> {
    private static final Collection<Class<? extends MO>> MO_TYPE = Arrays.asList(VCNeMember.class);

    @Override
    protected void initChangeNotifiedAttributeNames() {
    }

    @Override
    protected void initTranslators() {
    }

    @Override
    public Collection<Class<? extends MO>> getTrackMoType() {
        return MO_TYPE;
    }

    @Override
    protected void doChange(IMOChangeRecord<VCNeMember> moChangeRecord) throws VMFException {
        // Overwritten for each entry, so the license calls below use the device ID of the last
        // modified member visited.
        int iDevID = 0;
        int iAddLincenseNum = 0;
        int iDelLincenseNum = 0;
        String strOldOID = "";
        String strNewOID = "";
        Map<String, Integer> addLicense = new HashMap<String, Integer>();
        Map<String, Integer> delLicense = new HashMap<String, Integer>();
        IDeviceService deviceSrv = Activator.getService(IDeviceService.class);
        for (Map.Entry<VCNeMember, Map<String, PropertyChangeItem>> entry : moChangeRecord
            .getAllModifyProperties().entrySet()) {
            iDevID = entry.getKey().getDevID();
            Map<String, PropertyChangeItem> mapPropertyChange = entry.getValue();
            // Both old and new sysoids go through transformDevSysOID before they are compared. Two
            // raw values that transform to the same string therefore count as unchanged.
            strOldOID = deviceSrv.transformDevSysOID((String)mapPropertyChange
                .get("chassisSysoid").getOldValue());
            strNewOID = deviceSrv.transformDevSysOID((String)mapPropertyChange
                .get("chassisSysoid").getNewValue());
            if (strNewOID.equals(strOldOID)) {
                continue;
            }
            // Counts accumulate per sysoid. For example, two members moving from A to B give
            // delLicense {A=2} and addLicense {B=2}.
            iAddLincenseNum = addLicense.containsKey(strNewOID) ? (addLicense.get(strNewOID) + 1) : 1;
            iDelLincenseNum = delLicense.containsKey(strOldOID) ? (delLicense.get(strOldOID) + 1) : 1;
            addLicense.put(strNewOID, iAddLincenseNum);
            delLicense.put(strOldOID, iDelLincenseNum);
        }
        // The release is issued before the apply. Each call is skipped when its map is empty, for
        // example when every entry kept its sysoid.
        if (!delLicense.isEmpty()) {
            changeLicense(iDevID, delLicense, false);
        }
        if (!addLicense.isEmpty()) {
            changeLicense(iDevID, addLicense, true);
        }
    }

    @Override
    protected void doCreate(Set<VCNeMember> createMos) throws VMFException {
        Map<String, Integer> addLicense = calLicense(createMos);
        if (null != addLicense) {
            int iDevID = 0;
            // The device ID comes from whichever member the set yields first, and all counted
            // members are charged to that one device.
            for (VCNeMember memberMO : createMos) {
                iDevID = memberMO.getDevID();
                break;
            }
            changeLicense(iDevID, addLicense, true);
        }
    }

    @Override
    protected void doDelete(Set<VCNeMember> deleteMos) throws VMFException {
        Map<String, Integer> delLicense = calLicense(deleteMos);
        if (null != delLicense) {
            int iDevID = 0;
            // Same as doCreate: the first member in iteration order supplies the device ID for the
            // whole release.
            for (VCNeMember memberMO : deleteMos) {
                iDevID = memberMO.getDevID();
                break;
            }
            changeLicense(iDevID, delLicense, false);
        }
    }

    @Override
    protected void initAsnResReqTranslator() {
    }

    /**
     * Service failures are logged and not rethrown, so a failed apply or release never fails the
     * listener. The result code is only logged.
     */
    private void changeLicense(int iDevID, Map<String, Integer> mapLicense, boolean bApply) {
        logger.error("VCNeMemberChangeListener::changeLicense, The member of Virtual Cluster is changed!");
        try {
            ILicenseService licenseSrv = Activator.getService(ILicenseService.class);
            int iRet = 0;
            if (bApply) {
                iRet = licenseSrv.applyLicense(iDevID, mapLicense);
            }
            else {
                iRet = licenseSrv.releaseLicense(iDevID, mapLicense);
            }
            logger.info("VCNeMemberChangeListener::changeLicense, change license of device={}, result={}",
                Integer.valueOf(iDevID),
                Integer.valueOf(iRet));
        }
        catch (VMFException e) {
            logger.error("VCNeMemberChangeListener::changeLicense.", e);
        }
    }

    /**
     * Returns null for a null or empty set, which makes the callers skip the license call.
     * Otherwise it counts members per raw chassis sysoid, so members with A, A, B give {A=2, B=1}.
     * Unlike doChange, these keys are not passed through transformDevSysOID.
     */
    private Map<String, Integer> calLicense(Set<VCNeMember> changeMember) {
        if ((null == changeMember) || (0 == changeMember.size())) {
            return null;
        }
        int iAddLicense = 0;
        Map<String, Integer> changeLicense = new HashMap<String, Integer>();
        for (VCNeMember memberMO : changeMember) {
            if (changeLicense.containsKey(memberMO.getChassisSysoid())) {
                iAddLicense = changeLicense.get(memberMO.getChassisSysoid()) + 1;
                changeLicense.put(memberMO.getChassisSysoid(), iAddLicense);
            }
            else {
                changeLicense.put(memberMO.getChassisSysoid(), 1);
            }
        }
        return changeLicense;
    }
}
