/*
 * Changes the member ports of an existing port group. performBussinessProcess reads the group ID
 * from row 0. For every later row it builds an add-member or delete-member operation from the NE's
 * command definitions, then sends the batch and turns the reply into output data. The inherited
 * fields neid, subfunc, inputData, operationList and outputData are set at the start of each call,
 * so a bean instance holds the last request's state. getDetailStr turns one port row into
 * localized text of slot, board, optional subslot and subboard, and port name.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/** 
 * Modify the member ports of a port group
 * 
 */
public class TEConfigPGBean extends TENEExplorerBean {
    
    /**
     * Reloaded on every call from the NE's definition file; if loading throws, the exception is
     * only logged and the field keeps its previous value.
     */
    private Definitions definitions = null;
    
    /**
     * Subslot value meaning no subboard: with 255 the description leaves out the subslot number
     * and subboard name.
     */
    private static final int INVALID_VALUE = 255;
    
    public TEConfigPGBean() {
        super();
    }
    
    /** 
     * Execute operations on the node
     * 
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        // A fresh list and output object on each call keep operations and errors from an earlier
        // request out of this one.
        operationList = new ArrayList<>();
        outputData = new Datainterface();
        BussinessParams businessparams = inputData.getBussinessParams();
        
        // Load the command definitions of the NE
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception eeee) {
            TELogFactory.getNormalLogger().error("getOperation fail!", eeee);
        }
        
        // Build the operations
        getCreatePGOper(businessparams);
        // With no rows after row 0 no operation is built, so the message for error code 0 is
        // returned without contacting the NE or writing a log.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // Send the operations to the NE
        int result = sendMessage(neid);
        // Zero means the batch was sent; any other code becomes the error message and the reply is
        // not handled.
        if (0 == result) {
            handleMessage(neid, operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        // The log is written for success and failure alike, with whatever outputData holds at this
        // point.
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * Row 0 carries only the group ID and every later row describes one port, and any operateFlag
     * other than "addPorts" is treated as a delete. Example: rows [group 3, addPorts 2/255/1,
     * delPorts 4/255/2] give one add then one delete operation for group 3, in row order.
     */
    private void getCreatePGOper(BussinessParams bussinessparams) {
        // Retrieve data
        String portGroupID = bussinessparams.getRowParams(0).getParam("portGroupID").getValue();
        
        RowParams rowparams = null;
        int len = bussinessparams.getRowParamsCount();
        for (int i = 1; i < len; i++) {
            rowparams = bussinessparams.getRowParams(i);
            
            // Assemble data
            String operateFlag = rowparams.getParam("operateFlag").getValue();
            
            // Add port
            if ("addPorts".equals(operateFlag)) {
                Operation addPortOper = definitions.getOperation("NSCMD_PTN_ADD_MSTPPORTMEMBER");
                Input addPortOperInput = addPortOper.getInput();
                // Only the add operation sets idFlag, to "0"; the delete operation leaves idFlag
                // as the definition holds it.
                addPortOperInput.setPartValue("idFlag", "0");
                addPortOperInput.setPartValue("portGroupID", portGroupID);
                addPortOperInput.setPartValue("slotid", rowparams.getParam("slotid").getValue());
                addPortOperInput.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
                addPortOperInput.setPartValue("port", rowparams.getParam("port").getValue());
                
                operationList.add(addPortOper);
            }
            // Delete port
            else {
                Operation deletePortOper = definitions.getOperation("NSCMD_PTN_DEL_MSTPPORTMEMBER");
                Input deletePortOperInput = deletePortOper.getInput();
                deletePortOperInput.setPartValue("portGroupID", portGroupID);
                deletePortOperInput.setPartValue("slotid", rowparams.getParam("slotid").getValue());
                deletePortOperInput.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
                deletePortOperInput.setPartValue("port", rowparams.getParam("port").getValue());
                
                operationList.add(deletePortOper);
            }
        }
    }
    /**
     * For getting the translation description information of interface board port 
     * 
     */
    @Override
    public String getDetailStr(RowParams rowparams) {
        // The resource path is built per call from the current UI language, e.g. a language value
        // of en gives ptn/res/ethprotocolconfig/MSTP_en.ini joined with the platform separator.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig" + File.separator
            + "MSTP_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDesc = new StringBuffer();

        // Port label
        operDesc.append(resourceUtil.getString("port")).append(":");
        
        // Obtain the slot number and board name
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        // slotid, subslotid and port must be decimal integers; Integer.parseInt throws
        // NumberFormatException otherwise.
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        int bdtype = configurDataMgr.getBoardType(neid, slotid);
        String boardName = configurDataMgr.getBoardTypeName(neid, bdtype);
        
        // Obtain the subslot number
        int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
        // Example: slot 3, subslot 1, port 2 gives "3-<board>-1-<subboard>-<port> "; subslot 255
        // gives "3-<board>-<port> ". The port name is looked up with the main board type in both
        // cases, and each entry ends with a space.
        if (INVALID_VALUE != subslotid) {
            int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
            String subboardName = configurDataMgr.getBoardTypeName(neid, subboardType);
            String strport = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, bdtype, Integer.parseInt(strport));
            
            operDesc.append(slotid).append("-").append(boardName).append("-").append(subslotid).append("-")
                .append(subboardName).append("-").append(portName).append(" ");
        }
        else {
            String strport = rowparams.getParam("port").getValue();
            String portName = configurDataMgr.getPortName(neid, slotid, bdtype, Integer.parseInt(strport));
            
            operDesc.append(slotid).append("-").append(boardName).append("-").append(portName).append(" ");
        }
        
        return operDesc.toString();
    }
}
