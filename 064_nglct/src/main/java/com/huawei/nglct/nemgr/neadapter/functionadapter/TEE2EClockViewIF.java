package com.huawei.nglct.nemgr.neadapter.functionadapter;

import com.huawei.nglct.nemgr.e2e.task.clock.model.TEE2EClockDevice;
import com.huawei.nglct.nemgr.neadapter.NEFunctionAdapterInterface;
import com.huawei.nglct.util.errinfo.TEErrInfoReturn;

import java.util.List;

/**
 * <pre>
 * 功能描述
 *      E2E时钟视图适配器接口.
 *
 * 使用约束
 *      无
 *
 * 访问的表
 *      无
 *
 * 特性、容量、限制
 *      无
 * </pre>
 *
 */
public interface TEE2EClockViewIF extends NEFunctionAdapterInterface {

    /**
     * <pre>
     * 获取网元下指定的槽位或整框的时钟设备
     *
     * @param neID 网元ID
     * @param slotID 槽位号
     * @param clockDevices Value-output 存放时钟设备链表。
     *          如果该链表没有设备，说明没有设备或者设备为空。
     *           如果失败了，结果也只使用错误对象中的值，忽略链表中的值
     *
     * @return 错误对象
     * </pre>
     */
    public TEErrInfoReturn getClockDevice(int neID, int slotID, List<TEE2EClockDevice> clockDevices);

}
