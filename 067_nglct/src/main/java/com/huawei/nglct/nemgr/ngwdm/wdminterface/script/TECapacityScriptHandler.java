/*
 * Script handler for the port-path capacity attribute. It supplies the fixed attribute ID, name
 * and object type. parseObjTypeID turns the board, port and path parameters of a script command
 * into an object-ID array. constractScriptCmd goes the other way: it builds a command with board,
 * port, path and value parameters from an attribute value. It returns null when the path's service
 * type is neither CBR10G nor ANY.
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
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfUtil;

import gnu.trove.list.array.TIntArrayList;

import java.util.ArrayList;
import java.util.List;

public class TECapacityScriptHandler extends TEWDMInfScriptHandler {
    
    /**
     * ANY and CBR10G are the only service types for which constractScriptCmd builds a command.
     */
    protected static final int ANY          = 0xFFFF;
    protected static final int CBR10G            = 3585;  //支持的容量属性
    @Override
    protected int getAttrID(){
        int attrID = 272270;
        return attrID;
    }
    
    @Override
    protected String getObjTypeStr(){
        String objTypeStrCap = "ID_OBJECT_TYPE_NE_BOARD_PORT_PATH";
        return objTypeStrCap;
    }
    
    @Override
    protected String getAttrName(){
        String attrName = "W32BRD_ATTR_CAPACITY";
        return attrName;
    }
    
    @Override
    protected int getObjTypeID(){
        int objTypeID = 61509;
        return objTypeID;
    }
    
    @Override
    protected int[] parseObjTypeID(int neID, TEScriptCmd cmd){
    	
        // -1 marks a parameter that is absent from the command. Absent parameters are left out of
        // the resulting array.
        int slotID = -1;
        int portID = -1;  //表示全部端口
        int pathID = -1;
        
        List<String> paraValueListCap = new ArrayList<String>();
        boolean isParamExist;
        
        paraValueListCap.clear();
        isParamExist = cmd.getPara("board", paraValueListCap, false);
        if(isParamExist){
            String board = paraValueListCap.get(0);
            // Only the text before the first "-" is used; for example, board "5-XYZ" gives slot 5.
            slotID = Integer.parseInt(board.split("-")[0]);
        }
        
        paraValueListCap.clear();
        isParamExist = cmd.getPara("port", paraValueListCap, false);
        if(isParamExist){
            portID = Integer.parseInt(paraValueListCap.get(0));
        }

        paraValueListCap.clear();
        isParamExist = cmd.getPara("path", paraValueListCap, false);
        if(isParamExist){
            pathID = Integer.parseInt(paraValueListCap.get(0));
        }
        
        TIntArrayList objIDList = new TIntArrayList();
        // The array is laid out as object type, NE, then slot, port and path for whichever are
        // present. For example, board "3-A" and port "2" with no path give {61509, neID, 3,
        // abstract port of 2}.
        objIDList.add(getObjTypeID());
        objIDList.add(neID);
        if(-1 != slotID){
            objIDList.add(slotID);
        }
        if(-1 != portID){
            // The script's port number is mapped to the board's abstract port ID, which depends on
            // the board type at that slot.
            int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
            portID = TEQueryPortForDataMgr.getBoardAbstractPortID(neID, boardType, portID);
            objIDList.add(portID);
        }
        if(-1 != pathID){
            objIDList.add(pathID);
        }
        
        int[] TEOBJECTID = objIDList.toArray();
        
        return TEOBJECTID;
    }
    
    @Override
    protected TEScriptCmd constractScriptCmd(int item, TEGenAttrObjectValue attrObjectValue){
        TEScriptCmd cmd = new TEScriptCmd();
        
        TEGenObjectID objID = attrObjectValue.getObjectID();
        int neID = objID.getNEID();
        int slotID = objID.getSlotIDInInt();
        int portID = objID.getPortIDInInt();
        int pathID = objID.getPathIDInInt();
        
        //判断服务类型，容量属性仅支持10G或任意业务类型
        int servType = TEWDMInfUtil.getServiceType(neID, slotID, portID, pathID);
        // Any other service type returns null, so no command is produced for that path.
        if(CBR10G != servType && ANY != servType){
            return null;
        }
        
        int value = 0;
        // Only the first attribute value is read, and a null value is sent as 0.
        String valueStr = attrObjectValue.getAttrIDList().get(0).getValue();
        if(null != valueStr){
            value = Integer.parseInt(valueStr);
        }
        
        TENE ne = TENEListMgr.getInstance().getNE(neID);
        // The NE and its board at this slot must exist, because the board name is needed for the
        // "slot-name" board parameter.
        TEBoard board=  ne.getBoard(slotID);
        cmd.addPara("board", ""+slotID+'-'+board.getBoardName(), true, true);
        cmd.addPara("port", portID, false, false);
        cmd.addPara("path", pathID, false, false);
        cmd.addPara("value", value, false, false);
        
        return cmd;
    }
}
