/*
 * Applies port settings to the EVPL ports of a network element. For a single-row request on a
 * board type other than 2292, it first asks the element whether the port is in a VLAN group. If so
 * and a UNI port type is requested, it returns success without sending anything. Otherwise it may
 * query port aids and types, build TL1 operations and drop each UNI port type change whose AID
 * answers the VLAN group query successfully. The rest are sent, and handleMessage writes each
 * accepted setting into the TEEVPLContainer port cache before building the reply. convertPartValue
 * uses the static queryPortType to return false for a PORTTYPE part equal to the type the element
 * reports.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.service;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.tl1.nemanager.TETL1NE;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.tl1.OperationResult;
import com.huawei.uflight.tl1.TETL1NECommMgr;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEEVPLSetPortInfo extends TETL1NEExplorerBean {
    /**
     * The two retrieve commands sent together by queryPortType; GETH replies are checked before
     * XGETH replies.
     */
    private static final String RTRV_GETH = "RTRV-GETH";
    private static final String RTRV_XGETH = "RTRV-XGETH";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress) {
        try {
            this.neid = neid;
            this.curUser = user;
            this.curIpAddress = ipAddress;
            this.subfunc = subFunc;
            this.inputData = inputData;
            this.outputData = new Datainterface();
            // getNEObj must return a TETL1NE; any other type throws ClassCastException, which the
            // catch turns into a null result.
            TETL1NE ne = (TETL1NE)TENEListUtils.getNEObj(neid);
            this.neType = ne.getNEType();
            // The VLAN pre-check runs only for exactly one row; requests with several rows rely on
            // the per-operation filter further down.
            if (inputData.getBussinessParams().getRowParamsCount() == 1) {
                String tmpaid = getAIDFromInput(this.inputData);
                int tmpSlotid = TETL1CommonUtil.getNMSlotStr(tmpaid, neid);
                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, tmpSlotid);
                boolean isQuery = false ;
                // Board type 2292 skips the VLAN group query, so isQuery stays false and the
                // pre-check never returns early.
                if (boardtype == 2292){
                    isQuery = false ; 
                }
                else{
                    isQuery = queryVlanGroup(tmpaid);
                }
                Param porttypeParam = inputData.getBussinessParams().getRowParams(0).getParam("PORTTYPE");
                // The early return uses a fresh Datainterface with code 0; nothing is sent and
                // printLog is not reached.
                if (isQuery&&porttypeParam!=null&&"UNI".equalsIgnoreCase(porttypeParam.getValue())) {
                    Datainterface outputData = new Datainterface();
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                    return outputData;
                }
            }
            // Here the queried list stays in the inherited field only. changeMod2 below reads the
            // list that TEEVPLQueryPort stored in the container.
            if (bQueryAidAndType) {
                slotIDList = getSlotIDFromInputDdata(inputData);
                if (slotIDList.size() > 0) {
                    aidAndTypeList = TETL1CommonUtil.queryPortType(neid, slotIDList);
                    if (aidAndTypeList == null) {

                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090646019));
                        return this.outputData;

                    }
                    else if (aidAndTypeList.size() == 0 && aidAndTypeList.getErrorCount() > 0) {
                        // addRTRVPORTError is handed the element object to build the error reply
                        // into this.outputData.
                        addRTRVPORTError(neid, ne);
                        return this.outputData;
                    }
                }
                
            }
            tl1OperList = getTL1Operation(neid, subFunc, inputData, memeryData);
            
            // A null list is reported as success; an empty list reaches the same result through
            // the check after the filter loop.
            if (null == tl1OperList) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            
            // drop UNI port type changes for ports that already belong to a VLAN group
            for(int i = tl1OperList.size() - 1;i>=0;i--){
                // Walking from the end lets remove(i) drop an entry without shifting indices still
                // to be visited. Each iteration sends one VLAN group query, using the first AID
                // part of the built operation.
                TL1Operation tmpopr = (TL1Operation)tl1OperList.get(i);
                String sendAid = tmpopr.getInMsg().getStagBlock().getAID().getPart(0).getValue();
                Part sendTypeParam = tmpopr.getInMsg().getPart("PORTTYPE");
                boolean isQuery = queryVlanGroup(sendAid);
                if (isQuery && sendTypeParam != null && "UNI".equalsIgnoreCase(sendTypeParam.getValue())) {
                    tl1OperList.remove(i);
                }
            }
            // When every operation was filtered out, success is reported and nothing is sent.
            if (tl1OperList.isEmpty()) {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return this.outputData;
            }
            int result = sendMessage(neid, tl1OperList);
            if (result == 0) {
                handleMessage(neid, tl1OperList, subFunc, getFilterErrorCodeList());
            }
            else {
                this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // Reached only after a send attempt; every early return skips this log.
            printLog();

        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        return this.outputData;
    }

    private String getAIDFromInput(Datainterface inputData) {
        // Only the first row is used; callers reach this only when the input has exactly one row.
        RowParams rowparams = inputData.getBussinessParams().getRowParams(0);
        return getAIDFromRowParams(rowparams);

    }

    private String getAIDFromRowParams(RowParams rowparams) {
        // Throws on a missing or non-numeric slotid or portid. Example: portid 32770 becomes
        // "ACC-<shelf-slot>-2", while portid 7 stays "FAC-<shelf-slot>-7".
        int slotid = Integer.parseInt(rowparams.getParam("slotid").getValue());
        String shelfanslot = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotid);
        int portid = Integer.parseInt(rowparams.getParam("portid").getValue());
        StringBuffer AID = null;

        if (portid > 32768) {
            AID = new StringBuffer("ACC");
            portid -= 32768;
        }
        else {
            AID = new StringBuffer("FAC");
        }
        AID.append("-");
        AID.append(shelfanslot);
        AID.append("-");
        AID.append(portid);
        return AID.toString();
    }

    /**
     * Returns true when the RTRV-PORT-VLANGROUP reply's first message has completion code 0. A
     * send failure, no reply message or an exception returns false.
     */
    private boolean queryVlanGroup(String AID) {
        TL1Definitions definitions;
        try {
            // The definitions are parsed on every call, and the AID part of the
            // RTRV-PORT-VLANGROUP operation is set before sending.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
            ArrayList queryVlanIDList = new ArrayList();
            TL1Operation queryOper = definitions.getTL1Operation("RTRV-PORT-VLANGROUP");
            InMsg input = queryOper.getInMsg();
            input.getPart("AID").setValue(AID);
            queryVlanIDList.add(queryOper);
            OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, queryVlanIDList, TIME_OUT);
            if (result.retCode != 0) {
                TELogFactory.getNormalLogger().error("Query subrack fail, the errorCode is" + result.retCode);
                return false;
            }
            // Replies are read back from the operation object placed in the list once sendCommand
            // has returned.
            OutMsg[] outputArr = ((TL1Operation)queryVlanIDList.get(0)).getOutMsg();
            if (outputArr.length == 0) {
                return false;
            }
            else if (outputArr[0].getFault().getCompletionCode() == 0) {
                return true;
            }
            return false;

        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return false;
        }
        
    }

    @Override
    protected void changeMod2(TL1Operation tl1Operation, RowParams rowparams) {
     // get slotid value and portid value
        Param portIdParam = rowparams.getParam("portid");
        Param slotIdParam = rowparams.getParam("slotid");
        int portId = -1;
        int slotId = -1;
        String mod1_temp = "";
        String cmdCode = "";
        if (slotIdParam != null && slotIdParam.getValue() != null && portIdParam != null
            && portIdParam.getValue() != null) {
            // change string to int
            portId = Integer.parseInt(portIdParam.getValue());
            slotId = Integer.parseInt(slotIdParam.getValue());

            // get mod2 value via the slotiD and portID
            mod1_temp = TEEVPLContainer.getInstance().getAidAndTypeList().getPayLoadMod2(neid, slotId, portId);
            if (!mod1_temp.equals("")) {
                // name : modify the command Name,because add a module option
                cmdCode = tl1Operation.getCmdCode();
                tl1Operation.setName(cmdCode + "-" + mod1_temp);

                tl1Operation.setMod1(mod1_temp);
            }
        }
        
    }

    @Override
    protected boolean convertPartValue(Part part_temp, RowParams rowparams) {
        Param slotIdParam = null;
        Param portIdParam = null;
        String tempStr1 = "";
        int slotId = 0;
        int portId = -1;
        String prefix = "";
        if (part_temp.getName().equalsIgnoreCase("AID")) {
            slotIdParam = rowparams.getParam("slotid");
            portIdParam = rowparams.getParam("portid");
            if (slotIdParam != null && slotIdParam.getValue() != null && portIdParam != null
                && portIdParam.getValue() != null) {
                slotId = Integer.parseInt(slotIdParam.getValue());
                portId = Integer.parseInt(portIdParam.getValue());

                // Same mapping as the port query: ports below 32768 keep their number under FAC,
                // and higher ones lose the offset under ACC.
                prefix = (portId < 32768) ? "FAC" : "ACC";
                portId = (portId < 32768) ? portId : portId - 32768;

                tempStr1 = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                tempStr1 = prefix + "-" + tempStr1 + "-" + portId;
                part_temp.setValue(tempStr1);
            }
            else {
                return false;
            }
        }
        else if (part_temp.getName().equalsIgnoreCase("PORTTYPE")) {
            // The row must carry PORTTYPE. When the requested value equals the type the element
            // reports for this AID, false is returned and the parent is not consulted.
            Param portTypeParam = rowparams.getParam("PORTTYPE");
            String AId = getAIDFromRowParams(rowparams);
            if (portTypeParam.getValue().equals(queryPortType(neid, AId))) {
                return false;
            }
            return super.convertPartValue(part_temp, rowparams);
        }
        else {
            return super.convertPartValue(part_temp, rowparams);
        }
        return true;       
    }
    
    
    @Override 
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList){
        TEEVPLPortProperty portProperty = null;
        TL1Operation oper = null;
        OutMsg outMsg = null;
        InMsg inmsg = null;
        int portId = -1;
        String prefix = "";
        String tempStr = "";
        
        int len = tl1OperList.size();
        // An operation is skipped when its first reply message carries an error code other than
        // "OK". Operations with no reply messages are still written to the cache.
        for (int i = 0; i < len; i++) {
            oper = (TL1Operation)tl1OperList.get(i);
            if(oper.getOutMsgCount() != 0){
                outMsg = oper.getOutMsg(0);
                if(!"OK".equals(outMsg.getFault().getErrCode())){
                    continue;
                }
            }
            
            inmsg = oper.getInMsg();
            String[] aidSplit = TETL1CommonUtil.parseAID(inmsg.getPart("AID").getValue(), this.neid);
            prefix = aidSplit[0];
            portId = Integer.parseInt(aidSplit[3]);
            // Restores the cache key from the AID: FAC keeps the port number, and any other prefix
            // adds 32768.
            portId = (prefix.equals("FAC")) ? portId : portId + 32768;

            // A new property object is built per port, and fields whose value is null or "-" are
            // left unset on it. modifyPortProperty stores the object under the port id.
            portProperty = new TEEVPLPortProperty();
            portProperty.setPortId(portId);

            // Port Type
            tempStr = inmsg.getPart("PORTTYPE").getValue();
            if (null != tempStr && !"-".equals(tempStr)) {
                portProperty.setPortType(tempStr);
            }

            // Port enable
            tempStr = inmsg.getPart("PORTENABLE").getValue();
            if (null != tempStr && !"-".equals(tempStr)) {
                portProperty.setPortEnable(tempStr);

            }

            // Tag type
            tempStr = inmsg.getPart("TAGTYPE").getValue();
            if (null != tempStr && !"-".equals(tempStr)) {
                portProperty.setPortTag(tempStr);
            }

            portProperty.setMod1(oper.getMod1());
            TEEVPLContainer.getInstance().modifyPortProperty(portId, portProperty);
        }
        // The reply is built from the whole operation list, including operations skipped above.
        outputData = convertToDatainterface(neid, subfunc, tl1OperList, filterErrorCodeList);
    }
    
    /**
     * Returns "" when the definitions cannot be parsed, when sendCommand returns a nonzero code,
     * or when no reply has a PORTTYPE part. The two retrieve commands are sent in one call with a
     * timeout argument of 60.
     */
    public static String queryPortType(int neid ,String Aid){
        TL1Definitions tl1definitions = null;
        String portType = "";
        try {
            tl1definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        }
        catch (Exception e) {
            TELogFactory.getNormalLogger().error("RTRV-PORT getOperation fail!", e);
            return portType;         
        }
        ArrayList tl1OperList = new ArrayList();
        TL1Operation tl1Operation = tl1definitions.getTL1Operation(RTRV_GETH);
        TL1Operation tl1Operation2 = tl1definitions.getTL1Operation(RTRV_XGETH);
        String tmpAid = Aid;   
        tl1Operation.getInMsg().getStagBlock().getAID().getPart(0).setValue(tmpAid);
        tl1Operation2.getInMsg().getStagBlock().getAID().getPart(0).setValue(tmpAid);
        tl1OperList.add(tl1Operation);
        tl1OperList.add(tl1Operation2);
        OperationResult result = TETL1NECommMgr.getInstance().sendCommand(neid, tl1OperList, 60);
        if (result.retCode == 0){
            int len = tl1OperList.size();
            for(int i =0;i<len;i++){
                TL1Operation tOper = (TL1Operation)tl1OperList.get(i);
                int size = tOper.getOutMsgCount();
                for(int row =0; row<size;row++){
                    OutMsg output = tOper.getOutMsg(row);
                    // The first message with completion code 0 and a PORTTYPE part supplies the
                    // result, scanning GETH before XGETH.
                    if(output.getFault().getCompletionCode() == 0){
                        HashMap partMap = TETL1CommonUtil.getOutMsgPart(output);
                        Part portTypePart = (Part)partMap.get("PORTTYPE");
                        if(portTypePart!=null){
                            portType = portTypePart.getValue();
                            return portType;
                        }
                        
                    }                
                }
            }
        }        
        return portType;    
    }
    
}
