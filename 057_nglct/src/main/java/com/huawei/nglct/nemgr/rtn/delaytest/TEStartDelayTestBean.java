/*
 * Explorer bean for starting a delay test. It reports a timeout of 60 and builds a human-readable
 * description of a request row from a slot, the board name and a port name, with labels read from
 * a language-specific resource file. A null row falls back to the sub-function's description,
 * while a bad slot or unknown board yields an empty string.
 */
package com.huawei.nglct.nemgr.rtn.delaytest;

import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/**
 * Start Delay Test
 */
public class TEStartDelayTestBean extends TENEExplorerBean {
    private static final int TIME_OUT = 60;

    /**
     * Read once when the class loads, so STRING_SOURCE keeps that language for the life of the
     * class.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    private static final String BASE_PATH = "rtn" + File.separator + "res" + File.separator;

    /**
     * A language value such as "en" gives rtn/res/delaytest/delaytestres_en.ini, built with the
     * platform's file separator.
     */
    private static final String STRING_SOURCE = BASE_PATH + "delaytest" + File.separator + "delaytestres_"
            + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public int getTimeOut() {
        return TIME_OUT;
    }

    public String getDetailStr(RowParams rowparams) {
        StringBuilder des = new StringBuilder();
        // A null row leaves des empty, so the sub-function description is returned below.
        if (null != rowparams) {
            // A missing, empty or non-numeric slotid returns an empty string instead of the
            // sub-function fallback.
            if (null == rowparams.getParam("slotid")
                    || false == StringUtils.isNumeric(rowparams.getParam("slotid").getValue())) {
                return "";
            }
            String slotid = rowparams.getParam("slotid").getValue();
            // Resources are resolved per element on every call and stored in the field.
            resourceUtil = TEGetFilePath.getResource(this.neid, STRING_SOURCE);

            des.append(resourceUtil.getString("slotid")).append(":").append(slotid).append(";");
            TEBoard board = TEConfigurationDataMgr.getInstance()
                    .getBoard(this.neid, Integer.valueOf(slotid));
            // An unknown board discards the slot text already built and returns an empty string.
            if (null == board) {
                return "";
            }
            int portid = Integer.valueOf(rowparams.getParam("slotid").getValue());
            // Produces "<slot label>:<slot>;<port label>:<slot>-<board name>-<port name>", with
            // the port name looked up by board type.
            des.append(resourceUtil.getString("portid")).append(":").append(slotid).append("-")
                    .append(board.getBoardName()).append("-")
                    .append(TEConfigurationDataMgr.getInstance().getPortNameByPortType(this.neid,
                    Integer.valueOf(slotid), board.getBoardType(), portid, 1802));
        }
        // Empty only when no row was given; every other path has already returned or filled des.
        if (des.length() == 0) {
            return subfunc.getSubFuncDes(this.neid);
        } else {
            return des.toString();
        }
    }
}
