/*
 * Prepares interface data for a full sync of the IFM feature. The pre-process step first gives
 * each newly created interface its FDN and interface type. It then computes the network address of
 * each changed IPv4 address and runs the inherited pre-processing. Last, it rewrites some
 * sub-interface modifies as deletes: a sub-interface (a name that contains a dot) qualifies when
 * its deployStatus changed to 0 and a main interface with the parent name is being deleted.
 * Interface is the only top MO class reported.
 */
package com.huawei.nglct.l3vpn.sync.impl;

import com.huawei.nglct.l3vpn.sync.TETransFeatureSyncHandle;
import com.huawei.nglct.l3vpn.sync.TETransFullSyncTranslationContext;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.common.global.U2KInterfaceTypeMapping;
import com.huawei.vmf.adapter.common.utilty.IpAddressUtil;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.notify.PropertyChangeItem;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.ifm.fdn.InterfaceFdnParser;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.ifm.model.Ipv4Address;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * InterfaceSyncHandler class.
 */
public class TETransInterfaceSyncHandler extends TETransFeatureSyncHandle {
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<>();

    /**
     * Default handler of ifm class.
     */
    public TETransInterfaceSyncHandler() {
        moTypes.add(Interface.class);
    }

    @Override
    public FeatureName getFeatureName() {
        return FeatureName.IFM;
    }

    /**
     * fullSyncPreProcess
     *
     * @param translationContext translationContext
     * @throws VMFException VMFException
     */
    @Override
    protected void fullSyncPreProcess(TETransFullSyncTranslationContext translationContext) throws VMFException {
        // The FDN, interface type and network address are set before super runs, so the inherited
        // pre-processing already sees these derived values.
        decodeFdn(translationContext.getContext());
        decodeNetAddr(translationContext.getContext());
        super.fullSyncPreProcess(translationContext);
        // Runs after the inherited step and works on the interface change record in the state that
        // step leaves it.
        delPreDataWithOutMainIf(translationContext);
    }

    /**
     * Feature gets TopMoClasses.
     *
     * @return the top MO classes of the feature
     */
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }

    /**
     * decodeFdn.
     *
     * @param context Transaction Context.
     */
    private void decodeFdn(Context context) {
        InterfaceFdnParser interfaceFdnParser = new InterfaceFdnParser();
        IMOChangeRecord<Interface> changeRecord = context.getChangeRecord(Interface.class);
        Set<Interface> creates = changeRecord.getCreates();
        for (Interface inf : creates) {
            // Only creates are decoded here, so modified or deleted interfaces keep whatever FDN
            // and type they already carry.
            String fdn = interfaceFdnParser.getFdn(inf);
            inf.setFdn(fdn);
            // The interface type is derived from the interface name alone.
            inf.setiQIfType(U2KInterfaceTypeMapping.getInterfaceTypeFromIfName(inf.getIfName()));
        }
    }

    /**
     * Fills in the network address of every changed IPv4 address.
     *
     * @param context Transaction Context.
     */
    private void decodeNetAddr(Context context) {
        IMOChangeRecord<Ipv4Address> ipv4ChangeRecord = context.getChangeRecord(Ipv4Address.class);
        Set<Ipv4Address> ipv4Addresss = ipv4ChangeRecord.getAllChanges();
        for (Ipv4Address ipv4Address : ipv4Addresss) {
            String IpAddr = ipv4Address.getIpAddr();
            String subnetMask = ipv4Address.getSubnetMask();
            // An address that lacks either the IP or the mask is skipped and keeps its current
            // network address.
            if ((null != IpAddr) && (null != subnetMask)) {
                ipv4Address.setNetAddr(IpAddressUtil.getNetAddress(IpAddr, subnetMask));
            }
        }
    }

    /**
     * delPreDataWithOutMainIf
     *
     * @param translationContext translationContext
     * @throws VMFException VMFException
     */
    private void delPreDataWithOutMainIf(TETransFullSyncTranslationContext translationContext) throws VMFException {
        Context context = translationContext.getContext();
        IMOChangeRecord<Interface> changeRecord = context.getChangeRecord(Interface.class);
        Set<Interface> modifys = changeRecord.getModifies();
        Set<Interface> deletes = changeRecord.getDeletes();
        // Maps each deleted main interface name to its device ID. Only the keys are read below, so
        // the parent match is by name alone.
        Map<String, Integer> mapName = new HashMap<>();
        for (Interface info : deletes) {
            // A dot marks a sub-interface, as in "GE0/0/1.100". Those are skipped, so only main
            // interface names are recorded.
            if (info.getIfName().contains(".")) {
                continue;
            } else {
                mapName.put(info.getIfName(), info.getDevID());
            }
        }

        for (Interface inf : modifys) {
            // Only sub-interfaces can be turned into deletes, so main interface modifies are left
            // as they are.
            if (!inf.getIfName().contains(".")) {
                continue;
            } else {
                // A null item means this modify did not change deployStatus, so the interface
                // stays a modify.
                PropertyChangeItem item = changeRecord.getPropertyChangeItem(inf, "deployStatus");
                if (null != item) {
                    // Only a new deployStatus of 0 qualifies. The value is unboxed here, so it
                    // must be non-null at this point.
                    if (0 == inf.getDeployStatus().intValue()) {
                        String ifname = inf.getIfName();
                        int iPos = ifname.indexOf(".");
                        // The parent name is the text before the first dot. For example,
                        // "GE0/0/1.100.5" gives "GE0/0/1".
                        String ifParenetName = ifname.substring(0, iPos);
                        // A sub-interface whose parent is not among the deletes stays a plain
                        // modify.
                        if (!mapName.containsKey(ifParenetName)) {
                            continue;
                        } else {
                            // Cancels the pending modify and records a delete of the same
                            // sub-interface in its place.
                            changeRecord.cancelModify(inf);
                            changeRecord.addDelete(inf);
                        }
                    }
                }
            }
        }

    }
}
