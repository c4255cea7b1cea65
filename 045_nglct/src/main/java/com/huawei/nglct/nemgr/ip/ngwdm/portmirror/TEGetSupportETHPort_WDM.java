/*
 * Returns the Ethernet ports of one board as output rows without querying the device, choosing
 * where the port list comes from by board type. performBussinessProcess reads the board type and
 * slot from the request. It gets the ports from TENGWDMIPUtil for LEM18 boards, or from the
 * configuration manager's MAC and VCTRUNK lists otherwise. It passes them to convertToOutPutData,
 * which stores the rows in outputData for return. Unlike TEGetSupportETHPort, the rows carry no
 * mirror-availability flags.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.portmirror;

import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.TENGWDMIPUtil;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;

/**
 * Ethernet port information processor 
 */
public class TEGetSupportETHPort_WDM  implements TENEMgrInterface{
    
    	/**
    	 * Holds the most recent result; each performBussinessProcess call replaces it.
    	 */
    	protected Datainterface outputData = null;
	
    /**
     * Function description: get the Ethernet ports of the board
     *
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @return Datainterface
     */
	@Override
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
			Datainterface inputData, Datainterface memeryData, String user,
			String ipAddress) {
		 // Only row 0 of the request is read; boardType and slotid must parse as integers, or
		 // NumberFormatException propagates to the caller.
		 Param  param = Datainterface.getParam(
	                inputData.getBussinessParams().getRowParams(0).getParam(),"boardType");
	        int boardType = Integer.parseInt(param.getValue());
	        param = Datainterface.getParam(
	                inputData.getBussinessParams().getRowParams(0).getParam(),"slotid");
	        int slotid = Integer.parseInt(param.getValue());
	        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
	        // Get all the Ethernet ports
	        ArrayList supportETHPort = null;
	        // LEM18 boards take their list from TENGWDMIPUtil alone; other boards combine MAC
	        // ports followed by the slot's VCTRUNK ports, with no sorting here.
	        if(TENGWDMIPUtil.isLEM18Board(boardType))
	        {
	        	supportETHPort = TENGWDMIPUtil.getEthPortList(neid, slotid, boardType);
	        }
	        else
	        {
	        	supportETHPort = cfgDataMgr.getETHMACPort(neid, boardType);
	        	// Obtain Ethernet VCTrunk port
	    		supportETHPort.addAll(cfgDataMgr.getETHVCTrunkPort(neid, slotid, boardType));
	        }
	   		
	        String boardName = cfgDataMgr.getBoard(neid,slotid).getBoardName();
	        convertToOutPutData(neid,slotid,supportETHPort,boardName);
		return this.outputData;
	}
	
    /**
     * Function description: Convert the port list to output data
     */
    public void convertToOutPutData(int neid,int slotid,ArrayList supportETHPort ,String boardName) {
        
        // A null port list still yields a success result, just without business parameters.
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (null == supportETHPort) {
            return;
        }
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;

        String portID = null;
        boolean flag = true;
        int len = supportETHPort.size();
        for (int i = 0; i < len; i++) {
            rowparams = new RowParams();
            // Port IDs are copied as text, so any element type whose toString gives the ID will
            // work.
            portID = supportETHPort.get(i).toString();
            rowparams.addParam("portid", portID);
            // Only the first row gets the board name; every row repeats the subrack ID, subrack
            // name and displayed slot ID of the same slot.
            if (flag)
            {
               rowparams.addParam("boardname", boardName);
            }
            flag = false;
            //子架ID,子架名称等信息
            rowparams.addParam(new Param("subrackid",String.valueOf(TEBoardUtil.getSubrackIDFromSlot(neid,slotid))));
            rowparams.addParam(new Param("subrackname",TEBoardUtil.getSubrackNameFromSlot(neid,slotid)));
            rowparams.addParam(new Param("showslotid",String.valueOf(TEBoardUtil.getSlotIDFromSlot(neid,slotid))));
            bussinessParams.addRowParams(rowparams);
        }

        outputData.setBussinessParams(bussinessParams);
    }

    /**
     * @return boolean
     */
    public boolean isNeedOperationlog() {
        return true;
    }

}
