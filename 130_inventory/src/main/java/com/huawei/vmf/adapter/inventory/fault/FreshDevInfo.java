/*
 * Holds one waiting sync task for DevmSyncSingleton: device ID, the time in milliseconds when it
 * was last added, its delay, and the features to sync, with accessors generated by Lombok @Data.
 */
package com.huawei.vmf.adapter.inventory.fault;

import java.util.Set;

import lombok.Data;

/**
 * 配合 DevmSyncSingleton 使用<br>
 * 定义同步信息
 */
@Data
public class FreshDevInfo
{
    // 同步设备ID
    private int devID;
    
    // 同步时间点
    private long time;
    
    // 延迟时间（毫秒），默认为0，如填入不为0，则在delayTime之后触发设备同步
    private long delayTime;
    
    // 需要同步数据内容
    private Set<String> syncFeatures;
    
    /**
     * Keeps the given Set itself, not a copy.
     */
    public FreshDevInfo(int devID, long time, long delayTime, Set<String> syncFeatures)
    {
        this.devID = devID;
        this.time = time;
        this.delayTime = delayTime;
        this.syncFeatures = syncFeatures;
    }
}
