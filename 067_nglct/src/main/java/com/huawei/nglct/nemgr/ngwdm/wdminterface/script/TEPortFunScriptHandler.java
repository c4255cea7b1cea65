/*
 * Handles the W32PORT_ATTR_INSERTCODE attribute (0x4285d) on port-path objects (0xF045) for the
 * WDM script handler it extends. The overrides name the attribute and object type, and
 * parseObjTypeID turns a command's board, port and path parameters back into an object ID.
 * constractScriptCmd turns a stored value into a command only when validateCurrentService accepts
 * the port's current service.
 */
package com.huawei.nglct.nemgr.ngwdm.wdminterface.script;

import com.huawei.nglct.cbb.script.TEScriptCmd;
import com.huawei.nglct.cbb.script.TEScriptOperationMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryPortForDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenObjectID;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class TEPortFunScriptHandler extends TEWDMInfScriptHandler
{

    /**
     * Maps the stored number to its script keyword: 0 pn11, 1 ms_ais, 2 insert_quick, 3
     * insert_delay.
     */
    String [] INSERTCODE_TYPE = {"pn11","ms_ais","insert_quick","insert_delay"};
    
    /**
     * The service type accepted without any further check.
     */
    private static final int STM64 = 0x304;
    private static final int SDH_10GE_LAN = 0x102;
    private static final int SDH_100GE_LAN = 0x109;
    /**
     * Service types accepted only when the port route is 2; the static block fills this list once.
     */
    private static final List<Integer> supportServiceType = new ArrayList<Integer>();
    static
    {
    	supportServiceType.add(SDH_10GE_LAN);
    	supportServiceType.add(SDH_100GE_LAN);
    }

    @Override
    protected int getAttrID()
    {
        int attrID = 0x4285d;
        return attrID;
    }

    @Override
    protected String getAttrName()
    {
        String attrName = "W32PORT_ATTR_INSERTCODE";
        return attrName;
    }

    @Override
    protected String getObjTypeStr()
    {
        String objTypeStr = "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH";
        return objTypeStr;
    }

    @Override
    protected int getObjTypeID()
    {
        int objTypeIDPortFun = 0xF045;
        return objTypeIDPortFun;
    }

    @Override
    protected int[] parseObjTypeID(int neID, TEScriptCmd cmd)
    {
        // -1 marks a parameter that was not given. Its part of the ID is left out, so the returned
        // array is shorter.
        int slotID = -1;
        int portID = -1;
        int pathID = -1;

        List<String> paraValueListPortFun = new ArrayList<String>();

        paraValueListPortFun.clear();
        boolean isParamExist =  cmd.getPara("board", paraValueListPortFun, false);
        if (isParamExist)
        {
            String board = paraValueListPortFun.get(0);
            // The board parameter may carry a name after the slot, as in "3-NAME", so only the
            // text before the first "-" is parsed.
            slotID = Integer.parseInt(board.split("-")[0]);
        }

        paraValueListPortFun.clear();
        isParamExist =  cmd.getPara("port", paraValueListPortFun, false);
        if (isParamExist)
        {
            portID = Integer.parseInt(paraValueListPortFun.get(0));
        }

        paraValueListPortFun.clear();
        isParamExist =  cmd.getPara("path", paraValueListPortFun, false);
        if (isParamExist)
        {
            pathID = Integer.parseInt(paraValueListPortFun.get(0));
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
            // Ports are stored as the board's abstract port ID, which is found from the board type
            // of the parsed slot.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            portID =  TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            objIDList.add(portID);
        }
        if (-1 != pathID)
        {
            objIDList.add(pathID);
        }

        // With all three parameters given, the result is {0xF045, neID, slot, abstract port,
        // path}.
        int[] tEOBJECTID = objIDList.toArray();

        return tEOBJECTID;
    }

    @Override
    protected TEScriptCmd constractScriptCmd(int item, TEGenAttrObjectValue attrObjectValue)
    {
        TEScriptCmd cmd = new TEScriptCmd();

        TEGenObjectID objID = attrObjectValue.getObjectID();

        int portID = objID.getPortIDInInt();
        int slotID = objID.getSlotIDInInt();

        int value = 0;
        String valueStr = ((TEGenValue) attrObjectValue.getAttrIDList().get(0)).getValue();

        // A missing or empty value returns null, so no command is built for this object.
        if (null != valueStr && !valueStr.isEmpty())
        {
            value = Integer.parseInt(valueStr);
            
            // The service type is read for path 1 of the port.
            int currentServiceType = TEWDMInfUtil.getServiceType(attrObjectValue.getNEID(), slotID, portID, 1);
            boolean isSupportInsertCode = validateCurrentService(attrObjectValue, currentServiceType);
            if(!isSupportInsertCode)
            	return null;
            // The parsed value indexes INSERTCODE_TYPE, e.g. 2 gives insert_quick.
            String insertcode_type = INSERTCODE_TYPE[value];
            cmd.addPara("board", slotID, false, false);
            cmd.addPara("port", portID, false, false);
            cmd.addPara("insertcode_type", insertcode_type, false, false);
        }
        else
        {
            return null;
        }

        return cmd;
    }
    
    public boolean validateCurrentService(TEGenAttrObjectValue attrObjectValue, int currentServiceType) {
    	TEGenObjectID currentSlotInfo = attrObjectValue.getObjectID();
    	int portID = currentSlotInfo.getPortIDInInt();
        int slotID = currentSlotInfo.getSlotIDInInt();
    	// STM64 is always accepted. 10GE LAN and 100GE LAN are accepted only when the port route
    	// of path 1 is 2, so a 0x102 port with route 1 returns false, as does any other service
    	// type.
    	if(currentServiceType == STM64)
    	{
    		return true;
    	}
    	else if(supportServiceType.contains(currentServiceType))
    	{
    		int currentPortRoute = TEWDMInfUtil.getPortRoute(attrObjectValue.getNEID(), slotID, portID, 1);
    		if(currentPortRoute == 2)
    			return true;
    	}
    	return false;
    }

    // 用于生成script的注释
    @Override
    public int writeComment(int neID, int item) {
        return TEScriptOperationMgr.getInstance().writeComment(neID, item, "// WDM Port Function Attribute");
    }
}
