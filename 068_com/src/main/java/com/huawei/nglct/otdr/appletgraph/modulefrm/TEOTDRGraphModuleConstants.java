package com.huawei.nglct.otdr.appletgraph.modulefrm;

/**
 * 图形界面模块常量配置类<br/>
 */
public final class TEOTDRGraphModuleConstants {
    /**
     * 图形标签模块标志
     */
    public static final String MODULEID_GRAPHMODULE="graphmodule";
    
    /**
     * 文件树标签模块标志
     */
    public static final String MODULEID_FILETREEMODULE="filetreemodule";
    
    /**
     * 图例模块标志
     */
    public static final String MODULEID_LEGENDMODULE="legendmodule";
    
    /**
     * 工具栏模块标志
     */
    public static final String MODULEID_TOOLBARMODULE="toolbarmodule";
    
    /**
     * 底部页签模块标志
     */
    public static final String MODULEID_BOTTOMTABMODULE="bottomtabmodule";
    
    /**
     * 主图形框模块标志
     */
    public static final String MODULEID_MAINFRAMEMODULE="mainframemodule";
    
    /**
     * 中继器信息模块标志
     */
    public static final String MODULEID_REPEATERINFOMODULE="repeaterinfomodule";
}
