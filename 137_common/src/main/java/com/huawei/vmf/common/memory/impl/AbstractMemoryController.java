/*
 * Keeps a capped memory budget shared by requesters, each keyed by its AppInfoType value. The
 * constructor reads the cap from a properties file under conf/memory, and subclasses size each
 * request through calculateMemory. allocateMemory checks the request against the cap and records
 * it in detailAllocateMemory, adding it to currentAllocateMemory. releaseMemory removes the record
 * and subtracts the same amount. Both methods are synchronized on the instance, so the running
 * total stays equal to the sum of the map's values, and a key must be released before it can be
 * allocated again.
 */
package com.huawei.vmf.common.memory.impl;

import com.huawei.vmf.common.common.VmfCommonContants;
import com.huawei.vmf.common.exception.VMFException;
import com.huawei.vmf.common.memory.IMemoryController;
import com.huawei.vmf.common.tool.PropertiesFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象内存控制器实现
 * 
 */
public abstract class AbstractMemoryController<AppInfoType> implements
        IMemoryController<AppInfoType>
{
    
    /**
     * The directory ends with a separator, so the constructor appends the configured file name
     * directly.
     */
    private static final String MEMORY_CFG_FILE_DIR = new StringBuilder().append(
            VmfCommonContants.CBB_APP_PATH).append(File.separator).append("conf")
            .append(File.separator).append("memory").append(File.separator).toString();
    
    protected static final String MAX_MEMORY_KEY = "maxMemory";
    
    private Properties properties;
    
    /** 最大内存 **/
    private int maxMemory;
    
    /** 当前分配内存值 **/
    private int currentAllocateMemory;
    
    /** 详细分配内存情况 **/
    private Map<AppInfoType, Integer> detailAllocateMemory = new HashMap<AppInfoType, Integer>();
    
    private Logger logger = LoggerFactory.getLogger(getClass());
    
    protected AbstractMemoryController(final int defaultMaxMemory, final String memoryCfgFileName)
    {
        properties = PropertiesFileUtil.parse(new StringBuilder().append(MEMORY_CFG_FILE_DIR)
                .append(memoryCfgFileName).toString());
        
        // The cap is read under the key maxMemory, with defaultMaxMemory passed to
        // PropertiesFileUtil as the fallback value.
        maxMemory = PropertiesFileUtil.getValue(properties, MAX_MEMORY_KEY, defaultMaxMemory);
    }
    
    @Override
    public synchronized boolean allocateMemory(final AppInfoType appInfoType) throws VMFException
    {
        // If the total is already over the cap, this returns false before calculateMemory is
        // called.
        if (greaterThanMaxMemory(currentAllocateMemory))
        {
            return false;
        }
        
        // 如果已经分配过,则抛异常
        if (null != detailAllocateMemory.get(appInfoType))
        {
            getLogger().error("have already allocate Memory, pls release first, {}", appInfoType);
            throw new VMFException(1107498880);
        }
        
        // If calculateMemory throws VMFException, nothing has been recorded yet.
        int newMemory = calculateMemory(appInfoType);
        
        // A single request larger than the whole cap can never fit, so it throws. A request that
        // only fails against the current total returns false below. With max 100, a request of 120
        // throws; with 70 in use, a request of 40 gives 110 and returns false.
        if (greaterThanMaxMemory(newMemory))
        {
            getLogger().error("greater than max Memory, {}", appInfoType);
            throw new VMFException(1107498880);
        }
        
        int newCurrentAllocateMemory = currentAllocateMemory + newMemory;
        
        if (greaterThanMaxMemory(newCurrentAllocateMemory))
        {
            return false;
        }
        
        // The map and the total are updated together, and only after every check has passed.
        detailAllocateMemory.put(appInfoType, newMemory);
        currentAllocateMemory = newCurrentAllocateMemory;
        
        return true;
    }
    
    @Override
    public boolean greaterThanMaxMemory(final AppInfoType appInfoType) throws VMFException
    {
        // Sizes the request on its own, without counting what is already allocated. It is not
        // synchronized and reserves nothing.
        return greaterThanMaxMemory(calculateMemory(appInfoType));
    }
    
    @Override
    public synchronized boolean releaseMemory(final AppInfoType appInfoType)
    {
        // remove returns the size stored at allocation, so each release subtracts exactly what was
        // added. Releasing an unknown key logs, returns true and leaves the total unchanged.
        Integer allocatedMemory = detailAllocateMemory.remove(appInfoType);
        if (null == allocatedMemory)
        {
            getLogger().warn("have not allocate Memory: {}", appInfoType);
            return true;
        }
        
        currentAllocateMemory -= allocatedMemory;
        
        return true;
    }
    
    /**
     * Must return the size in the same unit as maxMemory. It is called on every allocation and
     * every size check.
     */
    protected abstract int calculateMemory(AppInfoType appInfoType) throws VMFException;
    
    protected Logger getLogger()
    {
        return logger;
    }
    
    protected Properties getProperties()
    {
        return properties;
    }
    
    protected void setLogger(Logger logger)
    {
        this.logger = logger;
    }
    
    /**
     * The comparison is strict, so a value equal to maxMemory still fits.
     */
    private boolean greaterThanMaxMemory(final int memory)
    {
        return memory > maxMemory;
    }
    
}
