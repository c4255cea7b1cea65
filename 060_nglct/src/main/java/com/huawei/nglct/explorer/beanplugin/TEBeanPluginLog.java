/*
 * Formats and writes info-level log lines through one shared logger: instances build prefixed
 * messages, and the static helpers log the begin and end of a function.
 */
package com.huawei.nglct.explorer.beanplugin;

import com.huawei.nglct.cbb.log.TELogFactory;

import org.slf4j.Logger;

public class TEBeanPluginLog {
    
    private static final Logger logger = TELogFactory.getNormalLogger();
    
    private String beginWith = "";
    
    private String endWith = "";
    
    public TEBeanPluginLog(String beginWith, String endWith) {
        this.beginWith = beginWith;
        this.endWith = endWith;
    }
    
    public TEBeanPluginLog(String beginWith) {
        this.beginWith = beginWith;
        this.endWith = "";
    }

    /**
     * Joins the parts as beginWith--tipStr endWith, so ("Sync","ok") with tip "step1" gives
     * "Sync--step1 ok"; with the one-argument constructor the result ends in a trailing space.
     */
    public String buildLogStr(String tipStr) {
        
        return  new StringBuffer().append(beginWith)
                .append("--")
                .append(tipStr)
                .append(' ')
                .append(endWith)
                .toString();
    }
    
    public static void logFuncBegin(String funcName) {

        logger.info( funcName + (": begin."));
    }
    
    public static void logFuncEnd(String funcName) {

        logger.info(funcName + (": end."));
    }
}
