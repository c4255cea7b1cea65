/*
 * Implements the OTN alarm model interface by reading a port's dynamic attributes through
 * TEV8OtnDynAttrsGetter and passing them to TEV8OtnPathObjStorage to get that port's path objects.
 * getPathObjByPort returns the paths of one port, and getV8AlmMonObjIDList walks every logical
 * port of a board and turns each path into an alarm monitoring object. Both methods skip port IDs
 * above 50 and treat a null path list as empty. Path ID conversion is handed to TEWDMEXCUtil, and
 * the class keeps no state of its own.
 */
package com.huawei.nglct.nemgr.model.path;

import com.huawei.nglct.neinterface.model.TEOtnAlarmModelItf;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlmFBObj;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnDynAttrsForElecStructEnum;
import com.huawei.nglct.nemgr.elecmod.TEV8OtnPathObjStorage;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.ngwdm_pub.TEOTNPathObj;
import com.huawei.nglct.util.device.board.TEBoardUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * OTN回路告警数据模型实现类。
 *
 */
public class TEOtnAlarmModelImpl implements TEOtnAlarmModelItf {
     
    /**
     * Shelf and slot are both derived from slotID, so the shelfID and subcard arguments are not
     * read; the result is never null.
     */
    @Override
    public List<TEOTNPathObj> getPathObjByPort(int neID, int shelfID, int slotID, int subcard, int portID) {
        int shelf = TEBoardUtil.getSubrackIDFromSlot(slotID);
        int slot = TEBoardUtil.getSlotIDFromSlot(slotID);
            
        // Port IDs above 50 return an empty list without reading any attributes; for example,
        // portID 51 gives [] while 50 is looked up.
        if (portID > 50) {
            return new ArrayList<TEOTNPathObj>();
        }
            
        Map<Enum<TEV8OtnDynAttrsForElecStructEnum>, Integer> attrs =
                TEV8OtnDynAttrsGetter.getPortAllDynAttrs(neID, shelf, slot, portID);
        List<TEOTNPathObj> res = TEV8OtnPathObjStorage.getOtnPortPath(neID, shelf, slot, portID, attrs);
        // A null from storage becomes a new empty list, so callers can iterate without a null
        // check.
        if (res == null) {
            return new ArrayList<TEOTNPathObj>();
        }
            
        return res;
    }
    
    /**
     * Produces one TEAlmFBObj per path on each logical port of the board, carrying the path's FB
     * type, the port ID and the path ID.
     */
    @Override
    public List<TEAlmFBObj> getV8AlmMonObjIDList(int neID, int slotID) {
        int shelf = TEBoardUtil.getSubrackIDFromSlot(slotID);
        int slot = TEBoardUtil.getSlotIDFromSlot(slotID);
        
        // The full slotID, not the derived slot, is given to the configuration manager, and each
        // element is unboxed as an Integer port ID.
        ArrayList<?> ptList = TEConfigurationDataMgr.getInstance().getLogicPortList(neID, slotID);
        List<TEAlmFBObj> result = new ArrayList<TEAlmFBObj>();
        for (Object pt : ptList) {
            int ptID = (Integer) pt;
            // Uses the same limit of 50 as getPathObjByPort, so both methods cover the same set of
            // ports.
            if (ptID > 50) {
            	continue;
            }
            Map<Enum<TEV8OtnDynAttrsForElecStructEnum>, Integer> attrs =
                    TEV8OtnDynAttrsGetter.getPortAllDynAttrs(neID, shelf, slot, ptID);
            List<TEOTNPathObj> otnpaths = TEV8OtnPathObjStorage.getOtnPortPath(neID, shelf, slot, ptID, attrs);
            // A port with no stored paths adds nothing to the result.
            if (otnpaths != null) {
                for (TEOTNPathObj path : otnpaths) {
                    TEAlmFBObj obj = new TEAlmFBObj(path.getFbType(), ptID, path.getPathID());
                    result.add(obj);
                }
            }
        }
        
        return result;
    }

	/**
	 * Only forwards to TEWDMEXCUtil to map a path ID into the NE's own numbering.
	 */
	@Override
	public int getV8AlmNePathID(int neID, int slotID, int portID, int pathID) {

        int nePathID = TEWDMEXCUtil.convertPathIDNM2Ne(neID, slotID, portID, pathID);
        return nePathID;

	}

	@Override
	public void refreshCache(int neID) {
		//nothing to do
		
	}

}
