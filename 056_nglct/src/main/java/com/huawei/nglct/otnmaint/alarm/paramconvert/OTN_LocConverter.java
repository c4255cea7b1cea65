/*
 * Builds the location text for an OTN path alarm parameter. The path ID first goes through the
 * same NE-to-management conversion as in the FDN converter. Big path IDs (1000 and above) are then
 * shown by their model show-path name alone. Other IDs print as "<FB name>:<path>", with a
 * "<parent FB name>:<parent path>-" prefix when the port's path list yields a parent for the
 * alarm's function block. Only one parent level is looked up, unlike the root search of the FDN
 * converter.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEFuncBlockDescription;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTN_LOC_%d
 * @.grammar OTN_LOC_1
 * 	输入参数列表: paramDefList.get(0) 路径ID (int)
 *   定位参数列表: %1 = 槽位ID (int)
 */
public class OTN_LocConverter extends AbstractParamConverter
{
    /**
     * 处理类标识
     */
    public static final String Label = "OTN_LOC_";

    private static final Logger logger = LoggerFactory.getLogger(OTN_LocConverter.class);
    
    @Override
    public String convert(String format, List<TrapDescItemParam> paramDefList, AEData alarmData) throws NemgrException
    {
        Integer[] paramList = getParamList(format);
        if (0 == paramList.length)
        {
            logger.error(String.format("Wrong fromat for param: %s", format));
            return "";
        }
        int pathID = getParamIntValue(paramDefList, paramList[0], alarmData);
        
        Integer bigSlotID = (Integer) TaskContext.getObject("SlotID");
        int slotID = TEBoardUtil.getSlotIDFromSlot(alarmData.getNeID(), bigSlotID);
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(alarmData.getNeID(), bigSlotID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(alarmData.getNeID(), slotID);

        Integer portID = (Integer)TaskContext.getObject("PortID");
        if (portID != null)
        {
        	// OTU-list object types convert as OTU paths and all others as ODU; without a port ID
        	// in the context, the raw path ID is kept.
        	if (BigPathIDUtil.getOtuList().contains(((AlarmData)alarmData).getObjectType()))
        	{
                pathID = BigPathIDUtil.neToNmPath(alarmData.getNeID(), subrackID, slotID, "OTU", boardType, portID, pathID);
        	}
        	else
        	{
                pathID = BigPathIDUtil.neToNmPath(alarmData.getNeID(), subrackID, slotID, "ODU", boardType, portID, pathID);
        	}
        }

        if (BigPathIDUtil.isBigPathID(pathID))
        {
            return String.format("%s", TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
        }
        
        // Example: a parent named P with path 2 and an alarm block named C with path 1 give
        // "P:2-C:1"; with no parent the result is "C:1".
        return String.format("%s%s:%d", getParentLocation(alarmData, pathID), 
                TEConfigurationDataMgr.getInstance().getFunBlockTypeName(((AlarmData)alarmData).getFbType()), pathID);
    }

    /**
     * Returns an empty string when no parent is found, so the location then starts directly with
     * the alarm's block name.
     */
    private Object getParentLocation(AEData alarmData, int pathID)
    {
        String parentLocation = "";
        TEOTNPathObj objPath = getMatchPathParent(alarmData, pathID);
        if (objPath != null)
        {
            parentLocation = String.format("%s:%d-", 
                    TEConfigurationDataMgr.getInstance().getFunBlockTypeName(objPath.getFbType()), 
                    objPath.getPathID());
        }
        return parentLocation;
    }

    private TEOTNPathObj getMatchPathParent(AEData alarmData, int pathID)
    {
        Integer bigSlotID = (Integer) TaskContext.getObject("SlotID");
        // The shelf here comes from getRelativeShelfID, whereas convert uses getSubrackIDFromSlot
        // for its subrack.
        int shelfID = TEBoardUtil.getRelativeShelfID(bigSlotID);
        int slotID = TEBoardUtil.getSlotIDFromSlot(alarmData.getNeID(), bigSlotID);
        // Subslot 255 is used when the context carries no SubSlotID.
        Integer subSlotID = 255;
        Object subSlotContext = TaskContext.getObject("SubSlotID");
        if (subSlotContext != null)
        {
            subSlotID = (Integer) subSlotContext;
        }
        Integer portID = (Integer)TaskContext.getObject("PortID");
		int fb = ((AlarmData)alarmData).getFbType();
        
        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(alarmData.getNeID(), shelfID, slotID, subSlotID, portID);
        List<TEOTNPathObj> pathList = result.getResultObj();
        // A failed query or a null list means there is no parent prefix.
        if (result.isFailed() || pathList == null)
        {
            return null;
        }

        return getParentPath(fb, pathList);
    }

    /**
     * Takes the first path whose bidirectional FB type equals that of the alarm's block, then
     * returns that path's direct parent, matched by ID and case-sensitive object type. Returns
     * null if either step finds nothing.
     */
    private TEOTNPathObj getParentPath(int fb, List<TEOTNPathObj> pathList)
    {
        TEOTNPathObj matchPath = null;
        for (TEOTNPathObj path: pathList)
        {
            if (TEFuncBlockDescription.getInstance().getBidirFBType(path.getFbType()) == TEFuncBlockDescription.getInstance().getBidirFBType(fb))
            {
                matchPath = path;
                break;
            }
        }
        
        if (matchPath == null)
        {
            return null;
        }
        
        for (TEOTNPathObj path: pathList)
        {
            if (path.getPathID().equals(matchPath.getParentPathID()) && path.getPathObjType().equals(matchPath.getParentObjType()))
            {
                return path;
            }
        }

        return null;
    }
}
