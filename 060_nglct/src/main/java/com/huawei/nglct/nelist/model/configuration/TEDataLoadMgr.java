/*
 * Eager singleton that starts the first step of static data loading through TEConfigurationDataMgr
 * and keeps a class-wide flag recording that this step was started.
 */
package com.huawei.nglct.nelist.model.configuration;

import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;

/**
 * 功能信息加载管理
 * 
 */
public class TEDataLoadMgr {
  
    /**
     * instance
     */
    private static TEDataLoadMgr instance = new TEDataLoadMgr();

    /**
     * Static, so it is shared by every caller; it is set true before loadingStaticData runs, so
     * isLoginStuts reports true while that load is still running or if it throws.
     */
    private static boolean loadStuts = false;
    
    private TEDataLoadMgr() {
        
    }
    
    /**
     * 获取TEDataLoadMgr唯一实例
     * @return TEDataLoadMgr
     */
    public static final synchronized TEDataLoadMgr getInstance() {
        
        return instance;
    }
    
    public void loadingFirstStepData() {
        loadStuts = true;
        TEConfigurationDataMgr.getInstance().loadingStaticData();
    }
    
    public static boolean isLoginStuts() {
        return loadStuts;
    }
    public static void setLoadStuts(boolean loadstuts) {
        TEDataLoadMgr.loadStuts = loadstuts;
    }
}
