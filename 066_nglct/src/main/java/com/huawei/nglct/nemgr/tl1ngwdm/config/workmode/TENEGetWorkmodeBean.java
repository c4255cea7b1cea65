/*
 * Reads the work mode of every port on one board by expanding a single request row into one row
 * per port, then lists the port modes each port may take. getTL1Operation runs first: it reads the
 * slot and board mode from row 0, caches the NE type, host version and board type in fields, and
 * asks TEWorkModeMgr for the board's port ids before the base class builds the TL1 commands.
 * convertPartValue builds each command's AID from a row's slot, port and path, and
 * convertParamValue maps reply parts back to slot, port and mode parameters. handleMessage reuses
 * the cached fields to add port-mode options and, for board type 1620, a mod2 value per port.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.config.workmode;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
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
import com.huawei.uflight.tl1.tl1operation.Part;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class TENEGetWorkmodeBean extends TETL1NEExplorerBean{
	private TEWorkModeMgr workModeInstance = TEWorkModeMgr.getInstance();
	private int neType = -1;
	private String neVersion = "";
	/**
	 * Board mode code from the request; it is set only when the request carries a non-empty
	 * boardMode, so a new instance otherwise keeps -1.
	 */
	private int boardMode = -1;
	private int bdType = -1;
	/**
	 * Slot id from the request row, kept as text; the 1620 mod2 lookup also uses it after the
	 * reply arrives.
	 */
	private String slotid = "-1";
	
    @Override
    protected boolean  convertPartValue(Part part, RowParams rowparams)
    {
        Param slotIDParam = null;
        Param portIDParam = null;
        Param pathIDParam = null;
        boolean ret = true;
        if (part.getName().equalsIgnoreCase("AID"))
        {
            slotIDParam = rowparams.getParam("slotid");
            portIDParam = rowparams.getParam("portid");
            pathIDParam = rowparams.getParam("pathid");
            if (slotIDParam == null)
            {
                return false;
            }
            
            // The AID is derived from the NM slot, port and path ids that getTL1Operation put into
            // each row.
            part.setValue(TETL1CommonUtil.getAIDFromPort(neid,
            		slotIDParam.getValue(), portIDParam.getValue(),pathIDParam.getValue()));
            return ret;
        }
        else   
        {
            return super.convertPartValue(part, rowparams);
        }
        
    }
    
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap)
    {
        if (oldParam.getName().equalsIgnoreCase("slotid"))
        {
            Part part = (Part)partmap.get("AID");
            String str = part.getValue();
            int slotid = TETL1CommonUtil.getNMSlotStr(str,neid);
            oldParam.setValue(String.valueOf(slotid));
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("portworkmodel")){
        	Part part = (Part)partmap.get("WORKMODE");
            if (part != null && part.getValue() != null){
                // The reply's mode text is stored as its integer code from the "portmode" table,
                // in string form.
                oldParam.setValue(getWorkMode(part.getValue()));
            }
            return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("slotname")){
        	Part part = (Part)partmap.get("AID");
        	int slotID = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
        	TENE ne = TENEListUtils.getNEObj(neid);
			TEBoard board = ne.getBoard(slotID);
        	if (part.getValue() != null){
        		oldParam.setValue(board.getBoardName());
            }
            return oldParam;
        	
        }else if(oldParam.getName().equalsIgnoreCase("portid")){
        	Part part = (Part)partmap.get("AID");
    		if (part.getValue() != null){
    			// Port number in NM numbering, derived from the whole AID string.
    			int nmPort = TETL1CommonUtil.getNMPortNOFromAidStruct(part.getValue(), neid);
    			oldParam.setValue(String.valueOf(nmPort));
    		}
    		return oldParam;
        }else if(oldParam.getName().equalsIgnoreCase("portname")){
        	Part part = (Part)partmap.get("AID");
    		if (part.getValue() != null){
    			// parseAID splits the AID; piece 0 and piece 3 (parsed as an int), together with
    			// the NM slot, give the port name.
    			String[] aids = TETL1CommonUtil.parseAID(part.getValue(), neid);
    			int slotID = TETL1CommonUtil.getNMSlotStr(part.getValue(),neid);
    			String portName = TETL1CommonUtil.getPortNameFromNEPort(aids[0], slotID, Integer.parseInt(aids[3]), neid);
    			oldParam.setValue(portName);
    		}
    		return oldParam;
        }
        return oldParam;
    }

    @Override
    public ArrayList getTL1Operation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData){
    	BussinessParams bussinessParam =  inputData.getBussinessParams();
    	slotid = bussinessParam.getRowParams(0).getParam("slotid").getValue();
    	TENE ne = TENEListUtils.getNEObj(neid);
		neType = ne.getNEType();
		neVersion = ne.getHostVersion();
    	// slotid must be numeric; the board type comes from configuration data for that slot.
    	bdType = TEConfigurationDataMgr.getInstance().getBoardType(neid, Integer.parseInt(slotid));
    	String boardModeStr = bussinessParam.getRowParams(0).getParam("boardMode").getValue();
    	if (!boardModeStr.isEmpty()){
    		boardMode = workModeInstance.getWorkModeIntValue("boardmode", boardModeStr);
    	}
    	// Port ids depend on board type, board mode, NE type and version; an empty list leaves row
    	// 0 unchanged, with no portid or pathid.
    	ArrayList<Integer> portList = workModeInstance.getPortIDList(bdType, boardMode, neType, neVersion);
    	if (portList.size() > 0){
    		RowParams rowParam = bussinessParam.getRowParams(0);
    	    // Row 0 gets the first port and its path before any cloning, so every clone already
    	    // has portid and pathid parameters to overwrite.
    	    rowParam.addParam("portid", String.valueOf(portList.get(0)));
    		rowParam.addParam("pathid", workModeInstance.getPathID(bdType, boardMode, portList.get(0), neType, neVersion));
    		int size = portList.size();
    		// For ports [1, 2, 3], row 0 ends with port 1 and two cloned rows are appended for
    		// ports 2 and 3, each with its own path id; one TL1 query per row follows.
    		for(int i=1;i<size;i++){
    			RowParams tmpRowParam = (RowParams)rowParam.clone();
    			Integer portID = portList.get(i);
    			String pathID = workModeInstance.getPathID(bdType, boardMode, portList.get(i), neType, neVersion);
    			tmpRowParam.getParam("portid").setValue(String.valueOf(portID));
    			tmpRowParam.getParam("pathid").setValue(pathID);
    			bussinessParam.addRowParams(tmpRowParam);
    		}
    	}
    	// The base class builds the TL1 operations from the expanded rows.
    	return super.getTL1Operation(neid, subFunc, inputData, memeryData);
    }

    private String getWorkMode(String mode){
		// Maps port-mode text to its integer code and returns it as a string.
		return String.valueOf(workModeInstance.getWorkModeIntValue("portmode", mode));
	}
    
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList){
    	super.handleMessage(neid, tl1OperList, subfunc, filterErrorCodeList);
    	BussinessParams bussinessParams = outputData.getBussinessParams();
    	// Must run before the loop, which reads aidAndTypeList for board type 1620.
    	queryMod2ForELOM();
    	int len = bussinessParams.getRowParamsCount();
    	for(int i=0;i<len;i++){
    		// Rows lacking a portid are skipped; the portid value must parse as an int.
    		if(bussinessParams.getRowParams(i) != null && bussinessParams.getRowParams(i).getParam("portid") != null){
    	    	int portID = Integer.parseInt(bussinessParams.getRowParams(i).getParam("portid").getValue());
    			Param param = bussinessParams.getRowParams(i).getParam("portworkmodel");
    			// The options list the port mode codes allowed for this port under this board
    			// mode, NE type and version.
    			ArrayList<Integer> portModeList = workModeInstance.getPortModeList(bdType, boardMode, portID, neType, neVersion);
    			int size = portModeList.size();
    			for(int j=0;j<size;j++){
    				Integer portMode = portModeList.get(j);
    				param.addOption(new Option(String.valueOf(portMode)));
    			}
    			
    			if(1620 == bdType){
    				// mod2 comes from the port types queried for this slot, looked up by slot and
    				// port.
    				String mod2 = aidAndTypeList.getMod2(neid, Integer.parseInt(slotid), portID);
    				bussinessParams.getRowParams(i).addParam(new Param("mod2",mod2));
    			}
    		}
    	}
    }
    
    // Only board type 1620 needs the port types queried to fill in mod2
    private void queryMod2ForELOM(){
    	if(1620 != bdType){
    		return;
    	}
    	// A fresh set holding only this slot limits the port-type query to one board.
    	slotIDList = new HashSet<Integer>();
    	slotIDList.add(Integer.valueOf(slotid));
    	aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
    }
}
