/*
 * Builds the FDN text for an OTN path alarm parameter. When the TaskContext holds a port ID, the
 * alarm path ID is first converted to a management path ID. Simple-model boards with a path ID
 * above 1280 then get a show-path string. Otherwise the path with the same ID and object type is
 * followed up its parent chain to the root, and the root's function block type decides between
 * "<name>=<path>" and an "FB=" FDN value. Anything that cannot be resolved yields an empty string.
 */
package com.huawei.nglct.otnmaint.alarm.paramconvert;

import com.huawei.core.alarm.overqx.buffer.almbuffer.AEData;
import com.huawei.core.alarm.overqx.buffer.almbuffer.AlarmData;
import com.huawei.core.alarm.overqx.parser.hwitut.paramconverter.AbstractParamConverter;
import com.huawei.core.alarm.overqx.parser.hwitut.trapdesc.TrapDescItemParam;
import com.huawei.core.util.errorcode.Result;
import com.huawei.core.util.exception.NemgrException;
import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.consts.TEVrpObjectTypeConstants;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.TEOTNPathIF;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.fdn.FDNUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * OTN_FDN_%d
 * @.grammar OTN_FDN_1
 * 	输入参数列表: paramDefList.get(0) 路径ID (int)
 *   定位参数列表: %1 = 槽位ID (int)
 */
public class OTN_FDNConverter extends AbstractParamConverter
{
    /**
     * 处理类标识
     */
    public static final String Label = "OTN_FDN_";

    private static final Logger logger = LoggerFactory.getLogger(OTN_FDNConverter.class);

    /**
     * Rewrites upper-case function block names into their mixed-case form before they go into the
     * FDN, for example ODUFLEX becomes ODUflex.
     */
    private static Map<String, String> strMap = new HashMap<String, String>();
    
    static
    {
    	strMap.put("ODUFLEX", "ODUflex");
    	strMap.put("ODUCN", "ODUCn");
    	strMap.put("OTUCN", "OTUCn");
    }
    
	/**
	 * Holds alternating type/value pairs, with the outermost layer first.
	 */
	private class TECPObjectLoc
	{
		public List<Integer> idList = new ArrayList<Integer>();
		
		public void addParentLayer(int type, int value)
		{
			// The value is inserted before the type, so one call with type 5 and value 3 gives [5,
			// 3], and a later call would put its own pair in front of these.
			idList.add(0, value);
			idList.add(0, type);
		}
	}
	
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

        // Slot and port are not in this converter's parameter list; they are read from the
        // per-thread TaskContext.
        Integer bigSlotID = (Integer) TaskContext.getObject("SlotID");
        int slotID = TEBoardUtil.getSlotIDFromSlot(alarmData.getNeID(), bigSlotID);
        int subrackID = TEBoardUtil.getSubrackIDFromSlot(alarmData.getNeID(), bigSlotID);
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(alarmData.getNeID(), slotID);

        Integer portID = (Integer)TaskContext.getObject("PortID");
		int objType = ((AlarmData)alarmData).getObjectType();
        
        if (portID != null)
        {
        	// Alarm object types in BigPathIDUtil's OTU list convert as OTU paths, and all others
        	// as ODU paths.
        	if (BigPathIDUtil.getOtuList().contains(((AlarmData)alarmData).getObjectType()))
        	{
                pathID = BigPathIDUtil.neToNmPath(alarmData.getNeID(), subrackID, slotID, "OTU", boardType, portID, pathID);
        	}
        	else
        	{
                pathID = BigPathIDUtil.neToNmPath(alarmData.getNeID(), subrackID, slotID, "ODU", boardType, portID, pathID);
        	}
        }
        
        // On simple-model boards, paths above 1280 are shown by their model show-path name instead
        // of a function block FDN.
        if (TEOTNModelDataMgr.getInstance().isSimpleModelBoard(boardType) && pathID > 1280)
        {
            return String.format("PATH=%s", TEOTNModelShowPathMgr.getInstance().getOTNModelShowPath(pathID));
        }
        
        if (pathID > 0)
        {
        	TECPObjectLoc fbType = null;
        	try
        	{
        		// Any exception from the path lookup is logged and produces an empty result.
        		fbType = getCPObjectsInfo(alarmData.getNeID(), slotID, portID, pathID, subrackID, objType);
        	}
        	catch (Exception e)
        	{
            	logger.error(String.format(this.getClass().getName() + " failed to create FDN: %s", alarmData.toString()));
                return "";
        	}
            
            if (fbType != null)
            {
                if (fbType.idList.size() > 1)
                {
                    // Index 0 holds the function block type of the root path found by
                    // getCPObjectsInfo.
                    int FB = fbType.idList.get(0);

                    if (FDNUtil.isSupportMOC(FB))
                    {
                    	String functionName = TEConfigurationDataMgr.getInstance().getFunBlockTypeName(((AlarmData)alarmData).getFbType());
                    	if (strMap.containsKey(functionName))
                    	{
                    		functionName = strMap.get(functionName);
                    	}
                        // The name comes from the alarm's own function block type, while the MOC
                        // check above used the root path's type; the number is the converted alarm
                        // path ID.
                        return String.format("%s=%d", functionName, pathID);
                    }

                    // Otherwise the root FB type and the alarm path ID fill the first two of four
                    // FDN fields, and the last two are left empty.
                    String temp = String.format("%s=%s", "FB", FDNUtil.buildFDNValue(new String[] { String.valueOf(FB), String.valueOf(pathID), "", "" }));
                    return temp;
                }
            }
        }
        return "";
    }

    
    /**
     * Finds the path on the port (subslot 255) whose ID and object type match the alarm, and
     * returns its outermost ancestor as a one-layer location. It returns null if the port has no
     * paths, the type prefix is empty or no path matches.
     */
    public TECPObjectLoc getCPObjectsInfo(int neID, int slotID, int portID, int pathID, int subRackId, int objType)
    {
        List<TEOTNPathObj> pathlist = new ArrayList<TEOTNPathObj>();
        Result<List<TEOTNPathObj>> result = TEOTNPathIF.getPathObjByPort(neID, subRackId, slotID, 255, portID);
        pathlist = result.getResultObj();
        if (pathlist.size() == 0)
        {
            return null;
        }
        
        String tempStrType = (String)TEVrpObjectTypeConstants.getAlarmObjTypeMap_i().get(objType);
        // Only the part before the first underscore is compared, ignoring case, with the path
        // object type; a mapped name such as "ABC_DEF" is matched as "ABC".
        String strType = tempStrType.split("_")[0];
        if ("".equals(strType))
        {
            return null;
        }
        
        TEOTNPathObj parentPath = null;
        for (TEOTNPathObj tempPath : pathlist)
        {
            if (tempPath.getPathID() == pathID && tempPath.getPathObjType().equalsIgnoreCase(strType))
            {
                parentPath = getParentPath(tempPath, pathlist, 0);
                break;
            }
        }
        
        if (parentPath == null)
        {
            return null;
        }
        TECPObjectLoc id = new TECPObjectLoc();
        id.addParentLayer(parentPath.getFbType(), parentPath.getPathID());
        return id;
    }

    /**
     * Follows parent links until it reaches a path whose parent ID is 0 and returns that root, or
     * returns null after 10 steps. Example: for a path whose parent is B, where B has parent 0,
     * the second call returns B.
     */
    private TEOTNPathObj getParentPath(TEOTNPathObj cur, List<TEOTNPathObj> list, int count)
    {
        if (count >= 10)
        {
            return null;
        }
        
        if (cur.getParentPathID() == 0)
        {
            return cur;
        }
        
        TEOTNPathObj temp = null; 
        for (TEOTNPathObj var : list)
        {
            // There is no break, so if several entries match the parent ID and type, the last one
            // in the list is taken.
            if (var.getPathID().equals(cur.getParentPathID()) && var.getPathObjType().equalsIgnoreCase(cur.getParentObjType()))
            {
                temp = var;
            }
        }
        count++;
        return getParentPath(temp, list, count);
    }
}
