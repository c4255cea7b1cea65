/*
 * Keeps process-wide settings in static fields: the process ID and handle with getters and
 * setters, a fixed push-server process ID, a desk ID that stays 0, and a two-slot communication
 * target whose default the static block fills. Process name reads go through a nested Config
 * instance that nothing in this class assigns, so getProcName returns null until its ProcName
 * field is set.
 */
package com.huawei.nglct.core.startup;

import com.huawei.core.util.string.StringUtil;

public class SystemConfiguration
{
    /**
     * <dl>消息中心进程编号</dl>
     */
    private static char emsProcID = 0xB8;
    private static char emsProcHandle = 0x1D6;
    private static int appInstDeskID = 0;
    private static Config emsConfig = new Config();
    
    /**
     * <dl>推送服务器进程号</dl>
     */
    private static final char pubserverProcID = 0xB2;
    
    /**
     * <dl>MIT网元通信server包内定义 </dl>
     */
    private static Object[] mdpcommobj = new Object[2];
    
    /**
     * Fills the default target: slot 0 holds a dotted address string and slot 1 holds port 9800,
     * boxed to Integer.
     */
    static
    {
        //MDP通讯server默认设定
        mdpcommobj[0] = StringUtil.concatStringWithDot(
                "10", "71", "81", "75");
        mdpcommobj[1] = 9800;
    }
    
    /**
     * Returns the live array, so writing into it changes what every later caller sees.
     */
    public static Object[] getCommObjectInfo()
    { 
        return mdpcommobj; 
    }

    public static void setCommObjectInfo(Object[] mdpAddr)
    { 
        mdpcommobj = mdpAddr; 
    }
    
    private static boolean g_bImapNoNeLogin = false;
    
    public static char getPubserverProcID()
    {
        return pubserverProcID;
    }
    
    public static char getProcID()
    {
        return emsProcID;
    }        
    
    public static void setProcID(char procID)
    {
        emsProcID = procID; 
    }
    
    public static char getProcHandler()
    {
        return emsProcHandle;
    }  
    
    public static void setProcHandler(char procHandler)
    {
        emsProcHandle = procHandler; 
    }
    
    public static int getAppInstDeskID()
    {
        return appInstDeskID;
    }    
    
    public static String getProcName()
    {
        return emsConfig.ProcName;
    } 
    
    public static boolean  isImapNoNeLogin()
    {
        return g_bImapNoNeLogin;
    }
    
    public static String getIMapRootPath()
    {
        // System.getenv returns null when APP_ROOT is unset, and the value is read again on every
        // call.
        return System.getenv().get("APP_ROOT");
    }
    
    
    /*
     * Consume system resource
     */
    static class Config
    {
        /*Process Name */
        public String ProcName;
       
        /*Process Handle*/
        public char ProcHandle;
        
        public String ems_db_name;
        
        public int db_connectpool_amount;
        
        //Number of log-in threads for SBI-Proxy 
        public int SBIProxyThreadNumber;   
       
        //SBI Proxy server name
        public String SBIProxyServerName;
        //SBI Proxy server  port
        public int SBIProxyPort;
        //SBI Proxy server ssl port
        public int SBIProxySSLPort;
    }
    
}
