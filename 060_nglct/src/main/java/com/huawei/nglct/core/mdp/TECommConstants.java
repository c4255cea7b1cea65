/*
 * Holds communication constants: message type codes in MessageType, configuration names and keys,
 * a default timeout, an invalid-ID marker and a map from process ID to process name. TEASN1CommMgr
 * compares a resolved element ID with INVALID_ID before sending.
 */
package com.huawei.nglct.core.mdp;

import java.util.HashMap;

/**
 * 
 * 通信常量类
 * 
 * 在这里定义通信相关常量。
 * 
 */
public class TECommConstants {
    
    /**
     * 
     * 消息类型
     *
     */
    public static class MessageType {
        /**
         * 异步请求广播
         */
        public static final byte REQUESTBROADCAST = 1;
        
        /**
         * 异步回应广播 
         */
        public static final byte RESPONSEBROADCAST = 2;
        
        /**
         * 注册消息广播 
         */
        public static final byte REGISTER = 3;
        
        /**
         * 服务终止消息广播 
         */
        public static final byte RESTART = 4;
        
        /**
         * 异步回复 
         */
        public static final byte SENDANSWERFRAME = 5;
        
        /**
         * 异步非广播请求
         */
        public static final byte REQUESTNOTBROADCAST = 6;
        
        /**
         * 异步非广播回应 
         */
        public static final byte RESPONSENOTBROADCAST = 7;
        
        /**
         * 定时器消息 
         */
        public static final byte TIMER = 8;
        
        /**
         * 退出 
         */
        public static final byte EXIT = 9;
        
        /**
         * 应用服务器与网管之间链路保持消息
         */
        public static final byte SHAKEHAND = 0x10;
        /**
         * 客户端重连服务器，重查网元、告警等数据
         */
        public static final byte RECONNECT = 0x11;
    }
    
    /**
     * STARDANT-CONFIG
     */
    static final String STARDANT_CONFIG = "stardant_config";
    
    /**
     * 国际化文件
     */
    static final String RESOURCE_BOUDLE = "ResourceBundle";
    
    /**
     * 默认异步消息返回超时时间 
     */
    static int DEFAULT_TIMEOUT = 90;
    
    /**
     * 配置文件路径
     */
    static final String configFile = "conf/communication/commpara";
    
    /**
     * 进程名的key
     */
    static final String PROC_NAME = "procname";
    
    /**
     * 过滤脚本中特定对象的neID
     */
    static String STARDAND_NEID = "neID";
    
    /**
     * 过滤脚本中结构体的对象列表的名字
     */
    static String STARDAND_OBJLISTNAME = "objList";
    
    /**
     * 无效ID 
     */
    final static int INVALID_ID = -1;
    
    
    
    /**
     * Raw map keyed by the decimal string of a process ID character; values are read back as
     * String.
     */
    static HashMap procNameMap = new HashMap();
    
    
    
    
    public static String getProcNameByID(char procID) {
    	// Converts the char to its numeric code before the lookup, so char '3' becomes the key
    	// "51"; returns null when there is no entry.
    	String key = String.valueOf((int)procID);
    	return (String)procNameMap.get(key);
    }
    


}
