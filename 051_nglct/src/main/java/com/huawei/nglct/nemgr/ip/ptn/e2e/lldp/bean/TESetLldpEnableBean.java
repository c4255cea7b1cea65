/*
 * Builds and sends one LLDP work-mode command per port of a network element, then reads each
 * command's fault code back into the shared error list. setLldpEnable checks support, collects the
 * ports from every board, and sends all operations in one call. It inspects the per-port results
 * only when the send itself returned 0; a send failure yields a single error for the NE instead of
 * per-port errors.
 */
package com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.bean;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TEPort;
import com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.util.TEE2ELldpUtil;
import com.huawei.nglct.nemgr.ip.ptn.e2e.lldp.util.TELldpConfig;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.slf4j.Logger;

public class TESetLldpEnableBean
{
    
    private static final Logger e2eLogger = TELogFactory.getE2ELogger();
    
    private static final String NSCMD_ETHN_SET_LLDP_WORKMODE = "NSCMD_ETHN_SET_LLDP_WORKMODE";
    
    /**
     * work_mode_disable
     */
    private static final int WORK_MODE_DISABLE = 0;
    
    /**
     * work_mode_tx
     */
    private static final int WORK_MODE_TX = 1;
    
    /**
     * work_mode_rx
     */
    private static final int WORK_MODE_RX = 2;
    
    /**
     * work_mode_txrx
     */
    private static final int WORK_MODE_TXRX = 3;
    
    /**
     * Unsupported NEs are skipped silently and add nothing to erreturn, so they never affect the
     * overall result.
     */
    public void setLldpEnable(int neID, QAsnErrInfoReturn erreturn)
    {
        // support LLDP judge
        if (!TELldpConfig.isSupportLldp(neID))
        {
            e2eLogger.info("not support LLDP, neID->" + neID);
            return;
        }
        
        ArrayList operationList = getOperationList(neID);
        
        int retCode = TELldpConfig.sendMessage(neID, null, operationList);
        
        // neCommunication fail
        if (retCode != 0)
        {
            erreturn.errList.add(TEE2ELldpUtil.createQAsnErrInfo(retCode, neID));
            e2eLogger.info("e2e:ne communication fail, neID->" + neID);
        }
        else
        {
            // Reached whenever retCode is 0, including when sendCommand returned no result at all,
            // because sendMessage then keeps its default of 0.
            consturctErrInfo(neID, operationList, erreturn);
        }
    }
    
    /**
     * Each port yields its own Operation in port-list order, so an NE with no matching ports
     * produces an empty list that is still sent.
     */
    public ArrayList getOperationList(int neID)
    {
        ArrayList operationList = new ArrayList();
        
        List portList = getSupportLLDPPortList(neID);
        
        TEPort port = new TEPort();
        
        int size = portList.size();
        
        for (int i = 0; i < size; i++)
        {
            port = (TEPort)portList.get(i);
            
            Operation operation = TECreateObjectFactory.getOperation(neID,
                    NSCMD_ETHN_SET_LLDP_WORKMODE);
            
            Input input = operation.getInput();
            
            input.getPart("slotid").setValue(String.valueOf(port.getSlotID()));
            
            // The subslot is always sent as 255, whatever the port.
            input.getPart("subslotid").setValue(String.valueOf(255));
            
            input.getPart("portid").setValue(String.valueOf(port.getPortNo()));
            
            // Every port gets the same mode, WORK_MODE_TXRX (3), from getWorkMode.
            input.getPart("workmode").setValue(String.valueOf(getWorkMode()));
            
            operationList.add(operation);
        }
        
        return operationList;
    }
    
    public List getSupportLLDPPortList(int neid)
    {
        TEConfigurationDataMgr cfgInstance = TEConfigurationDataMgr.getInstance();
        
        Vector boardList = cfgInstance.getNE(neid).getClonedBoardList();
        
        TEBoard board = null;
        
        List portList = new ArrayList();
        
        int m = boardList.size();
        
        for (int i = 0; i < m; i++)
        {
            board = (TEBoard)boardList.get(i);
            // Ports are gathered board by board from the cloned board list, each query filtered by
            // the fixed value 1799, so the result follows board order.
            portList.addAll(cfgInstance.getPortList(neid,
                    board.getSlotID(), 1799));
        }
        
        return portList;
    }
    
    private int getWorkMode()
    {
        return WORK_MODE_TXRX;
        
    }
    
    /**
     * Must receive the same Operation objects that were sent, since it reads their output after
     * the send; one fault is checked per operation, in port order.
     */
    public void consturctErrInfo(int neID, List operationList,
            QAsnErrInfoReturn erreturn)
    {
        Operation oper = null;
        
        int errCode = 0;
        List<String> operationFailLogs = new ArrayList<String>();
        
        int size = operationList.size();
        
        for (int i = 0; i < size; i++)
        {
            oper = (Operation)operationList.get(i);
            
            // Only the first fault of the first output is read; a fault code that is not a decimal
            // integer makes Integer.valueOf throw.
            errCode = Integer.valueOf(
                    oper.getOutput()[0].getFault()[0].getCode()).intValue();
            
            // Codes 0x9751 and 0x940A are ignored just like 0, and the filter list is rebuilt on
            // each pass of the loop.
            if (0 != errCode && !getFilterErrorCodeList().contains(errCode))
            {
                erreturn.errList.add(TEE2ELldpUtil.createQAsnErrInfo(errCode,
                        neID));
                operationFailLogs.add("neID-->" + neID + ",errCode-->"
                        + errCode);
            }
        }
        
        if (operationFailLogs.size() > 0)
        {
            e2eLogger.error("e2e:operation fail:" + operationFailLogs);
        }
    }
    
    public void writeLog(int neid, String user, ArrayList operationList)
    {
        return;//当前不写日志
    }
    
    /**
     * Returns a new list on each call, so a caller can change it without affecting later checks.
     */
    public ArrayList<Integer> getFilterErrorCodeList()
    {
        ArrayList<Integer> errorList = new ArrayList<Integer>();
        errorList.add(0X9751);
        errorList.add(0X940A);
        return errorList;
    }
    
}
