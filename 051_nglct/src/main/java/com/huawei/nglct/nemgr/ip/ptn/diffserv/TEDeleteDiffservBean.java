/*
 * Supplies the operation-log text for deleting a priority mapping scheme, "<cosID label>:<cosID>
 * ". The label is read from a language-specific resource file chosen when the class is loaded.
 */
package com.huawei.nglct.nemgr.ip.ptn.diffserv;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * [类功能说明] 描述：优先级映射配置-删除优先级映射方案
 */
public class TEDeleteDiffservBean  extends TENEExplorerBean
{

    /**
     * 系统当前语言
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance()
            .getlanguage();

    /**
     * 资源文件
     */
    private static final String DIFFSERV_RES = "ip" + File.separator + "ptn"
            + File.separator + "res" + File.separator
            + "diffserv"
            + File.separator
            + "diffserv_" + LANGUAGE + ".ini";
    
    private TEResourceUtil resourceUtil = null;
    
    @Override
    public boolean isNeedOperationlog(){
        return true;
    }

    @Override
    public String getDetailStr(RowParams rowparams)
    {
        // Reloaded on every call for the inherited neid field current at that call.
        resourceUtil = TEGetFilePath.getResource(neid, DIFFSERV_RES);
        StringBuffer operDesc = new StringBuffer();
        
        operDesc.append(resourceUtil.getString("cosID")).append(":").append(
                rowparams.getParam("cosID").getValue()).append(" ");

        return operDesc.toString();
    }
}
