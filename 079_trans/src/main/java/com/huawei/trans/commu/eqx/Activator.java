/*
 * Publishes a Spring-defined netconf client factory as a shared service when the bundle starts,
 * and logs how long that took. The Spring context arrives through setApplicationContext into a
 * static field, so that call must happen before start. start looks up the bean named
 * abstractNetconfClientFactoryBean and registers it under the INetconfClientFactory interface
 * name.
 */
package com.huawei.trans.commu.eqx;

import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;

public class Activator extends AbstractBundleActivator
{
    private final Logger logger = LoggerFactory.getLogger("systemStartup");
    
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(Activator.class);
    
    private static final int TIME_SIZE = 1000;
    
    /**
     * Static, so the context set through any instance is the one start reads.
     */
    private static ApplicationContext applicationContext;


    // Activator的启动方法
    public void start() throws Exception
    {
        long startTime = System.currentTimeMillis();
        logger.info("{} init start !", PACKAGE_NAME);
        
        INetconfClientFactory<? extends NetconfAccessInfo> iNetconfClientFactory = applicationContext.getBean("abstractNetconfClientFactoryBean", INetconfClientFactory.class);
        TEServiceManager.getInstance().registerService(INetconfClientFactory.class.getName(), iNetconfClientFactory);
        
        long endTime = System.currentTimeMillis();
        // Elapsed time is shown in whole seconds by integer division, so 1999 ms is logged as 1 s.
        logger.info("{} init end ! Using time is {} s",
            PACKAGE_NAME,
            ((endTime - startTime) / TIME_SIZE));
    }

    public void setApplicationContext(ApplicationContext ctx) throws BeansException
    {
        applicationContext = ctx;
    }
}
