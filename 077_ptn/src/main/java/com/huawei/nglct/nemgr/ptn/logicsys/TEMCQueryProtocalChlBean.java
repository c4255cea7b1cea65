/*
 * Lists every logical port of every board on one NE as output rows. performBussinessProcess
 * records neid, creates a fresh output, checks that the NE exists and then fills output through
 * getAvaliableBoard. A missing NE or any exception sets an error message instead. The neid and
 * output fields are overwritten by each call, so getAvaliableBoard only works after
 * performBussinessProcess has set them.
 */
package com.huawei.nglct.nemgr.ptn.logicsys;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEQueryLogicPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import org.slf4j.Logger;

public class TEMCQueryProtocalChlBean implements TENEMgrInterface {
	
	private int neid;
    
    private Datainterface output;

    private Logger log = TELogFactory.getNormalLogger();
	
	 /**
     * define inner id : 1170
     * */
    private static final int BOARD_ASD1 = 1170;
    

    public TEMCQueryProtocalChlBean() {
	}
	
	/**
	 * If an exception occurs, the rows built so far stay in output next to the error message.
	 */
	public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
		this.neid = neid;
        output = new Datainterface();
        
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        try {
        	if(null!=neObj) {
        		getAvaliableBoard();
            } else {
                output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }
		} catch (Exception e) {
			log.error("Get Avaliable IPA Board Fail!\n", e);
			output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
	
		}
        return output;
	}
	
	 private void getAvaliableBoard() {

	        output.setBussinessParams(new BussinessParams());
	        RowParams rowparams = null;
	        TEBoard board = null;
	        int bdType = 0;
	        int slotId = 0;
	        int port = 0;
	        String bdName = "";
	        // Reads a cloned board list of the NE, looked up again by neid. Each board adds one
	        // row per logical port, and a board whose port list is null is skipped.
	        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
	        int size = boardList.size();
	        for (int j = 0; j < size; j++) {
	            board = (TEBoard) boardList.get(j);
	            bdType = board.getBoardType();
	            slotId = board.getSlotID();
	            bdName = board.getBoardName();

	                // get port list
	                ArrayList portList = TEQueryLogicPort.getLogicPortList(neid, slotId, bdType);
	                if (null == portList) {
	                    continue;
	                }
	                // Sorting puts each board's ports in ascending order, and each element is then
	                // read back as an Integer.
	                Collections.sort(portList);
	                int portLen = portList.size();
	                for (int portIndex = 0; portIndex < portLen; portIndex++) {
	                    port = ((Integer) portList.get(portIndex)).intValue();

	                    rowparams = new RowParams();
	                    rowparams.addParam("neid", String.valueOf(neid));
	                    rowparams.addParam("slotid", String.valueOf(slotId));
	                    rowparams.addParam("boardname", bdName);
	                    // Each row reports subslot "0" and an empty subboard name, and the port
	                    // name is looked up on the main board type. Example: slot 2 with ports [3,
	                    // 1] adds the row for port 1 and then the row for port 3.
	                    rowparams.addParam("subslotid", "0");
	                    rowparams.addParam("subboardname", "");
	                    rowparams.addParam("port", String.valueOf(port));
	                    rowparams.addParam("portname",
	                            TEConfigurationDataMgr.getInstance().getPortName(neid, slotId, bdType, port));
	                    output.getBussinessParams().addRowParams(rowparams);
	                }
	            }
	        // Code 0 is set only after every board has been handled.
	        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
	    }
	 
	    /**
	     * Indicates whether an operation log is needed for this business; false means no operation log is added.
	     */
	    public boolean isNeedOperationlog() {
	        return false;
	    }
	
}
