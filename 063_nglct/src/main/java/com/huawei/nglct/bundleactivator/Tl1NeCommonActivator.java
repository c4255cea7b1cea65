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

/**
 * bundle start up class of tl1necommon
 */
public class Tl1NeCommonActivator implements ApplicationContextAware, IFileRegisterer {
    /**
     * Holds the hashes of the resource files this bundle registered; stays empty when registration
     * fails, so containsResFile then answers false for every path.
     */
    private IntArrayList fbMapping = new IntArrayList();

    private static ApplicationContext applicationContext;

    /**
     * bundle start function
     */
    public void start() throws Exception {
        long startTime = System.currentTimeMillis();

        // register file provider service
        TETL1NecommonProvider fileProvider = new TETL1NecommonProvider();
        // The file provider is registered before the try block, so it stays registered even if jar
        // or file registration below throws.
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(), fileProvider);

        try {
            // register the jar package of this bundle and its resource files
            Tl1NecommonBundleJarPackage jarPackage = new Tl1NecommonBundleJarPackage();
            TEJarPackageManager.getInstance().registerJarPackage(jarPackage.getSymbolicName(), jarPackage);
            // This must run before this object is registered as IFileRegisterer on the next line,
            // so callers never see it with an empty hash list once registration succeeds.
            fbMapping = TEFileRegisterer.registerFiles(jarPackage);
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        } catch (Exception e) {
            // Failures are only logged; start() returns normally and the bundle comes up without
            // its resource files.
            TELogFactory.getStartupLogger().error("Activator start() fail!", e);
        }
        long endTime = System.currentTimeMillis();
        // Integer division truncates, so any start that takes under one second is logged as 0s.
        TELogFactory.getStartupLogger().info(
                "tl1necommonbundle start method is ending! Using time is " + (endTime - startTime) / 1000 + "s");
    }

    /**
     * check whether resource file is included in this jar package
     *
     * @param filePaht path of the resource file
     * @return true if the file is registered by this bundle
     */
    public boolean containsResFile(String filePaht) {
        // Matches by hash alone, so two paths with the same hash are both reported as contained.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    /**
     * get context of tl1necommonbundle
     *
     * @param ctx applicationContext
     * @throws BeansException
     */
    @Override
    public void setApplicationContext(final ApplicationContext ctx) throws BeansException {
        TELogFactory.getNormalLogger().error("tl1necommonbundle Activator " + "setApplicationContext.");
        applicationContext = ctx;
    }
}
