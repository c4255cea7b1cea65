/*
 * Registers Interface as the only top-level object type for the interface sync extension point,
 * returning a new ordered set on each call.
 */
package com.huawei.nglct.l3vpn.sync;

import com.huawei.vmf.adapter.extendpoint.ifm.sync.IIfmSupportTopMosExtPoint;
import com.huawei.vmf.adapter.fservice.ifm.model.Interface;
import com.huawei.vmf.adapter.fservice.model.VmfMO;

import java.util.LinkedHashSet;

/**
 * 全量同步中注册支持的MO类型
 */
public class TETransIfmSyncSupportTopMos implements IIfmSupportTopMosExtPoint {

    @Override
    public LinkedHashSet<Class<? extends VmfMO>> getTopMoClasses() {
        LinkedHashSet<Class<? extends VmfMO>> moTypes = new LinkedHashSet<Class<? extends VmfMO>>();
        moTypes.add(Interface.class);
        return moTypes;
    }

}
