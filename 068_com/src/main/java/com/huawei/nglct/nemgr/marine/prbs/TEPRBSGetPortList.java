/*
 * Builds the list of ports on one board where a PRBS test can run. getPortList checks that the
 * network element and the board exist. It then reads the board's PRBS-test attribute from the
 * general configuration model and copies that attribute's port entries into the caller's list. For
 * three board types it first queries each port's mode from the board and drops paths that the mode
 * does not allow. The outcome is a return code plus the filled list.
 */
package com.huawei.nglct.nemgr.marine.prbs;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.workmode.QueryWDMMode;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgModel;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TEPRBSGetPortList {
    /**
     * The board type of TN96TOA
     * */
    private static final int BDTYPE_TN96TOA = 2348;

    /**
     * Appends to portList and does not clear it first. Returns 0 on success. It also returns 0,
     * with nothing added, when the board has no PRBS-test attribute. The two early non-zero codes
     * mean the network element or the board was not found.
     */
    public int getPortList(int neID, int slotID, List<TEGenCfgPortAttribute> portList){
        int retCode = 0;
        if(TENEListMgr.getInstance().getNE(neID) == null){
            return 1090596385;
        }
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neID, slotID);
        if(null == board){
            return 1090646021;
        }
        int boardType = board.getBoardType();
        // Holds a port-to-mode map only for the board types listed in queryPortMode; for other
        // types it is null. The default branch of the switch below never reads it, so the map is
        // only used for three types.
        HashMap<Integer, Integer> portModeMap = queryPortMode(neID, slotID, boardType);
        int portMode = -1;
        TEGenCfgPortAttribute portObj = null;
        TEGenCfgModel genCfgModel = TEGenCfgDataMgr.getInstance().getGenCfgMode(boardType);
        TEGenCfgAttribute attrObj = genCfgModel.getAttrFromId("W32PORT_ATTR_PRBSTEST");
        if(null == attrObj){
            TELogFactory.getNormalLogger().error("the W32PORT_ATTR_PRBSTEST of the board is not exist. neID->" + neID + ".slotID->" + slotID);
            return 0;
        }
        ArrayList genPortList = attrObj.getPortList();
        int len = genPortList.size();
        for(int i = 0; i < len; i++){
            portObj = (TEGenCfgPortAttribute) genPortList.get(i);
            int portid = portObj.getPort();
            switch(boardType){
                case 2280:
                case BDTYPE_TN96TOA:
                case 2481:
                    portMode = portModeMap.get(portid);
                    // Path filter by mode, for example: mode 1 keeps paths 1 and 2 and drops path
                    // 3; mode 65535 drops every path; mode 260 keeps all paths; any other mode
                    // keeps only paths up to 1.
                    if(portMode == 1){
                        if(portObj.getPath() > 2){
                            continue;
                        }
                    }else if(portMode == 65535 || (portMode != 260 && portObj.getPath() > 1)){
                        continue;
                    }
                    break;
                default:
                    break;
            }
            portList.add(portObj);
        }
        return retCode;
    }

    /**
     * get Board Mode
     * */
    private int getBoardMode(int neID, int slotID){
        // Sends one sub-board-type query for the slot. It returns the parsed value only when
        // sending succeeds and the reply fault code is "0". Otherwise it returns -1, and it logs
        // only when the send itself fails.
        ArrayList list = new ArrayList();
        Operation oper = TECreateObjectFactory.getOperation(neID, "NSCMD_CFG_GET_SUBBDTYPE");
        oper.getInput().getPart("slotid").setValue(String.valueOf(slotID));
        list.add(oper);
        int result = (new TENEExplorerBean()).sendMessage(neID, list);
        if(result == 0){
            Output temp = oper.getOutput(0);
            if(temp.getFault(0).getCode().equals("0")){
                return Integer.parseInt(temp.getPart("W32BD_ATTR_SUBBDTYPE").getValue());
            }
        }else{
            TELogFactory.getNormalLogger().info("get board mode fail!");
        }
        return -1;
    }

    /**
     * For boards that have port modes, query the port mode.
     * @param neID network element ID
     * @param slotID slot ID of the board
     * @param boardType board type
     * @return the mode value of all ports of the board, or null for other boards
     * */
    private HashMap queryPortMode(int neID, int slotID, int boardType){
        if(boardType == 2280 || boardType == 2279 || boardType == 2481
                || boardType == 2482 || boardType == 2589 || boardType == BDTYPE_TN96TOA){
            return QueryWDMMode.queryPortMode(neID, slotID);
        }
        return null;
    }
}
