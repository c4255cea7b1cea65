/*
 * At startup, registers a device file provider, then registers this bundle's jar package under its
 * symbolic name, keeps the integer values returned for its files, and publishes itself as a file
 * registerer. Lookups hash a path and check it against those values, so they only succeed after
 * start() has filled the list.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public class T1NGWDMAsonActivator implements ApplicationContextAware, IFileRegisterer {

    /**
     * Empty until start() replaces it, so containsResFile returns false before startup or after a
     * failed registration.
     */
    private IntArrayList _fbMapping = new IntArrayList();

    private static ApplicationContext applicationContext;

    public void start() throws Exception {
        long start = System.currentTimeMillis();
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(),
                new TETL1NGWDMAsonDevFileProvider());
        T1NGWDMAsonJarPackage jarPackage = new T1NGWDMAsonJarPackage();
        String symbolicName = jarPackage.getSymbolicName();
        TELogFactory.getStartupLogger().info(symbolicName + " init start !");
        try {
            // 注册jar包
            TEJarPackageManager.getInstance().registerJarPackage(symbolicName, jarPackage);
            // containsResFile compares TEStringUtils.hashString of a path against these returned
            // values.
            _fbMapping = TEFileRegisterer.registerFiles(jarPackage);
            // Runs only if both registrations above succeed; on an exception this bundle is never
            // published as a registerer.
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        } catch (Exception e) {
            TELogFactory.getStartupLogger().error("Activator.start() fail!", e);
        }
        long end = System.currentTimeMillis();
        // Integer division truncates, so 1999 ms logs as 1s.
        TELogFactory.getStartupLogger()
                .info(symbolicName + " init end ! Using time is " + (end - start) / 1000 + "s");

    }

    @Override
    public boolean containsResFile(String filePaht) {
        int hash = TEStringUtils.hashString(filePaht);
        return _fbMapping.contains(hash);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        TELogFactory.getNormalLogger().error("tl1necommonbundle Activator setApplicationContext.");
        // Stored in a static field, so every instance shares the last context set.
        this.applicationContext = applicationContext;
    }
}
