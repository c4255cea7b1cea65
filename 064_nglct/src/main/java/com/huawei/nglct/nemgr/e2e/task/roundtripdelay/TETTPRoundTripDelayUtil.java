/*
 * Static lookups and conversions that turn a request's TTP index and fields into NE-side values.
 * ODU_LEVEL maps protocol level codes to the grade sent to the NE, LEVEL_NAME maps level codes to
 * the names used in path strings, and ROUND_TYPE maps request roles to latency modes. transferPath
 * uses location1 when there is no path list; otherwise it builds a "NAME:path-NAME:path" string
 * for the show-path manager, then converts the result to the NE path, passing -1 through
 * unchanged. The logging helpers write requests and responses as ASN.1 text.
 */
package com.huawei.nglct.nemgr.e2e.task.roundtripdelay;

import com.huawei.network.qasn.m_q_common.QAsnOTNLevelPath;
import com.huawei.network.qasn.m_q_inventory_ttp.QAsnTTPIndex;
import com.huawei.nglct.cbb.log.TEAsn1Util;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.ngwdm_pub.TEOTNModelDataMgr;
import com.huawei.nglct.ngwdm_pub.TEOTNModelShowPathMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.quarania.fstru.FStruct;

public class TETTPRoundTripDelayUtil {
	/**
	 * Its keys are a subset of LEVEL_NAME's: OCh and OTU codes have no grade, so requests at those
	 * levels produce an empty input row.
	 */
	public static final Map<Integer, Integer> ODU_LEVEL = new HashMap<Integer, Integer>();
	public static final Map<Integer, String> LEVEL_NAME;
	public static final Map<Integer, Integer> ROUND_TYPE;
	static {
		ODU_LEVEL.put(12332, 5); // MOTU光路来源于ODU0
		ODU_LEVEL.put(12329, 1); // MOTU光路来源于ODU1
		ODU_LEVEL.put(12327, 2); // MOTU光路来源于ODU2
		ODU_LEVEL.put(12326, 3); // MOTU光路来源于ODU3
		ODU_LEVEL.put(12325, 6); // MOTU光路来源于ODU4
		ODU_LEVEL.put(12336, 7); // MOTU光路来源于ODUFlex
		ODU_LEVEL.put(12324, 8); // MOTU光路来源于ODUCn
		ODU_LEVEL.put(12323, 9); // MOTU光路来源于ODUX
		
		LEVEL_NAME = new HashMap<Integer, String>();
		LEVEL_NAME.put(12292, "OCh");
		LEVEL_NAME.put(12332, "ODU0");
		LEVEL_NAME.put(12329, "ODU1");
		LEVEL_NAME.put(12327, "ODU2");
		LEVEL_NAME.put(12326, "ODU3");
		LEVEL_NAME.put(12325, "ODU4");
		LEVEL_NAME.put(12336, "ODUFLEX");
		LEVEL_NAME.put(12324, "ODUCn");
		LEVEL_NAME.put(12323, "ODUX5");
		LEVEL_NAME.put(12313, "OTU1");
		LEVEL_NAME.put(12311, "OTU2");
		LEVEL_NAME.put(12310, "OTU3");
		LEVEL_NAME.put(12309, "OTU4");
		LEVEL_NAME.put(12308, "OTUCn");
		
		ROUND_TYPE = new HashMap<Integer, Integer>();
		ROUND_TYPE.put(1, 1);//自环模式为LOOPBACK
		ROUND_TYPE.put(2, 0);//正常模式为NORMAL
		ROUND_TYPE.put(3, 2);//离散模式为SHAKE
		
	}
	
	/**
	 * combine path section and level
	 */
	public static final String COLON = ":";
	/**
	 * Separates path segments; COLON joins a level name to its path number within a segment.
	 */
	public static final String CROSSBAND = "-";
	
	protected static final int switchPortID(int portID){
		return (portID &0xFFFF);
	}
	
	public static int transferPath(QAsnTTPIndex qa) {
		int pathID = -1;
		if (null == qa) {
			return pathID;
		}

		List<QAsnOTNLevelPath> qaPathList = qa.oPathIDList;
		if (null == qa.oPathIDList || qaPathList.isEmpty()) {
			pathID = qa.location1;
		} else {
			StringBuffer sb = new StringBuffer();
			for(QAsnOTNLevelPath qaPath : qaPathList)
			{
				// For example, level 12327 path 3 followed by level 12332 path 1 builds
				// "ODU2:3-ODU0:1-"; a level missing from LEVEL_NAME is appended as "null".
				sb.append(LEVEL_NAME.get(qaPath.level)).append(COLON).append(qaPath.path.intValue()).append(CROSSBAND);
			}
			// The list is non-empty here, so dropping the last character always removes the
			// trailing separator.
			pathID = parsePath(sb.toString().substring(0, sb.length() - 1));
		}
		
		// Both branches end here, so the model-level path is always converted to the NE's own path
		// numbering.
		pathID = getNePath(qa.neID, qa.slotID, pathID);
		return pathID;
	}
	
	public static int getNePath(int neID, int slotID, int nmPath) {
		// -1 marks an unresolved path and is returned without consulting the model data manager.
		if (-1 == nmPath) {
			return nmPath;
		}
		
		return TEOTNModelDataMgr.getNePath(neID, slotID, nmPath);
	}
	
	
	public static int convert2SlotID(int shelfID, int slotID) {
		return TEBoardUtil.neToSlotIDNM(shelfID, slotID);
	}
	
	public static int parsePath(String arg) { 
		return TEOTNModelShowPathMgr.getInstance().getPathFromOTNModelShowPath(arg);
	}
	
	
	protected static void applyCache(){
    }
    
    protected static void releaseCache(){
        
    }
    
    protected static boolean isLogReq(){
        boolean isLog = true;
        return isLog;
    }
    
    /**
     * Writes the request as ASN.1 text to the E2E logger whenever isLogReq returns true, which it
     * does unconditionally.
     */
    protected static void logReq(FStruct req){
    	if(TETTPRoundTripDelayUtil.isLogReq()){
    		TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(req));
    	}
    	
    }
    
    protected static boolean isLogRsp(){
        boolean isLog = true;
        return isLog;
    }
    
    /**
     * Writes the response as ASN.1 text to the E2E logger under the same rule as logReq.
     */
    protected static void logRsp(FStruct rsp){
    	if(TETTPRoundTripDelayUtil.isLogRsp()){
    		TELogFactory.getE2ELogger().info(TEAsn1Util.getAsn1String(rsp));
    	}
    	
    }
	


}
