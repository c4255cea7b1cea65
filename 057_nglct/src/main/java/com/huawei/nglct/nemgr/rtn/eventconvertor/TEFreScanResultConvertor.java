/*
 * Turns a frequency-scan result code into display text from a language-specific ini resource
 * loaded for the NE. A numeric value n is looked up under key "result_n", and any non-numeric
 * value is looked up under "unknown".
 */
package com.huawei.nglct.nemgr.rtn.eventconvertor;

import com.huawei.nglct.nelist.model.eventinterpret.frame.IEventCommentConvert;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.nglct.util.string.TEStringUtils;

import java.io.File;

public class TEFreScanResultConvertor implements IEventCommentConvert {
    /**
     * The language is read once at class load, so a later language change does not alter this
     * resource path.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "freqscan" + File.separator + "freqscanres_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    @Override
    public String convertValue(String partVal, int neid) {
        // The resource is fetched again on every call for the given neid, overwriting the field.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        
        if(TEStringUtils.isNumeric(partVal)){
            return resourceUtil.getString("result_" + partVal);
        }
        
        return resourceUtil.getString("unknown");
    }

}
