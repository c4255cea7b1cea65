/*
 * Starts the health-check module. It registers a file provider service and this jar's package
 * object, then builds a hash list of the package's resource files and registers itself as a file
 * registerer, so containsResFile can answer from that list. The list is filled before this object
 * is published as a service. regTask runs whether or not file registration succeeded, and only
 * acts when the system reports integration status. stop removes the registerer entry by class.
 */
package com.huawei.weblct.ptn.healthcheckitems;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.core.taskmgr.TEWNEMgrTaskDispatcher;
import com.huawei.nglct.jni.TEJNIFacadeUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.IFileRegisterer;
import com.huawei.nglct.util.string.TEFileRegisterer;
import com.huawei.nglct.util.string.TEStringUtils;
import com.huawei.nglct.util.xml.IFileProvider;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.slf4j.Logger;

/**
 * 激活器
 * 
 */
public class Activator implements IFileRegisterer
{
    /**
     * 启动日志
     */
    private static final Logger logger = TELogFactory.getStartupLogger();

    /**
     * jar包名称
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(Activator.class);

    /**
     * 资源目录表
     */
    private IntArrayList fbMapping = new IntArrayList();

    /**
     * 服务启动
     * 
     */
    public void start()
    {
        // Elapsed time is logged in whole seconds by integer division, so a start taking 1999 ms
        // logs 1s.
        long startTime = System.currentTimeMillis();

        logger.info(PACKAGE_NAME + " init start !");
        TEServiceManager.getInstance().registerService(IFileProvider.class.getName(), new TEHealthCheckFileProvider());

        HealthcheckJarPackage healthcheckJarPackage = new HealthcheckJarPackage();
        TEJarPackageManager.getInstance().registerJarPackage(PACKAGE_NAME, healthcheckJarPackage);
        try
        {
            // If registerFiles throws, fbMapping keeps its empty list and the service registration
            // on the next line is skipped, so containsResFile then answers false for every path.
            this.fbMapping = TEFileRegisterer.registerFiles(healthcheckJarPackage);
            TEServiceManager.getInstance().registerService(IFileRegisterer.class.getName(), this);
        }
        catch (Exception e)
        {
            logger.error("Activator exception:", e);
        }
        regTask();

        long endTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init end ! Using time is " + ((endTime - startTime) / 1000) + "s");
    }

    /**
     * 注册任务
     * 
     */
    private void regTask()
    {
        // 仅在集成状态下注册健康检查任务
        if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
        {
            // Command codes are registered before the task class. A non-zero result is only
            // logged, and the task class is still registered.
            regCmdCode();
            TEWNEMgrTaskDispatcher.getInstance().registerTask(TEHealchCheckItemMgrTask.class);
        }
    }

    /**
     * 注册命令码
     * 
     */
    private long regCmdCode()
    {
        // These match the cmdCode values of the three handlers in TEHealchCheckItemMgrTask.
        int[] cmdArr = { 11537783, 11537480, 11537430 };

        long retCode = TEJNIFacadeUtil.registerCmd(cmdArr);
        if (0 != retCode)
        {
            logger.error("Register necommon cmdCode error!");
        }
        return retCode;
    }

    /**
     * 服务停止
     * 
     */
    public void stop()
    {
        TEServiceManager.getInstance().unRegisterService(IFileRegisterer.class.getName(), getClass());
    }

    /**
     * jar包是否包含文件
     * 
     * @param filePaht
     * @return boolean
     */
    @Override
    public boolean containsResFile(String filePaht)
    {
        // Only the hash of the path is looked up, never the path text itself.
        int hash = TEStringUtils.hashString(filePaht);
        return this.fbMapping.contains(hash);
    }
}
