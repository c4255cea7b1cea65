/*
 * Handles the W32PORT_ATTR_ST_SERVICEMODE attribute (0x424af) on board-port objects (0xF03E) for
 * the WDM script handler it extends. parseObjTypeID maps a command's board and port parameters to
 * an object ID. constractScriptCmd writes a stored value back as a command whose board parameter
 * has the form slot-name, which parseObjTypeID splits again at the first "-".
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class TEServiceModeScriptHandler extends TEWDMInfScriptHandler
{

    @Override
    protected int getAttrID()
    {
        int attrID = 0x424af;
        return attrID;
    }

    @Override
    protected String getAttrName()
    {
        String attrName = "W32PORT_ATTR_ST_SERVICEMODE";
        return attrName;
    }

    @Override
    protected String getObjTypeStr()
    {
        String objTypeStr = "ID_OBJECT_TYPE_NE_BOARD_PORT";
        return objTypeStr;
    }

    @Override
    protected int getObjTypeID()
    {
        int objTypeID = 0xF03E;
        return objTypeID;
    }

    @Override
    protected int[] parseObjTypeID(int neID, TEScriptCmd cmd)
    {
        // -1 marks an absent parameter and its part of the ID is omitted, so a command with only a
        // board gives {0xF03E, neID, slot}.
        int slotID = -1;
        int portID = -1;

        List<String> paraValueListPortFun = new ArrayList<String>();

        paraValueListPortFun.clear();
        boolean isParamExist =  cmd.getPara("board", paraValueListPortFun, false);
        if (isParamExist)
        {
            String board = paraValueListPortFun.get(0);
            slotID = Integer.parseInt(board.split("-")[0]);
        }

        paraValueListPortFun.clear();
        isParamExist =  cmd.getPara("port", paraValueListPortFun, false);
        if (isParamExist)
        {
            portID = Integer.parseInt(paraValueListPortFun.get(0));
        }

        TIntArrayList objIDList = new TIntArrayList();

        objIDList.add(getObjTypeID());
        objIDList.add(neID);

        if (-1 != slotID)
        {
            objIDList.add(slotID);
        }
        if (-1 != portID)
        {
            // The port is converted to the abstract ID for the board type in that slot, the form
            // in which port IDs are stored.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            portID =  TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            objIDList.add(portID);
        }

        int[] tEOBJECTID = objIDList.toArray();

        return tEOBJECTID;
    }

    @Override
    protected TEScriptCmd constractScriptCmd(int item, TEGenAttrObjectValue attrObjectValue)
    {
        TEScriptCmd cmd = new TEScriptCmd();

        TEGenObjectID objID = attrObjectValue.getObjectID();
        int neID = objID.getNEID();
        int slotID = objID.getSlotIDInInt();
        int portID = objID.getPortIDInInt();

        int value = 0;
        String valueStr = ((TEGenValue) attrObjectValue.getAttrIDList().get(0)).getValue();
        // A null value exports as 0; a non-numeric one makes parseInt throw.
        if (null != valueStr)
        {
            value = Integer.parseInt(valueStr);
        }

        // Requires the NE and a board in this slot, because the board's name goes into the board
        // parameter.
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        TEBoard board = ne.getBoard(slotID);
        // Joins slot and board name with "-", e.g. slot 3 gives "3-" followed by the name, which
        // is the form parseObjTypeID reads back.
        cmd.addPara("board", "" + slotID + '-' +  board.getBoardName(), true, true);
        cmd.addPara("port", portID, false, false);
        cmd.addPara("value", value, false, false);

        return cmd;
    }

}
