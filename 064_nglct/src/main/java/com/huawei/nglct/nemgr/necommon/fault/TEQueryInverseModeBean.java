/*
 * Builds the operation-log text for an alarm inverse mode query: the localized inverse-mode label,
 * followed by the text for the mode found in the first reply row, taken from the language-specific
 * fault string file.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEQueryInverseModeBean extends TECommonWriteLogBean
{

    protected boolean isSingletonLog()
    {
        return true;
    }
    
    public String getSinleDetailInfo(RowParams [] rParams)
    {
        StringBuffer filePath = new StringBuffer(36);
        filePath.append("necommon").append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault")
                .append(File.separator)
                .append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");    

        //加载国际化资源文件
        TEResourceUtil res = TEGetFilePath.getResource(neid,filePath);
          
        // When there are no business params, the text of "ne_alarm_inverse_mode" is returned;
        // the fallback at the end does the same.
        if(outputData.getBussinessParams() == null)
        {
            return res.getString("ne_alarm_inverse_mode");
        }
        // Only row 0 is read, and its inverseMode value picks the mode text.
        RowParams rowparams = outputData.getBussinessParams().getRowParams(0);
        
        Param param = Datainterface.getParam(rowparams.getParam(), "inverseMode");
        
        StringBuffer strBuf = new StringBuffer();
        if(null != param)
        {
            // The key is inverse_mode plus the raw value, so value 1 looks up inverse_mode1; the
            // label and the mode text are joined with no separator.
            strBuf.append(res.getString("ne_alarm_inverse_mode")).append(
                res.getString("inverse_mode" + param.getValue()));

            return strBuf.toString();
        }
        else
        {
        	return res.getString("ne_alarm_inverse_mode");
        }
    }
}
