/*
 * Fills the boardMode parameter of a WDM interface row that carries W32BD_ATTR_SUBBDTYPE.
 * specialProcessRowData maps the row's numeric sub-board type to a mode name and records it in the
 * alarm adapter cache, keyed by NE and slot. It then asks getWDMSubbdTypeList for the domain list
 * that the board type's general configuration model defines for that attribute, and writes that
 * list into the row as a comma-separated string.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.fault.TEAlarmAdapterCache;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;

import java.util.ArrayList;
import java.util.List;

public class SUBBDTYPERowDataProcess implements WdmInterfaceRowDataProcessorIF {
  @Override
  public void specialProcessRowData(Datainterface outputData, int neid, int rowPosition) {
    RowParams rowParams = outputData.getBussinessParams().getRowParams(rowPosition);
    // Rows without the sub-board type attribute are left untouched; for the rest, slotid must be
    // present and numeric, since it is read and parsed without checks.
    if (null != rowParams.getParam("W32BD_ATTR_SUBBDTYPE")) {
      String slotid = rowParams.getParam("slotid").getValue();
      String tempBoardMode = "";
      String boardModeValue = rowParams.getParam("W32BD_ATTR_SUBBDTYPE").getValue();
      // Codes are compared as strings, so "3" gives AP8_MODE; a value not listed here, for example
      // "5", leaves tempBoardMode empty, and that empty string is still stored in the alarm cache.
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
      // 告警使用的板卡模式
      TEAlarmAdapterCache.getInstatce().setBoardMode(neid, Integer.parseInt(slotid), tempBoardMode);
      // The domain list depends only on the board type in the slot, not on the value this row
      // carries.
      List<Integer> boardMode = getWDMSubbdTypeList(neid, Integer.parseInt(slotid));
      StringBuffer boardModeStr = new StringBuffer();
      // A null list (board or configuration model not found) gives an empty boardMode parameter;
      // otherwise a list such as [1, 2, 8] becomes "1,2,8", with the separator skipped after the
      // last element.
      if (boardMode != null) {
        int len = boardMode.size();
        for (int j = 0; j < len; j++) {
          boardModeStr.append(boardMode.get(j).toString());
          if (j != len - 1) {
            boardModeStr.append(",");
          }
        }
      }
      rowParams.addParam("boardMode", boardModeStr.toString());
    }
  }

  /**
   * Looks up the board in the slot, then the general configuration model for its board type, and
   * returns the domain list of W32BD_ATTR_SUBBDTYPE from that model; either lookup failing is
   * logged and gives null.
   */
  public static List<Integer> getWDMSubbdTypeList(int neid, int slotid) {
    TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotid);
    if (board == null) {
      TELogFactory.getNormalLogger().error("Query board fail");
      return null;
    }
    TEGenCfgModel tegencfg = TEGenCfgDataMgr.getInstance().getGenCfgMode(board.getBoardType());
    if (tegencfg == null) {
      TELogFactory.getNormalLogger()
          .error("Query subrack fail, the errorCode is" + board.getBoardType());
      return null;
    }

    TEGenCfgAttribute attribute = tegencfg.getAttrFromId("W32BD_ATTR_SUBBDTYPE");
    ArrayList boardMode = attribute.getDomainList();

    return boardMode;
  }
}
