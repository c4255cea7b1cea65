/*
 * Registers the core MO service and the model service with the shared service manager at startup,
 * and logs how long that takes. It also looks up the event manager from the same manager on
 * request.
 */
package com.huawei.core.basemo;

import com.huawei.core.basemo.service.BaseMOServiceImpl;
import com.huawei.core.basemo.service.ICoreMOService;
import com.huawei.core.basemo.service.IModelService;
import com.huawei.core.basemo.service.ModelServiceImpl;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.uflight.event.client.IEventManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BasemoActivator {
    
    private static final Logger logger = LoggerFactory.getLogger("systemStartup");
    
    public void start() {
        long startTime = System.currentTimeMillis();
        logger.info("com.huawei.core.basemo init start !");
        
        publicService();
        
        long endTime = System.currentTimeMillis();
        // Integer division by 1000 truncates to whole seconds, so 1999 ms is reported as 0s and
        // 2500 ms as 2s.
        logger.info("com.huawei.core.basemo init end ! Using time is " + (endTime - startTime)/1000 + "s");
    }

    private void publicService() {
        // Each service is keyed by its interface's fully qualified class name, so lookups must use
        // that exact string.
        TEServiceManager.getInstance().registerService(ICoreMOService.class.getName(), BaseMOServiceImpl.getInstance());
        TEServiceManager.getInstance().registerService(IModelService.class.getName(), ModelServiceImpl.getInstance());
    }
    
    
    /****************************
     * 获取服务
     ****************************/
    public IEventManager getEventManager() {
        // Looks the service up by its Class object, not by a name string like the registrations
        // above.
        return (IEventManager) TEServiceManager.getInstance().getService(IEventManager.class);
    }
    
}
