package com.huawei.vmf.extendpoint.register;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Registry of the framework's extend point services: one service per extend point interface.
 */
public class FrameExtendPointServiceMgr
{
    private static final FrameExtendPointServiceMgr INSTANCE = new FrameExtendPointServiceMgr();
    
    private static final Logger LOGGER = LoggerFactory.getLogger(FrameExtendPointServiceMgr.class);
    
    /**
     * A plain HashMap; every access below synchronizes on this map itself.
     */
    private final Map<Class<?>, Object> extendPoitServiceMap = new HashMap<>();
    
    private FrameExtendPointServiceMgr()
    {
    }
    
    public static FrameExtendPointServiceMgr getInstance()
    {
        return INSTANCE;
    }
    
    /**
     * get the service registered for an extend point
     * 
     * @param extPoitInterface extend point interface
     * @return the service, null when none is registered
     */
    @SuppressWarnings("unchecked")
    public <T> T getExtendPoitService(Class<T> extPoitInterface)
    {
        // Lookup is by the exact interface: a service registered under a subinterface is not
        // found.
        synchronized (extendPoitServiceMap)
        {
            // The cast is unchecked, since registration does not verify the type. A mismatch shows
            // as ClassCastException where the caller uses the service.
            return (T) extendPoitServiceMap.get(extPoitInterface);
        }
    }
    
    /**
     * register the service of an extend point; a later registration replaces an earlier one
     * 
     * @param extPoitInterface extend point interface
     * @param extPoitService service
     */
    public void registerExtendPoitService(Class<?> extPoitInterface, Object extPoitService)
    {
        synchronized (extendPoitServiceMap)
        {
            LOGGER.info("register exInterface={},impl={}", extPoitInterface, extPoitService);
            // Replaces any earlier service. Registering null makes lookups return null, as if
            // nothing were registered.
            extendPoitServiceMap.put(extPoitInterface, extPoitService);
        }
    }
}
