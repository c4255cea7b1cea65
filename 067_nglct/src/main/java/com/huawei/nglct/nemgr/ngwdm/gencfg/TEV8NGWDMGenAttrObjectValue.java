/*
 * Saves general configuration attributes of one NE object to the database. The overridden
 * saveAttrInfoToDB reads the NE, slot, port and path IDs from the attribute object and asks
 * constructGenKey for a key for each attribute. constructGenKey chooses a port, board or path
 * managed object by attribute name, and buildPathMO looks the path object up through MOVisitMgr.
 * The collected map goes to the general-configuration common service; attributes with no key or a
 * null value are not saved.
 */
package com.huawei.nglct.nemgr.ngwdm.gencfg;

import com.huawei.core.basemo.exception.MoVisitException;
import com.huawei.core.basemo.model.BaseMO;
import com.huawei.core.basemo.model.MOVisitMgr;
import com.huawei.core.util.errinfo.ErrInfoReturn;
import com.huawei.core.util.errorcode.Result;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.necommon.gencfg.TEGenAttrObjectValue;
import com.huawei.nglct.nemgr.ngwdm.wdminterface.TEWDMInfStaticData;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.trans.basemoadapter.mo.TETransBoard;
import com.huawei.trans.basemoadapter.mo.TETransPort;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.IGnlCfgCommonService;
import com.huawei.trans.gnlcfg.service.impl.TEGnlCommonServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8NGWDMGenAttrObjectValue extends TENGWDMGenAttrObjectValue {
    private final Logger logger = LoggerFactory.getLogger(TEV8NGWDMGenAttrObjectValue.class);
    public TEV8NGWDMGenAttrObjectValue(TEGenAttrObjectValue attrValue) {
        super(attrValue);
    }
    @Override
    protected void saveAttrInfoToDB(TEGenCfgFunCmd funCmd,TEGenAttrObjectValue genAttrObj) {
        Map<TEGenKey,TEGenValue> elementMap = new HashMap<TEGenKey,TEGenValue>();
        int neid = genAttrObj.getObjectID().getNEID();
        int slotid = genAttrObj.getObjectID().getSlotIDInInt();
        int portid = genAttrObj.getObjectID().getPortIDInInt();
        int pathid = genAttrObj.getObjectID().getPathIDInInt();
        // A path ID of 0 or below is stored as 1, so an object with pathid 0 is keyed on path 1.
        if(pathid<=0) pathid = 1;
        // Loop items are the necommon TEGenValue, while the map holds the imported gnlcfg
        // TEGenValue, so each value is copied into a new gnlcfg instance; a later attribute with
        // an equal key replaces an earlier one in the HashMap.
        for(com.huawei.nglct.nemgr.necommon.gencfg.TEGenValue genval:genAttrObj.getAttrIDList()){
            String attrName = genval.getAttrName();
            TEGenKey key = constructGenKey(neid,slotid,portid,pathid,attrName);
            if(key!=null&&genval.getValue()!=null){
                TEGenValue value = new TEGenValue();
                value.setAttrName(attrName);
                value.setsValue(genval.getValue());
                elementMap.put(key, value);
            }
        }
        saveAttrInfoToDB(elementMap);
    }
    /**
     * Returns null when the name is neither W32PORT_ATTR_NAME nor in TEWDMInfStaticData's key set,
     * or when no path object is found; the caller then skips that attribute.
     */
    private TEGenKey constructGenKey(int neID,int slotID,int portID,int pathID,String attrName){
        if("W32PORT_ATTR_NAME".equals(attrName)){
            // The port key is built directly from the subrack and slot that TEBoardUtil derives
            // from slotID, with 255 as the fourth constructor argument; no lookup is done.
            TETransPort ptMO = new TETransPort(neID,TEBoardUtil.getSubrackIDFromSlot(neID, slotID),
                    TEBoardUtil.getSlotIDFromSlot(neID, slotID), 255, portID);
            return new TEGenKey(ptMO,attrName);
        }else if(TEWDMInfStaticData.getKeySets().contains(attrName)){
            int subrackid = TEBoardUtil.getSubrackIDFromSlot(neID, slotID);
            int slotid = TEBoardUtil.getSlotIDFromSlot(neID, slotID);
            String strObjType = TEWDMInfStaticData.getAttrNameObjTypeNameMap().get(attrName);
            // Attributes mapped to the board object type get a board key whose type comes from
            // TEConfigurationDataMgr using the undivided slotID; any other mapped type, or no
            // mapping, is keyed on a looked-up path object.
            if(strObjType!=null&&strObjType.equals("ID_OBJECT_TYPE_NE_BOARD")){
                int cpType = TEConfigurationDataMgr.getInstance().getBoardType(neID, slotID);
                TETransBoard cpMO = new TETransBoard(neID,subrackid,slotid,cpType);
                return new TEGenKey(cpMO,attrName);
            }else {
                BaseMO pathMO = buildPathMO(neID,subrackid,slotid,portID,pathID);
                if(pathMO!=null){
                    return new TEGenKey(pathMO,attrName);
                }
            }
        }
        return null;
    }
    /**
     * Builds a URL such as NE=5,FR=1,CP=3,PP=2,Path=1 for IDs 5, 1, 3, 2, 1 and returns the first
     * object found. A null or failed result, an empty list or a MoVisitException all give null,
     * and only the exception is logged.
     */
    private BaseMO buildPathMO(int neID,int subrackID,int slotID,int portID,int pathID){
        StringBuffer buf = new StringBuffer();
        buf.append("NE");
        buf.append("=");
        buf.append(String.valueOf(neID));
        buf.append(",");
        buf.append("FR");
        buf.append("=");
        buf.append(String.valueOf(subrackID));
        buf.append(",");
        buf.append("CP");
        buf.append("=");
        buf.append(String.valueOf(slotID));
        buf.append(",");
        buf.append("PP");
        buf.append("=");
        buf.append(String.valueOf(portID));
        buf.append(",");
        buf.append("Path");
        buf.append("=");
        buf.append(String.valueOf(pathID));
        String moUrls = buf.toString();
        try {
            Result<List<BaseMO>> ret = MOVisitMgr.getInstance().getMO(moUrls);
            if (null == ret || !ret.isSucess() || ret.getResultObj() == null || ret.getResultObj().isEmpty()) {
                return null;
            } else {
                return ret.getResultObj().get(0);
            }
        } catch (MoVisitException ex) {
            logger.error("getMO return fail, url=" +moUrls);
            return null;
        }
    }
    /**
     * A null or empty map returns a new ErrInfoReturn with result 0 without calling the service;
     * either way the result code is logged.
     */
    private ErrInfoReturn saveAttrInfoToDB(Map<TEGenKey,TEGenValue> elementList) {
        ErrInfoReturn result = null;
        if (null == elementList || 0 == elementList.size()) {
            result = new ErrInfoReturn();
            result.setResult(0);
        } else {
            IGnlCfgCommonService genCfgImpl = TEGnlCommonServiceImpl.getInstance();
            result = genCfgImpl.saveGnlAttrsToDB(elementList);
        }
        TELogFactory.getNormalLogger().info("save gnl value. result->" + result.getResult());
        return result;
    }
}
