/*
 * Holds one process-wide string-resource reader for the alarm inter-sending function and returns
 * strings from it by key. The system language is read once, when the first getInstance call builds
 * the instance. That language picks the resource file for the whole process.
 */
package com.huawei.core.alarm.intersender.util;

import com.huawei.core.util.resource.StringResourceUtil;
import com.huawei.nglct.sysmanager.TESysManagerBean;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * Provides the language-specific string resources of the alarm inter-sending function.
 *
 */
public class AlarmInterResourceMgr {
    private final Logger logger = LoggerFactory.getLogger(AlarmInterResourceMgr.class);
    /**
     * volatile makes double-checked locking publish a fully constructed instance to threads that
     * skip the synchronized block.
     */
    private static volatile AlarmInterResourceMgr uniqueInstance = null;
    private StringResourceUtil resUtil;
    private String language=null;

    private final String ALARMINTER_RESOURCE_FILE;

    private AlarmInterResourceMgr(){
        language=TESysManagerBean.getInstance().getlanguage();

        // For example, with language "en" and '/' as the separator, the path is
        // res/alarminter_en.ini. A leading separator is added when it is passed below.
        ALARMINTER_RESOURCE_FILE="res"+ File.separator+"alarminter_"+language+".ini";
        try{
            resUtil=new StringResourceUtil("com.huawei.core.alarm.intersender",
                    File.separator+ALARMINTER_RESOURCE_FILE);

        }catch(Exception e)
        {
            // The exception is logged and not rethrown, so construction still completes.
            logger.error("AlarmInterResourceMgr get res file failed!",e);
        }

    }

    /**
     * Single instance obtaining method (double-checked locking mode)
     * @return resource manager instance
     */
    public static AlarmInterResourceMgr getInstance() {
        if (null == uniqueInstance) {
            synchronized (AlarmInterResourceMgr.class) {
                // The second null check stops two threads that both passed the first check from
                // each creating an instance.
                if (null == uniqueInstance) {
                	uniqueInstance = new AlarmInterResourceMgr();
                }
            }
        }
        return uniqueInstance;
    }

    /**
     * Lookups always use the language file chosen at construction.
     */
    public String getRes(String key){

        return resUtil.getResString(key);

    }


}
