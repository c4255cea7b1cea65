/*
 * Builds the "availableport" rows for one NE in the same "slot-boardname-portname" form. Boards
 * are handled in two ways. A type 1404 board gets one row per queried logic port, in ascending
 * order. A type 2079 or 2080 board gets exactly one row for port 1, without any port query.
 * performBussinessProcess sets the neid and output fields that getAvaliableBoard and getPortName
 * read. A missing NE or any exception yields an error message instead of rows.
 */
package com.huawei.nglct.nemgr.sdh.orderwire_v2r8c01;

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

public class TEAvailabePortQueryBean_2 implements TENEMgrInterface
{
    private Logger              log     = TELogFactory.getNormalLogger();
    
    private Datainterface       output;
    
    private int                 neid;
    
    @Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
        // Stored for the helpers, which take no NE argument.
        this.neid = neid + 0;
        
        // New per call, so earlier rows are not carried over.
        output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        
        try
        {
            // Guards getAvaliableBoard, which calls getNE(neid) again and dereferences the result
            // unchecked.
            if (null != neObj)
            {
                getAvaliableBoard();
            }
            else
            {
               output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090596385));
            }
        }
        catch (Exception e)
        {
            // Rows added before the failure remain in the output; only the error message changes.
            log.error("Get Avaliable IPA Board Fail!!\n", e);
            output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
        }
        
        return output;
    }

    private void getAvaliableBoard()
    {
        output.setBussinessParams(new BussinessParams());
        RowParams rowParams = null;
        TEBoard board = null;
        int bdType = 0;
        int slotID = 0;
        int port = 0;
        String bdName = "";
        // The list and its size are read once before iterating.
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        int size = boardList.size();
        for (int j = 0; j < size; j++)
        {
            board = (TEBoard) boardList.get(j);
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            bdName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, bdType);
            // Only this type uses the logic port query. A null or empty result adds nothing for
            // the board.
            if (bdType == 1404){
            	ArrayList portList = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType);
	            if (null != portList)
	            {
	                // Integer port numbers are sorted ascending, so rows follow port order.
	                Collections.sort(portList);
	                int portLen = portList.size();
	                for (int portIndex = 0; portIndex < portLen; portIndex++)
	                {
	                    port = ((Integer)portList.get(portIndex)).intValue();
	                    rowParams = new RowParams();
	                    // Example: slot 4, name "B", port name "P2" gives "4-B-P2". A slot with no
	                    // board in the configuration data gives "4-B-".
	                    String availableport = slotID + "-" +bdName +"-"+ getPortName(slotID, port);
	                    rowParams.addParam("availableport", availableport);
	                    output.getBussinessParams().addRowParams(rowParams);
	                }
	            }
            }
            // These two types always get a row, even if the board would report no logic ports. The
            // two if blocks test disjoint types, so a board matches at most one of them.
            if (bdType==2079 || bdType==2080)
            {
            	// A one-element list lets the same row-building loop be reused. The loop runs
            	// exactly once, with port 1.
            	ArrayList portList = new ArrayList();
            	portList.add(Integer.valueOf(1));
            	int portLen = portList.size();
            	for (int portIndex = 0; portIndex < portLen; portIndex++)
                {
                    port = ((Integer)portList.get(portIndex)).intValue();
                    rowParams = new RowParams();
                    String availableport = slotID + "-" +bdName +"-"+ getPortName(slotID, port);
                    rowParams.addParam("availableport", availableport);
                    output.getBussinessParams().addRowParams(rowParams);
                }
            }
        }
        
        // Code 0 is set after the loop, so an NE with none of these board types returns success
        // with no rows.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    private String getPortName(int slotID,int portID)
    { 
    	String portName = "";
        // The board type comes from the configuration data for the slot, not from the listed
        // board. A missing board gives an empty name.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid,slotID);
        
        if (board == null) return "";
        int boardType= board.getBoardType();
        
        portName = TEConfigurationDataMgr.getInstance().getPortName(neid, slotID, boardType, portID);
        return portName;
    }
    
    public boolean isNeedOperationlog()
    {
        // This query reports that it needs no operation log.
        return false;
    }
}
