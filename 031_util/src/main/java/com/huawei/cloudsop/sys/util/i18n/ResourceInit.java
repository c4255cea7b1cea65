/*
 * Registers this application's properties with ResourceMgr, using WEB-INF/classes under the base
 * home that FrameworkLoader returns for the current thread's name.
 */
package com.huawei.cloudsop.sys.util.i18n;

import com.huawei.bsp.deploy.util.DefaultEnvUtil;
import com.huawei.bsp.framework.FrameworkLoader;

import java.io.File;

/**
 * 资源加载类 <br>
 * 
 */
public class ResourceInit {

    /**
     * set the resouce path,and load<br>
     * 
     */
    public void init() {
        String i18nPath =
                FrameworkLoader.getBaseHome(Thread.currentThread().getName()) + File.separator + "WEB-INF/classes/";
        ResourceMgr.addAppProperties(i18nPath, DefaultEnvUtil.getAppName());
    }

}
