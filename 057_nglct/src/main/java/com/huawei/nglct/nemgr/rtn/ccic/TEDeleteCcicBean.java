/*
 * Gives an explorer bean a fixed timeout of 60 and a detail string naming a row's group ID. The
 * label comes from the same localized mimo resource file that the add bean uses.
 */
package com.huawei.nglct.nemgr.rtn.ccic;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeleteCcicBean extends TENEExplorerBean {

    private static final int TIME_OUT = 60;

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;
    private static final String STRING_SOURCE = BASE_PATH + "mimo" + File.separator + "mimores_" + LANGUAGE + ".ini";
    private TEResourceUtil resourceUtil = null;

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    /**
     * Reloads the resources on every call and expects a "groupid" parameter. A null row produces
     * an empty builder, so the sub-function's own description for the element is returned instead.
     */
    public String getDetailStr(final RowParams rowparams) {
        final StringBuilder des = new StringBuilder();
        if (null != rowparams) {
            resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
            
            des.append(resourceUtil.getString("groupid")).append(":").append(rowparams.getParam("groupid").getValue());
        }
        if (des.length() == 0) {
            return subfunc.getSubFuncDes(neid);
        } else {
            return des.toString();
        }
    }
}
