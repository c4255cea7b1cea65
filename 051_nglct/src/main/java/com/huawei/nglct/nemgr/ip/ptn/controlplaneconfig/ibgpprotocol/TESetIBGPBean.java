/*
 * Builds the operation-log text for IBGP settings from a row, with labels read from the
 * language-specific ibgpprotocol resource file. getDetailStr walks the row's parameters from the
 * third one onward and appends "label:value " for each.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.ibgpprotocol;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * IBGP设置bean类
 * 
 */
public class TESetIBGPBean extends TENEExplorerBean
{
    
    /**
     * 语言版本
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 语言文件路径
     */
    private static final String RES = "ip" + File.separator + "ptn" + File.separator + "res" + File.separator
        + "controlplaneconfig" + File.separator + "ibgpprotocol" + "_" + LANGUAGE + ".ini";
    
    /**
     * 资源文件工具类
     */
    private TEResourceUtil resourceUtil = null;
    
    /**
     * getDetailStr函数
     * 
     * @param rowparams
     *        行参数
     * @return String类型
     */
    public String getDetailStr(RowParams rowparams)
    {
        // The resource is reloaded on each call using the inherited neid. LANGUAGE, and so RES,
        // are fixed when the class loads.
        resourceUtil = TEGetFilePath.getResource(neid, RES);
        Param param = null;
        StringBuffer operDesc = new StringBuffer();
        // Parameters at positions 0 and 1 are skipped, so a row with two or fewer parameters
        // yields empty text.
        int len = rowparams.getParamCount();
        // 前两个参数不写入日志
        for (int i = 2; i < len; i++)
        {
            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            // For grEnable the value is not written as it is but mapped through a resource key
            // formed from name and value, so value 1 looks up "grEnable1".
            if ("grEnable".equals(name))
            {
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(strNodeLevel)).append(" ");
            }
            else
            {
                operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
            }
        }
        return operDesc.toString();
    }
    
}
