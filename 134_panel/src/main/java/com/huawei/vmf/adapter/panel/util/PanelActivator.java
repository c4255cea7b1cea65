/*
 * Keeps the Spring application context in a static field so that static lookups anywhere in the
 * panel code can reach beans. Spring calls setApplicationContext first; start then sets the
 * integration mode, re-wires the panel's own beans by type, and starts watching the local image
 * folder, in that order. wireBeans reads the static context, so start must not run before Spring
 * has injected it. getService, getBean and getBeanList all read the same context, and for an
 * interface each takes whichever matching bean the map yields first.
 */
package com.huawei.vmf.adapter.panel.util;

import com.huawei.vmf.adapter.panel.data.GlobalData;
import com.huawei.vmf.adapter.panel.file.FileChangeListener;
import com.huawei.vmf.adapter.panel.file.FileChangeMonitor;
import com.huawei.vmf.adapter.panel.file.SyncFileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class PanelActivator implements ApplicationContextAware
{
    /**
     * Written only by setApplicationContext and read by every static lookup; it stays null until
     * Spring injects it.
     */
    private static ApplicationContext springContext;

    /**
     * Created once when the class loads; fileMonitor registers its listener and starts it.
     */
    private static final FileChangeMonitor MONITOR =
        new FileChangeMonitor(5000L); // 文件监听器启动和监听启动

    /**
     * 获取服务对象实例。
     * 
     * @param interfaceClazz 接口的类
     * @param <T> 业务接口类型
     * @return 服务实例
     */
    public static <T> T getService(Class<T> interfaceClazz)
    {
        // A lookup made before injection fails here with a clear message instead of a
        // NullPointerException further down.
        if (null == springContext)
        {
            throw new IllegalArgumentException("springContext is null");
        }

        // For an interface, every bean of that type is collected and the first one is returned, so
        // several implementations cause no error and none at all gives null. A concrete class goes
        // to Spring's getBean, which throws when there is no single match.
        if (interfaceClazz.isInterface())
        {
            Map<String, T> bean = springContext.getBeansOfType(interfaceClazz);

            if (!bean.values().isEmpty())
            {
                return bean.values().iterator().next();
            }
            else
            {
                return null;
            }
        }
        else
        {
            return springContext.getBean(interfaceClazz);
        }
    }

    /**
     * start方法
     * 
     * @throws Exception 异常
     */
    public void start()
        throws Exception
    {

        // Wiring and monitoring come after the mode is set, so code they trigger sees the right
        // independence flag.
        setIntegrationMode();

        wireBeans();

        fileMonitor();
    }

    /**
     * The panel's beans take their collaborators through setters: wired by type once the parts' services (e.g.
     * the Dom4jProcessor) are there.
     */
    private static void wireBeans()
    {
        AutowireCapableBeanFactory factory = springContext.getAutowireCapableBeanFactory();
        for (String name : springContext.getBeanDefinitionNames())
        {
            // Only definitions whose names carry the panel package prefix are re-wired. Dependency
            // checking is off, so a property with no matching bean stays unset instead of failing.
            if (name.startsWith("com.huawei.vmf.adapter.panel."))
            {
                factory.autowireBeanProperties(springContext.getBean(name), AutowireCapableBeanFactory.AUTOWIRE_BY_TYPE,
                    false);
            }
        }
    }

    /**
     * fileMonitor方法
     */
    private void fileMonitor()
        throws Exception
    {
        // Pairs the local image path with its remote path; the listener is added before the
        // monitor starts.
        MONITOR.addMonitor(SyncFileUtils.IMAGEPATH_LOCAL, new FileChangeListener(SyncFileUtils.IMAGEPATH_LOCAL,
            SyncFileUtils.IMAGEPATH_REMOTE));

        MONITOR.start();
    }

    public void setIntegrationMode()
    {

        // 设置集成模式
        GlobalData.setIndependence("independent".equals(System.getProperty("deploymentMode")));
    }

    @Override
    public void setApplicationContext(ApplicationContext bundleContext)
        throws BeansException
    {

        setApplicationContextValue(bundleContext);

    }

    private static void setApplicationContextValue(ApplicationContext bundleContext)
    {
        PanelActivator.springContext = bundleContext;

    }

    public static Object getBean(String name)
    {
        return springContext.getBean(name);
    }

    public static <T> T getBean(Class<T> clazz)
    {
        // Unlike getService, an interface with no implementation does not return null. It falls
        // through to Spring's getBean, which throws.
        if (clazz.isInterface())
        {
            List<T> implClassList = getBeanList(clazz);
            if (!implClassList.isEmpty())
            {
                return implClassList.get(0);
            }
        }
        return springContext.getBean(clazz);
    }

    public static <T> List<T> getBeanList(Class<T> clazz)
    {
        Map<String, T> mapBean = springContext.getBeansOfType(clazz);
        // A null map becomes an empty list; otherwise the values are put into a new list in the
        // map's order.
        if (mapBean == null)
        {
            return Collections.emptyList();
        }
        return new ArrayList<T>(mapBean.values());

    }

}
