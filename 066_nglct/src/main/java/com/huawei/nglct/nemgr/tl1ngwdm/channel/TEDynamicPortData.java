package com.huawei.nglct.nemgr.tl1ngwdm.channel;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Dynamic Port Data.
 * 
 */
public class TEDynamicPortData
{
    /** The map of port/signal type. */
    private HashMap portSignalTypeMap = null;

    /** The map of port/speed. */
    private HashMap portSpeedMap = null;

    /** The map of signal/speed. */
    private HashMap signalSpeedMap = null;

    /** The object of TEDynamicPortData. */
    private static TEDynamicPortData instance = null;

    /**
     * A private constructor.
     */
    private TEDynamicPortData()
    {
        // Each setter merges into these maps and never replaces them, so entries build up across
        // calls.
        portSignalTypeMap = new HashMap();
        portSpeedMap = new HashMap();
    }

    /**
     * Method to get the only instance.
     * 
     * @return Return TEDynamicPortData object.
     */
    public static synchronized TEDynamicPortData getInstance()
    {
        // Lazy creation is guarded by the synchronized method, so only one instance is ever built.
        if (instance == null)
        {
            instance = new TEDynamicPortData();
        }
        return instance;
    }

    /**
     * Add the entries of the given signal type map.
     * 
     * @param signalMap the signal type map. It stores port - signal types map.
     */
    public void setPortSignalTypeMap(HashMap signalMap)
    {
        portSignalTypeMap.putAll(signalMap);
    }

    /**
     * Get the clone of the map of port - signal types.
     * 
     * @return the clone of the map of port - signal types.
     */
    public HashMap getPortSignalTypeMap()
    {
        // The map is cloned, so callers can add or remove keys without changing the shared data.
        return (HashMap) portSignalTypeMap.clone();
    }

    /**
     * Add the entries of the given speed map.
     * 
     * @param speedMap the speed map. It stores port - speed types map.
     */
    public void setPortSpeedMap(HashMap speedMap)
    {
        // Keys set here must be Integer port IDs, because getSpeedSet looks them up with
        // Integer.valueOf.
        portSpeedMap.putAll(speedMap);
    }

    /**
     * Get the clone of the map of port - speed types.
     * 
     * @return the clone of the map of port - speed types.
     */
    public HashMap getPortSpeedMap()
    {
        // The clone is shallow, so the inner maps are still shared with this object.
        return (HashMap) portSpeedMap.clone();
    }

    /**
     * Get the speed set supported by port and the specified signal type.
     * 
     * @param portID the port ID.
     * @param portType the port type.
     * 
     * @return the speed set supported by port and the specified signal type.
     */
    public HashSet getSpeedSet(String portID, String portType)
    {
        // The port ID must be a numeric string, since it is parsed with Integer.valueOf.
        return (HashSet) ((HashMap) portSpeedMap.get(Integer.valueOf(portID))).get(portType);
    }
}
