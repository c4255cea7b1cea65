/*
 * Serializable event payload that holds the IDs of devices just added. It keeps the list reference
 * it was given, and this class has no getter for it.
 */
package com.huawei.vmf.adapter.fservice.devicemgr.event;

import java.io.Serializable;
import java.util.List;

/**
 * 设备添加事件.
 */
public class AddDeviceInfo implements Serializable {
    /**
     * Serial Version UID.
     */
    private static final long serialVersionUID = -2386514325904583131L;

    /**
     * 添加的设备ID列表.
     */
    private List<Integer> devIDList;

    /**
     * 构造方法.
     * 
     * @param devIDList 添加的设备ID列表
     */
    public AddDeviceInfo(List<Integer> devIDList) {
        this.devIDList = devIDList;
    }
}
