/*
 * Applies ISIS node second-level configuration and writes an operation log entry for each
 * operation. The log detail text is built from the row parameters, skipping the first two. Labels
 * come from an .ini resource file chosen by the user's language.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 
 *  DESCRIPTION: ISIS节点二级配置界面BEAN<br>
 */
public class TESetNodeLowConfigBean extends TENEExplorerBean {

    /**
     * 用户语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * 当前客户端的ISIS protocol操作说明资源文件路径
     */
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
                                                    + "controlplaneconfig"
                                                    + File.separator + "isisprotocol_" + LANGUAGE + ".ini";

    /**
     * ISIS protocol Resource
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * boolean TESetNodeLowConfigBean.isNeedOperationlog
     *
     *
     * @return boolean
     */
    @Override
    public boolean isNeedOperationlog() {
        // Every operation through this bean is logged.
        return true;
    }

    /**
     * 根据参数生成最后输出的操作描述
     *
     * @param rowparams
     * @return String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // 初始化客户端资源
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        Param param = null;
        StringBuffer operDesc = new StringBuffer();
        int len = rowparams.getParamCount();
        // Starts at index 2, so the first two parameters are left out of the description.
        for (int i = 2; i < len; i++) {

            param = rowparams.getParam(i);
            String value = param.getValue();
            String name = param.getName();
            // nodeLevelSet and teenable values are translated with the key name plus value. For
            // example, teenable with value "1" is looked up as "teenable1".
            if ("nodeLevelSet".equals(name)) { // arealevel
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(strNodeLevel)).append(" ");
            }else if("teenable".equals(name)){
                String strNodeLevel = name + rowparams.getParam(name).getValue();
                operDesc.append(resourceUtil.getString(name)).append(":").append(resourceUtil.getString(strNodeLevel)).append(" ");
            } else{
                // The flag parameter is skipped, while every other parameter appears as a
                // localized name and its raw value.
                if ("flag".equals(name)) {
                    continue;
                }
                operDesc.append(resourceUtil.getString(name)).append(":").append(value).append(" ");
            } 
        }
        return operDesc.toString();
    }

}
