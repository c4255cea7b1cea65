/*
 * Converts a stored path service-mode attribute into a script command, and turns such a command
 * back into an object ID array. On export, constractScriptCmd reads the numeric value, finds the
 * board through the NE list, and maps the path for OTN-model boards. It checks that the port
 * attribute exists and then writes board, port, path and an odumode word taken from convertLayer.
 * On import, parseObjTypeID reads the board, port and path parameters and builds the object ID,
 * converting the port to the board's abstract port number.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

/**
 * Script handler for the WDM interface path service mode attribute
 */
public class TEPathFunSModeScirptHandler extends TEWDMInfScriptHandler   {
    /**
     * get path的属性ID
     */
    @Override
    protected int getAttrID(){
        int attrID = 272469;

        return attrID;
    }

    @Override
    protected String getAttrName() {
        String attrName="W32PORT_ATTR_PORTSVCMODE";

        return attrName;
    }

    @Override
    protected String getObjTypeStr() {
        String objTypeStrPathFun="ID_OBJECT_TYPE_NE_BOARD_PORT_PATH";
        return objTypeStrPathFun;
    }

    @Override
    protected int getObjTypeID() {
        int objTypeID=0xF045;  //61509
        return objTypeID;
    }


    @Override
    protected int[] parseObjTypeID(int neID,TEScriptCmd cmd) {
        // -1 marks a parameter that is absent from the command, so that level is left out of the
        // returned array.
        int slotID=-1;
        int portID=-1;
        int pathID=-1;
        List<String> paraValueListPathFun = new ArrayList<String>();
        boolean isParamExist;

        paraValueListPathFun.clear();
        isParamExist = cmd.getPara("board", paraValueListPathFun, false);
        if (isParamExist) {
            // board 的形式为 "槽位-板名"
            String board = paraValueListPathFun.get(0);
            // Takes the digits before the first hyphen, e.g. "3-BRD" gives slot 3. The board-name
            // part is ignored.
            slotID = Integer.parseInt(board.split("-")[0]);
        }

        paraValueListPathFun.clear();
        isParamExist = cmd.getPara("port", paraValueListPathFun, false);
        if (isParamExist) {
            portID = Integer.parseInt(paraValueListPathFun.get(0));
        }

        paraValueListPathFun.clear();
        isParamExist = cmd.getPara("path", paraValueListPathFun, false);
        if (isParamExist) {
            pathID = Integer.parseInt(paraValueListPathFun.get(0));
        }

        // Array order is object type, NE, then slot, port and path as present. For example, board
        // "3-BRD", port 1 and path 2 give {0xF045, neID, 3, abstractPort, 2}, while a command with
        // no path gives four entries.
        TIntArrayList objIDList = new TIntArrayList();
        objIDList.add(getObjTypeID());
        objIDList.add(neID);

        if (-1 != slotID) {
            objIDList.add(slotID);
        }

        if (-1 != portID) {
            // 转换为单板抽象端口号
            int boardType  = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            objIDList.add(portID);
        }

        if (-1 != pathID) {
            objIDList.add(pathID);
        }


        return objIDList.toArray();

    }

    /**
     * 脚本导出，插入指定脚本
     * @param item      插入的位置
     * @param attrObjectValue         基本属性值
     */
    @Override
    protected  TEScriptCmd constractScriptCmd(int item, TEGenAttrObjectValue attrObjectValue) {
        //导出脚本的动作
        int value = 0;
        TEScriptCmd cmd = null;
        TEGenObjectID objID = attrObjectValue.getObjectID();
        int neID = objID.getNEID();
        int slotID = objID.getSlotIDInInt();
        int portID = objID.getPortIDInInt();
        int pathID = objID.getPathIDInInt();

        cmd = new TEScriptCmd();

        String valueStr = ((TEGenValue) attrObjectValue.getAttrIDList().get(0)).getValue();
        // A null or empty value returns null before any NE lookup, so nothing is exported.
        if (null == valueStr || valueStr.isEmpty()) {
            return null;
        }
        value = Integer.parseInt(valueStr);

        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return null;
        }
        TEBoard board = ne.getBoard(slotID);
        if (null == board) {
            return null;
        }

        int nePathID = pathID;
        // 基于otn建模
        if (TEPlanninDataHander.isNewOtnModeBoard(neID,slotID)) {
            // On OTN-model boards the path ID is converted through the model data, and the
            // converted ID is used both for the lookup and in the script.
            nePathID = TEOTNModelDataMgr.getInstance().getAttrNePath(portID, pathID, board.getBoardType(),getAttrName());
        }

        TEGenCfgPortAttribute portAttr = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neID,getAttrName(),board.getBoardType(),
                portID,nePathID);

        // A null port attribute is logged with the raw path ID and stops export for this object.
        if(null == portAttr){
            TELogFactory.getNormalLogger().error(String.format("port Attr is null! neid:%s,slotID:%s,portID:%s,pathID:%s",
                    neID,slotID,portID,pathID));
            return null;
        }

        // Unlike the line-capacity handler, board is written as the bare slot number, which
        // parseObjTypeID's split still parses because the string has no hyphen.
        cmd.addPara("board", slotID, false, false);
        cmd.addPara("port", portID, false, false);
        cmd.addPara("path", nePathID, false, false);
        // The stored value is written as a mode word, e.g. 5 becomes "odu0".
        cmd.addPara("odumode", convertLayer(value), false, false);

        return cmd;
    }

    /**
     * Maps 0 to auto, 1 to odu1, 2 to odu2, 3 to odu3, 5 to odu0 and 6 to mix. Any other number is
     * returned as its decimal text, e.g. 4 gives "4".
     */
    protected String convertLayer(int layer) {

        if (0 == layer) {
            return "auto";
        } else if (1 == layer) {
            return "odu1";
        } else if (2 == layer) {
            return "odu2";
        } else if (3 == layer) {
            return "odu3";
        } else if (5 == layer) {
            return "odu0";
        }else if(6==layer){
            return "mix";
        }
        return String.valueOf(layer);
    }

    /**
     * 脚本导出，输出注释
     */
    @Override
    public  int writeComment(int neID, int item) {
        // Returns the shared script manager's result for writing this heading line.
        return TEScriptOperationMgr.getInstance().writeComment(neID, item,"// WDM Interface Path Function Attribute");
    }
}
