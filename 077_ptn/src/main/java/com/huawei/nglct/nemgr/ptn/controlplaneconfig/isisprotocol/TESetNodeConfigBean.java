/*
 * Builds the operation-log text for an ISIS node configuration change and turns logging on for it.
 * getDetailStr loads the language-specific ISIS resource file for the NE and joins a "label:value
 * " entry for each parameter after the first. For nodeLevel, the value itself is also looked up as
 * a resource key.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetNodeConfigBean extends TENEExplorerBean
{
    /** 语言 */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * <ISIS协议资源文件路径>
     */
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator
            + "res" + File.separator + "controlplaneconfig" + File.separator
            + "isisprotocol_" + LANGUAGE + ".ini";

    /**
     * isis协议资源文件管理类
     */
    private TEResourceUtil resourceUtil = null;

    @Override
    public boolean isNeedOperationlog()
    {
        return true;
    }

    @Override
    public String getDetailStr(final RowParams rowparams)
    {
        
        // Loaded again on each call because the resource depends on the current neid.
        resourceUtil= TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        
        Param param = null;
        StringBuffer operDesc = new StringBuffer();

        int len = rowparams.getParamCount();
        // Starts at index 1, so the first parameter never appears in the text.
        for (int i = 1; i < len; i++)
        {
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();  
 
            if ("nodeLevel".equals(name))
            {
            	// The key joins the name and the value, so nodeLevel 2 is looked up as
            	// "nodeLevel2" and its localized text is shown instead of the number.
            	String strNodeLevel = name + rowparams.getParam(name).getValue();
            	operDesc.append(resourceUtil.getString(name)).append(":")
            	.append(resourceUtil.getString(strNodeLevel)).append(" ");
            }
            else
            {
            	// Other parameters show their raw value; every entry ends with a space, so the
            	// result has a trailing space.
            	operDesc.append(resourceUtil.getString(name)).append(":")
            	.append(value).append(" ");
            }
            
        }

        return operDesc.toString();
    }
}
