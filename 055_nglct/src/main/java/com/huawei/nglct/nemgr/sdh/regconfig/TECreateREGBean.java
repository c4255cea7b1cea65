/*
 * Builds the operation log text for creating a REG and writes it through TEOperationLogUtility.
 * writeLog loads the language-specific resource file first, because getOperaStr takes all labels
 * from it. getOperaStr then reads the REG ID, the SD enable flag and the east and west slot and
 * port from the first input row, and resolves each slot to its board type name.
 */
package com.huawei.nglct.nemgr.sdh.regconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.TEOperationLogUtility;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

/**
 * 创建REG操作日志
 */
public class TECreateREGBean extends TENEExplorerBean {
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + File.separator + "regconfig"
        + File.separator + "regres_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData) {
        // Must run before getOperaStr, which calls resourceUtil throughout.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress,
            outputData);

    }

    private String getOperaStr() {
        String des = "";
        RowParams rowParams = null;
        // Only the first row is read; parseInt on the slot, port and SD enable values throws
        // NumberFormatException if any of them is empty or not numeric.
        rowParams = inputData.getBussinessParams().getRowParams(0);

        // REG ID: 1
        String regID = rowParams.getParam("regID").getValue();

        // ####东向端口：2-板卡类型-1
        int eastslotid = Integer.parseInt(rowParams
            .getParam("eastslotid").getValue());
        int eastportid = Integer.parseInt(rowParams
            .getParam("eastportid").getValue());
        // For east slot 2, port 1 the text is "2", the "sep" resource, the board type name, "sep"
        // again and "1".
        String eastline = eastslotid + resourceUtil.getString("sep")
            + getBoardName(eastslotid) + resourceUtil.getString("sep") + eastportid;

        // ####西向端口：2-板卡类型-1
        int westslotid = Integer.parseInt(rowParams
            .getParam("westslotid").getValue());
        int westportid = Integer.parseInt(rowParams
            .getParam("westportid").getValue());
        String westline = westslotid + resourceUtil.getString("sep")
            + getBoardName(westslotid) + resourceUtil.getString("sep") + westportid;
        // SD使能
        int sdEnable = Integer.parseInt(rowParams
            .getParam("sdEnable").getValue());
        // An SD enable value other than 0 or 1 leaves this text empty.
        String sdenablestr = "";
        if (0 == sdEnable) {
            sdenablestr = resourceUtil.getString("disable");
        }
        else if (1 == sdEnable) {
            sdenablestr = resourceUtil.getString("enable");
        }

        // The west line is written before the east line, giving "Reg ID:" plus the ID, the SD
        // enable part, then the west and east parts, each separated by a comma.
        des = "Reg ID:" + regID + "," + resourceUtil.getString("sdenable") + ":"
            + sdenablestr + ",";
        des += resourceUtil.getString("westline") + ":" + westline + ",";
        des += resourceUtil.getString("eastline") + ":" + eastline;
        return des;
    }

    /**
     * 根据槽位id得到板卡类型名称
     * 
     * @param slotid
     * @return
     */
    private String getBoardName(int slotid) {
        // An empty name is returned when the slot has no board, so the log text is still built.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        // 根据槽位id得到板卡对象
        if (board == null) {

            return "";
        }
        // 板卡类型
        int boardtype = board.getBoardType();
        // 板卡类型名称
        String boardname = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid,
            boardtype);
        return boardname;
    }
}
