/*
 * Formats a one-line, localized description of an interface-board radio setting from the first row
 * of business parameters, overriding hooks of TERTNFastConfigureLogBean. ODUPropertyToString loads
 * the NE's string resource and merges the boards the configuration data manager holds under two
 * board-type codes. It takes the first board's type name to label the slot and port, then appends
 * the radio work mode and link ID. getFilterErrorCodeList supplies one error code.
 */
package com.huawei.nglct.nemgr.rtn.fastconfig_v2r7c01;

import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.util.io.TEGetFilePath;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TERTNSetIfPropertyBean extends TERTNFastConfigureLogBean {
    private static final String BASE_PATH = "res" + File.separator;
     
    private static final String STRING_SOURCE = BASE_PATH + File.separator + "config" + File.separator 
            + "fastconfigres_" + LANGUAGE + ".ini";
    @Override
    public ArrayList getFilterErrorCodeList() {
        // A new single-element list is built on every call, so a caller that changes it does not
        // affect later calls.
        ArrayList errorList = new ArrayList();
        errorList.add(38737);
        return errorList;
    }
    
    @Override
    protected String ODUPropertyToString(Datainterface inputData) {
        StringBuffer strBuf_rtn = new StringBuffer();
        
        Param [] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        
        // Loads the NE's localized resource into the inherited res field, which every getString
        // call below reads.
        res = TEGetFilePath.getResource(neId, STRING_SOURCE);
        
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        List boardList_rtn = cfgDataMgr.getBoardList(neid, 1032);
        List boardList2 = cfgDataMgr.getBoardList(neid, 1033);
        // Merges the second code's boards into the first list. If the first list is null or empty,
        // the second list replaces it. Otherwise the second list's boards are appended in order to
        // the first list object, so 2 boards plus 1 board give 3, with the first code's boards
        // leading.
        if(null != boardList2 && 0 != boardList2.size()) {
            if(null == boardList_rtn || 0 == boardList_rtn.size()) {
                boardList_rtn = boardList2;
            }else {
                Iterator iter = boardList2.iterator();
                while(iter.hasNext()) {
                    TEBoard board = (TEBoard) iter.next();
                    boardList_rtn.add(board);
                }
            }
        }
        
        // Because of that order, index 0 is a board of the first code whenever that code has any
        // boards.
        TEBoard board = (TEBoard) boardList_rtn.get(0);
        
        String boardTypeName = board.getBoardTypeName();
        String slotID = Datainterface.getParam(params, "slotid").getValue();
        String portID = Datainterface.getParam(params, "port").getValue();
        // Produces label:slot-type-port followed by a comma, so slot 3 and port 1 give
        // label:3-<type>-1,.
        strBuf_rtn.append(res.getString("working_if_board")).append(":").append(slotID)
                    .append("-").append(boardTypeName).append("-").append(portID).append(",");
        
        String radioworkmode = Datainterface.getParam(params, "W32PORT_ATTR_RADIOWORKMODE").getValue();
        String radiolinkid = Datainterface.getParam(params, "W32PORT_ATTR_RADIOLINKID").getValue();
        // The work mode and link ID are appended as received, and the result ends without a
        // trailing comma.
        strBuf_rtn.append(res.getString("radio_work_mode")).append(":").append(radioworkmode).append(",")
                    .append(res.getString("radio_link_id")).append(":").append(radiolinkid);
        
        return strBuf_rtn.toString();
    }
}
