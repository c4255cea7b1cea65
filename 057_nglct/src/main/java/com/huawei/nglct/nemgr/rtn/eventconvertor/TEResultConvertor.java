/*
 * Maps a restore-peer-data result to display text from a language-specific ini resource loaded for
 * the NE. A numeric 0 uses key "sucess", any other number uses "failed", and non-numeric input
 * uses "unknown".
 */
package com.huawei.nglct.nemgr.rtn.eventconvertor;

import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;

public class TEResultConvertor implements IEventCommentConvert {
    /**
     * Fixed when the class loads, so the resource file name does not follow later language
     * changes.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "restorepeerdata" + File.separator + "restorepeerdatares_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;
    @Override
    public String convertValue(String partVal, int neid) {
        // The resource is reloaded on every call for the given neid.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        
        if(TEStringUtils.isNumeric(partVal)){
            int temp = Integer.parseInt(partVal);
            // For example, "0" yields the "sucess" text and "3" yields the "failed" text.
            if (0 == temp)
                return resourceUtil.getString("sucess");
            return resourceUtil.getString("failed");
        }
        
        return resourceUtil.getString("unknown");
    }

}
