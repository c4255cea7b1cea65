/*
 * Registers two services with the shared TEServiceManager when the bundle starts: the
 * PNPSDClassMgr singleton under the IPNPSDClassMgr name, and a netconf client factory taken from
 * the Spring context. setApplicationContext keeps the context in a static field, and start and
 * both static getService helpers look beans up in it, so setApplicationContext must run first.
 */
package com.huawei.trans.util;

import com.huawei.core.util.common.AbstractBundleActivator;
import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.trans.util.pnp.IPNPSDClassMgr;
import com.huawei.trans.util.pnp.impl.PNPSDClassMgr;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.netconf.common.service.NetconfAccessInfo;
import com.huawei.vmf.netconf.service.INetconfClientFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Service;

/**
 *
 * trans 模块util包下 初始化类 提供信息交互服务
 *
 */
@Service
public class TransUtilActivator extends AbstractBundleActivator {
    private static final Logger logger = LoggerFactory.getLogger("systemStartup");

    /**
     * Jar name of this class, used only to tag the start and end log lines.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(TransUtilActivator.class);

    private static final int TIME_SIZE = 1000;

    private static ApplicationContext applicationContext;

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        logger.info("{} init start !", PACKAGE_NAME);

        TEServiceManager.getInstance()
                .registerService(IPNPSDClassMgr.class.getName(), PNPSDClassMgr.getInstance());
        // Looks the factory bean up by name and type; if Spring cannot supply it, start ends with
        // an exception after the PNP manager is already registered but before the factory is.
        INetconfClientFactory<? extends NetconfAccessInfo> iNetconfClientFactory = (INetconfClientFactory) applicationContext
                .getBean("abstractNetconfClientFactoryBean", INetconfClientFactory.class);
        TEServiceManager.getInstance()
                .registerService(INetconfClientFactory.class.getName(), iNetconfClientFactory);
        long endTime = System.currentTimeMillis();
        // Whole seconds by integer division: 1500 ms logs as 1 s, and 999 ms as 0 s.
        logger.info("{} init end ! Using time is {} s", PACKAGE_NAME,
                (long) ((endTime - startTime) / TIME_SIZE));
    }

    @Override
    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
        applicationContext = ctx;
    }

    public static <T> T getService(Class<T> clazz) throws ServiceNotAvailableException {
        return getService(clazz, applicationContext);
    }

    public static Object getService(String beanName) throws BeansException {
        return getService(beanName, applicationContext);
    }

}
