/*
 * Answers questions about the running process from system properties, environment variables and
 * the platform deployment mode: instance type, integrated or standalone deployment, install
 * directories and UI language. It holds no state besides the cached instanceName, so the lazily
 * created singleton is only an access point.
 */
package com.huawei.trans.util.sysmanager;

import com.huawei.core.util.appmanager.DeploymentMode;
import com.huawei.uflight.platformadapter.SystemUtil;
import com.huawei.uflight.util.DeployModeUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TESysManagerBean
{
    private final Logger logger = LoggerFactory.getLogger(TESysManagerBean.class);
    
    private static TESysManagerBean instance = null;
    
    public static final DeploymentMode SYS_SINGLE_STATUS = DeploymentMode.independent;
    
    public static final DeploymentMode SYS_INTEGRATION_STATUS = DeploymentMode.integrated;
    
    /**
     * Read once when the class loads; later changes to the property are not seen by isV8Status.
     */
    private static final String INSTANCE_NAME = System.getProperty("instanceName");
    
    private TESysManagerBean()
    {
        
    }
    
    public synchronized static TESysManagerBean getInstance()
    {
        if (null == instance)
        {
            instance = new TESysManagerBean();
        }
        return instance;
    }
    
    public boolean isV8Status()
    {
        // True for instance names beginning with either prefix, e.g. nemgr_v8trans_x; false when
        // the property is unset.
        return INSTANCE_NAME != null
            && (INSTANCE_NAME.startsWith("v8trans") || INSTANCE_NAME.startsWith("nemgr_v8trans"));
    }
    
    public boolean isMOCKStatus()
    {
        // Reads the property on each call and matches the whole name, ignoring case.
        if(System.getProperty("instanceName") != null)
        {
            return System.getProperty("instanceName").equalsIgnoreCase("v8trans_lct_mock");
        }
        
        return false;
        
    }
    
    public DeploymentMode getSysStauts()
    {
        return DeployModeUtil.isIntegratedDeployment() ? SYS_INTEGRATION_STATUS : SYS_SINGLE_STATUS;
    }
    
    public boolean isIntegratedStatus()
    {
        return DeployModeUtil.isIntegratedDeployment();
    }
    
    public String getServerPath()
    {
        return System.getenv().get("APP_ROOT");
    }
    
    public String getAPPShareDir()
    {
        return System.getenv().get("_APP_SHARE_DIR");
    }
    
    public String getIMapRootPath()
    {
        return System.getenv().get("APP_ROOT");
    }
    
    public String getlanguage()
    {
        // The language property overrides the platform setting, and the two long forms are
        // shortened: EN_us gives en, while any other value such as fr_FR is returned unchanged.
        String lang = (System.getProperty("language") != null) ? System.getProperty("language")
                : SystemUtil.getLanguage();
						
        if(lang.equalsIgnoreCase("zh_CN"))
        {               
        	lang = "zh";
            	
        }
        else if(lang.equalsIgnoreCase("en_US"))
        {
        	lang = "en";
        }
      
        
        return lang;
    }
}
