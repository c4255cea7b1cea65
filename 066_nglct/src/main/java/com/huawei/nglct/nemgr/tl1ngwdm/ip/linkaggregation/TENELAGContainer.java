/*
 * Holds one process-wide set of AID strings for aggregation groups: TECreateLAGBean adds each AID
 * it builds and TEDeleteLAGBean removes the AID it deletes. getInstance creates the single
 * instance lazily under synchronization. Add and remove work through that static instance, and
 * getLagAid returns the live set itself.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.linkaggregation;

import java.util.HashSet;

public class TENELAGContainer {

    /**
     * 单例存储
     */
    private static TENELAGContainer instance = null;

    /**
     * 端口的容器
     */
    @SuppressWarnings("unused")
    private HashSet lagContainer = new HashSet();

    /**
     * 单例存储
     */
    private TENELAGContainer() {

    }

    /**
     * 唯一实例
     * 
     * @return 唯一实例
     */
    public static synchronized TENELAGContainer getInstance() {

        if (null == instance) {
            instance = new TENELAGContainer();
        }
        return instance;

    }

    /**
     * 获取Eth-Trunk端口容器
     * 
     */
    public HashSet getLagAid() {
        return lagContainer;
    }

    /**
     * 添加Eth-Trunk端口
     */
    public void addLagAid(String aid) {
        instance.lagContainer.add(aid);

    }

    /**
     * 移除Eth-Trunk端口
     */
    public void removeLagAid(String aid) {
        instance.lagContainer.remove(aid);

    }

}
