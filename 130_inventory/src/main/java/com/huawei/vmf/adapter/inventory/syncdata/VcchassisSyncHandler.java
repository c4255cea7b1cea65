/*
 * Sync handler for the VCCHASSIS feature, declaring VirtualClusterGlobal and VCNeMember as its top
 * MO classes. Before a full sync it runs the base pre-processing and then fills in derived fields
 * on MOs in the Context's change records. Created and modified members get an equivalent number
 * taken from device-type info. Modified cluster-global MOs get a capability type built from the
 * device-type name. Every lookup goes through the device service from InventoryVmfActivator.
 */
package com.huawei.vmf.adapter.inventory.syncdata;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.IMOChangeRecord;
import com.huawei.vmf.adapter.framework.syncdata.AbstractFeatureSyncHandler;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.framework.translation.schema.FullSyncTranslationContext;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.inventory.model.VCNeMember;
import com.huawei.vmf.adapter.fservice.inventory.model.VirtualClusterGlobal;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.service.FeatureName;
import com.huawei.vmf.adapter.inventory.InventoryVmfActivator;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * VC集群同步处理器.
 */
public class VcchassisSyncHandler extends AbstractFeatureSyncHandler {

    /**
     * VC集群MO映射集合.
     */
    private LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();

    /**
     * 初始化VC集群功能同步器.
     */
    public VcchassisSyncHandler() {
        // LinkedHashSet keeps insertion order, so VirtualClusterGlobal always comes before
        // VCNeMember when the set is iterated.
        moTypes.add(VirtualClusterGlobal.class);
        moTypes.add(VCNeMember.class);
    }

    /**
     * 获取VC MO映射Class.
     */
    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        return moTypes;
    }

    /**
     * 获取功能名称.
     */
    @Override
    public FeatureName getFeatureName() {
        return FeatureName.VCCHASSIS;
    }

    /**
     * 全量同步前置处理.
     */
    @Override
    protected void fullSyncPreProcess(FullSyncTranslationContext fsTranslationContext) throws VMFException {
        // The base pre-processing runs first; the fields are set on the MOs afterwards.
        super.fullSyncPreProcess(fsTranslationContext);
        Context context = fsTranslationContext.getContext();

        IMOChangeRecord<VCNeMember> moChange = context.getChangeRecord(VCNeMember.class);
        Set<VCNeMember> addMos = moChange.getCreates();
        Set<VCNeMember> modifyMembers = moChange.getModifies();

        // The service is fetched once and used for every lookup in both loops.
        IDeviceService deviceSrv = InventoryVmfActivator.getDeviceService();
        for (VCNeMember vcMember : addMos) {
            // The member's chassis sysOID is converted with transformDevSysOID before it is used
            // as the lookup key for the device-type info.
            String strPlusOneOId = deviceSrv.transformDevSysOID(vcMember.getChassisSysoid());
            vcMember.setMemEquivalentNum(deviceSrv.getDevTypeInfoBySysOID(strPlusOneOId).getDevEquivalentNum());
        }

        // Modified members are handled the same way as created ones; deleted members are not
        // visited.
        for (VCNeMember vcMember : modifyMembers) {
            String strPlusOneOId = deviceSrv.transformDevSysOID(vcMember.getChassisSysoid());
            vcMember.setMemEquivalentNum(deviceSrv.getDevTypeInfoBySysOID(strPlusOneOId).getDevEquivalentNum());
        }

        String strDevType = "";
        IMOChangeRecord<VirtualClusterGlobal> moGolbalChg = context.getChangeRecord(VirtualClusterGlobal.class);
        // Only modified global MOs are updated here; created ones are left unchanged.
        Set<VirtualClusterGlobal> modifyMO = moGolbalChg.getModifies();
        for (VirtualClusterGlobal globalMO : modifyMO) {
            String strPlusOneOId = deviceSrv.transformDevSysOID(globalMO.getClusterManageSysoid());
            strDevType = deviceSrv.getDevTypeInfoBySysOID(strPlusOneOId).getDevTypeName();
            // The replace works on every occurrence, so a type name "ABC(V8)" becomes "ABC(VC)",
            // while a name without "(V8)" is stored unchanged.
            globalMO.setCapablityType(strDevType.replace("(V8)", "(VC)"));
        }
    }
}
