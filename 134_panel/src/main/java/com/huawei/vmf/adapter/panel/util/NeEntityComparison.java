/*
 * Decides whether a network element's device data has changed by comparing the chassis last-change
 * timestamp held locally with a freshly queried one. The two instance methods query the device
 * through QueryCmdSender and return true for "unchanged". They treat a missing answer as
 * unchanged. On a PanelException they mark the stored entity invalid and record its error code.
 * The static helpers compare two NeEntity snapshots and classify the change.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.common.PanelException;
import com.huawei.vmf.adapter.panel.communication.QueryCmdSender;
import com.huawei.vmf.adapter.panel.data.EntityGlobalParas;
import com.huawei.vmf.adapter.panel.data.NeEntity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 该类实现了NeEntity内容的比较的封装，通过比较后，可以知道内容是否发生变化
 * 
 */
public class NeEntityComparison
{
    private static final Logger logger = LoggerFactory.getLogger(NeEntityComparison.class);
    
    // 对外提供的接口
    /**
     * 获取Chassis的更新时间是否一致
     * @param entry 某个网元连接信息
     * @return true 没有变化，false 变化
     */
    public boolean isChassisLastChangeTimeEqual(Map.Entry<String, NeEntity> entry, QueryCmdSender queryCmdSender)
    {
        // Starts as true, so a missing answer or a query failure is reported as "no change".
        boolean isTimeEqual = true;
        try
        {
            String lastChangTimeOld = entry.getValue().getGlobalParas().getChassisLastChange();
            // A round trip to the device; a PanelException here skips the rest and lands in the
            // catch.
            EntityGlobalParas globalParas = queryCmdSender.queryGlobalParas(entry.getValue().getNeInfo()); 
            
            // 没有获取到全局参数，视为没有变化
            if (null == globalParas) 
            {
                return isTimeEqual;
            }
            
            String lastChangeTimeNew = globalParas.getChassisLastChange();
            
            // 新的更新时间为空时视为没有变化
            if (null != lastChangeTimeNew)
            {
                // 若待判定的字符串和该对象表示相同的字符序列，则结果为 true，否则为 false 。
                isTimeEqual = lastChangeTimeNew.equals(lastChangTimeOld);
            }
        }
        catch (PanelException ex)
        {
            // Only PanelException is caught; other runtime exceptions reach the caller. The stored
            // entity is flagged invalid so later processing can skip it.
            logger.error("devicemgr thread occur unknow exception!", ex);
            
            NeEntity entity = entry.getValue();
            entity.setIsValidate(false);
            entity.setErrorCode(ex.getErrorCode());
        }
        return isTimeEqual;
    }
    
    /**
     * 判断NeEntity结构中的instance中的内容是否发生变化
     * @param entry 某网元相关的信息
     * @return true ,代表没有变化，false，代表发生变化
     */
    public boolean isNeEntityLastChangeTimeEqual(Map.Entry<String, NeEntity> entry, QueryCmdSender queryCmdSender)
    {
        boolean isTimeEqual = true;
        try
        {
            NeEntity oldNeEntity = entry.getValue();
            // Fetches the global chassis snapshot so getEntityChangeType can compare a whole new
            // entity with the stored one.
            NeEntity newNeEntity = queryCmdSender.queryGlobalChassis(oldNeEntity.getNeInfo());
            
            EntityLastChangeTimeType lastChangeTimeType = getEntityChangeType(oldNeEntity, newNeEntity);
            
            // As shown, getEntityChangeType returns only NONE or CHASSIS, so this is false just
            // when the chassis timestamp differs.
            isTimeEqual = (lastChangeTimeType == EntityLastChangeTimeType.NONE);
        }
        catch (PanelException ex)
        {
            logger.error("devicemgr thread occur unknow exception!", ex);
            
            NeEntity entity = entry.getValue();
            entity.setIsValidate(false);
            entity.setErrorCode(ex.getErrorCode());
        }
        return isTimeEqual;
    }
    
    /**
     * 获取单板LastChangeTime类型
     * @param srcEntity 老的单板信息
     * @param desEntity 新的单板信息
     * @return 类型
     */
    public static EntityLastChangeTimeType getEntityChangeType(NeEntity srcEntity, NeEntity desEntity)
    {
        // 其中有一个是空，即判定为无变化
        if ((null == srcEntity) || (null == desEntity))
        {
            // A missing side counts as unchanged rather than as a change.
            return EntityLastChangeTimeType.NONE;
        }
        
        if (isChassisChange(srcEntity, desEntity))
        {
            return EntityLastChangeTimeType.CHASSIS;
        }
        
        // 查找其它的变化情况
        EntityLastChangeTimeType lastChangeTimeType = getChassisChangeType(srcEntity, desEntity);
        
        // getChassisChangeType returns NONE for every input, so this path always yields NONE.
        return lastChangeTimeType;
    }
    
    /**
     * 设备的背板是否发生变化了
     * @param srcEntity 源设备信息
     * @param desEntity 目标设备信息
     * @return 背板更新时间比较的结果
     */
    private static boolean isChassisChange(NeEntity srcEntity, NeEntity desEntity)
    {
        String srcChassisLastChange = srcEntity.getGlobalParas().getChassisLastChange();
        // The second value is read from desEntity.
        String desChassisLastChange = desEntity.getGlobalParas().getChassisLastChange();
        
        if ((null == srcChassisLastChange) || (null == desChassisLastChange))
        {
            // A missing timestamp on either side counts as unchanged, matching the null handling
            // of the instance methods.
            return false;
        }
        
        // Returns true when the two timestamps differ.
        return !srcChassisLastChange.equals(desChassisLastChange);
    }
    
    /**
     * 对于除了背板以外的其它变化情况当前未实现，函数每次都返回NONE
     * @param srcEntity 源设备信息
     * @param desEntity 目标设备信息
     * @return 发生什么样的变化
     */
    private static EntityLastChangeTimeType getChassisChangeType(NeEntity srcEntity,
            NeEntity desEntity)
    {
        // Parameters are unused; callers get NONE whatever they pass.
        return EntityLastChangeTimeType.NONE;
    }
}
