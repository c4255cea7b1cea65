/*
 * Builds the operation-log text for deleting an ISIS process: the translated isisID label, a colon
 * and the process ID from the request row.
 */
package com.huawei.nglct.nemgr.ptn.controlplaneconfig.isisprotocol_u2kv1r2c00;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEdeleteISISBean extends TENEExplorerBean {
    /**
     * 配置的语言类型
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String ISIS_PROTOCOL_RES = "ptn" + File.separator + "res" + File.separator
            + "controlplaneconfig" + File.separator + "isisprotocol_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;

    /**
     * @param rowparams 参考:父类
     * @return 参考:父类（写日志信息）
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // Reloaded for the current neid on each call, so the label follows that element's resource
        // set and the configured language.
        resourceUtil = TEGetFilePath.getResource(neid, ISIS_PROTOCOL_RES);
        StringBuffer operDesc = new StringBuffer();
        // The ID is written as given; "0" is not blanked here.
        operDesc.append(resourceUtil.getString("isisID")).append(":").append(
                rowparams.getParam("isisID").getValue());
        return operDesc.toString();
    }
}
