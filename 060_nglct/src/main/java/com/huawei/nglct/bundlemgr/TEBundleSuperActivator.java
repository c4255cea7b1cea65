/*
 * Ties an OSGi bundle's lifecycle to event listener registration. start and stop both pass the
 * same listener map to registerEventListener, which fetches the event manager service through
 * getEventManager and adds or removes each entry. The map must be set through setListeners before
 * start for anything to be registered, and stop removes whatever pairs the map holds at that
 * moment. Subclasses supply the data loading and domain methods.
 */
package com.huawei.nglct.bundlemgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.uflight.event.client.IEventListener;
import com.huawei.uflight.event.client.IEventManager;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.slf4j.Logger;

@SuppressWarnings("rawtypes")
public abstract class TEBundleSuperActivator implements BundleActivator,
        IFileRegisterer {

    private Logger logger = TELogFactory.getNormalLogger();

    /**
     * Maps an event key to its listener; each key is passed as the first argument to
     * addEventListener or removeEventListener. While this is null, start and stop do nothing.
     */
    private Map<String, IEventListener> listeners;

    /**
     * 获取事件Listener.
     *
     * @return 事件Listener.
     */
    public Map<String, IEventListener> getListeners() {
        return listeners;
    }

    /**
     * @param listeners
     *            the listeners to set
     */
    public void setListeners(Map<String, IEventListener> listeners) {
        this.listeners = listeners;
    }

    @Override
    public void start(BundleContext context) throws Exception {

        // 注册事件监听器
        registerEventListener(context, true);

    }

    @Override
    public void stop(BundleContext context) throws Exception {

        // Unregisters from the current map; if the event manager service is gone by then, nothing
        // is removed and only a log line is written.
        registerEventListener(context, false);

    }

    /**
     * 注册或注销事件Listener.
     *
     * @param context
     * @param registry true为注册，false为注销
     */
    @SuppressWarnings("unchecked")
    protected void registerEventListener(BundleContext context, boolean registry) {
        // 注册事件监听器
        if (listeners == null) {
            // 如果事件监听器为空，则不处理。
            return;
        }

        // The service is looked up again on every call rather than cached in a field.
        IEventManager eventManger = getEventManager(context);
        if (eventManger != null) {
            Set<Entry<String, IEventListener>> entries = listeners.entrySet();
            Iterator<Entry<String, IEventListener>> it = entries.iterator();
            Entry<String, IEventListener> entry;
            while (it.hasNext()) {
                entry = it.next();
                // One loop serves both directions, and registry picks add or remove for each
                // entry; a map with two entries gives two addEventListener calls at start and two
                // removeEventListener calls at stop.
                if (registry) {
                    logger.info("registry event listener:{}", entry);
                    eventManger.addEventListener(entry.getKey(),
                            entry.getValue());
                } else {
                    logger.info("unregistry event listener:{}", entry);
                    eventManger.removeEventListener(entry.getKey(),
                            entry.getValue());
                }

            }

        } else {
            logger.info("Event Manager service is not available.");
        }

    }

    /**
     * 获取事件管理接口
     *
     * @param context
     *            BundleContext
     * @return IEventManager
     */
    public static IEventManager getEventManager(BundleContext context) {
        // A null context yields null, which registerEventListener treats the same as a missing
        // service.
        if (context == null) {
            return null;
        }
        // Looked up by the interface's class name; OSGi returns null when no service is registered
        // under that name.
        ServiceReference eventMangerRef = context
                .getServiceReference(IEventManager.class.getName());
        if (eventMangerRef != null) {
            return (IEventManager) context.getService(eventMangerRef);
        } else {
            return null;
        }
    }

    /**
     * 描述：Bundle启动时加载网元静态数据，如果需要变更加载方式可以覆盖该接口。
     */
    protected void loadNeWhenBundleStart() {
        // 加载网元静态数据
        loadNeStaticData();

    }

    /**
     * 加载网元数据.
     */
    public abstract void loadNeStaticData();

    public abstract String getDomain();

}
