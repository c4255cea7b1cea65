/*
 * Deletes one logical port on an NE board. performBussinessProcess takes slotID and portID from
 * the first input row, picks one of two delete commands by board capability, fills in its slotID
 * and portID parts and sends it with the getTimeOut value. When the NE confirms, the port's alarms
 * are removed from the NE object, and the port and its name are removed from the stored
 * configuration. Every path that reaches the send ends with an operation log, whose description
 * operationToString builds from a resource file for the current language.
 */
package com.huawei.nglct.nemgr.sdh.channel;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TEWriteLogCommonImpl;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;

/**
 * Deletes a logical port
 */
public class TEDeletLogicPortBean extends TENEExplorerBean
{
    /**
     * Fallback timeout used when the sub-function supplies none.
     */
    private static final int TIME_OUT = 10;
    
    private static Logger log = TELogFactory.getNormalLogger();
    
    /**
     * Slot of the current request; operationToString reads it after the command is sent, so it
     * must be set first.
     */
    private int slotId = 0;
    
    private int portID = 0;
    
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        
        String Name = "";
        String Value = "";
        Param[] rParams = inputData.getBussinessParams().getRowParams()[0].getParam();
        int size = rParams.length;
        for (int i = 0; i < size; i++)
        {
            // Names are matched case-insensitively and other parameters are ignored. A missing
            // name leaves its field at its earlier value, 0 at first, and a non-numeric value
            // throws NumberFormatException.
            Name = rParams[i].getName();
            Value = rParams[i].getValue();
            
            if (Name.equalsIgnoreCase("slotID"))
            {
                slotId = new Integer(Value).intValue();
            }
            else if (Name.equalsIgnoreCase("portID"))
            {
                portID = new Integer(Value).intValue();
            }
        }
        
        Operation oper = null;
        int iBoardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        // Boards whose type has function block 10001 use the sub-board delete command; all other
        // boards use the plain one.
        if (TEBoardConfigurationDataMgr.getInstance().isCPHaveFB(iBoardType, 10001))
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_SUBBD_DEL_PORT_WBID");
        }
        else
        {
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_DEL_PORT");
        }
        
        if (null == oper)
        {
            log.info("The operation NSCMD_CFG_DEL_PORT is not found!");
            // Returning null here skips both the send and the operation log. The message names the
            // plain command even when the sub-board command was the one looked up.
            return null;
        }
        Input input = oper.getInput();
        Part part = input.getPart("slotID");
        part.setValue(String.valueOf(slotId));
        part = input.getPart("portID");
        part.setValue(String.valueOf(portID));
        
        operationList = new ArrayList();
        operationList.add(oper);
        
        // retCode is the send result only; the NE's own answer is checked separately below.
        int result = TENECommMgr.getInstance().sendCommand(neid, operationList, getTimeOut()).retCode;
        
        // Created after the send, so a failed send still returns a new object holding only the
        // error message.
        outputData = new Datainterface();
        
        if (result == 0)
        {
            handleMessage(neid, operationList, subFunc);
            
            // Requires the reply to hold at least one output with at least one fault. Fault code
            // "0" confirms the deletion, and only then is local state updated.
            if (oper.getOutput()[0].getFault()[0].getCode().equals(String.valueOf(0)))
            {
                TENE ne = TENEListMgr.getInstance().getNE(neid);
                // Local state follows the deletion: alarms of that slot and port are removed
                // first, then the port and its stored name.
                ne.removeAlarm(slotId, portID);
                
                TEConfigurationDataMgr.getInstance().deletLogicPort(neid, slotId, portID);
                TEConfigurationDataMgr.getInstance().deletePortName(neid, slotId, portID);
            }
            
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        // 记录日志
        if (isNeedOperationlog())
        {
            // The log is written for both success and failure.
            writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
        }
        
        return outputData;
    }
    
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        // The common log writer builds the entry; this subclass supplies only the description
        // text.
        new TEWriteLogCommonImpl() {
            @Override
            public String getOperationDescribtion()
            {
                return operationToString();
            }
        }.writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
    }
    
    private String operationToString()
    {
        StringBuffer filePath = new StringBuffer();
        // The resource path joins sdh, RESOURCE_PROFILE_PATH, "channel", and channelpathres_ plus
        // the current language and ".ini".
        filePath.append("sdh").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("channel")
                .append(File.separator).append("channelpathres_")
                .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer buf = new StringBuffer();
        
        int boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotId);
        String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
        
        // Example: slot 5 and port 2 give "<deletLogicPort text> <board text>:5-<board name>
        // <PortID text>:2".
        buf.append(res.getString("deletLogicPort")).append(" ");
        buf.append(res.getString("board")).append(":");
        buf.append(slotId).append("-");
        buf.append(boardName);
        buf.append(" ").append(res.getString("PortID")).append(":");
        buf.append(portID);
        
        return buf.toString();
    }
    
    @Override
    public int getTimeOut()
    {
        // Falls back to TIME_OUT (10) when the bean has no sub-function or its timeout is -1.
        if (subfunc != null && subfunc.getTimeOut() != -1)
        {
            return subfunc.getTimeOut();
        }
        
        return TIME_OUT;
    }
}
