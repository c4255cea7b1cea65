/*
 * Builds the operation-detail text for an IBGP setting from a row of parameters. Each parameter
 * from index 2 onward becomes a "label:value " pair, with the label looked up in the
 * language-specific ibgpprotocol ini resource for the bean's NE.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.ibgpprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 实现设置IBGP信息的详情字符串拼写
 *
 */
public class TESetIBGPBean extends TENEExplorerBean
{
    /**
     * Read once, when the class loads, so a later language change does not alter RES.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    private static final String RES = "ptn" + File.separator + "res"
            + File.separator + "controlplaneconfig" + File.separator
            + "ibgpprotocol_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;
    
    public TESetIBGPBean()
    {
        
    }
    
    /**
     * 详情字符串拼写
     */
    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // The resource is reloaded on every call for the current neid.
        resourceUtil = TEGetFilePath.getResource(neid , RES);
        Param param = null;
        StringBuffer operDesc = new StringBuffer();

        /* 获取记录个数，拼写详情 */
        int len = rowparams.getParamCount();
        // Starts at index 2, so the first two parameters never appear in the text; a row with two
        // or fewer parameters gives an empty string.
        for (int i = 2; i < len; i++)
        {
        	
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            /* 对输入描述信息在界面上的显示做处理 */
            if ("grEnable".equals(name))
            {
                // grEnable's value is shown through a resource key built from name plus value,
                // e.g. value "1" looks up "grEnable1"; other values are appended as they are.
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(resourceUtil.getString(strNodeLevel))
                        .append(" ");
            }
            else
            {
                operDesc.append(resourceUtil.getString(name)).append(":")
                        .append(value).append(" ");
            }
            
        }
        return operDesc.toString();
    }   
}
