/*
 * Base class for bundle activators that share one Spring ApplicationContext, look up service beans
 * in it, and register event listeners and QTask classes for a subclass. Translators, FDN parsers
 * and module services are reloaded from the context on each lookup, matched by key, and kept in
 * static maps that every subclass shares. Resource pools come only from the list given to
 * setOriginalResourcePools. The static context must be set through setContextforFramework before
 * any lookup. initRegistry uses the per-instance listener map and task collection, so the
 * constructor or setters must fill them first.
 */
package com.huawei.vmf.adapter.framework.common;

import com.huawei.commextend.taskmgr.TaskDispatcherMgr;
import com.huawei.communicate.core.info.ProcessInfo;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.IEventManager;
import com.huawei.uflight.event.client.impl.EventManagerImp;
import com.huawei.vmf.adapter.common.exception.ServiceNotAvailableException;
import com.huawei.vmf.adapter.common.uflight.ProcessInfoHelper;
import com.huawei.vmf.adapter.framework.translation.asn.IAsnTranslator;
import com.huawei.vmf.adapter.fservice.model.VmfMO;
import com.huawei.vmf.adapter.fservice.respool.service.IResourcePoolProcess;
import com.huawei.vmf.adapter.fservice.service.IFdnParser;
import com.huawei.vmf.adapter.fservice.service.IModuleService;
import com.huawei.vmf.common.common.VmfCommonContants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.util.CollectionUtils;

/**
 * 基类Activator
 * 
 */
public abstract class AbstractBundleActivator implements ApplicationContextAware {
    /**
     * app上下文
     */
    private static ApplicationContext appContext;

    /**
     * 原始translator实例列表 只取接口的实例（如果有多个实例）
     */
    private static List<IAsnTranslator<FStruct, VmfMO>> originalAsnTranslators;

    /**
     * 原始fdnParser实例列表 只取接口的实例（如果有多个实例）
     */
    private static List<IFdnParser<?>> originalFdnParsers;
    /**
     * 原始moduleservice实例列表 只取接口的实例（如果有多个实例）
     */
    private static List<IModuleService> originalModuleServices;

    /**
     * 原始资源池列表 只取接口的实例（如果有多个实例）
     */
    private static List<IResourcePoolProcess> originalResourcePools;
    /**
     * translator缓存，以ASN类名与MO类名作为key
     */
    private static Map<String, IAsnTranslator<FStruct, VmfMO>> asnTranslatorCacheMap = new HashMap<String, IAsnTranslator<FStruct, VmfMO>>();

    /**
     * fdnParser缓存，以MO类名作为key
     */
    private static Map<String, IFdnParser<?>> fdnParserCacheMap = new HashMap<String, IFdnParser<?>>();

    /**
     * moduleservice缓存，以模块名作为key
     */
    private static Map<String, IModuleService> moduleServiceCacheMap = new HashMap<String, IModuleService>();

    /**
     * 资源池缓存，以资源池名作为key
     */
    private static Map<String, IResourcePoolProcess> resourcePoolCacheMap = new HashMap<String, IResourcePoolProcess>();

    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractBundleActivator.class);

    /**
     * 事件类型 - 事件监听器
     */
    private Map<String, IEventListener> listeners;

    /**
     * uflight qtask
     */
    private Collection<Class<?>> taskClasses;

    /**
     * Either argument may be null; registerEventListener and registryQTask then skip that part
     * without error.
     */
    public AbstractBundleActivator(Collection<Class<?>> taskClasses, Map<String, IEventListener> listeners)
    {
        this.taskClasses = taskClasses;
        this.listeners = listeners;
    }

    /**
     * Leaves both listeners and taskClasses null until the setters run, so initRegistry does
     * nothing before then.
     */
    protected AbstractBundleActivator()
    {
    }

    /**
     * Ignores the context Spring passes in; every lookup reads only the static context stored by
     * setContextforFramework.
     */
    public void setApplicationContext(ApplicationContext context) throws BeansException
    {
    }

    /**
     * Framework注册上下文
     * 
     * @param context
     * @throws BeansException
     */
    public static void setContextforFramework(ApplicationContext context) throws BeansException
    {
        // Replaces the one static context used by all subclasses and by every static lookup and
        // getEventManager.
        appContext = context;
    }

    /**
     * Returns the translator whose ASN and MO classes build the same key as the arguments, or null
     * when the context holds no IAsnTranslator bean or none matches. The emptiness check runs
     * before the cache lookup, so a cached translator is returned only while the context still has
     * at least one translator bean.
     */
    @SuppressWarnings("unchecked")
    public static <AsnType extends FStruct, MoType extends VmfMO> IAsnTranslator<AsnType, MoType> getAsnTranslator(Class<AsnType> asnClass, Class<MoType> moClass)
    {

        // Each call reloads the list from the context, replacing whatever setAsnTranslatorsValue
        // stored earlier.
        originalAsnTranslators = (List<IAsnTranslator<FStruct, VmfMO>>) getServiceList(IAsnTranslator.class, appContext);

        if (CollectionUtils.isEmpty(originalAsnTranslators))
        {
            return null;
        }

        // Once a key is cached, later changes to the bean list never replace that entry.
        String asnTranslatorKey = getAsnTranslatorKey(asnClass, moClass);

        IAsnTranslator<FStruct, VmfMO> asnTranslator = asnTranslatorCacheMap.get(asnTranslatorKey);

        if (null != asnTranslator)
        {
            return (IAsnTranslator<AsnType, MoType>) asnTranslator;
        }

        // Scans a copy of the list; the first translator whose own key matches is cached and
        // returned, so among duplicates the earlier one in bean order wins.
        List<IAsnTranslator<FStruct, VmfMO>> tmpAsnTranslators = new ArrayList<IAsnTranslator<FStruct, VmfMO>>(originalAsnTranslators);
        for (IAsnTranslator<FStruct, VmfMO> iterAsnTranslator : tmpAsnTranslators)
        {
            IAsnTranslator<AsnType, MoType> tmpAsnTranslator = (IAsnTranslator<AsnType, MoType>) iterAsnTranslator;
            // The candidate's key is built the same way, so a translator with a null MO class
            // matches only a request whose moClass is also null.
            if (asnTranslatorKey.equals(getAsnTranslatorKey(tmpAsnTranslator.getAsnClass(), tmpAsnTranslator.getMoClass())))
            {
                asnTranslatorCacheMap.put(asnTranslatorKey, iterAsnTranslator);
                return tmpAsnTranslator;
            }
        }

        return null;
    }

    /**
     * Matches by MO class name rather than by Class identity, and returns null when the context
     * has no parsers or none matches. moClass must not be null, since its name is read for both
     * the cache key and the comparison.
     */
    @SuppressWarnings("unchecked")
    public static <MoType extends VmfMO> IFdnParser<MoType> getFdnParser(Class<MoType> moClass)
    {
        originalFdnParsers = (List<IFdnParser<?>>) getServiceList(IFdnParser.class, appContext);

        if (CollectionUtils.isEmpty(originalFdnParsers))
        {
            return null;
        }

        IFdnParser<? extends VmfMO> fdnParser = (IFdnParser<? extends VmfMO>) fdnParserCacheMap.get(moClass.getName());

        if (null != fdnParser)
        {
            return (IFdnParser<MoType>) fdnParser;
        }

        List<IFdnParser<? extends VmfMO>> tmpFdnParsers = new ArrayList<IFdnParser<? extends VmfMO>>((List<IFdnParser<? extends VmfMO>>) originalFdnParsers);
        for (IFdnParser<? extends VmfMO> tmpFdnParser : tmpFdnParsers)
        {
            // Parsers without an MO class are skipped, because the comparison below reads that
            // class's name.
            if (null == tmpFdnParser.getMoClass())
                continue;

            if (moClass.getName().equals(tmpFdnParser.getMoClass().getName()))
            {
                fdnParserCacheMap.put(moClass.getName(), tmpFdnParser);
                return (IFdnParser<MoType>) tmpFdnParser;
            }
        }

        return null;
    }

    /**
     * 获取指定类型的实例列表
     * 
     * @param clazz
     * @param context
     * @return 实例列表，没有实例时返回null
     */
    public static <T> List<?> getServiceList(Class<T> clazz, ApplicationContext context)
    {
        // getBeansOfType also returns beans of subtypes, and the map's iteration order decides the
        // order of the returned list.
        Map<String, T> bean = context.getBeansOfType(clazz);

        if (!bean.values().isEmpty())
        {
            return new ArrayList<T>(bean.values());
        }

        // Returns null rather than an empty list; callers test the result with
        // CollectionUtils.isEmpty.
        return null;
    }

    /**
     * 获取事件服务
     * 
     * @return 事件服务，上下文未设置时返回null
     */
    public static IEventManager getEventManager()
    {
        // Returns null before the framework context is set; registerEventListener then only logs
        // and registers nothing.
        if (appContext == null)
        {
            return null;
        }

        // Looks the bean up by its implementation class and casts it to the interface.
        return (IEventManager) appContext.getBean(EventManagerImp.class);
    }

    /**
     * 通用方法：获取服务接口
     * 
     * @param clazz
     * @param context
     * @return 服务实例
     * @throws ServiceNotAvailableException
     */
    @SuppressWarnings("unchecked")
    protected static <T> T getService(Class<T> clazz, ApplicationContext context) throws ServiceNotAvailableException
    {
        if (context == null)
        {
            throw new ServiceNotAvailableException(clazz);
        }
        // For an interface, the first bean in the getBeansOfType map is returned, so with several
        // implementations that map's order decides which one.
        if (clazz.isInterface())
        {
            Map<String, T> bean = context.getBeansOfType(clazz);

            if (!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }

        }
        // Concrete classes, and interfaces with no bean, fall through to Spring's getBean, which
        // throws rather than returning null when there is no match or more than one.
        T serviceInstance = context.getBean(clazz);

        return serviceInstance;
    }

    /**
     * 获取AsnTranslator缓存的key
     * 
     * @param asnClass
     * @param moClass
     * @return 缓存key
     */
    private static <AsnType extends FStruct, MoType extends VmfMO> String getAsnTranslatorKey(Class<AsnType> asnClass, Class<MoType> moClass)
    {
        // Example: ASN class p.Asn with MO class q.Mo gives "p.Asnq.Mo", and with a null MO class
        // it gives "p.Asn". The names are joined without a separator.
        if (moClass == null)
        {
            return asnClass.getName();
        }
        else
        {
            return asnClass.getName() + moClass.getName();
        }
    }

    /**
     * 设置asn子模块接口
     * 
     * @param asnTranslators
     */
    public void setAsnTranslators(List<IAsnTranslator<FStruct, VmfMO>> asnTranslators)
    {
        // Instance setter for bean injection that writes the static list; getAsnTranslator still
        // reloads that list from the context on its next call.
        setAsnTranslatorsValue(asnTranslators);
    }

    /**
     * 设置asn子模块接口
     * 
     * @param asnTranslators
     */
    protected static void setAsnTranslatorsValue(List<IAsnTranslator<FStruct, VmfMO>> asnTranslators)
    {
        originalAsnTranslators = asnTranslators;
    }

    /**
     * 设置fdn子模块接口
     * 
     * @param fdnParsers
     */
    public void setFdnParsers(List<IFdnParser<?>> fdnParsers)
    {
        // Writes the shared static list; getFdnParser reloads it from the context on its next
        // call.
        setFdnParsersValue(fdnParsers);
    }

    /**
     * 设置fdn子模块接口
     * 
     * @param fdnParsers
     */
    protected static void setFdnParsersValue(List<IFdnParser<?>> fdnParsers)
    {
        originalFdnParsers = fdnParsers;
    }

    /**
     * 根据moduleName 获取moduleService
     * 
     * @param moduleName
     * @return 对应的moduleService，找不到时返回null
     */
    public static IModuleService getModuleService(String moduleName)
    {
        // Reloads the services from the context on every call, replacing any list set by
        // setOriginalModuleServices.
        originalModuleServices = (List<IModuleService>) getServiceList(IModuleService.class, appContext);
        if (CollectionUtils.isEmpty(originalModuleServices))
        {
            return null;
        }
        IModuleService moduleService = moduleServiceCacheMap.get(moduleName);

        if (null != moduleService)
        {
            return moduleService;
        }
        List<IModuleService> tmpModuleServices = new ArrayList<IModuleService>((List<IModuleService>) originalModuleServices);
        for (IModuleService tmpModuleService : tmpModuleServices)
        {
            // The first service that reports the same module name is cached, so later services
            // with that name are never returned.
            if (moduleName.equals(tmpModuleService.getModuleName()))
            {
                moduleServiceCacheMap.put(moduleName, tmpModuleService);
                return tmpModuleService;
            }
        }

        return null;
    }

    /**
     * 设置moduleservce以及服务的实例
     * 
     * @param originalModuleServices
     */
    public static void setOriginalModuleServices(List<IModuleService> originalModuleServices)
    {
        // The next getModuleService call overwrites this value when it reloads from the context.
        AbstractBundleActivator.originalModuleServices = originalModuleServices;

    }

    /**
     * 获取对应的资源池实例
     * 
     * @param resourcePoolName
     * @return 对应的资源池实例，找不到时返回null
     */
    public static IResourcePoolProcess getOriginalResourcePools(String resourcePoolName)
    {

        // Unlike the other lookups, this reads only the list given to setOriginalResourcePools, so
        // it returns null until that setter has run with a non-empty list.
        if (CollectionUtils.isEmpty(originalResourcePools))
        {
            return null;
        }

        IResourcePoolProcess resourcePool = resourcePoolCacheMap.get(resourcePoolName);

        if (null != resourcePool)
        {
            return resourcePool;
        }

        List<IResourcePoolProcess> resourcePoolProces = new ArrayList<IResourcePoolProcess>((List<IResourcePoolProcess>) originalResourcePools);
        for (IResourcePoolProcess tmpResourcePoolProces : resourcePoolProces)
        {

            if (resourcePoolName.equals(tmpResourcePoolProces.getResourcePoolName()))
            {
                // Cached entries outlive later calls to setOriginalResourcePools, so a name that
                // is already cached keeps its earlier instance.
                resourcePoolCacheMap.put(resourcePoolName, tmpResourcePoolProces);
                return tmpResourcePoolProces;
            }
        }

        return null;
    }

    /**
     * 设置资源池实例列表
     * 
     * @param originalResourcePools
     */
    public static void setOriginalResourcePools(List<IResourcePoolProcess> originalResourcePools)
    {
        AbstractBundleActivator.originalResourcePools = originalResourcePools;
    }

    /**
     * 资源注册
     */
    public void initRegistry()
    {
        // Registers the listeners first and then the QTask classes; calling the same two methods
        // with false undoes each step.
        registerEventListener(true);
        registryQTask(true);
    }

    protected Logger getLogger()
    {
        return LOGGER;
    }

    /**
     * 注册或注销事件监听器
     * 
     * @param registry 注册标识
     */
    protected void registerEventListener(boolean registry)
    {
        // A missing event manager is only logged at info level, and no retry follows, so these
        // listeners stay unregistered.
        if (listeners != null)
        {
            IEventManager eventManger = getEventManager();
            if (eventManger != null)
            {
                Iterator<Map.Entry<String, IEventListener>> it = listeners.entrySet().iterator();
                while (it.hasNext())
                {
                    Map.Entry<String, IEventListener> entry = it.next();
                    // The same key and listener pair goes to both add and remove, so unregistering
                    // removes exactly what the map held when registration ran only if the map is
                    // unchanged.
                    if (registry)
                    {
                        LOGGER.info("registry event listener:{}", entry);
                        eventManger.addEventListener(entry.getKey(), entry.getValue());
                    }
                    else
                    {
                        LOGGER.info("unregistry event listener:{}", entry);
                        eventManger.removeEventListener(entry.getKey(), entry.getValue());
                    }
                }
            }
            else
            {
                LOGGER.info("Event Manager service is not available.");
            }
        }
    }

    /**
     * 注册或注销qtask
     * 
     * @param registry 注册标识
     */
    protected void registryQTask(boolean registry)
    {
        if (taskClasses != null)
        {
            // The dispatcher is fetched for the current runtime process and initialised with the
            // task path on every call, before either registering or unregistering.
            ProcessInfo info = ProcessInfoHelper.getRuntimeProcessInfo();
            TaskDispatcherMgr mgr = TaskDispatcherMgr.getInstance(info);
            mgr.init(VmfCommonContants.TASK_PATH);
            for (Class<?> clazz : taskClasses)
            {
                if (registry)
                {
                    LOGGER.debug("registry QTask:{}", clazz);
                    mgr.registerTask(clazz);
                }
                else
                {
                    LOGGER.debug("unregistry QTask:{}", clazz);
                    mgr.unRegisterTask(clazz);
                }
            }
        }
    }

    /**
     * 
     * @return Returns the listeners.
     */
    public Map<String, IEventListener> getListeners()
    {
        return listeners;
    }

    /**
     * @param listeners The listeners to set.
     */
    public void setListeners(Map<String, IEventListener> listeners)
    {
        // Replacing the map after registration means a later unregister call removes the new
        // entries, not the ones that were registered.
        this.listeners = listeners;
    }

    /**
     * @return Returns the taskClasses.
     */
    public Collection<Class<?>> getTaskClasses()
    {
        return taskClasses;
    }

    /**
     * @param taskClasses The taskClasses to set.
     */
    public void setTaskClasses(Collection<Class<?>> taskClasses)
    {
        // As with listeners, a collection replaced after registration changes which classes a
        // later unregister call removes.
        this.taskClasses = taskClasses;
    }
}
