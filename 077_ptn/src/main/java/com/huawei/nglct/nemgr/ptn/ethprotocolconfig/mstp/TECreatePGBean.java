/*
 * Creates a port group and sets its protocol mode and enable state in one batch of three NE
 * operations, all for group ID 1. performBussinessProcess first picks the slot field width from
 * the NE host version and reads mstpType and isEnable from row 1. It then loads the command
 * definitions, after which getCreatePGOper builds the add-group operation and then the mode and
 * state operations. For the add-group operation, row 0 gives the port count, row 1 the main port,
 * and rows 2 onward further member ports appended as extra parts. The batch is sent, the reply
 * handled, and an operation log written when required. getDetailInfo renders all port rows as one
 * localized string.
 */
package com.huawei.nglct.nemgr.ptn.ethprotocolconfig.mstp;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Definitions;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** 
 * Create Port Group
 * 
 */
public class TECreatePGBean extends TECommonWriteLogBean {
    
    /**
     * Reloaded from the NE's definition file on each call; a loading exception is only logged and
     * the previous value stays.
     */
    private Definitions definitions = null;
    
    private static final int INVALID_VALUE = 255;
    
    /**
     * Set from row 1 on each call and copied into the mode operation's protocolType part.
     */
    String mstpType = "0"; // Protocol type
    
    String isEnable = "0"; // Protocol Status
    
    private boolean isDoubleByte = true; // True if the slot id field of the member ports is two bytes, otherwise one byte
    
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
        
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        String neVersion = ne.getHostVersion();
        // Substring match on the host version: any version containing 58.01 or 59.01 makes extra
        // member slot parts one byte wide; all others keep two bytes.
        if(neVersion.indexOf("58.01") >= 0 || neVersion.indexOf("59.01") >= 0) {
            isDoubleByte = false;
        }
        
        operationList = new ArrayList<>();
        outputData = new Datainterface();
        BussinessParams businessparams = inputData.getBussinessParams();
        // Protocol type and status are read from row 1, the main port row, not from row 0.
        mstpType = businessparams.getRowParams(1).getParam("mstpType").getValue();
        isEnable = businessparams.getRowParams(1).getParam("isEnable").getValue();
        
        // Load the command definitions of the NE
        try {
            definitions = TECreateObjectFactory.parseQxDesFile(neid);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
        }
        
        // Build the operations
        this.getCreatePGOper(businessparams);
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }
        
        // Send the operations to the NE
        int result = sendMessage(neid, subFunc);
        // Zero means sent; any other code goes into the error message without reply handling.
        if (0 == result) {
            handleMessage(neid, operationList, subFunc);
        }
        else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        
        if (isNeedOperationlog()) {
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        return outputData;
    }
    
    /**
     * Relies on a fixed row layout: row 0 port count, row 1 main port and protocol settings, rows
     * 2 onward extra members. Example with three member ports: portNumber "3", row 1 fills the
     * defined slotid, subslotid and port parts, and rows 2 and 3 each append their own slotid,
     * subslotid and port parts.
     */
    private void getCreatePGOper(BussinessParams bussinessparams) {
        RowParams rowparams = null;
        Operation oper = null;
        Input input = null;
        
        //  Assemble data
        oper = definitions.getOperation("NSCMD_PTN_ADD_MSTPPORTGROUP");
        input = oper.getInput();
        // The creation uses idFlag 1; the mode and state operations below use idFlag 2, and all
        // three address group ID 1.
        input.setPartValue("idFlag", "1");
        input.setPartValue("portGroupID", "1");
        
        // Number of ports
        rowparams = bussinessparams.getRowParams(0);
        input.setPartValue("portNumber", rowparams.getParam("portNumber").getValue());
        
        // Main port data
        rowparams = bussinessparams.getRowParams(1);
        input.setPartValue("slotid", rowparams.getParam("slotid").getValue());
        input.setPartValue("subslotid", rowparams.getParam("subslotid").getValue());
        input.setPartValue("port", rowparams.getParam("port").getValue());
        
        int len = bussinessparams.getRowParamsCount();
        for (int i = 2; i < len; i++) {
            // Further member ports, appended as extra parts
            rowparams = bussinessparams.getRowParams(i);
            // Parts are appended as slot, subslot, port per row, so each extra member forms a
            // repeated triple after the main port's parts. Sizes are slot 2 or 1 byte, subslot 1,
            // port 2, giving 5 bytes per extra member with a two-byte slot and 4 with a one-byte
            // slot.
            Part part = new Part();
            if (isDoubleByte) {
                part.setLength(2);
                part.setName("slotid");
                part.setType("int");
            }
            else {
                part.setLength(1);
                part.setName("slotid");
                part.setType("byte");
            }
            part.setValue(rowparams.getParam("slotid").getValue());
            input.addPart(part);

            part = new Part();
            part.setLength(1);
            part.setName("subslotid");
            part.setType("byte");
            part.setValue(rowparams.getParam("subslotid").getValue());
            input.addPart(part);

            part = new Part();
            part.setLength(2);
            part.setName("port");
            part.setType("int");
            part.setValue(rowparams.getParam("port").getValue());
            input.addPart(part);
        }
        // The add-group operation is listed first, ahead of the mode and state operations that
        // refer to the same group ID.
        operationList.add(oper);
        
        // Set the protocol type
        oper = definitions.getOperation("NSCMD_PTN_SET_MSTPMODE");
        input = oper.getInput();
        input.setPartValue("idFlag", "2");
        input.setPartValue("portGroupID", "1");
        input.setPartValue("protocolType", mstpType);
        operationList.add(oper);
        
        // Set protocol status
        oper = definitions.getOperation("NSCMD_PTN_SET_MSTPSTATE");
        input = oper.getInput();
        input.setPartValue("idFlag", "2");
        input.setPartValue("portGroupID", "1");
        input.setPartValue("protocolEnable", isEnable);
        operationList.add(oper);
    }
    
    /**
     * For getting the translation description information of interface board port 
     * 
     */
    @Override
    public String getDetailInfo(RowParams[] rParamsArr) {
        // Unlike a per-row description, this joins every port row from index 1 into one string,
        // each entry ending with a space. The resource path is built from the language at call
        // time, e.g. ptn/res/ethprotocolconfig/MSTP_en.ini for a language value of en.
        String LANGUAGE = TESysManagerBean.getInstance().getlanguage();
        String MSTP_RES = "ptn" + File.separator + "res" + File.separator + "ethprotocolconfig" + File.separator
            + "MSTP_" + LANGUAGE + ".ini";
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, MSTP_RES);
        StringBuffer operDescr = new StringBuffer();
        
        // Port label
        operDescr.append(resourceUtil.getString("port")).append(":");
        
        // Describe each port row
        RowParams rowparams = null;
        TEConfigurationDataMgr configurDataMgr = TEConfigurationDataMgr.getInstance();
        for (int i = 1; i < rParamsArr.length; i++) { // The first row holds no port and is skipped
            rowparams = rParamsArr[i];
            
            // Define the current board slot number information, name
            int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
            int boardType = configurDataMgr.getBoardType(neid, slotid);
            String bdName = configurDataMgr.getBoardTypeName(neid, boardType);
            
            // Board subslot number and name
            int subslotid = Integer.parseInt(rowparams.getParam("subslotid").getValue());
            // Subslot 255 leaves the subslot number and subboard name out of the entry; the port
            // name always uses the main board type.
            if (INVALID_VALUE != subslotid) {
                int subboardType = configurDataMgr.getSubboardType(neid, slotid, subslotid);
                String subbdName = configurDataMgr.getBoardTypeName(neid, subboardType);
                
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
                operDescr.append(slotid).append("-").append(bdName).append("-").append(subslotid).append("-")
                    .append(subbdName).append("-").append(portName).append(" ");
            }
            else {
                String port = rowparams.getParam("port").getValue();
                String portName = configurDataMgr.getPortName(neid, slotid, boardType, Integer.parseInt(port));
                operDescr.append(slotid).append("-").append(bdName).append("-").append(portName).append(" ");
            }
        }
        
        return operDescr.toString();
    }
    
    /**
     * Log entries come from the inherited getSingletonLogInfo for the whole input data.
     */
    public List<TELogInfo> getLogInfoList(Datainterface inputData) {
        return this.getSingletonLogInfo(inputData);
    }
}
