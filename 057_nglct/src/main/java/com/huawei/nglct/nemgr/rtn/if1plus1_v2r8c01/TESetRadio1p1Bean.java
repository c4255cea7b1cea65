/*
 * Builds the operation-log description for setting a radio 1+1 protection group. It reads groupId,
 * rMode, wtrTime and an optional switchEnable from the first input row. It renders them as
 * "label:value" pairs whose labels come from a language-specific resource file.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_v2r8c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetRadio1p1Bean extends TENEExplorerBean
{

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Relative resource path with a doubled separator after "rtn", e.g.
     * "rtn//res/if1plus1/if1plus1res_" + LANGUAGE + ".ini" where the separator is '/'; built once
     * per class load.
     */
    private static final String STRING_SOURCE = "rtn" + File.separator + File.separator + "res" + File.separator + "if1plus1"+
            File.separator + "if1plus1res_" + LANGUAGE + ".ini";

    /**
     * The text comes from row 0 of inputData, and groupId, rMode and wtrTime must parse as ints or
     * NumberFormatException is thrown.
     */
    public String getDetailStr(final RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer operDesc = new StringBuffer();

        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("groupId");
        int groupid = Integer.parseInt(para.getValue());

        para = rowpara.getParam("rMode");
        int rMode = Integer.parseInt(para.getValue());

        para = rowpara.getParam("wtrTime");
        int wtrTime = Integer.parseInt(para.getValue());

        // switchEnable defaults to 0 when the param is absent, so its label key becomes
        // "switchEnable0".
        int switchEnable = 0;
        para = rowpara.getParam("switchEnable");
        if (null != para)
        {
            switchEnable = Integer.parseInt(para.getValue());

        }
        operDesc.append(resourceUtil.getString("protectid")).append(":").append(groupid).append(",");
        // The mode value picks its label by key suffix, e.g. rMode 1 looks up "rMode1".
        operDesc.append(resourceUtil.getString("rMode")).append(":").append(resourceUtil.getString("rMode" + rMode))
                .append(",");
        // wtrTime is printed as the raw number with "(s)", e.g. 300 gives "...:300(s),"; the last
        // pair below has no trailing comma.
        operDesc.append(resourceUtil.getString("wtrTime")).append(":").append(wtrTime).append("(s),");
        operDesc.append(resourceUtil.getString("switchEnable")).append(":").append(resourceUtil.getString("switchEnable" + switchEnable));
        return operDesc.toString();
    }

}
