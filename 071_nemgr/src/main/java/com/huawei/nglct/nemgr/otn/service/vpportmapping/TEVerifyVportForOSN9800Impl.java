/*
 * Answers whether a tool-side virtual port can be deleted by checking its use in the stored
 * device-side mapping data.
 */
package com.huawei.nglct.nemgr.otn.service.vpportmapping;

import com.huawei.nglct.nemgr.ngwdm.vportmapping.ITEVerifyVportForOSN9800;

/**
 * OSN9800虚端口设备侧实现类. <br/>
 */
public class TEVerifyVportForOSN9800Impl implements ITEVerifyVportForOSN9800 {
    /**
     * 工具侧删除虚端口时，查询设备侧虚端口使用情况<br/>
     * 
     * @return 0:可删除，非0:不能删除
     */
    @Override
    public int verifyDelVport(int devID, int chassisID, int slotID, int vPortID) {
        TEPort2TimeSlotGroup tePort2TimeSlotGroup = new TEPort2TimeSlotGroup();
        tePort2TimeSlotGroup.setDevID(devID);
        tePort2TimeSlotGroup.setChassisID(chassisID);
        tePort2TimeSlotGroup.setSlotID(slotID);
        tePort2TimeSlotGroup.setvPortID(vPortID);
        // The four IDs form the lookup key, and the DB manager's result is returned unchanged, 0
        // meaning deletable.
        return TEVPortMappingDBMgr.getInstance().verifyDelvport(tePort2TimeSlotGroup);
    }
}
