/*
 * Process-wide singleton registry that maps an interface class to implementation objects in two
 * ways: a list of any number of implementations per interface, and a single service per interface.
 * Each map is guarded by synchronizing on the map itself, so registration and lookup can run from
 * different threads.
 */
package com.huawei.vmf.common.extendpoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtendPointServiceMgr
{
    private static ExtendPointServiceMgr INSTANCE = new ExtendPointServiceMgr();

    private Map<Class<?>, List<Object>> extendIfmFunctionMap;
    
    private Map<Class<?>, Object> extendPoitServiceMap;
    
    private static final Logger LOGGER = LoggerFactory.getLogger(ExtendPointServiceMgr.class);

    private ExtendPointServiceMgr()
    {
        extendIfmFunctionMap = new HashMap<>();
        extendPoitServiceMap = new HashMap<>();
    }
    
    public static ExtendPointServiceMgr getInstance()
    {
        return INSTANCE;
    }
        
    /**
     * Returns a copy of the list, so callers can iterate while others register; returns null when
     * nothing is registered for the interface.
     */
    public List<Object> getExtendIfmFunction(Class<?> extPoitInterface)
    {
        synchronized (extendIfmFunctionMap)
        {
            List<Object> extPoitService = extendIfmFunctionMap.get(extPoitInterface);
            return null == extPoitService ? null : new ArrayList<>(extPoitService);
        }
    }
    
    public <T> T getExtendPoitService(Class<T> extPoitInterface)
    {
        synchronized (extendPoitServiceMap)
        {
            // This cast is unchecked, so a wrongly typed registration surfaces as
            // ClassCastException where the caller uses the result, not here.
            return (T)extendPoitServiceMap.get(extPoitInterface);
        }
    }
    
    public void registerExtendIfmFunction(Class<?> extPoitInterface, Object extPoitService)
    {
        synchronized (extendIfmFunctionMap)
        {
            LOGGER.info("register exIfmInterface={},impl={}", extPoitInterface, extPoitService);
            List<Object> objList = extendIfmFunctionMap.get(extPoitInterface);
            // The list is created on first registration; an object registered twice appears twice.
            if (null == objList)
            {
                objList = new ArrayList<>();
                extendIfmFunctionMap.put(extPoitInterface, objList);
            }
            
            objList.add(extPoitService);
        }
    }
    
    public void registerExtendPoitService(Class<?> extPoitInterface, Object extPoitService)
    {
        synchronized (extendPoitServiceMap)
        {
            LOGGER.info("register exInterface={},impl={}", extPoitInterface, extPoitService);
            // A later registration replaces the earlier service for the same interface.
            extendPoitServiceMap.put(extPoitInterface, extPoitService);
        }
    }
}
