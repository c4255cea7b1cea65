/*
 * Builds the operation-log text for a clock source mode setting as a single "label:text" pair read
 * from the per-language clockptp resource of the current NE. isNeedOperationlog answers true, so
 * this setting asks for a log entry.
 */
package com.huawei.nglct.nemgr.sdh.clockptp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * TESetSourceMode
 *
 */
public class TESetSourceModeBean extends TENEExplorerBean
{
    /**
     * LANGUAGE
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * RES
     */
    private static final String RES = "sdh" + File.separator + "res"
            + File.separator + "clock_ptp" + File.separator
            + "clockptp_" + LANGUAGE + ".ini";

    /**
     * resourceUtil
     */
    private TEResourceUtil resourceUtil = null;
   
    /**
     * 是否需要操作日志
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog()
    {
        
        // The same answer is given for every call.
        return true;
    }
    
    /**
     * 获取操作日志详细描述方法
     * @param rowparams Walkerbean上下文对象
     * @return 操作日志详细描述
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {   
        // The lookup result is stored in the field on each call, so the field holds the resource
        // of the NE used by the latest call.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        
        StringBuffer operDesc = new StringBuffer();
        // srcmode must be present. Its value selects the key, e.g. value 2 reads
        // "frequencySelect_2", and no trailing space is added after it.
        String frequencySelect = "frequencySelect_" + rowparams.getParam("srcmode").getValue();

        operDesc.append(resourceUtil.getString("frequencySelect")).append(":")
                .append(resourceUtil.getString(frequencySelect));
        return operDesc.toString();
    }

}
