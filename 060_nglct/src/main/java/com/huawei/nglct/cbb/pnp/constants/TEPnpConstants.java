/*
 * Gathers the fixed names, relative directory layouts, upload-type codes and error codes used by
 * pnp package checking and installation. It also builds absolute paths once, at class load, from
 * the APP_ROOT environment variable. Every path is joined with File.separator, so it follows the
 * host platform.
 */
package com.huawei.nglct.cbb.pnp.constants;

import java.io.File;

public class TEPnpConstants {            
     /**
      * Read once at class initialization and null when the JVM has no appName system property;
      * unlike the other fields it is not final.
      */
     public static String APP_NAME = System.getProperty("appName");   
    
     // jython相关常量定义   
     public static final String JYTHON_JAR_FILE_NAME = "jython.jar"; 
     public static final String IMAP_PATH = System.getenv("APP_ROOT");
     
     /**
      * If APP_ROOT is unset, the lookup gives null, and string concatenation writes the text null
      * at the start of this path and of every path built from it.
      */
     public static final String ETC_OSS_CFG_PATH = System.getenv().get("APP_ROOT") + File.separator 
    		              +"rtsp"+ File.separator +"cbb_trans" + File.separator + "etc" + File.separator + "oss_cfg"; 
     /**
      * With APP_ROOT set to /opt/app and '/' as the separator, this gives
      * /opt/app/rtsp/u2k_3rd/3rdlib/jython.jar.
      */
     public static final String JYTHON_JAR_FILE = 
             IMAP_PATH + File.separator 
             + "rtsp" + File.separator
             + "u2k_3rd" + File.separator
             + "3rdlib" + File.separator
             + JYTHON_JAR_FILE_NAME; 
     
     public static final String JYTHON_LIB_PATH = 
             JYTHON_JAR_FILE 
             + File.separator + "Lib";
     
     /**
      * Keys for the Jython system properties that name its home, its module search path and its
      * package cache directory.
      */
     public static final String ENV_PATH_PYTHON_HOME = "python.home";
     public static final String ENV_PATH_PYTHON_PATH = "python.path";
     public static final String ENV_PATH_PYTHON_CACHEDIR = "python.cachedir";
     
     public static final String JYTHON_BUNDLE_NAME = "jythonbundle";  
     
     public final static int UPLOAD_TYPE_MANUAL = 0;  //手工导入
     public final static int RELOAD_USER_AUTO = 1; // 重载用户自动导入pnp
     public final static int UPLOAD_TYPE_INSTALL = 2; //install package时自动导入的pnp
     
     /**
      * Both are returned by TEDevSTask.CheckVersion: the first when no version_pnp.xml is found or
      * one fails to parse, the second when no staged version is newer.
      */
     public static final int TE_ERR_VERSION_PARSE      = 1090615290;
     public static final int TE_ERR_VERSION_UPDATE     = 1090615254;
     
     public static final String TRANS_STATIC_CFG_FILE = 
             IMAP_PATH + File.separator 
             + "rtsp" + File.separator
             + "cbb_trans" + File.separator
             + "cbb" + File.separator
             + "trans" + File.separator
             + "core" + File.separator
             + "conf" + File.separator 
             + "trans_static_var.cfg";
     
     public static final String PNP_FILE_PATH_ROOT = ETC_OSS_CFG_PATH
             + File.separator + "devicepkg" + File.separator
             + "nemgr_trans" + File.separator 
             + "devicepnp2";
             
     public static final String PNP_INTERPRET_PYFILE = "interpretpnp.py"; 
     
     public static final int PNP_SUPPORT_DEFAULT_VER = 2;
     public static final String PNP_CALLER_SINGLE = "lct";
     public static final String PNP_CALLER_INTEGRATION = "u2000_lct";
     
     
     /*------------------下面为pnp包结构定义------------*/
     //设备包名
     public static final String DEVPKG_NAME ="pnp.ini";
     //设备包签名名
     public static final String DEVPKG_SGN_NAME ="pnp.sgn";
     /**
      * TECheckPnpSign appends this directly to its extract path. The constants below are also
      * joined by plain concatenation, so each directory constant ends with File.separator except
      * PNP_XML_DIR_NAME, which callers follow with one.
      */
     public static final String DEVPKG_7Z_NAME ="pnp.7z"; //设备包7z压缩包
     //设备包文件sha256结果签名
     public static final String DEVPKG_SHA_SGN_NAME ="sha256.sgn";
     //网管设备包安装路径,相对安装包根路径
     public static final String NEMGR_DEVICEPACKAGE_DIR = 
     		"var" + File.separator + "devicepackage" + File.separator;
     //任务缓存路径,相对NEMGR_DEVICEPACKAGE_DIR  路径
     public static final String DEVPKG_TASK_DIR = 
     		NEMGR_DEVICEPACKAGE_DIR + "task" + File.separator;
     
     //临时处理路径
     public static final String DEV_TEMP_DIR = "temp" + File.separator;
     //相对 DEV_TEMP_DIR 路径
     public static final String DEV_TEMP_DIR_OLD = DEV_TEMP_DIR + "old" + File.separator;
     
     //安装包解压生成的pnp解释包相对根路径
     public static final String PNP_XML_DIR_NAME = 
    		 "pnp_xml"; 
     //pnp对应安装目录脚本的版本文件,相对版本包路径
     public static final String VERSION_PNP_XML_NAME =
    		 "version_pnp.xml";
     
     //安装包解压后pnp解释文件所在目录,相对 PNP_XML_DIR_NAME 路径
     public static final String DEVPKG_DEVICEPNP2_DIR = "server" + File.separator
                                    + "nemgr" +File.separator
                                    + "nemgr_trans" +File.separator
                                    + "conf" +File.separator
                                    + "devicepnp2"+File.separator; 
     
}
