/*
 * Reads one board's work mode from a network element over TL1 and adds to the result the board
 * modes the client may choose. convertPartValue builds the request AID from the row's slotid and,
 * as a side effect, stores that slot's board type in bdType. convertParamValue then maps each
 * reply part back onto a named parameter. handleMessage runs last and uses bdType, with the NE's
 * type and host version, to ask TEWorkModeMgr which modes apply. handleMessage reads only row 0,
 * so one slot is expected per query.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.workmode;

import com.huawei.nglct.common.datainterface.Option;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;

public class TENEGetBoardWorkmodeBean extends TETL1NEExplorerBean{
	
	/**
	 * Board type of the queried slot, set when the AID part is converted and read in
	 * handleMessage; stays -1 if no AID part was converted.
	 */
	private int bdType = -1;
	
	@Override
	protected boolean  convertPartValue(Part part, RowParams rowparams){
        Param slotIDParam = null;
        boolean ret = true;
        
        if (part.getName().equalsIgnoreCase("AID")){
        	slotIDParam = rowparams.getParam("slotid");
        	if (slotIDParam == null){
        		return false;
        	}
        	// The board type is taken from the configuration data, not from the reply, and kept in
        	// the field for handleMessage.
        	bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid,Integer.parseInt(slotIDParam.getValue()));
        	// Rows hold the NM slot number, but the TL1 AID needs the NE shelf and slot form, so
        	// the slot is converted and then prefixed with "SLOT-".
        	String slotID = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, Integer.parseInt(slotIDParam.getValue()));
        	part.setValue("SLOT-"+slotID);
        	return ret;
        }else{
        	return super.convertPartValue(part, rowparams);
        }     
    }
	
	@Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("subrackName"))
        {
            // Reply rows carry the slot as the slotID part; it is turned back into the NM slot
            // number before the subrack name is looked up.
            Part part = (Part)partmap.get("slotID");
            String str = part.getValue();
            int slotid = TETL1CommonUtil.getNMSlotStr(str, neid);
            String subarckName=TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
            oldParam.setValue(subarckName);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part part = (Part)partmap.get("slotID");
            String str = part.getValue();
            int slotid = TETL1CommonUtil.getNMSlotStr(str,neid);
            oldParam.setValue(String.valueOf(slotid));
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("pst"))
        {
            // Combines primary and secondary state: with PST "A" and SST "B" the parameter becomes
            // "A,B", while a missing or empty SST leaves just the PST value.
            Part part = (Part)partmap.get("PST");
            String str = part.getValue();
            part = (Part)partmap.get("SST");
            if (part != null){
                if (part.getValue() != null && !part.getValue().equals("")){
                    str += "," + part.getValue();
                }
            }
            oldParam.setValue(str);
            return oldParam;
        }
        else if (oldParam.getName().equalsIgnoreCase("workmode")){
        	Part part = (Part)partmap.get("WORKMODE");
            // A null WORKMODE value leaves the parameter's prior value in place.
            if (part.getValue() != null){
                oldParam.setValue(part.getValue());
            }
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("slotname")){
        	Part part = (Part)partmap.get("slotID");
        	int slotID = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
        	// The board name comes from the cached NE board list for the NM slot, not from the
        	// reply.
        	TENE ne = TENEListUtils.getNEObj(neid);
			TEBoard board = ne.getBoard(slotID);
        	if (part.getValue() != null){
        		oldParam.setValue(board.getBoardName());
            }
            return oldParam;
        }
        
        return oldParam;
    }
	
	@Override
	public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList){
		// super fills outputData from the reply first, so the work mode text read below is the one
		// just converted from the WORKMODE part.
		super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
		TEWorkModeMgr workModeInstance = TEWorkModeMgr.getInstance();
		String workMode = outputData.getBussinessParams().getRowParams(0).getParam("workmode").getValue();
		boolean isSupPortMode = false;
		TENE ne = TENEListUtils.getNEObj(neid);
		int neType = ne.getNEType();
		String neVersion = ne.getHostVersion();
		// Converts the mode text to its integer code in the "boardmode" table; for an empty mode
		// this result is replaced by -1 below.
		int boardMode = workModeInstance.getWorkModeIntValue("boardmode", workMode);
		// An empty mode means no board mode was reported, so port mode is treated as supported and
		// the code is -1.
		if (workMode.equals("")){
			boardMode = -1;
			isSupPortMode = true;
		}else{
			isSupPortMode = workModeInstance.isSupportPortMode(bdType, boardMode, neType, neVersion);
		}
		// Both values are added to row 0 as strings, e.g. "true" and "-1" for an empty mode.
		outputData.getBussinessParams().getRowParams(0).addParam("isSupportPortMode", String.valueOf(isSupPortMode));
		outputData.getBussinessParams().getRowParams(0).addParam("boardModeIntValue", String.valueOf(boardMode));
		// Each board mode valid for this board type, NE type and version becomes an option of the
		// workmode parameter, so the client is offered only those codes.
		ArrayList<Integer> boardModeList = workModeInstance.getBoardModeList(bdType, neType, neVersion);
		Param param = outputData.getBussinessParams().getRowParams(0).getParam("workmode");
		int size = boardModeList.size();
		for(int i=0;i<size;i++){
			Integer tmpboardMode = boardModeList.get(i);
			param.addOption(new Option(String.valueOf(tmpboardMode)));
		}
	}

}
