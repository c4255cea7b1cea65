/*
 * Describes the "start XPI test" operation on a network element and sets how long it may run.
 * getDetailStr builds a readable description from one input row, using labels from a
 * language-specific resource file. When no row is given, it falls back to the subfunction's own
 * description.
 */
package com.huawei.nglct.nemgr.rtn.mimo.xpi;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEStartXpiTestBean extends TENEExplorerBean {
    // 超时时间
    private static final int TIME_OUT = 120;

    /**
     * The language is read once, when the class loads, so a later language change does not alter
     * STRING_SOURCE.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * Resolves to a path of the form rtn/res/mimo/mimores_<language>.ini, using the platform file
     * separator.
     */
    private static final String STRING_SOURCE =
            BASE_PATH + "mimo" + File.separator + "mimores_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    public String getDetailStr(RowParams rowparams) {
        StringBuilder des = new StringBuilder();

        if (null != rowparams) {
            // The resource is reloaded on each call for the current neid and kept in the field.
            resourceUtil = TEGetFilePath.getResource(this.neid, STRING_SOURCE);
            // Produces text of the form "<start label>.<slot label>:<value>;<peer NE
            // label>:<value>;..." covering the slot, peer NE id, peer NE extended id and peer
            // slot.
            des.append(resourceUtil.getString("starXPI"))
                    .append(".")
                    .append(resourceUtil.getString("slotId"))
                    .append(":")
                    .append(rowparams.getParam("slotId").getValue())
                    .append(";")
                    .append(resourceUtil.getString("peerNeId"))
                    .append(":")
                    .append(rowparams.getParam("peerNeId").getValue())
                    .append(";")
                    .append(resourceUtil.getString("peerNeExtId"))
                    .append(":")
                    .append(rowparams.getParam("peerNeExtId").getValue())
                    .append(";")
                    .append(resourceUtil.getString("peerSlotId"))
                    .append(":")
                    .append(rowparams.getParam("peerSlotId").getValue())
                    .append(";");
        }

        // The builder is empty only when rowparams was null.
        if (des.length() == 0) {
            return subfunc.getSubFuncDes(this.neid);
        } else {
            return des.toString();
        }
    }
}
