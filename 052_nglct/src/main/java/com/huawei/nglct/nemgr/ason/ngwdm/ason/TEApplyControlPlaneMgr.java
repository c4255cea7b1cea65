/*
 * Builds the operation log description for applying control plane routing weights, using localized
 * labels loaded from a language-specific resource file. Only parameters flagged as modified
 * appear, each as a label, a colon and the value, joined by commas.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEApplyControlPlaneMgr extends TECommonWriteLogBean
{
    /**
     * Loaded again on every getDetailInfo call, so it holds the labels for the neid of the latest
     * call.
     */
    private TEResourceUtil res = null;

    /**
     * Returns true unconditionally to the inherited log handling.
     */
    protected boolean isSingletonLog()
    {
        return true;
    }

    /**
     * Reads only the first row of the array, so an empty array throws. For example, modified
     * bandload 60 and hopweight 3 give the bandload label, "(%): 60,", then the hopweight label
     * and ": 3". Only bandload carries the (%) suffix.
     */
    public String getDetailInfo(RowParams[] rParamsArr)
    {
    	StringBuffer strBuf = new StringBuffer();
        Param[] params = rParamsArr[0].getParam();
        
        StringBuffer filePath = new StringBuffer();
        // The path runs ason, ngwdm, TEPathManager.RESOURCE_PROFILE_PATH, ason, then
        // applycontrolplane_ with the current language and .ini; no separator is added after
        // RESOURCE_PROFILE_PATH.
        filePath.append("ason").append(File.separator).append("ngwdm")
        		.append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
        		.append("ason").append(File.separator).append("applycontrolplane_")
        		.append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        res = TEGetFilePath.getResource(neid, filePath);
        
        if(Datainterface.getParam(params, "bandload").getModifyFlag())
        {
        	strBuf.append(res.getString("bandload")).append("(%): ")
	        .append(Datainterface.getParam(params, "bandload").getValue()).append(",");
        }
        
        if(Datainterface.getParam(params, "bandweight").getModifyFlag())
        {
        	strBuf.append(res.getString("bandweight")).append(": ")
	        .append(Datainterface.getParam(params, "bandweight").getValue()).append(",");
        }
        
        if(Datainterface.getParam(params, "distanceweight").getModifyFlag())
        {
        	strBuf.append(res.getString("distanceweight")).append(": ")
	        .append(Datainterface.getParam(params, "distanceweight").getValue()).append(",");
        }
        
        if(Datainterface.getParam(params, "hopweight").getModifyFlag())
        {
        	strBuf.append(res.getString("hopweight")).append(": ")
	        .append(Datainterface.getParam(params, "hopweight").getValue()).append(",");
        }
        
        // 去掉末尾多余的逗号
        if(strBuf.length() > 0)
        {
        	// Every entry ends with a comma, so exactly one trailing character is removed; if
        	// nothing was modified the result stays empty.
        	strBuf.delete(strBuf.length()-1, strBuf.length());
        }
        return strBuf.toString();
    }

}
