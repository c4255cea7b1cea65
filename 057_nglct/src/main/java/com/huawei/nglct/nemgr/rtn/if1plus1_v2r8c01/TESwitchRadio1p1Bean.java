/*
 * Builds the operation-log description for a radio 1+1 protection switch command. It reads
 * groupId, switchMode and direction from the first input row and renders them as comma-separated
 * "label:value" pairs. The labels come from the same language-specific if1plus1 resource file used
 * for the set command.
 */
package com.huawei.nglct.nemgr.rtn.if1plus1_v2r8c01;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESwitchRadio1p1Bean extends TENEExplorerBean
{

    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    /**
     * Same relative path pattern as the set bean, "rtn//res/if1plus1/if1plus1res_" + LANGUAGE +
     * ".ini" with a '/' separator.
     */
    private static final String STRING_SOURCE = "rtn" + File.separator + File.separator + "res" + File.separator + "if1plus1"+
            File.separator + "if1plus1res_" + LANGUAGE + ".ini";

    /**
     * All three values come from row 0 of inputData and must parse as ints; there is no default
     * for a missing switchMode or direction.
     */
    public String getDetailStr(final RowParams rowparams)
    {
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        StringBuffer operDesc = new StringBuffer();

        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("groupId");
        int groupid = Integer.parseInt(para.getValue());

        para = rowpara.getParam("switchMode");
        int switchMode = Integer.parseInt(para.getValue());

        para = rowpara.getParam("direction");
        int direction = Integer.parseInt(para.getValue());

        operDesc.append(resourceUtil.getString("protectid")).append(":").append(groupid).append(",");
        // The mode label is found by key suffix, e.g. switchMode 2 looks up "switchMode2".
        operDesc.append(resourceUtil.getString("switchMode")).append(":")
                .append(resourceUtil.getString("switchMode" + switchMode)).append(",");
        // The direction label works the same way, e.g. "switchdirection1"; it is the last pair, so
        // no comma follows.
        operDesc.append(resourceUtil.getString("switchdirection")).append(":")
                .append(resourceUtil.getString("switchdirection" + direction));

        return operDesc.toString();
    }

}
