/*
 * Post-processes a board row that carries the sub-board mode attribute. It turns the numeric mode
 * code into a mode name, which is cached per NE and slot, and then adds to the row a
 * comma-separated list of the values that board's type allows for that attribute.
 * getWDMSubbdTypeList supplies that list from the general configuration model and can also be
 * called on its own.
 */
package com.huawei.nglct.nemgr.marine.wdminterface_u2kv1r7c00;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * 子板模式处理
 */
public class SUBBDTYPERowDataProcess implements WdmInterfaceRowDataProcessorIF
{

    /**
     * Row列表特殊处理
     * @param outputData 输出数据
     * @param neid 网元ID
     * @param rowPosition 行位置
     */
    @Override
    public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition)
    {
        RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
        // Rows without the attribute are left untouched. When it is present, the row must also
        // carry a slotid that parses as an int, or parseInt throws.
        if (null != rowParams.getParam("W32BD_ATTR_SUBBDTYPE")) {
            String slotid = rowParams.getParam("slotid").getValue();
            String tempBoardMode = "";
            String boardModeValue = rowParams.getParam("W32BD_ATTR_SUBBDTYPE").getValue();
            // Matching is by exact string. For example, "169" gives RELAY_MODE, while "0169" or
            // any code not listed keeps the initial value, which is still passed to the cache.
            if (boardModeValue.equals(String.valueOf(3))) {
                tempBoardMode = "AP8_MODE";
            } else if (boardModeValue.equals(String.valueOf(4))) {
                tempBoardMode = "2LQM_MODE";
            } else if (boardModeValue.equals(String.valueOf(1))) {
                tempBoardMode = "NONEODU0_MODE";
            } else if (boardModeValue.equals(String.valueOf(2))) {
                tempBoardMode = "ODU0_MODE";
            } else if (boardModeValue.equals(String.valueOf(8))) {
                tempBoardMode = "NORMAL_MODE";
            } else if (boardModeValue.equals(String.valueOf(7))) {
                tempBoardMode = "OES_MODE";
            } else if (boardModeValue.equals(String.valueOf(169))) {
                tempBoardMode = "RELAY_MODE";
            } else if (boardModeValue.equals(String.valueOf(168))) {
                tempBoardMode = "LINE_MODE";
            } else if (boardModeValue.equals(String.valueOf(170))) {
                tempBoardMode = "OP_RELAY_MODE";
            }
            // Cache the board mode of this slot
            TEAlarmAdapterCache.getInstatce().setBoardMode(neid, Integer.parseInt(slotid), tempBoardMode);
            
            List<Integer> boardMode = getWDMSubbdTypeList(neid, Integer.parseInt(slotid));
            
            // Joins the domain values with commas and no trailing separator; for example [1, 2, 8]
            // gives "1,2,8". An empty domain produces an empty boardMode param.
            StringBuffer boardModeStr = new StringBuffer();
            int len = boardMode.size();
            for (int j = 0; j < len; j++) {
                boardModeStr.append(boardMode.get(j).toString());
                if (j != len - 1) {
                    boardModeStr.append(",");
                }
            }
            
            rowParams.addParam("boardMode", boardModeStr.toString());
        }
    }
    

    /**
     * 获取WDM子板模式属性值域
     * @param neid 网元ID
     * @param slotid 槽位ID
     * @return 子板模式属性值域
     */
    public static List<Integer> getWDMSubbdTypeList(int neid, int slotid) {
        // Looks up the board by NE and slot, then the attribute definition for that board's type.
        // A null board here makes getBoardType throw NullPointerException. The raw ArrayList from
        // getDomainList is returned as is, typed unchecked as List<Integer>.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
        TEGenCfgAttribute attribute = TEGenCfgDataMgr.getInstance().getGenCfgMode(
                board.getBoardType()).getAttrFromId("W32BD_ATTR_SUBBDTYPE");
        ArrayList boardMode = attribute.getDomainList();
        return boardMode;
    }
}
