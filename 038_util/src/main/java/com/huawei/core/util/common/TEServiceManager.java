package com.huawei.core.util.common;

import com.huawei.core.util.string.StringUtil;

import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * This class is for application to get service with the bundle name or bundle class.
 */
public class TEServiceManager implements ApplicationContextAware {
    /**
     * Double-checked singleton; volatile is needed for safe publication.
     */
    private static volatile TEServiceManager instance = null;

    private static final Object LOCK = new Object();

    private static final Logger log = LoggerFactory.getLogger(TEServiceManager.class);

    /**
     * Lists are plain ArrayLists; the map itself is concurrent but adds and removals on one list
     * are not synchronized.
     */
    private final Map<String, List<Object>> registeredService;

    /**
     * Static, so whichever instance Spring injects, all instances share the same context.
     */
    private static ApplicationContext applicationContext;

    /**
     * Private constructor.
     */
    private TEServiceManager() {
        registeredService = new ConcurrentHashMap<String, List<Object>>();
    }

    /**
     * getInstance method.
     *
     * @return instance
     */
    public static TEServiceManager getInstance() {
        if (null == instance) {
            synchronized (LOCK) {
                if (null == instance) {
                    instance = new TEServiceManager();
                }
            }
        }
        if (instance == null) {
            log.debug("TEServiceManager getInstance() failed");
        }
        return instance;
    }

    /**
     * This method registers a service from plugin with serviceName and serviceInstance.
     *
     * @param serviceName     The name of Map.
     * @param serviceInstance The value of map.
     */
    public void registerService(final String serviceName, final Object serviceInstance) {
        // The check and the put are separate steps, so two concurrent first registrations under
        // one name can leave only one list.
        if (registeredService.containsKey(serviceName)) {
            List<Object> list = registeredService.get(serviceName);
            list.add(serviceInstance);
        } else {
            List<Object> newList = new ArrayList<>();
            newList.add(serviceInstance);
            registeredService.put(serviceName, newList);
        }
    }

    /**
     * This method unRegisters a service from plugin with serviceName and clazz.
     *
     * @param serviceName The name of Map.
     * @param clazz       The class of the service instances to remove.
     */
    public <T> void unRegisterService(final String serviceName, final Class<T> clazz) {
        if (registeredService.containsKey(serviceName)) {
            List<Object> list = registeredService.get(serviceName);
            // Exact class match only; instances of subclasses of clazz are kept.
            list.removeIf(o -> o.getClass().equals(clazz));
        }
    }

    /**
     * Get service.
     *
     * @param serviceType String
     * @return list
     */
    public List<Object> getServices(final String serviceType) {
        // Returns the live list, or null if nothing was ever registered under that name.
        return registeredService.get(serviceType);
    }

    /**
     * getService method.
     *
     * @param serviceType String
     * @return service
     */
    public Object getService(final String serviceType) {
        List<Object> services = getServices(serviceType);
        Object service = null;
        if (services != null && !services.isEmpty()) {
            // With several registrations the earliest remaining one wins.
            service = registeredService.get(serviceType).get(0);
        }

        // fall back to the application context, treating serviceType as a class name
        if (service == null && applicationContext != null) {
            Class<?> clazz = null;
            try {
                // Names that are not class names land here and are only logged, with null
                // returned.
                clazz = Class.forName(serviceType);
                service = applicationContext.getBean(clazz);
            } catch (ClassNotFoundException | BeansException exception) {

                if (exception instanceof ClassNotFoundException) {
                    log.error("get clazz {} failed ", serviceType, exception);
                } else {
                    log.error("get {} from applicationContext failed ", serviceType, exception);
                }
            }
        }
        return service;
    }

    /**
     * This method returns the service instance of clazz name.
     *
     * @param clazz The clazz which is a key to find the service instance`s trace.
     * @return The required service, which maybe null.
     */
    public <T> T getService(final Class<T> clazz) {
        // Registered services are looked up by the fully qualified class name.
        Object service = getService(clazz.getName());
        // The unchecked cast does not verify the type; a mismatch fails only where the caller uses
        // the result.
        return service == null ? null : (T) service;
    }

    /**
     * getService method.
     * @param beanName String
     * @param clazz Class<T>
     * @return T
     */
    public <T> T getService(final String beanName, final Class<T> clazz) {
        T service = null;
        // An empty bean name falls back to the registry lookup by class name.
        if (StringUtil.isEmpty(beanName)) {
            service = getService(clazz);
        } else {
            try {
                // A null context throws NullPointerException here, which is not caught.
                service = (T) applicationContext.getBean(beanName, clazz);
            } catch (BeansException exception) {
                log.error("get bean from applicationContext failed, beanName is{},clazz is {} ",
                        beanName, clazz.getName(), exception);
            }
        }
        return service;
    }

    /**
     * getService method.
     * @param beanName String
     * @param isFromContext boolean
     * @return T
     */
    public <T> T getService(final String beanName, final boolean isFromContext) {
        Object service = null;
        // With isFromContext false, the result is always null.
        if (isFromContext && !StringUtil.isEmpty(beanName)) {
            try {
                service = applicationContext.getBean(beanName);
            } catch (BeansException exception) {
                log.error("get bean from applicationContext failed, beanName is{}",
                        beanName, exception);
            }
        }
        return (T) service;
    }

    @Override
    public void setApplicationContext(final ApplicationContext arg0) throws BeansException {
        // Spring calls this once the bean is created; until then the context-based lookups cannot
        // succeed.
        applicationContext = arg0;
        log.info("applicationContext init end" + applicationContext);
    }

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /**
     * This method used to get the jar that handles this event.
     *
     * @param serviceName The name of the service name.
     * @return the jar package of the service, or null if the service does not exist.
     */
    public JarPackage getJarPackage(final String serviceName) {
        // Finds the service, then the jar package its implementation class was loaded from.
        Object service = getService(serviceName);
        if (Objects.isNull(service)) {
            return null;
        } else {
            return getJarPackage(service.getClass());
        }
    }

    public JarPackage getJarPackage(final Class<?> clazz) {
        ProtectionDomain pd = clazz.getProtectionDomain();
        CodeSource cs = pd.getCodeSource();
        String rootPath = cs.getLocation().getPath();
        // Same name derivation as TEClassUtil.getJarNameOfClass; e.g. ".../foo.jar" gives "foo".
        String jarName = rootPath.endsWith("/") ? TEClassUtil.getJarNameOfClass(clazz)
            : rootPath.substring(rootPath.lastIndexOf("/") + 1, rootPath.lastIndexOf("."));
        // Returns null unless that jar name was registered with TEJarPackageManager.
        return TEJarPackageManager.getInstance().getJarPackage(jarName);
    }
}
