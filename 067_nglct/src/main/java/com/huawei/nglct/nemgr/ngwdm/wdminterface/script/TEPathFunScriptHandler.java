/*
 * Converts a stored path overhead-transparency attribute into a script command, and turns such a
 * command back into an object ID array. On export, constractScriptCmd maps the numeric value to an
 * ohtype and ohflag pair, finds the board through the NE list, and converts the path on OTN-model
 * boards. It checks the port attribute and the ODU layer, then writes board, port, path, ohtype
 * and ohflag. On import, parseObjTypeID reads the board, port and path parameters in that order
 * and builds the object ID, replacing the port with the board's abstract port number.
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
import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

/**
 * Script handler for the WDM interface path overhead transparent transmission attribute
 */
public class TEPathFunScriptHandler extends TEWDMInfScriptHandler   {
    /**
     * get path的属性ID
     */
    @Override
    protected int getAttrID(){
        int attrID = 272478;

        return attrID;
    }

    @Override
    protected String getAttrName() {
        String attrName="W32PORT_ATTR_OTN_OHTRANS";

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
        // -1 means the parameter was not found, and that level is then omitted from the result.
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
            // Uses the text before the first hyphen as the slot, e.g. "3-BRD" gives 3.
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

        // The result is type, NE, then whichever of slot, port and path were found. For example,
        // board "3-BRD" and port 1 with no path give {0xF045, neID, 3, abstractPort}.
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
        // These defaults stay in effect for any value other than 0, 1, 7 or 8, so for example 5 is
        // written as gcc1_gcc2 with disable.
        String ohtypeValue = "gcc1_gcc2";
        String ohflagValue = "disable";
        TEScriptCmd cmd = null;
        TEGenObjectID objID = attrObjectValue.getObjectID();
        int neID = objID.getNEID();
        int slotID = objID.getSlotIDInInt();
        int portID = objID.getPortIDInInt();
        int pathID = objID.getPathIDInInt();

        cmd = new TEScriptCmd();

        String valueStr = ((TEGenValue) attrObjectValue.getAttrIDList().get(0)).getValue();
        // A null or empty stored value yields no command, before the NE is even looked up.
        if (null == valueStr || valueStr.isEmpty()) {
            return null;
        }
        value = Integer.parseInt(valueStr);

        // Value 0 disables overhead for both channels, 1 enables both, 7 enables only gcc1 and 8
        // enables only gcc2.
        if (value == 0) {
            ohtypeValue = "gcc1_gcc2";
            ohflagValue = "disable";
        } else if (value == 1) {
            ohtypeValue = "gcc1_gcc2";
            ohflagValue = "enable";
        } else if (value == 7) {
            ohtypeValue = "gcc1";
            ohflagValue = "enable";
        } else if (value == 8) {
            ohtypeValue = "gcc2";
            ohflagValue = "enable";
        }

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
            // On OTN-model boards the model data converts the path ID, and the converted ID is
            // both looked up and written to the script.
            nePathID = TEOTNModelDataMgr.getInstance().getAttrNePath(portID, pathID, board.getBoardType(),getAttrName());
        }

        TEGenCfgPortAttribute portAttr = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neID,getAttrName(),board.getBoardType(),
                portID,nePathID);

        // A missing port attribute is logged with the raw path ID, and export of this object
        // stops.
        if(null == portAttr){
            TELogFactory.getNormalLogger().error(String.format("port Attr is null! neid:%s,slotID:%s,portID:%s,pathID:%s",
                    neID,slotID,portID,pathID));
            return null;
        }
        // The layer here is only checked and logged when 0. Export continues, and the command has
        // no layer parameter.
        int layer = TEObjTypeMgr.getODUFromFB(portAttr.getFbtype());
        if (0 == layer){
            TELogFactory.getNormalLogger().error(String.format("layer is 0! neid:%s,slotID:%s,portID:%s,pathID:%s",
                    neID,slotID,portID,pathID));
        }

        // Board is the plain slot number, without the board-name suffix that parseObjTypeID can
        // also accept.
        cmd.addPara("board", slotID, false, false);
        cmd.addPara("port", portID, false, false);
        cmd.addPara("path", nePathID, false, false);
        cmd.addPara("ohtype", ohtypeValue, false, false);
        cmd.addPara("ohflag", ohflagValue, false, false);

        return cmd;
    }

    /**
     * Same mapping as the service-mode handler except that 6 gives "odu4" here rather than "mix".
     * Unlisted numbers come back as decimal text.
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
            return "odu4";
        }
        return String.valueOf(layer);
    }

    /**
     * 脚本导出，输出注释
     */
    @Override
    public  int writeComment(int neID, int item) {
        // Returns the shared script manager's result after it writes this heading line for the NE.
        return TEScriptOperationMgr.getInstance().writeComment(neID, item,"// WDM Interface Path Function Attribute");
    }
}
