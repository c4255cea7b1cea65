/*
 * Starts and stops the SDH device bundle. start registers a file provider, registers this jar
 * package, and collects the hashes of its resource files into fbMapping. It then registers this
 * activator as the IFileRegisterer, loads NE data and registers four function adapters.
 * containsResFile answers from the hashes collected in start, so it is only meaningful after start
 * has run. stop removes only the IFileRegisterer registration.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.NgwdmServiceTypeListAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TENGWDMGenCFGMgrAdapter;
import com.huawei.nglct.nemgr.device.ngwdm.functionadapterimpl.TENGWDMPrbsTestAdapter;
import com.huawei.nglct.nemgr.device.sdh.TESDHDevFileProvider;
import com.huawei.nglct.nemgr.neadapter.TENEFuntionAdapterMgr;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

public class SDHDevBundleActivator extends TEBundleSuperActivator {
    private static final Logger logger = TELogFactory.getStartupLogger();

    /**
     * Resolved from the class's own jar. It keys the jar package and every adapter registration,
     * and prefixes the start and end log lines.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(SDHDevBundleActivator.class);

    /**
     * Starts empty, so containsResFile returns false for every path until start replaces it.
     */
    private IntArrayList fbMapping = new IntArrayList();

    private static final String NE_FILEPATH = "device/sdh/conf/ne.xml";

    @Override
    public void start() {
        long startTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init start !");

        logger.info("sdh_dev bundle start!");
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(), new TESDHDevFileProvider());

        SDHDevJarPackage sdhDevJarPackage = new SDHDevJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME, sdhDevJarPackage);
        try {
            // If registerFiles throws, the service registration below is skipped and fbMapping
            // stays empty. start then goes on to load NE data and register adapters anyway.
            fbMapping = TEFileRegisterer.registerFiles(sdhDevJarPackage);
            TEServiceManager.getInstance()
                .registerService(IFileRegisterer.class.getName(), this);
        } catch (Exception e) {
            logger.error("SDHDevBundleActivator.start() fail!", e);
        }


        loadNeWhenBundleStart();
        registerFunctionInterface();
        logger.info("sdh_dev bundle finished!");
        long endTime = System.currentTimeMillis();
        // Integer division of milliseconds: 1999 ms logs as 1s, and anything under 1000 ms logs as
        // 0s.
        logger.info(PACKAGE_NAME + " init end ! Using time is " + (endTime - startTime) / 1000 + "s");

    }

    @Override
    public void stop() {
        // Unregistered by class rather than by this instance.
        TEServiceManager.getInstance()
            .unRegisterService(IFileRegisterer.class.getName(), this.getClass());
    }

    /**
     * All four adapters go under the same PACKAGE_NAME key.
     */
    public void registerFunctionInterface() {
        TENEFuntionAdapterMgr.getInstance()
            .registerFunctionInterface(PACKAGE_NAME, new TESDHLineMspAdapter());
        TENEFuntionAdapterMgr.getInstance()
            .registerFunctionInterface(PACKAGE_NAME, new TENGWDMGenCFGMgrAdapter());
        TENEFuntionAdapterMgr.getInstance()
            .registerFunctionInterface(PACKAGE_NAME, new NgwdmServiceTypeListAdapter());
        TENEFuntionAdapterMgr.getInstance()
            .registerFunctionInterface(PACKAGE_NAME, new TENGWDMPrbsTestAdapter());
    }

    public void loadNeStaticData() {
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }

    @Override
    public boolean containsResFile(String filePaht) {
        // Compares hashes only, so any path whose hash equals a stored one counts as contained.
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    @Override
    public String getDomain() {
        return "sdh";
    }
}
