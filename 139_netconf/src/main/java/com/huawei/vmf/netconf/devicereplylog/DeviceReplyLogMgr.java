package com.huawei.vmf.netconf.devicereplylog;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per feature, the paths of the device reply's leaves whose values may be logged (e.g.
 * /devm/hardwareInfos/hardwareInfo/hardwareType under devm); other leaf values are masked.
 */
public final class DeviceReplyLogMgr
{
    /**
     * One shared instance for the process, so paths added anywhere apply to all reply logging.
     */
    private static final DeviceReplyLogMgr INSTANCE = new DeviceReplyLogMgr();
    
    /**
     * The feature name is the key. Concurrent maps and sets are used because features may register
     * while replies are being logged; null keys and null paths throw.
     */
    private final Map<String, Set<String>> dispDeviceAttrParaMap = new ConcurrentHashMap<>();
    
    private DeviceReplyLogMgr()
    {
    }
    
    public static DeviceReplyLogMgr getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * Adds to the paths already given for the feature.
     * 
     * @param featureName feature, the first segment of the paths
     * @param dispDeviceAttrParas leaf paths
     */
    public void addDispDeviceAttrPara(String featureName, Collection<String> dispDeviceAttrParas)
    {
        dispDeviceAttrParaMap.computeIfAbsent(featureName, key -> ConcurrentHashMap.newKeySet())
            .addAll(dispDeviceAttrParas);
    }
    
    /**
     * Returns the live map, not a copy; changes through it affect the logging.
     */
    public Map<String, Set<String>> getDispDeviceAttrParaMap()
    {
        return dispDeviceAttrParaMap;
    }
}
