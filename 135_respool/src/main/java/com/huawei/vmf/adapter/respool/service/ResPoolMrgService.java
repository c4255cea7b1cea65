package com.huawei.vmf.adapter.respool.service;

import com.huawei.vmf.adapter.common.exception.VMFException;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevSysInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.model.DevTypeInfo;
import com.huawei.vmf.adapter.fservice.devicemgr.service.IDeviceService;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolInfo;
import com.huawei.vmf.adapter.fservice.respool.model.ResourcePoolRange;
import com.huawei.vmf.adapter.respool.util.ResPoolUtil;
import com.huawei.vmf.adapter.respool.util.ResourcePool;
import com.huawei.vmf.common.mediation.AdapterInfo;
import com.huawei.vmf.common.pnp.constants.PnpConstants;
import com.huawei.vmf.common.tool.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ResPoolMrgService implements Runnable
{
    private static final Logger LOGGER = LoggerFactory.getLogger(ResPoolMrgService.class);
    
    
    private void waitIDeviceServiceInitialized()
    {
        try
        {
            // total wait for 100 seconds
            IDeviceService ids = null;
            for (int i = 0; i < 100; i++)
            {
                Thread.sleep(1000L);
                ids = ResPoolUtil.getInstance().getDeviceService();
                if (ids != null)
                {
                    return;
                }
            }
        }
        catch (InterruptedException e)
        {
            LOGGER.error("ResPoolMrgService sleep exception",e);
        }
    }
    
    @Override
    public void run()
    {
        LOGGER.info("enter ResPoolMrgService");
        waitIDeviceServiceInitialized();
        Collection<DevSysInfo> devSysInfos = queryDeviceSysInfo();
        if (CollectionUtils.isEmpty(devSysInfos))
        {
            LOGGER.error("DevSysInfos is null");
            return;
        }
        Map<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>> customResPoolMap = new HashMap<String,Map<ResourcePoolInfo,Collection<ResourcePoolRange>>>();
        // get custom resource pool info
        initCustomTunnelInfoMap(customResPoolMap, devSysInfos);
        if (customResPoolMap.isEmpty())
        {
            LOGGER.error("customTunnelInfoMap is empty");
            return;
        }
        // init resource pool cursor
        initResPool(customResPoolMap);
    }
    
    
    
    private void initCustomTunnelInfoMap(Map<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>> customResPoolMap,Collection<DevSysInfo> devSysInfos){
    	 for (DevSysInfo devSysInfo : devSysInfos)
         {
             DevTypeInfo devTypeInfo = null;
             devTypeInfo = ResPoolUtil.getInstance().queryDevTypeAndVersion(devSysInfo.getDevID());
             if (null == devTypeInfo || StringUtil.isEmpty(devTypeInfo.getDevTypeName()) || null == devTypeInfo.getDevTypeID()
                 || null == devTypeInfo.getDevVersionID())
             {
                 LOGGER.error("devTypeInfo incomplete information, devID is {}",devSysInfo.getDevID());
                 continue;
             }
             String devTypeName =PnpConstants.getDevExactType(
             		devTypeInfo.getDevTypeName(),devTypeInfo.getDevTypeID(),devTypeInfo.getDevVersionID());
             String devVersion = AdapterInfo.regularProductVersion(devSysInfo.getRealProductVersion()).toUpperCase(Locale.ENGLISH);
             
             ResPoolUtil.getInstance().initValue(devTypeName, devVersion, customResPoolMap);
         }
    }
    
    /**
     * 创建缓存资源池
     * 
     * @param customResPoolMap
     */
    private void initResPool(
        Map<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>> customResPoolMap)
    {
        List<ResourcePoolInfo> resourcePoolInfos = new ArrayList<ResourcePoolInfo>();
        List<ResourcePoolRange> resourcePoolRanges = new ArrayList<ResourcePoolRange>();
        for (Map.Entry<String, Map<ResourcePoolInfo, Collection<ResourcePoolRange>>> customResPool : customResPoolMap.entrySet())
        {
            Map<ResourcePoolInfo, Collection<ResourcePoolRange>> resPoolMap = customResPool.getValue();
            for (Map.Entry<ResourcePoolInfo, Collection<ResourcePoolRange>> resPool : resPoolMap.entrySet())
            {
                ResourcePoolInfo info = resPool.getKey();
                resourcePoolInfos.add(info);
                Collection<ResourcePoolRange> ranges = resPool.getValue();
                resourcePoolRanges.addAll(ranges);
            }
        }
        
        try
        {
            ResourcePool.getInstance().initValues(resourcePoolInfos, resourcePoolRanges);
        }
        catch (VMFException e)
        {
            LOGGER.error("initValues exception",e);
            return;
        }
        LOGGER.info("ResPoolMrgService end");
    }
    
    /**
     * 获取上报的所有设备列表
     */
    private Collection<DevSysInfo> queryDeviceSysInfo()
    {
        Collection<DevSysInfo> devSysInfos = new ArrayList<DevSysInfo>();
        try
        {
            devSysInfos = ResPoolUtil.getInstance().getDeviceService().getAllDevices();
        }
        catch (VMFException e)
        {
            LOGGER.error("queryDeviceSysInfo is exception",e);
        }
        return devSysInfos;
    }

}
