/*
 * XPath strings that locate power supply, CPU, memory and system uptime fields in
 * device-management XML, plus the number of seconds in a day, an hour and a minute. Each field
 * path appends a leaf to its table path, so editing a table path moves every field under it. The
 * products such as 24 * 60 * 60 are computed as int and then widened to long. With these
 * constants, 90061 seconds splits into 1 day (86400), 1 hour (3600), 1 minute (60) and 1 second.
 */
package com.huawei.vmf.adapter.inventory.common;

/**
 * Final with a private constructor, so it can be neither instantiated nor subclassed.
 */
public final class DeviceInfoConstants
{
    /**
     * 电源信息表的XPATH.
     */
    public static final String POWER_SUPPLY_XPATH = "/devm/powerSupplys/powerSupply";
    
    /**
     * CPU信息表的XPATH.
     */
    public static final String CPU_INFO_XPATH = "/devm/cpuInfos/cpuInfo";
    
    /**
     * Memory信息表的XPATH.
     */
    public static final String MEMORY_INFO_XPATH = "/devm/memoryInfos/memoryInfo";
    
    /**
     * CPU信息表CPU号的XPATH.
     */
    public static final String CPU_INFO_POSITION = CPU_INFO_XPATH + "/position";
    
    /**
     * CPU信息表CPU使用率的XPATH.
     */
    public static final String CPU_INFO_SYSTEM_USAGE = CPU_INFO_XPATH + "/systemCpuUsage";
    
    /**
     * Memory信息表内存号的XPATH.
     */
    public static final String MEMORY_INFO_POSITION = MEMORY_INFO_XPATH + "/position";
    
    /**
     * Memory信息表总内存的XPATH.
     */
    public static final String MEMORY_INFO_TOTAL_MEMORY = MEMORY_INFO_XPATH + "/osMemoryTotal";
    
    /**
     * Memory信息表已使用内存的XPATH.
     */
    public static final String MEMORY_INFO_USED_MEMORY = MEMORY_INFO_XPATH + "/osMemoryUse";
    
    /**
     * Memory信息表空闲内存的XPATH.
     */
    public static final String MEMORY_INFO_FREE_MEMORY = MEMORY_INFO_XPATH + "/osMemoryFree";
    
    /**
     * Memory信息表内存使用率的XPATH.
     */
    public static final String MEMORY_INFO_MEMORY_USAGE = MEMORY_INFO_XPATH + "/osMemoryUsage";
    
    /**
     * 电源信息表的电源号的XPATH.
     */
    public static final String POWER_SUPPLY_POSITION = POWER_SUPPLY_XPATH + "/position";
    
    /**
     * 电源信息表的电源工作模式的XPATH.
     */
    public static final String POWER_SUPPLY_WORK_MODE = POWER_SUPPLY_XPATH + "/workMode";
    
    /**
     * 电源信息表的电源状态的XPATH.
     */
    public static final String POWER_SUPPLY_POWER_STATE = POWER_SUPPLY_XPATH + "/powerState";
    
    /**
     * 系统信息表的系统启动时间的XPATH.
     */
    public static final String SYSTEM_INFO_SYSTEM_UPTIME = "/system/systemInfo/sysUpTime";
    
    /**
     * 天
     */
    public static final long DAY_SECONDS = 24 * 60 * 60;
    
    /**
     * 小时
     */
    public static final long HOUR_SECONDS = 60 * 60;
    
    /**
     * 分钟
     */
    public static final long MINUTE_SECONDS = 60;
    
    /**
     * 禁止构造函数.
     */
    private DeviceInfoConstants()
    {
        // The explicit super() matches what Java inserts by default; what blocks instantiation is
        // the private access of the constructor.
        super();
    }
}
