/*
 * Turns device creations and deletions into clock notifications. handleChanges reads the
 * DevSysInfo change record from the transaction context. For each device it calls
 * ClockDeviceChangeRegister.registerChangeDevice twice, once with clock type 1 and once with clock
 * type 3. It passes 65591 for deleted devices and 65589 for created ones. Deletes are skipped when
 * the context carries the deleteNEForUVUpgrade property, but creates are reported in every case.
 */
package com.huawei.trans.ptn.ptnclock.notify;

import com.huawei.uflight.neframe.mo.MO;
import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.framework.notify.AbstractMOChangeListener;
import com.huawei.vmf.adapter.framework.transaction.Context;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class ClockDeviceChangeHandler extends AbstractMOChangeListener
{
    // 需要跟踪属性变化的MO类
    private static final Collection<Class<? extends MO>> MOTYPES = new ArrayList<Class<? extends MO>>();
    static
    {
        MOTYPES.add(DevSysInfo.class);
    }

    @Override
    public  Collection<Class<? extends MO>> getTrackMoType()
    {
        return MOTYPES;
    }

    @Override
    public void handleChanges(Context context) throws VMFException
    {

        // 存在deleteNEForUVUpgrade属性时为UV升级，不上报设备删除
        boolean deleteNEForUVUpgrade = (null == context.getProperties()) ? false : context.getProperties().containsKey("deleteNEForUVUpgrade");
        if (!deleteNEForUVUpgrade)
        {
            // 设备删除时上报时钟网元删除
            Set<DevSysInfo> deleteDevices = context.getChangeRecord(DevSysInfo.class).getDeletes();
            for (DevSysInfo devSysInfo : deleteDevices)
            {
                // Each deleted device is registered under both clock types, 1 and 3. These are the
                // same types the PTP and physical event handlers use for their messages.
                ClockDeviceChangeRegister.registerChangeDevice(devSysInfo.getDevID(), 1, 65591);
                ClockDeviceChangeRegister.registerChangeDevice(devSysInfo.getDevID(), 3, 65591);
            }
        }

        // 设备新增时上报时钟网元新增
        Set<DevSysInfo> addDevices = context.getChangeRecord(DevSysInfo.class).getCreates();

        for (DevSysInfo devSysInfo : addDevices)
        {
            ClockDeviceChangeRegister.registerChangeDevice(devSysInfo.getDevID(), 1, 65589);
            ClockDeviceChangeRegister.registerChangeDevice(devSysInfo.getDevID(), 3, 65589);
        }
    }
}
