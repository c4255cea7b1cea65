package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.nglct.l3vpn.sync.TETransFeatureSyncHandle;
import com.huawei.nglct.l3vpn.sync.TETransFullSyncTranslationContext;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.util.ReflectHelper;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnIf;
import com.huawei.vmf.adapter.fservice.l3vpn.model.L3vpnInstance;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnInstAF;
import com.huawei.vmf.adapter.fservice.l3vpn.model.VpnTarget;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * L3VPN feature synchronization handler. This handler provides default preprocessing on vrf instance creation info,
 * which only filter out creation of _public_ vrf instance on device.
 */
public class TETransL3vpnSyncHandler extends TETransFeatureSyncHandle {
    /**
     * Every class in this list must expose a vrfName property, since getVrfName reads it by
     * reflection on each created object.
     */
    private static final Class<?>[] VRF_CHILDREN =
        new Class<?>[] {L3vpnInstance.class, L3vpnIf.class, VpnInstAF.class, VpnTarget.class};

    private final LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    public TETransL3vpnSyncHandler() {
        moTypes.add(L3vpnInstance.class);
    }

    /**
     * get vrfName of a vrf instance child mo
     *
     * @param vrfChildMO L3Vpn MO which under l3vpn-instance mo
     * @return the name of L3VPN instance
     */
    private static String getVrfName(final VmfMO vrfChildMO) {
        // Reads the property by name, so a class without vrfName, or one whose value is not a
        // String, cannot be used here.
        return (String) ReflectHelper.getInstance().getPropertyValue(vrfChildMO, "vrfName");
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.L3VPN;
    }

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }

    @Override
    protected void fullSyncPreProcess(final TETransFullSyncTranslationContext translationContext) throws
        VMFException {
        // Runs the parent step first, then drops the public VRF creates from whatever it left in
        // the record.
        super.fullSyncPreProcess(translationContext);

        // filter out every create request bound to the _public_ vpn instance
        filterPublicVrf(translationContext.getContext());
    }

    /**
     * filter public vrf instance creation. filter mo types: L3vpnInstance, L3vpnIf, VpnInstAF, VpnTarget
     *
     * @param context The context of all MO data
     */
    private void filterPublicVrf(final Context context) {
        for (final Class<?> childType : VRF_CHILDREN) {
            filterPublicVrfChildMO(context, childType);
        }
    }

    /**
     * filter out all vrf child Mo's create data who bound to vrf name "_public_" of a given type
     *
     * @param context     The context of all MO data
     * @param vrfChildType The type of VRF's child MO, like L3vpnInstance, L3vpnIf etc
     */
    private void filterPublicVrfChildMO(final Context context, final Class<?> vrfChildType) {
        // With no context or no create set there is nothing to filter and the method returns
        // quietly.
        if (context == null) {
            return;
        }
        IMOChangeRecord<VmfMO> changeRecord = context.getChangeRecord((Class) vrfChildType);
        if ((changeRecord == null) || (changeRecord.getCreates() == null)) {
            return;
        }
        // Matching objects are collected first and cancelled afterwards, so the create set is not
        // changed while it is being iterated.
        Collection<VmfMO> toCancel = new ArrayList<VmfMO>();
        for (VmfMO vrfChild : changeRecord.getCreates()) {
            // The string constant goes on the left, so a null vrfName simply means no match.
            if ("_public_".equals(getVrfName(vrfChild))) {
                toCancel.add(vrfChild);
            }
        }
        for (VmfMO vrfChild : toCancel) {
            changeRecord.cancelCreate(vrfChild);
        }
    }

}
