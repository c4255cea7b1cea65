/*
 * Collects the parsed entities of one device in four maps keyed by integer index, for chassis,
 * cards, subcards and ports, plus a last-change time string. Each map starts as an empty HashMap,
 * so the getters return non-null maps unless a setter has stored null.
 */
package com.huawei.vmf.adapter.panel.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Device Entities description<br>
 * 
 */
public class DeviceEntities
{
    /**
     * information of chassis_specil Map<br>
     * Map<index,ChassisInfo>
     */
    private Map<Integer, ChassisInfo> mapChassisInfo = new HashMap<Integer, ChassisInfo>();
    
    private Map<Integer, CardInfo> mapCardInfo = new HashMap<Integer, CardInfo>();
    
    private Map<Integer, SubCardInfo> mapSubCardInfo = new HashMap<Integer, SubCardInfo>();
    
    private Map<Integer, PortInfo> mapPortInfo = new HashMap<Integer, PortInfo>();
    
    /**
     * Null until setLastChangeTime is called.
     */
    private String lastChangeTime;
    
    /**
     * Getters hand out the live map, so callers add entries directly and every holder of this
     * object sees them.
     */
    public Map<Integer, ChassisInfo> getMapChassisInfo()
    {
        return mapChassisInfo;
    }
    
    public Map<Integer, CardInfo> getMapCardInfo()
    {
        return mapCardInfo;
    }
    
    public Map<Integer, SubCardInfo> getMapSubCardInfo()
    {
        return mapSubCardInfo;
    }
    
    public Map<Integer, PortInfo> getMapPortInfo()
    {
        return mapPortInfo;
    }
    
    public String getLastChangeTime()
    {
        return lastChangeTime;
    }
    
    /**
     * @param mapChassisInfo the mapChassisInfo to set
     */
    public void setMapChassisInfo(Map<Integer, ChassisInfo> mapChassisInfo)
    {
        // Replaces the map with the caller's instance rather than copying it; a null argument
        // makes the matching getter return null.
        this.mapChassisInfo = mapChassisInfo;
    }
    
    /**
     * @param mapCardInfo the mapCardInfo to set
     */
    public void setMapCardInfo(Map<Integer, CardInfo> mapCardInfo)
    {
        this.mapCardInfo = mapCardInfo;
    }
    
    /**
     * @param mapSubCardInfo the mapSubCardInfo to set
     */
    public void setMapSubCardInfo(Map<Integer, SubCardInfo> mapSubCardInfo)
    {
        this.mapSubCardInfo = mapSubCardInfo;
    }
    
    /**
     * @param mapPortInfo the mapPortInfo to set
     */
    public void setMapPortInfo(Map<Integer, PortInfo> mapPortInfo)
    {
        this.mapPortInfo = mapPortInfo;
    }
    
    /**
     * @param lastChangeTime the lastChangeTime to set
     */
    public void setLastChangeTime(String lastChangeTime)
    {
        this.lastChangeTime = lastChangeTime;
    }
    
}
