/*
 * Starts the element manager framework from a configuration path. It logs the path, wraps it as
 * the command line {"-f", path} and runs the before-init step of TEModuleInit, then runs the
 * after-init step only if the first returned 0.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.cbb.log.TELogFactory;

/**
 *
 * <dl>Description: 启动、初始化类 </dl>  
 * 
 */
public class TENEMgrLauncher 
{    
    public static final String BUNDLE_PATH = "/plugins/w_nemgr_bundle_1.0.0/";
    public static boolean integerated = false;
    
    /**
     * <p>
     * Description  功能描述: NE管理框架启动 
     * </p>
     * <p>
     * Details 详细描述: 记录启动配置文件，配置文件为空时记录错误；再执行模块初始化前后动作（TEModuleInit） 
     * </p>
     * 
     * @param g_ProcessID 进程号
     * @param nemgrCfg 配置文件路径
     */
    public static void start(int g_ProcessID, String nemgrCfg) 
    {
    	integerated = false;
        String logInfoStr = "Start WNEMgr. The nemgrCfg is: " + nemgrCfg;
        TELogFactory.getStartupLogger().info(logInfoStr);

        if(null == nemgrCfg||nemgrCfg.equals(""))
        {
            TELogFactory.getStartupLogger().error("nemgrCfg is null! The System exit.");
        }

        // 模块初始化前后动作，参数同网元管理进程的命令行 "-f <配置文件>"
        String[] argv = {"-f", nemgrCfg};
        TEModuleInit moduleInit = new TEModuleInit();
        // initAfterModuleInit builds the version file path from the parent directory of argv[1],
        // so the configuration path must stay at index 1.
        if (0 == moduleInit.initBeforeModuleInit(g_ProcessID, argv.length, argv))
        {
            moduleInit.initAfterModuleInit(g_ProcessID, argv.length, argv);
        }
    }

}
