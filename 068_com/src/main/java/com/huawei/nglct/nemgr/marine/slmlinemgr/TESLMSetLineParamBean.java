/*
 * Supplies the timeout and log detail text for the set-line-parameter operation; getDetailStr
 * loads the same language-specific slmlinemgr resource file as the query bean and formats the line
 * and segment IDs.
 */
package com.huawei.nglct.nemgr.marine.slmlinemgr;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * Sets line parameters.
 */
public class TESLMSetLineParamBean extends TENEExplorerBean {
    /**
     * Returned unchanged by getTimeOut and never modified in this class.
     */
    private int TIME_OUT = 120;    

    @Override
    public int getTimeOut(){
        return TIME_OUT;
    }

    /**
     * Get operation Detail Description.
     * @param rowparams Detail parameter value.
     * @return detal string.
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        StringBuffer filePath = new StringBuffer();
        filePath.append("marine").append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH).append("slmlinemgr").append(File.separator).append("slmlinemgr_").
                append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res =  TEGetFilePath.getResource(neid, filePath);
                
        StringBuffer detailStr = new StringBuffer();
        // For line "7" and segment "2", this gives the LINE_ID label, "7", a comma, the SEGMENT_ID
        // label and "2".
        detailStr.append(res.getString("LINE_ID"))
            .append(rowparams.getParam("lineID").getValue()).append(",")
            .append(res.getString("SEGMENT_ID"))
            .append(rowparams.getParam("segmentID").getValue());       
        
        return detailStr.toString();
    }
}
