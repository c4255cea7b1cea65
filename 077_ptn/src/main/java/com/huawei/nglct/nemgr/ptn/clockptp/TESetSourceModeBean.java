/*
 * Produces the operation-log text for a clock source mode change and turns on operation logging
 * for it. The text names the frequency selection, and names the second selection as well when the
 * row carries a non-negative secondsrcmode.
 */
package com.huawei.nglct.nemgr.ptn.clockptp;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * TESetSourceModeBean <br>
 * TESetSourceModeBean
 */
public class TESetSourceModeBean extends TENEExplorerBean {
	/**
	 * 语言信息
	 */
	private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
	/**
	 * 线时钟资源文件
	 */
	private static final String RES = "ptn"+File.separator+"res"+File.separator+"clock_ptp"+File.separator+"clockptp_"+LANGUAGE+".ini";

    /**
     * Set on each getDetailStr call and read only within that call.
     */
    private TEResourceUtil resourceUtil = null;
    
	@Override
	public boolean isNeedOperationlog() {
		// Returning true asks the framework to write an operation log, whose text comes from
		// getDetailStr.
		return true;
	}

	/**
	 * getDetailStr
	 * 
	 * @param rowparams 参数
	 * @return 操作描述字符串
	 */
	@Override
	public String getDetailStr(RowParams rowparams) {
	    this.resourceUtil = TEGetFilePath.getResource(neid,RES);
	    StringBuffer operDesc = new StringBuffer();
        // srcmode is required; its value picks the resource key, so srcmode=2 shows the text of
        // "frequencySelect_2".
        String frequencySelect = "frequencySelect_"+rowparams.getParam("srcmode").getValue();
        String secondSrcMode = null;
        if(rowparams.getParam("secondsrcmode")!=null)
        	secondSrcMode = rowparams.getParam("secondsrcmode").getValue();
        // secondsrcmode must be numeric when present. A negative value is treated like an absent
        // one, so srcmode=2 with secondsrcmode=-1 gives only
        // "<frequencySelect>:<frequencySelect_2>".
        if(null != secondSrcMode && Integer.valueOf(secondSrcMode)>=0){
            String secondFrequencySelect = "frequencySelect_"+secondSrcMode;
            operDesc.append(resourceUtil.getString("firstFrequencySelect")).append(":").append(resourceUtil.getString(frequencySelect)).append(",").append(resourceUtil.getString("secondFrequencySelect")).append(":").append(resourceUtil.getString(secondFrequencySelect));
        }else{
            operDesc.append(resourceUtil.getString("frequencySelect")).append(":").append(resourceUtil.getString(frequencySelect));
        }
        return operDesc.toString();
    }
}
