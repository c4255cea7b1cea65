/*
 * Reads start-up options from the command line and from the configuration file it names.
 * iMAPInit4T2000 calls initIMAP, which calls initNeMgrCfgItem. That method finds the file through
 * getNeMgrCfgFile, then stores the ProcHandle item in g_ProcessHandle and the ProcName item in
 * TESystemVariable.g_ProcName.
 */
package com.huawei.nglct.core.startup;

import com.huawei.nglct.consts.system.TESystemVariable;
import com.huawei.nglct.util.string.TEResourceBundle;

public class TELaunchUtil
{
    public static final int MIT_CONN_NUM_DEFAULT = 10;

    /** 进程handle值 */
    public static int g_ProcessHandle = 0;
      
    /*
     * 从参数 "-f <文件>" 中获取配置文件名，结果写入cfgFileName[0]
     */
    static boolean getNeMgrCfgFile(int argc, String[] argv, String[] cfgFileName)
    {
        // Every "-f", matched case-insensitively and followed by an argument, appends that
        // argument, so {"-f","a","-F","b"} yields "ab". A final "-f" with nothing after it is
        // ignored.
        cfgFileName[0] = ""; 
        boolean bWithCfgFile = false;
        // argc must not exceed argv.length, or argv[i] throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < argc; i++)
        {
            if ("-f".equalsIgnoreCase(argv[i]))
            {
                if (i + 1 < argc)
                {
                    bWithCfgFile = true;
                    cfgFileName[0] += argv[i+1];
                }
            }
        }
        
        if (bWithCfgFile)
        {
            return true;
        }      
        
        return false;
    }

    /*
     * 初始化网管配置文件中的配置项
     */
    static boolean initNeMgrCfgItem(int argc, String[] argv)
    {
        String cfgFile[] = new String[1];
        if (!getNeMgrCfgFile(argc, argv, cfgFile))
        {
            return false;
        }

        String pszFile = cfgFile[0];
        /*
         * 初始化进程处理号
         * T2000中需要指定进程handle值
         */
       
            int  iResult = TEResourceBundle.getInt(pszFile, "ProcHandle");
            // A ProcHandle of -1 fails start-up before the process name is read, leaving
            // g_ProcessHandle unchanged.
            if (-1 != iResult)
            {
                g_ProcessHandle = iResult;
            }
            else
            {
                return false;
            }
            
            /*
             * 初始化进程名称
             */
            String pResult = TEResourceBundle.getString(pszFile,"ProcName");
            if (null != pResult)
            {
                TESystemVariable.g_ProcName = pResult;
            }
            else
            {
                // A missing ProcName is not an error; the fallback name is used instead.
                TESystemVariable.g_ProcName = "UnNamed";
            }
        return true;
    }
 
    /**
     * Maps a false result from initNeMgrCfgItem to -1 and success to 0.
     */
    static int initIMAP(int argc, String[] argv, int procID)
    {
        /*
         * 初始化网管配置文件中的配置项
         */
        if (!initNeMgrCfgItem(argc, argv))
        {
            return -1;
        }
        
        return 0;
    }

    /*
     * 初始化参数
     */
    public static boolean iMAPInit4T2000(int argc, String[] argv, int procID)
    {
        /*
         * 初始化通用信息
         */
        if (0 != initIMAP(argc, argv, procID))
        {
            return false;
        }
                    
        return true;               
    }

    
}
