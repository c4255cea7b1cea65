/*
 * Builds the operation-log text for an MSTP CIST/MSTI setting on one board. It first names the
 * board, and any sub-board, from the network element's configuration data. It then appends each
 * MSTP parameter the row carries, labeled with a string from a per-language resource file and
 * separated by ", ". Only "slotid" must be present, and every other parameter is optional.
 */
package com.huawei.nglct.nemgr.ip.sdh.mstp;

import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TESetCistMstiBean extends TENEExplorerBean {
    
    /**language code*/
    private static final String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
    
    /**resource file*/
    private static final String MSTP_RES = "ip" + File.separator + "sdh" + File.separator +"res" + 
            File.separator + "mstp" + File.separator + "MSTP_" + LANGUAGE + ".ini";

    
	/**
	 * Reloaded for the current neid at the start of every getDetailStr call, before any label is
	 * looked up.
	 */
	private TEResourceUtil resourceUtil = null; 
	
	/**
	 * Sub-slot value meaning no sub-board; when the row carries it, the sub-board part of the
	 * board text is left out.
	 */
	private static final String INVALID_SLOTID = "255";
	
	/**
	 * Overwrite the interface to get the detail information of operation 
	 */
	@Override
	public String getDetailStr(RowParams rowparams){
		TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
	    
		resourceUtil = TEGetFilePath.getResource(super.neid, MSTP_RES);
	    
		StringBuffer operDesc = new StringBuffer();
		//obtain slotid and subslotid;
	    String slotid = rowparams.getParam("slotid").getValue();
	    // "slotid" must be present and numeric, since parseInt and the board lookup by NE and slot
	    // depend on it.
	    int boardType = configurDataMgr.getBoard(neid, Integer.parseInt(slotid)).getBoardType();
        String boardName = configurDataMgr.getBoardTypeName(neid, boardType);
        String subrackname = TEBoardUtil.getSubrackNameFromSlot(neid, Integer.parseInt(slotid));

        operDesc.append("board").append(":");
        // Produces for example "board:<subrack>-3-<boardName>", with the board type name taken
        // from the configuration data.
        operDesc.append(subrackname).append("-").append(slotid).append("-").append(boardName);
        
	    String subslotId = INVALID_SLOTID;
	    
	    // A missing "subslotID", or one equal to "255", leaves the board text as it is; otherwise
	    // "-<subslot>-<subBoardName>" is appended.
	    if(null != rowparams.getParam("subslotID")){
	    	subslotId = rowparams.getParam("subslotID").getValue();
	    	if(!INVALID_SLOTID.equals(subslotId)){
	    		int subBoardType = configurDataMgr.getSubboardType(neid, 
                                                Integer.parseInt(slotid), Integer.parseInt(subslotId));
	    		String subBoardName = configurDataMgr.getBoardTypeName(neid, subBoardType);
	    		operDesc.append("-").append(subslotId).append("-").append(subBoardName);
	    	}
	    }
	    
	    //obtain vbid
	    if(null != rowparams.getParam("vbid")){
	    	Param vbID = rowparams.getParam("vbid");
		    operDesc.append(", ").append(resourceUtil.getString("vbid")).append(":");
		    operDesc.append(vbID.getValue());
	    }
	    
	    //obtain mstiID
	    if(null != rowparams.getParam("mstiID")){
	    	Param mstiID = rowparams.getParam("mstiID");
	    	operDesc.append(", ").append(resourceUtil.getString("mstiID")).append(":");
	    	operDesc.append(mstiID.getValue());
	    }
	    
	    //obtain bridgePriority
        if(null != rowparams.getParam("bridgePriority")){
            Param bridgePriority = rowparams.getParam("bridgePriority");
            operDesc.append(", ").append(resourceUtil.getString("bridgePriority")).append(":");
            operDesc.append(bridgePriority.getValue());
        }
	    
        //obtain logicPortID
        if(null != rowparams.getParam("logicPortID")){
            int port = Integer.parseInt(rowparams.getParam("logicPortID").getValue());
            
            // logical port numbers are shown relative to the base ID 28672
            operDesc.append(", ").append(resourceUtil.getString("port")).append(":");
            // For example a logicPortID of 28673 is shown as "LP1"; the value must parse as an
            // integer.
            operDesc.append("LP").append(port - 28672);
        }
        
        if(null != rowparams.getParam("priority")){
            Param pri = rowparams.getParam("priority");
            operDesc.append(", ").append(resourceUtil.getString("priority")).append(":");
            operDesc.append(pri.getValue());
        }
        
        //obtain pathcost
        if(null != rowparams.getParam("pathCost")){
            Param pc = rowparams.getParam("pathCost");
            operDesc.append(", ").append(resourceUtil.getString("pathCost")).append(":");
            operDesc.append(pc.getValue());
        }
	    
	    // Parameters always appear in the fixed order vbid, mstiID, bridgePriority, port,
	    // priority, pathCost, whatever their order in the row.
	    return operDesc.toString();
	}

}
