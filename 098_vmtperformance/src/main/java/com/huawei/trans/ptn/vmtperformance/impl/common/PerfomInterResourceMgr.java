/*
 * Loads a language-specific perform.txt resource file once and serves the values in its DEFAULT
 * section by key. The constructor builds the path <app
 * root>/rtsp/CBBTrans/cbb/trans/core/res/<lang>/perform.txt. It then parses the file with
 * IniFileOper into a section-to-key-to-value map held in the static ress field.
 */
package com.huawei.trans.ptn.vmtperformance.impl.common;

import com.huawei.trans.ptn.vmtperformance.common.IniFileOper;
import com.huawei.nglct.nemgr.ason.ngwdm.ason.performance.PerformanceConst;
import com.huawei.wrap.WrapUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**** 
 * 各种性能层间关联性资源文件的解析类
 */
public class PerfomInterResourceMgr {
    private static volatile PerfomInterResourceMgr uniqueInstance = null;
    private static Map<String, HashMap<String, String>> ress = new HashMap<String, HashMap<String, String>>(); 
    private final String ALARMINTER_RESOURCE_FILE;
    /* 性能对象描述文件路径 */
    private static final String PERFDESC_FILEPATH =
                                                         WrapUtil.getAppRoot()
                                                                 + File.separator
                                                                 + "rtsp" + File.separator + "CBBTrans"
                                                                 + File.separator + "cbb"
                                                                 + File.separator + "trans"
                                                                 + File.separator + "core";
	

    private PerfomInterResourceMgr(){
		String lang = PerformanceConst.getLang();
        ALARMINTER_RESOURCE_FILE = PERFDESC_FILEPATH + File.separator + "res" + File.separator+lang+File.separator + "perform.txt";        
        // This replaces the statically initialised empty map with the parsed content.
        ress = new IniFileOper().parse(ALARMINTER_RESOURCE_FILE);
    }
    
    public static PerfomInterResourceMgr getInstance(){
        // The instance, and so the file read, is created lazily on the first call.
        if(null == uniqueInstance){
            uniqueInstance = new PerfomInterResourceMgr();
        }
        return uniqueInstance;
    }
    

    /**获取字符串信息
     * @param    key
     * @return    String
     */
    public String getRes(String key) {
        // Only the DEFAULT section is consulted. An absent section or key yields an empty string,
        // never null.
        if (ress.containsKey("DEFAULT") && ress.get("DEFAULT").containsKey(key))
        {
            return ress.get("DEFAULT").get(key);
        }
        else
        {
            return "";
        }
    }
}
