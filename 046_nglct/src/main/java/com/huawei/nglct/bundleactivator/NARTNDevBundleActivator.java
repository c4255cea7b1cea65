/*
 * Sets up the nartn device module when it starts. start registers a file provider service and a
 * jar package under this class's jar name, then hashes the package's files into fbMapping and
 * registers this activator as the IFileRegisterer, and finally loads NE data. containsResFile
 * answers lookups from fbMapping, so it only reports files once start has filled it.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.bundlemgr.TEBundleSuperActivator;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.xmlinterpreter.TELoadDataUtil;
import com.huawei.nglct.nemgr.device.nartn.TENaRtnDevFileProvider;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

/**
 * NA纳管模块 Activator
 */
public class NARTNDevBundleActivator extends TEBundleSuperActivator {

    private static final Logger logger = TELogFactory.getStartupLogger();

    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(NARTNDevBundleActivator.class);

    /**
     * Starts empty, so containsResFile returns false until registerFiles succeeds.
     */
    private IntArrayList fbMapping = new IntArrayList();

    private static final String NE_FILEPATH = "device/nartn/conf/ne.xml";

    public void start() {
        long startTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init start !");

        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(), new TENaRtnDevFileProvider());

        NARTNDevJarPackage jarPackage = new NARTNDevJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME, jarPackage);

        try {
            // If registerFiles throws, fbMapping keeps its empty list and the self-registration on
            // the next line is skipped.
            this.fbMapping = TEFileRegisterer.registerFiles(jarPackage);
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        } catch (Exception e) {
            logger.error("NARTNDevBundleActivator.start() fail!", e);
        }

        // Runs even when file registration failed above.
        loadNeWhenBundleStart();

        long endTime = System.currentTimeMillis();
        // Integer division truncates, so 2500 ms logs as 2s and anything under 1000 ms logs as 0s.
        logger.info(PACKAGE_NAME + " init end ! Using time is " + (endTime - startTime) / 1000 + "s");
    }

    @Override
    public String getDomain() {
        return "nartn";
    }

    public void stop() {
        // 取消服务注册，服务停止
        TEServiceManager.getInstance().unRegisterService(IFileRegisterer.class.getName(), getClass());
    }

    @Override
    public void loadNeStaticData() {
        TELoadDataUtil.loadNemgrData(NE_FILEPATH);
    }

    /**
     * 文件是否在BUNDLE中
     * @param filePaht 文件路径
     * @return 是否在BUNDLE中
     */
    public boolean containsResFile(String filePaht) {
        // Matches on the hash alone, so any two paths with equal hashes give the same answer.
        int key = TEStringUtils.hashString(filePaht);
        return this.fbMapping.contains(key);
    }
}
