package com.huawei.vmf.adapter.fservice.devicemgr.event;

import java.io.Serializable;
import java.util.List;

/**
 * 设备状态变化事件.
 */
public class DeviceStateChange implements Serializable {
    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = 384932496788721148L;

    /**
     * 设备从离线变为在线.
     */
    public static final int OFFLINE_TO_ONLINE = 2;

    /**
     * 设备从在线变为离线.
     */
    public static final int ONLINE_TO_OFFLINE = 1;

    /**
     * 存放发生变化的设备.
     */
    private List<DeviceStateInfo> lstDev;

    /**
     * 变化类型.
     * 
     * @see #ONLINE_TO_OFFLINE
     * @see #OFFLINE_TO_ONLINE
     */
    private int changeType;

    /**
     * 构造函数.
     * 
     * @param lst
     *            状态变化设备列表
     * @param changeType
     *            变化类型
     */
    public DeviceStateChange(List<DeviceStateInfo> lst, int changeType) {
        // Keeps the caller's list by reference, so later changes the caller makes to it show
        // through getList.
        this.lstDev = lst;
        // Expected to be ONLINE_TO_OFFLINE (1) or OFFLINE_TO_ONLINE (2); other ints are stored
        // unchecked.
        this.changeType = changeType;
    }

    /**
     * 获得状态变化设备列表.
     * 
     * @return 状态变化设备列表
     */
    public List<DeviceStateInfo> getList() {
        // May be null if constructed or set with null; callers should check before iterating.
        return lstDev;
    }

    /**
     * 设置状态变化设备列表.
     * 
     * @param lst
     *            状态变化设备列表
     */
    public void setList(List<DeviceStateInfo> lst) {
        this.lstDev = lst;
    }

    /**
     * 获取变化类型.
     * 
     * @return 变化类型
     * @see #ONLINE_TO_OFFLINE
     * @see #OFFLINE_TO_ONLINE
     */
    public int getChangeType() {
        return changeType;
    }

    /**
     * 设置变化类型.
     * 
     * @param changeType
     *            变化类型
     */
    public void setChangeType(int changeType) {
        this.changeType = changeType;
    }
}
