/*
 * Produces the operation-log text for deleting an IS-IS instance: the localized instance-ID label
 * followed by the instance ID from the row.
 */
package com.huawei.nglct.nemgr.ip.ptn.controlplaneconfig.isisprotocol;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * <br>
 * 类功能描述: 删除ISIS实例Bean类<br>
 */
public class TEdeleteISISBean extends TENEExplorerBean {
    
    /**
     * 国际化
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**
     * 记录日志的国际化文件路径
     */
    private static final String ISIS_PROTOCOL_RES = "ip"
            + File.separator + "ptn" + File.separator + "res" + File.separator 
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    
    /**
     * 资源文件类的对象
     */
    private TEResourceUtil resourceUtil = null;

    /**
     * 详细描述
     *
     * @param rowparams 类型:RowParams
     * @return 类型:返回值原生类型:String
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource file is resolved on each call for the current network element. The row must
        // carry isisID, or getValue is called on a null parameter.
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(rowparams.getParam("isisID").getValue());
        return operDesc.toString();
    }

}
