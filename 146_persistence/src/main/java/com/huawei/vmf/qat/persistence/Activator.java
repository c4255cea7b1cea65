/*
 * Keeps the Spring application context in static fields so that code without its own injection can
 * look beans up by type, by name, or by both. Every lookup through getService throws
 * IllegalArgumentException until Spring has called setApplicationContext. When start runs, it
 * records the instance and launches a background thread. That thread polls every five seconds
 * until the device manager bean appears, then reads all devices and passes their type and version
 * pairs to DevMgr, which loads the matching cached policies.
 */
package com.huawei.vmf.qat.persistence;

import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.qat.extendpoint.devmgr.domain.DeviceInfo;
import com.huawei.vmf.qat.extendpoint.devmgr.external.DeviceMgrIntegration;
import com.huawei.vmf.qat.persistence.devmgr.DevMgr;
import com.huawei.vmf.qat.persistence.service.DevChange;
import com.huawei.vmf.qat.persistence.service.PolicyQuery;
import com.huawei.vmf.qat.persistence.service.impl.ServiceFactoryImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * 
 * define class for osgi-spring
 * 
 * 
 */
public class Activator implements ApplicationContextAware
{

    /**
     * Used only by the init thread to obtain the PolicyQuery service; a null service, or one
     * without DB cache support, ends initialisation before any device is read.
     */
    private static final ServiceFactoryImpl SVC_FACTORY =  new ServiceFactoryImpl();
    
    /**
     * sleep 5 seconds
     */
    private static final int SLEEP = 5000;
    
    /**
     * instance for this class
     */
    private static Activator plugin;

    /**
     * Null until Spring calls setApplicationContext; each getService overload checks it and throws
     * IllegalArgumentException while it is still null.
     */
    private static ApplicationContext springContext;
    
    /**
     * this instances logger
     */
    private static final Logger logger = LoggerFactory.getLogger(Activator.class.getName());

    /**
     * get current instance of this class
     * 
     * @return Activator
     */
    public static Activator getInstance()
    {
        // Returns null until start has run setActivator.
        return plugin;
    }

    /**
     * This service is used to dynamically obtain the service based on the given interface class.
     *
     * @param interfaceClazz
     *            interface
     * @return the Spring bean
     */
    public static <T> T getService(Class<T> interfaceClazz)
    {
        if (null == springContext)
        {
            throw new IllegalArgumentException("springContext is null");
        }

        return getBean(interfaceClazz);
    }

    /**
     * This service is used to dynamically obtain the service based on the given bean name and interface class.
     *
     * @param name
     *            bean name
     * @param interfaceClazz
     *            interface
     * @return the Spring bean
     */
    public static <T> T getService(String name, Class<T> interfaceClazz)
    {
        if (null == springContext)
        {
            throw new IllegalArgumentException("springContext is null");
        }

        return springContext.getBean(name, interfaceClazz);
    }

    /**
     * This service is used to dynamically obtain the service based on the given bean name.
     *
     * @param name
     *            bean name
     * @return the Spring bean
     */
    public static <T> T getService(String name)
    {
        if (null == springContext)
        {
            throw new IllegalArgumentException("springContext is null");
        }

        // The cast to T is unchecked, so a bean of the wrong type fails with ClassCastException at
        // the caller's assignment rather than here.
        return (T)springContext.getBean(name);
    }

    public static <T> T getBean(Class<T> interfaceClazz) throws ServiceNotAvailableException
    {

        // For an interface, all matching beans are fetched and the first in map order is returned,
        // so several implementations do not cause Spring's no-unique-bean error; when none match,
        // or the class is concrete, plain getBean by type decides the outcome.
        if (interfaceClazz.isInterface())
        {
            Map<String, T> bean = springContext.getBeansOfType(interfaceClazz);
            if (!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }
        }

        return springContext.getBean(interfaceClazz);
    }
    
    @Override
    public void setApplicationContext(ApplicationContext context)
        throws BeansException
    {
        logger.info("qat.persistent springContext.");
        setSpringCtx(context);
    }

    
    /**
     * One time initialization of this plugin.
     *
     */
    public void start()
    {
        // Sets the static instance before the init thread starts, so getInstance no longer returns
        // null once start has begun.
        setActivator(this);
        initDevInfo();

        logger.info("persistence bundler started!");
    }

    /**
     * read all devices and init their policies
     */
    private void initDevInfo()
    {
        // Runs on a separate named thread so start returns immediately while the device manager
        // bean may still be unavailable.
        new Thread(
            () ->
                {
                    try
                    {
                        logger.info("qat.persistent initDevInfo.");
                        PolicyQuery pq = SVC_FACTORY.getPolicyQueryService();
                        if (null == pq || !pq.isSupportDBCache())
                        {
                            logger.info("PolicyQuery servie is null or not support DBCache");
                            return;
                        }
                        DeviceMgrIntegration devMgrService = null;
                        // Each pass sleeps 5000 ms before looking up the bean, so the first
                        // attempt comes no sooner than five seconds after start. A still-null
                        // context throws IllegalArgumentException, which is caught here and
                        // retried. Any other lookup failure reaches the outer catch and ends the
                        // thread.
                        while (null == devMgrService)
                        {
                            Thread.sleep(SLEEP);

                            try
                            {
                                devMgrService = Activator.getService("deviceMgrIntegrationBean", DeviceMgrIntegration.class);
                            }
                            catch (IllegalArgumentException e)
                            {
                                logger.warn("spring context is null.");
                            }
                        }
                        logger.info("qat.persistent init OK.");
                        // Each DeviceInfo becomes a DevInfo identified by both IP and device ID,
                        // carrying its type and version for the policy lookup.
                        List<DeviceInfo> devices = devMgrService.getAllDeviceInfo();
                        List<DevChange.DevInfo> allDev = new ArrayList<>(devices.size());
                        for (DeviceInfo deviceInfo : devices)
                        {
                            String devVersion = deviceInfo.getDeviceVersion();
                            String devExactType = deviceInfo.getDeviceType();
                            DevChange.DevInfo devInfo = new DevChange.DevInfo();
                            devInfo.setDevIdentify(new DevChange.DevIdentify(deviceInfo.getDeviceIp(), deviceInfo.getDeviceID()));
                            devInfo.setNeType(devExactType);
                            devInfo.setVer(devVersion);
                            devInfo.setNeTypeContainsID(true);
                            allDev.add(devInfo);
                        }
                        // Duplicate type and version pairs are collapsed inside initDev, so each
                        // distinct pair is parsed once.
                        DevMgr.instance().initDev(allDev);
                    }
                    catch (Exception e)
                    {
                        // A failure here is only logged and the thread ends; nothing retries
                        // initialisation.
                        logger.info("initDev error!", e);
                    }
                },
            "devPolicy-init").start();
    }

    private static void setSpringCtx(ApplicationContext context)
    {
        springContext = context;
    }

    private static void setActivator(Activator activator)
    {
        plugin = activator;
    }
}
