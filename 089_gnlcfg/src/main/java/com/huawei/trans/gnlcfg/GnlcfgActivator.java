/*
 * Starts and stops the module. start initializes the frame module, registers the DAO manager with
 * the common DAO registry only when the system manager reports V8 status, then publishes the board
 * and common service singletons under their interface names. stop removes the bundle handlers kept
 * under this jar's name.
 */
package com.huawei.trans.gnlcfg;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEServiceManager;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.trans.gnlcfg.frame.TEGnlFrmModule;
import com.huawei.trans.gnlcfg.frame.dao.TEGnelCfgDaoMgr;
import com.huawei.trans.gnlcfg.service.IGnlCfgBoardService;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCfgBoardServiceImpl;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;

import org.slf4j.Logger;

public class GnlcfgActivator {

    private static final Logger logger = TELogFactory.getStartupLogger();

    /**
     * Jar name of this class: it prefixes the startup log lines and is the key stop passes when
     * removing bundle handlers.
     */
    private static final String PACKAGE_NAME = TEClassUtil.getJarNameOfClass(GnlcfgActivator.class);

    public void start() {
        long startTime = System.currentTimeMillis();
        logger.info(PACKAGE_NAME + " init start !");

        TEGnlFrmModule.getInstance().init();
        if (TESysManagerBean.getInstance().isV8Status()) {
            TEServiceCenter.getCommonDaoServiceRegService().registerGnlCfgDaoServiceImpl(TEGnelCfgDaoMgr.getInstance());
        }
        publicService();

        long endTime = System.currentTimeMillis();
        // Integer division truncates to whole seconds, so a 1999 ms start logs "1s" and anything
        // under 1000 ms logs "0s".
        logger.info(PACKAGE_NAME + " init end ! Using time is " + (endTime - startTime) / 1000 + "s");
    }

    private void publicService() {
        TEServiceManager.getInstance().registerService(IGnlCfgBoardService.class.getName(), TEGnlCfgBoardServiceImpl.getInstance());
        TEServiceManager.getInstance().registerService(IGnlCfgCommonService.class.getName(), TEGnlCommonServiceImpl.getInstance());

    }

    public void stop() {
        TEServiceCenter.getNemgrEventService().removeAllBundleHandler(PACKAGE_NAME);
    }
}
