/*
 * Registers the PNP package with the jar package manager when started, then reloads PNP data, but
 * only when the system is integrated and not in V8 status. The reload builds a
 * TEPNPDataLoadMgrImpl and calls load with an empty version string. Each outcome is logged,
 * together with the elapsed time. Spring hands in the application context, which is kept in a
 * static field.
 */
package com.huawei.nglct.jython;

import com.huawei.core.util.common.TEClassUtil;
import com.huawei.core.util.common.TEJarPackageManager;
import com.huawei.nglct.jarpackage.PnpPackage;
import com.huawei.nglct.nelist.pnp.TEPNPDataLoadMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

public  class Activator  implements ApplicationContextAware {
    /**
     * The logger is looked up by the category name "systemStartup" rather than by class, so every
     * message here goes to that category.
     */
    private final  Logger logger = LoggerFactory.getLogger("systemStartup");
    /**
     * Static, so every Activator shares it and the last context that Spring passes in wins.
     */
    private static ApplicationContext applicationContext;
    private   String packageName = null;

    /**
     * 构造方法
     */
    public  Activator() {
    	// Resolved once, here; it is used only in the timing message at the end of start.
    	packageName =  TEClassUtil.getJarNameOfClass(Activator.class) ;
    }

    public void start() throws Exception {
        // The elapsed time is later divided by 1000 in integer arithmetic, so it shows whole
        // seconds: 1999 ms prints as 1s.
        long startTime = System.currentTimeMillis();
        // The PNP package directory the loads read (TEPNPDataLoadMgrImpl looks it up by its bundle name).
        TEJarPackageManager.getInstance().registerJarPackage(TEPNPDataLoadMgr.PNP_BUNDLE_NAME, new PnpPackage());
          //集成
        int result = 0;
        // The integrated load passes an empty neVersion, which the integrated branch of
        // getJsonFileList never checks. The non-integrated branch would return an empty list for
        // it.
        if( !TESysManagerBean.getInstance().isV8Status() &&
                TESysManagerBean.getInstance().isIntegratedStatus() ) {
                	
             SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");
             logger.info("Begin to reload pnp package.Start Time:" + format.format(new Date()));
              try {
              	TEPNPDataLoadMgrImpl pnpLoadImpl = new TEPNPDataLoadMgrImpl();
              	pnpLoadImpl.load("");
              } catch (Exception e) {
                  // The failure is logged and swallowed, so the end-time log and the timing log
                  // still run.
                  logger.error("load pnp package error!",e);
              }
              logger.info("End to reload pnp package.End Time:" + format.format(new Date()));
        }
        logger.info("jython bundle start finshed! result->" + result);
        long endTime = System.currentTimeMillis();
        logger.info( packageName + " start method is ending! Using time is " + ((endTime - startTime)/1000) + "s");
    }

    public void setApplicationContext(ApplicationContext ctx) throws BeansException {
       logger.error("cpport Activator setApplicationContext.");
       applicationContext = ctx;
    }

}
