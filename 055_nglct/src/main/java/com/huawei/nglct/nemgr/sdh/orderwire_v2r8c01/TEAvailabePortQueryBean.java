/*
 * Builds the list of ports an operator can pick on one NE. For each board whose type is one of
 * three fixed codes, it asks TEQueryLogicPort for the board's logic ports, sorts them, and adds
 * one row per port. Each row's "availableport" value has the form "slot-boardname-portname".
 * performBussinessProcess stores the NE id and a new output in fields, and getAvaliableBoard and
 * getPortName read them, so those fields must be set before the helpers run. If the NE is missing
 * or any exception is thrown, the output gets an error message.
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

/**
 *  Description:Get available board port 
 * */
public class TEAvailabePortQueryBean implements TENEMgrInterface
{
    
    private Logger              log     = TELogFactory.getNormalLogger();
    
    private Datainterface       output;
    
    private int                 neid;
    
    @Override
	public Datainterface performBussinessProcess(int neid,
			SubFunc subFunc, Datainterface inputData,
			Datainterface memeryData, String user, String ipAddress) {
        // Kept in a field because getAvaliableBoard and getPortName take no NE argument.
        this.neid = neid;
        // A fresh output per call, so rows from an earlier call on this instance are not returned
        // again.
        output = new Datainterface();
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        try
        {
            // getAvaliableBoard fetches the NE again with getNE(neid) and dereferences it without
            // a check, so it must only run after this null test passes.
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
            // Rows already added before the exception stay in the output's business params; only
            // the error message is replaced.
            log.error("Get Avaliable IPA Board Fail!\n", e);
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
        // The list and its size are read once, before the loop.
        Vector boardList = TENEListMgr.getInstance().getNE(neid).getClonedBoardList();
        int size = boardList.size();
        for (int j = 0; j < size; j++)
        {
            board = (TEBoard) boardList.get(j);
            bdType = board.getBoardType();
            slotID = board.getSlotID();
            bdName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, bdType);
            if (isSupportBoard(bdType))
            {
                // A null list and an empty list both give no rows for this board.
                ArrayList portList = TEQueryLogicPort.getLogicPortList(neid, slotID, bdType);
                if (null != portList)
                {
                    // The elements are cast to Integer below, so this sorts port numbers in
                    // ascending order, e.g. [3, 1, 2] becomes [1, 2, 3].
                    Collections.sort(portList);
                    
                    int portLen = portList.size();
                    for (int portIndex = 0; portIndex < portLen; portIndex++)
                    {
                        port = ((Integer)portList.get(portIndex)).intValue();
                        rowParams = new RowParams();
                        // Example: slot 5, board name "B" and port name "P1" give "5-B-P1". If
                        // getPortName finds no board in that slot, the value ends in "5-B-".
                        String availableport = slotID + "-" +bdName +"-"+ getPortName(slotID, port);
                        rowParams.addParam("availableport", availableport);
                        output.getBussinessParams().addRowParams(rowParams);
                    }
                }
            }
        }
        // Code 0 is set even when no board matched, so the caller gets success with an empty row
        // set.
        output.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /*
     * Only these boards are supported.
     * */
    private boolean isSupportBoard(int bdType)
    {
        // Exactly three type codes pass; every other board on the NE is skipped.
        if ((bdType == 1404) 
        		||(bdType == 2079) || (bdType==2080))
        	return true;
        return false;
    }
    
    private String getPortName(int slotID,int portID)
    { 
    	String portName = "";
        // The board is fetched again by slot from the configuration data, and that board's type is
        // used for the name lookup. A slot with no board gives an empty name.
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
