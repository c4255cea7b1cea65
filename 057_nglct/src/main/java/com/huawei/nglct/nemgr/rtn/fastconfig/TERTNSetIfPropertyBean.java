/*
 * Builds the log text for setting interface-board port properties. It overrides
 * ODUPropertyToString from TERTNFastConfigureLogBean. Values come from row 0 of the input, and
 * labels come from the resource file chosen for the NE. Board lists of two types are fetched from
 * the configuration manager and merged, and the type name of the first board names the working
 * interface board in the text.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/**
 * 设置接口板属性的bean。
 * 
 */
public class TERTNSetIfPropertyBean extends TERTNFastConfigureLogBean {
    
    /**
     * 基础路径
     */
    private static final String BASE_PATH = "res" + File.separator;

    /**
     * 属性文件路径和文件名
     */
    private static final String STRING_SOURCE = BASE_PATH 
        + File.separator + "config" + File.separator + "fastconfigres_"
            + LANGUAGE + ".ini";
    
    /**
     * ODUPropertyToString:文字描述数据转换
     * @param inputData inputData
     * @return String
     * @see com.huawei.nglct.nemgr.rtn.fastconfig.TERTNFastConfigureLogBean#ODUPropertyToString(com.huawei.nglct.common.datainterface.Datainterface)
     */
    @Override
    protected String ODUPropertyToString(Datainterface inputData) {
        StringBuffer strBuf = new StringBuffer();
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        // res is an inherited field, and it is reloaded from this NE's resource file on every
        // call.
        res = TEGetFilePath.getResource(neId, STRING_SOURCE);
        List boardList = null;
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        // The lists for types 1032 and 1033 are merged. If only the second list has boards, it is
        // used as is. Otherwise its boards are appended after those of the first list.
        boardList = cfgDataMgr.getBoardList(neid, 1032);
        List boardList2 = cfgDataMgr.getBoardList(neid, 1033);
        if ((null != boardList2) && (0 != boardList2.size())) {
            if ((null == boardList) || (0 == boardList.size())) {
                boardList = boardList2;
            } else {
                Iterator iter = boardList2.iterator();
                while (iter.hasNext()) {
                    TEBoard board = (TEBoard)iter.next();
                    boardList.add(board);
                }
            }
        }
        // The type name comes from the first board of the merged list, so a 1032 board is used
        // whenever both types exist. The list must hold at least one board.
        TEBoard board = (TEBoard) boardList.get(0);
        String boardTypeName = board.getBoardTypeName();
        String slotID = Datainterface.getParam(params, "slotid").getValue();
        String portID = Datainterface.getParam(params, "port").getValue();
        
        // The result looks like
        // "<working_if_board>:3-NAME-1,<radio_work_mode>:<mode>,<radio_link_id>:<id>", where each
        // bracketed label is resource text.
        strBuf.append(res.getString("working_if_board")).append(":").
                append(slotID).append("-").append(boardTypeName).append("-").
                append(portID).append(",");
        String radioworkmode = Datainterface.getParam(params, "W32PORT_ATTR_RADIOWORKMODE").getValue();
        String radiolinkid = Datainterface.getParam(params, "W32PORT_ATTR_RADIOLINKID").getValue();
        strBuf.append(res.getString("radio_work_mode")).append(":").
            append(radioworkmode).append(",").append(res.getString("radio_link_id")).append(":").append(radiolinkid);
        return strBuf.toString();
    }

}
