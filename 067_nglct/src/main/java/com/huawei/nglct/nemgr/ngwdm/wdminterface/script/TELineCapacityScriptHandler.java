/*
 * Builds export-script commands for a line-capacity attribute stored on a board port path. It also
 * supplies, through overrides, the attribute ID, name and object type that identify that
 * attribute. There are two constractScriptCmd entry points. One finds the board in a map the
 * caller passes in, and the other looks it up in the global NE list. Both hand off to getCmd,
 * which reads the stored value, resolves the path and ODU layer, and adds the board, port, path or
 * pathstr, layer and value parameters. A null return from any of them means no command is exported
 * for that object.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.planningdata.TEPlanninDataHander;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgDataMgr;
import com.huawei.trans.gnlcfg.frame.model.TEGenCfgPortAttribute;
import com.huawei.trans.gnlcfg.frame.model.TEObjTypeMgr;

import java.util.Map;

/**
 * Script handler for the WDM interface line capacity attribute
 */
public class TELineCapacityScriptHandler extends TEWDMInfScriptHandler   {
    /**
     * get path的属性ID
     */
    @Override
    protected int getAttrID(){
        int attrID = 271567;

        return attrID;
    }

    @Override
    protected String getAttrName() {
        // getCmd passes this name both to the OTN model path lookup and to the port attribute
        // lookup, so it must match the attribute that getAttrID identifies.
        String attrName="W32PORT_ATTR_LINE_CAPACITY";

        return attrName;
    }

    @Override
    protected String getObjTypeStr() {
        String objTypeStrLine="ID_OBJECT_TYPE_NE_BOARD_PORT_PATH";
        return objTypeStrLine;
    }

    @Override
    protected int getObjTypeID() {
        int objTypeID=0xF045;  //61509
        return objTypeID;
    }

    @Override
    protected  TEScriptCmd constractScriptCmd(int item, TEGenAttrObjectValue attrObjectValue, Map<String, TEBoard> map) {
        // 组装脚本命令
        logger.info("begin constractScriptCmd "+attrObjectValue);
        TEScriptCmd cmd = null;
        TEGenObjectID objID = attrObjectValue.getObjectID();
        int neID = objID.getNEID();
        int slotID = objID.getSlotIDInInt();
        // The map key is the NE ID and slot ID joined as text, e.g. NE 12 and slot 3 give "123". A
        // missing key leaves board null, and getCmd then returns null.
        TEBoard board =  map.get(neID + String.valueOf(slotID));
        cmd = getCmd( attrObjectValue, board);
        logger.info("end constractScriptCmd "+attrObjectValue);
        return cmd;
    }


    /**
     * 脚本导出，插入指定脚本,构造执行行
     * @param item      插入的位置
     * @param attrObjectValue         基本属性值
     */
    @Override
    protected  TEScriptCmd constractScriptCmd(int item, TEGenAttrObjectValue attrObjectValue) {
        logger.info("begin constractScriptCmd "+attrObjectValue);
        //导出脚本的动作
        TEScriptCmd cmd = null;
        TEGenObjectID objID = attrObjectValue.getObjectID();
        int neID = objID.getNEID();
        int slotID = objID.getSlotIDInInt();
        // This overload resolves the board through the global NE list instead of a caller map. An
        // unknown NE or an empty slot returns null without writing the end log line.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        if (null == ne) {
            return null;
        }
        TEBoard board = ne.getBoard(slotID);
        if (null == board) {
            return null;
        }

        cmd = getCmd( attrObjectValue, board);
        logger.info("end constractScriptCmd "+attrObjectValue);
        return cmd;
    }

    /**
     * 取得命令
     */
    private TEScriptCmd getCmd( TEGenAttrObjectValue attrObjectValue, TEBoard board) {
        // Stays 0 when the stored string is null, so a missing value is exported as 0.
        int value = 0;
        TEScriptCmd cmd = new TEScriptCmd();
        TEGenObjectID objID = attrObjectValue.getObjectID();
        int neID = objID.getNEID();
        int slotID = objID.getSlotIDInInt();
        int portID = objID.getPortIDInInt();
        int pathID = objID.getPathIDInInt();

        // Only the first entry of the attribute list is read. parseInt throws on a non-numeric
        // string, and this happens before the board null check below.
        String valueStr = ((TEGenValue) attrObjectValue.getAttrIDList().get(0)).getValue();
        if (null != valueStr) {
            value = Integer.parseInt(valueStr);
        }

        if (null == board) {
            return null;
        }
        // Keeps the low byte of the board mode, e.g. a mode of 0x12A9 gives 0xA9.
        int subbdType = board.getBoardMode() & 0x000000ff;

        // 子板类型为 0xA9/0xAA 且值为 1 时不导出脚本
        if ((0xAA == subbdType || 0xA9 == subbdType) && value == 1) {
            return null;
        }

        // Writes the slot and board name joined by a hyphen, e.g. slot 3 and name BRD give
        // "3-BRD".
        cmd.addPara("board", "" + slotID + '-' + board.getBoardName(), true, true);
        cmd.addPara("port", portID, false, false);

        int nePathID = pathID;
        // 基于otn建模
        if (TEPlanninDataHander.isNewOtnModeBoard(neID, slotID)) {
            String showPath = TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID);
            cmd.addPara("pathstr", showPath, true, true);
            nePathID = TEOTNModelDataMgr.getInstance().getAttrNePath(portID, pathID, board.getBoardType(),getAttrName());
        } else {
            cmd.addPara("path", pathID, false, false);
        }

        // A null result is logged with the raw path ID and ends export for this object.
        TEGenCfgPortAttribute portAttr = TEGenCfgDataMgr.getInstance().getAttrSupportCPPortAttr(neID,getAttrName(),board.getBoardType(),
                portID,nePathID);

        if(null == portAttr){
            TELogFactory.getNormalLogger().error(String.format("port Attr is null! neid:%s,slotID:%s,portID:%s,pathID:%s",
                    neID,slotID,portID,pathID));
            return null;
        }
        // The ODU layer comes from the port's fbtype. A result of 0 is logged but is still written
        // into the command.
        int layer = TEObjTypeMgr.getODUFromFB(portAttr.getFbtype());
        if (0 == layer){
            TELogFactory.getNormalLogger().error(String.format("layer is 0! neid:%s,slotID:%s,portID:%s,pathID:%s",
                    neID,slotID,portID,pathID));
        }

        cmd.addPara("layer", layer, false, false);
        cmd.addPara("value", value, false, false);


        return cmd;
    }

    /**
     * 脚本导出，输出注释
     */
    @Override
    protected  int writeComment(int neID, int item) {
        // Returns whatever the shared script manager returns after writing this heading line for
        // the NE at the given item position.
        return TEScriptOperationMgr.getInstance().writeComment(neID, item,"// WDM Interface Line Capacity Attribute");
    }
}
