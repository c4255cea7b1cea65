/*
 * Brings up the E2E IP module. start() registers a file provider service and this module's jar
 * package, then registers the package's XML files and keeps hashes of their paths. It then
 * publishes itself as the IFileRegisterer. Only when the system status equals the integration
 * status constant, it also registers a native command code and the URL task class with the task
 * dispatcher. containsResFile answers from the kept hashes.
 */
package com.huawei.nglct.bundleactivator;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.nemgr.ip.e2e.TEE2EIPFileProvider;
import com.huawei.nglct.nemgr.ip.e2e.url.TEE2EURLMgrTask;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

public class E2EIPActivator implements IFileRegisterer {

    /**
     * logger
     */
    private static final Logger logger =
        TELogFactory.getStartupLogger();

    /**
     * package name
     */
    private static final String PACKAGE_NAME = TEClassUtil
        .getJarNameOfClass(E2EIPActivator.class);

    /**
     * Holds hashes of the resource file paths registered in start(). It is empty until then, and
     * stays empty if registerFiles throws, so containsResFile returns false for every path.
     */
    private IntArrayList fbMapping = new IntArrayList();

    /**
     * <获取运行宝时需要执行的方法>
     */
    public void start()  {
        long startTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init start !");

        //注册Xml文件到xml文件提供者
        TEServiceManager.getInstance().registerService(
            IFileProvider.class.getName(), new TEE2EIPFileProvider());

        E2EIPJarPackage e2EIPJarPackage = new E2EIPJarPackage();

        TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME,
            e2EIPJarPackage);

        // Everything from file registration on shares one try block. If registerFiles throws,
        // neither this registerer nor the task is registered, and the failure is only logged.
        try {
            //注册Xml文件
            fbMapping =  TEFileRegisterer.registerFiles(e2EIPJarPackage);
            // 注册文件注册器
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
            //注册e2e ip 转发task
            registerTask();
        } catch (Exception e) {
            logger.error("E2EIPBundleActivator.start() fail!", e);
        }

        long endTime = System.currentTimeMillis();
        // Elapsed time is integer-divided to whole seconds, so 1999 ms logs "1s" and 999 ms logs
        // "0s".
        logger.info(PACKAGE_NAME + " init end ! Using time is "
            + (endTime - startTime) / 1000 + "s");
    }

    /**
     * Matches on the path's hash only, so any path whose hash was recorded at startup counts as
     * contained.
     */
    public boolean containsResFile(String filePaht) {
        int hash = TEStringUtils.hashString(filePaht);
        return fbMapping.contains(hash);
    }

    private void registerTask() {
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
            .getInstance().getSysStauts()) {
            // 注册e2e ip url设置失败的命令码与task类的映射
            int[] cmdArr = {
                11536416 };
            // 注册命令
            long retCode = TEJNIFacadeUtil.registerCmd(cmdArr);
            // A nonzero return code is only logged; the task class below is registered either way.
            if (0 != retCode) {
                logger.error("Register 11536416 error!");
            } else {
                logger.info("Register 11536416 success!");
            }
            // 注册task
            TEWNEMgrTaskDispatcher.getInstance()
                .registerTask(TEE2EURLMgrTask.class);
        }
    }
}
