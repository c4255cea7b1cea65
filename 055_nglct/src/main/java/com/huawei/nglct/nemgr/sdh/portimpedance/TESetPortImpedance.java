/*
 * Builds the operation log text for a port impedance change and writes it through
 * TEOperationLogUtility. writeLog loads the language-specific resource file for the NE first,
 * because getOperaStr reads its labels. The text names the slot and board type from the first
 * input row, followed by the impedance label and the localised impedance value.
 */
package com.huawei.nglct.nemgr.sdh.portimpedance;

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
 * 修改端口阻抗操作日志
 */
public class TESetPortImpedance extends TENEExplorerBean {

    /**
     * Read once when the class loads, so the resource path keeps the language current at that
     * time.
     */
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    private static final String BASE_PATH = "sdh" + File.separator + "res" + File.separator;

    private static final String STRING_SOURCE = BASE_PATH + File.separator + "portimpedance"
        + File.separator + "portimpedanceres_" + LANGUAGE + ".ini";

    private TEResourceUtil resourceUtil = null;

    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
        String user, String ipAddress, Datainterface outputData) {
        // Must come before getOperaStr, which takes every label from resourceUtil.
        resourceUtil = TEGetFilePath.getResource(neid, STRING_SOURCE);
        TEOperationLogUtility.setOperaStr(getOperaStr());
        TEOperationLogUtility.writeAllLog(neid, subfunc, inputData, user, ipAddress,
            outputData);

    }

    private String getOperaStr() {
        String des = "";
        RowParams rowParams = null;
        // Only the first row is read, and it comes from the inherited inputData field rather than
        // the writeLog parameter.
        rowParams = inputData.getBussinessParams().getRowParams(0);

        // 槽位板卡类型
        //########槽位:2-板卡名称
        int slotid = Integer.parseInt(rowParams
            .getParam("slotid").getValue());
        String boardName = getBoardName(slotid);
        // For slot 2 the text starts with "2", then the "sep" resource, the board type name and a
        // comma.
        des += slotid + resourceUtil.getString("sep") + boardName + ",";

        des += resourceUtil.getString("impedance") + ":";

        //########阻抗
        String ohm = "ohm" + "_"
            + rowParams.getParam("PDHPATH_ATTR_IMPEDENCE").getValue();
        // The impedance text is looked up under "ohm_" plus the raw value; for example, value 1
        // reads the key "ohm_1".
        des += resourceUtil.getString(ohm);

        return des;
    }

    private String getBoardName(int slotid) {
        // An empty name is returned when the slot has no board, so the log text is still built.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        //根据槽位id得到板卡对象
        if (board == null) {

            return "";
        }
        // 板卡类型
        int boardtype = board.getBoardType();
        // 板卡类型名称
        String boardname = TEConfigurationDataMgr.getInstance()
            .getBoardTypeName(neid, boardtype);
        return boardname;
    }
}
