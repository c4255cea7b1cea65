/*
 * Queries one NE's virtual bridge (VB) LAN service over TL1 in two rounds. First, the replies to
 * the RTRV-VB and RTRV-ETHLINK operations are checked for errors. VB replies become output rows,
 * and link replies go into the per-NE VB memory list from TENEVBContainer. The first VB's links
 * then drive a second batch: one RTRV-VBLP for all of that VB's logical ports and an RTRV-GETH for
 * each linked port. That batch's replies fill the port attributes and hub/spoke values of the
 * link-port rows. Errors from both rounds become a final error row, and payload-type rows for the
 * slot's FAC/ACC AIDs are appended. Fields carry state between these steps: nmSlotId,
 * shelfSlotStr, firstVBId, vbTypeMap, lpCount and both error lists. nmSlotId and shelfSlotStr are
 * only set when convertPartValue has converted an AID or LINKTO part.
 */
package com.huawei.nglct.nemgr.tl1ngwdm.ip.ethlanservice.lanservice;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.tl1.TEAIDAndType;
import com.huawei.nglct.tl1.TETL1CommonUtil;
import com.huawei.nglct.tl1.TETL1DataConverter;
import com.huawei.nglct.tl1.TETL1NEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.tl1.tl1operation.InMsg;
import com.huawei.uflight.tl1.tl1operation.OutMsg;
import com.huawei.uflight.tl1.tl1operation.Part;
import com.huawei.uflight.tl1.tl1operation.TL1Definitions;
import com.huawei.uflight.tl1.tl1operation.TL1Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryLANServiceBean extends TETL1NEExplorerBean {
    /**
     * Default cvlan/svlan stored for a link when its reply has no INTAG or INSTAG part.
     */
    private static final String NA_VALUESTR = "65535";
    /**
     * Offset added to the number of any non-FAC port to form the NM port id, e.g. port 3 becomes
     * 32771; setPortAttrValue treats ids below this value as FAC and subtracts it from the rest.
     */
    private static final int VCTRUNK_FLAG = 32768;
    /**
     * Offset added to VB logical port numbers before they are stored in the VB memory list, e.g.
     * logical port 2 is stored as 28674; initLinkPortParam and setPortAttrValue subtract it again.
     */
    private static final int VBPORT_FLG = 28672;
    private static final String RTRV_VB = "RTRV-VB";
    private static final String RTRV_VBLP = "RTRV-VBLP";
    private static final String RTRV_ETHLINK = "RTRV-ETHLINK";
    private static final String RTRV_GETH = "RTRV-GETH";
    private static final String RTRV_XGETH = "RTRV-XGETH";
    private static final String RTRV_FETH = "RTRV-FETH";
    
    private static final String STRING_FAC = "FAC";
    private static final String STRING_ACC = "ACC";
    private static final String STRING_PORT = "PORT";
    private static final String STRING_VCTRUNK = "VCTRUNK";
    private static final String STRING_VBLP = "VBLP";
    private static final String STRING_UNKNOWN = "UNKNOWN";
    private static final String STRING_ALL = "ALL";
    private static final String STING_VB = "VB";
    private static final String STRING_SLOT = "SLOT";
    private static final String STRING_Y = "Y";
    private static final String STRING_N = "N";
    
    /**
     * Direction value stored for every link port, whichever end of the link is the VBLP.
     */
    private static final String Bidirection_VBLink = "2WAY";
    private static final String VBTYPE_802_1AD = "802.1ad";

    /**
     * VB id to the TYPE value from RTRV-VB. handleAddMemData reads it to choose which
     * setPortAttribute overload stores a link; the 802.1ad overload also stores the VLAN tags.
     */
    private HashMap vbTypeMap = new HashMap();    
    /**
     * Copy of the first-round operations; handleFirstSendInfo removes the RTRV-ETHLINK entries so
     * that only VB replies are converted to output rows.
     */
    private ArrayList tempOperList = new ArrayList();
    /**
     * First-round error rows. handleMessage inserts each at index 0 while walking backwards, so
     * the list ends up in forward operation order.
     */
    private ArrayList errorDataList_V1 = new ArrayList();
    /**
     * Second-round error rows, filled by handleMessage_V2 either from failed replies or from a
     * single send failure.
     */
    private ArrayList errorDataList_V2 = new ArrayList();
    /**
     * VB id of reply 0 of RTRV-VB; stays empty if that reply failed, and then neither the VBLP
     * query nor any link-port rows are produced.
     */
    private String firstVBId = "";
    /**
     * Last VBLPNUM read; a VB whose VBLPNUM value is null reuses the count of the VB handled
     * before it.
     */
    private int lpCount = 0;
    /**
     * NM slot id of the VB query, set only when an AID part is converted; -1 until then.
     */
    private int nmSlotId = -1;
    /**
     * Shelf-slot string taken from the LINKTO part; setPortAttrValue uses it to rebuild port AIDs.
     */
    private String shelfSlotStr = "";

    public TEQueryLANServiceBean() {
        bQueryAidAndType = true;
    }

    /**
     * convertPartValue
     * @param part Part
     * @param rowparams RowParams
     * @return boolean
     */
    @Override
    protected boolean convertPartValue(Part part, RowParams rowparams) {
        Param slotIdParam = null;
        Param vbIdParam = null;
        String tempStr = "";
        int slotId = 0;

        // if part is AID
        if (part.getName().equalsIgnoreCase("AID")) {
            // The AID is built only when both slotid and vbid are present; otherwise the part gets
            // an empty value.
            slotIdParam = rowparams.getParam("slotid");
            vbIdParam = rowparams.getParam("vbid");
            tempStr = "";
            if ( (null != slotIdParam) && (null != slotIdParam.getValue())) {
                if ( (null != vbIdParam) && (null != vbIdParam.getValue())) {
                    tempStr = slotIdParam.getValue();
                    // Throws NumberFormatException if slotid is not numeric.
                    slotId = Integer.parseInt(tempStr);
                    // Kept for the second round, the error rows and addPortInfo, which all refer
                    // to this slot.
                    nmSlotId = slotId;
                    tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                    // Produces "VB-<shelf-slot>-<vbid>", the AID of one VB on the NE.
                    tempStr = "VB-" + tempStr + "-" + vbIdParam.getValue();
                }
            }
            part.setValue(tempStr);
        } else if (part.getName().equalsIgnoreCase("LINKFROM")) {
            slotIdParam = rowparams.getParam("slotid");
            tempStr = "";
            if ( (null != slotIdParam) && (null != slotIdParam.getValue())) {
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                // LINKFROM and LINKTO both address the whole slot as "SLOT-<shelf-slot>", so link
                // retrieval covers every link on the board.
                tempStr = "SLOT-" + tempStr;
            }
            part.setValue(tempStr);
        } else if (part.getName().equalsIgnoreCase("LINKTO")) {
            slotIdParam = rowparams.getParam("slotid");
            tempStr = "";
            if ( (null != slotIdParam) && (null != slotIdParam.getValue())) {
                tempStr = slotIdParam.getValue();
                slotId = Integer.parseInt(tempStr);
                tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
                // Only the LINKTO branch records the shelf-slot string; port AIDs in
                // setPortAttrValue depend on it.
                shelfSlotStr = tempStr;
                tempStr = "SLOT-" + tempStr;
            }
            part.setValue(tempStr);
        } else {
            // Every other part keeps the base class conversion.
            return super.convertPartValue(part, rowparams);
        }

        return true;
    }

    /**
     * handleMessage
     * @param neid int
     * @param tl1OperList ArrayList
     * @param subfunc SubFunc
     * @param filterErrorCodeList ArrayList
     */
    @Override
    public void handleMessage(int neid, ArrayList tl1OperList, SubFunc subfunc, ArrayList filterErrorCodeList) {
    	
    	// Errors of RTRV-VB alone; a single one ends the whole query.
    	ArrayList queryVbErrorList = new ArrayList();
        if (null == tl1OperList) {
            return;
        }

        // Later steps change tempOperList and empty tl1OperList, so the first-round replies are
        // kept in this copy.
        tempOperList = (ArrayList) tl1OperList.clone();

        TL1Operation tl1Oper = null;
        OutMsg curOutput = null;
        String errorCode = "";
        RowErrors rowErrors = null;
        Param param = null;
        Part part = null;
        int slotId = 0;
        String boardName = "";

        // Walks operations and their replies backwards and inserts each error at the front, so
        // errorDataList_V1 keeps the forward order.
        for (int i = tempOperList.size() - 1; i >= 0; i-- ) {
            tl1Oper = (TL1Operation) tl1OperList.get(i);
            for (int index = tl1Oper.getOutMsgCount() - 1; index >= 0; index-- ) {
                curOutput = tl1Oper.getOutMsg(index);
                errorCode = curOutput.getFault().getErrCode();
                // An empty error code means the reply succeeded and adds no row.
                if( !"".equals(errorCode)) {
                    rowErrors = TETL1DataConverter.handleErrorData(neid, subfunc, tl1Oper.getInMsg(), curOutput);
                    if (null != rowErrors) {
                        param = new Param();
                        // attrid tells the client which query failed: "queryvb" for VB retrieval,
                        // "queryvblink" for anything else (the link retrieval).
                        if (tl1Oper.getName().equals(RTRV_VB)) {
                            param.setName("attrid");
                            param.setValue("queryvb");
                            queryVbErrorList.add(rowErrors);
                        } else {
                            param.setName("attrid");
                            param.setValue("queryvblink");
                        }
                        rowErrors.addParam(param);
                    }
                    // Operations with a LINKFROM part address a slot, so the error row also gets
                    // "slot(board)" when the board is known.
                    part = tl1Oper.getInMsg().getPart("LINKFROM");
                    if (part != null) {
                        slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                        boardName = getBoardName(slotId);
                        // indexOf rejects any name containing UNKNOWN, including the default
                        // getBoardName returns for a missing board.
                        if (boardName.indexOf(STRING_UNKNOWN) == -1) {
                            rowErrors.addParam(new Param("boardname", slotId + "(" + boardName + ")"));
                        }
                    }
                    // Added even when handleErrorData returned null.
                    errorDataList_V1.add(0, rowErrors);
                }
            }
        }
        
        // A failed VB query outputs only the VB errors, with message index 1, and skips the link
        // and port processing entirely.
        if( queryVbErrorList.size() != 0) {
        	addErrRowToOutputData(queryVbErrorList, null);
        	outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        	return;
        }
	
        // Counts error rows, not failed operations: with 2 operations and 2 failed replies the
        // query is treated as fully failed and outputs all errors with message index 2.
        if (errorDataList_V1.size() >= tempOperList.size()) {
            addErrRowToOutputData(errorDataList_V1, errorDataList_V2);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
            return;
        }

        // The list is emptied so it can carry the second batch; the size check below sends it only
        // if operations were queued again.
        tl1OperList.clear();

        // Must run before the conversion: it removes the RTRV-ETHLINK operations from
        // tempOperList, fills the VB memory list and sets firstVBId.
        handleFirstSendInfo();

        // outputData is replaced by rows built from the remaining RTRV-VB replies.
        outputData = convertToDatainterface(neid, subfunc, tempOperList, null);

        // Fills vbswitchtype on the VB rows and marks them with isVBData "1".
        addVBAttrParam();
        // Link-port rows exist only for the first VB, and only if its reply succeeded.
        if (!firstVBId.equals("")) {
            initLinkPortParam();
        }
        RowErrors secondSendErrRow = null;
        if (0 != tl1OperList.size()) {
            // A non-zero result is turned into one error row carrying the message for that code;
            // handleMessage_V2 then skips port attribute filling.
            int result = sendMessage(neid, tl1OperList);
            if (result != 0) {
                secondSendErrRow = new RowErrors();
                secondSendErrRow.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
        }

        // Runs even when nothing was sent, so error rows and the global error message are always
        // set from here.
        handleMessage_V2(neid, tl1OperList, subfunc, secondSendErrRow);

        // Port payload rows are appended only when the output already has rows.
        if (outputData.getBussinessParams().getRowParamsCount() 
            != 0){
        	addPortInfo();
        }
    }
    
    /**
     * handleFirstSendInfo
     */
    public void handleFirstSendInfo(){
        // get the VB Info and initialize VBLink list
    	TL1Operation tempOper = null;
    	// Holds the AID of the last RTRV-VB operation seen; its slot is used for the VBLP query.
    	Part vbidPart = null;
    	// Stays -1 when no RTRV-VB operation exists and is passed on unchanged.
    	int slotId = -1;
    	for(int i = 0;i < tempOperList.size();i++){
    		tempOper = (TL1Operation)tempOperList.get(i);
    		if(tempOper.getName().equals(RTRV_VB)){
    			// handleVBData clears the VB memory list on each call, so after this loop the list
    			// holds only the VBs of the last RTRV-VB operation.
    			handleVBData(tempOper);
    			vbidPart = tempOper.getInMsg().getPart("AID");
    		}else if (tempOper.getName().equals(RTRV_ETHLINK)){
    			// link data goes into the VB memory data, not into the output rows
    			tempOperList.remove(tempOper);
    			// Steps back so that the element shifted into position i by the removal is not
    			// skipped.
    			i--;
    			// Drops link replies without a VBLP end from the operation, stores the rest in VB
    			// memory and queues one RTRV-GETH per link of the first VB.
    			handleLinkData(tempOper);
    		}
    	}

    	TL1Definitions definitions = null;
        try {
            // The definitions supply fresh operation templates; if parsing fails the error is
            // logged and no VBLP query is queued.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return;
        }

        TL1Operation operation = null;
        InMsg input = null;

        String tempStr = "";

    	if(!firstVBId.equals("")){
            operation = definitions.getTL1Operation(RTRV_VBLP);
            input = operation.getInMsg();
            if (vbidPart != null) {
                slotId = TETL1CommonUtil.getNMSlotStr(vbidPart.getValue(), neid);
            }
            tempStr = TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid, slotId);
            // "VBLP-<shelf-slot>-<firstVBId>-ALL" retrieves every logical port of the first VB in
            // one operation.
            tempStr = STRING_VBLP + "-" + tempStr + "-" + firstVBId + "-" + STRING_ALL;
            input.getPart("AID").setValue(tempStr);
            
            tl1OperList.add(operation);
        }
    }

    /**
     * handleVBData
     * @param operation TL1Operation
     */
    public void handleVBData(TL1Operation operation) {
        OutMsg[] outputs = operation.getOutMsg();
        OutMsg output = null;
        // Per-NE list of VBs and their links, shared with initLinkPortParam and handleAddMemData.
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        vbInfoList.clearMemData();
        String vbTypeStr = "";
        String tempStr = "";
        String vbidStr = "";
        String[] aidSplit = null;
        int listlen = operation.getOutMsgCount();
        for (int i = 0; i < listlen; i++) {
            // Failed replies are skipped, but their positions still count for the index-0 check
            // below.
            if (outputs[i].getFault().getCompletionCode() == 0) {
                output = outputs[i];
                tempStr = output.getMsgBlock().getPart("VBID").getValue();
                aidSplit = TETL1CommonUtil.parseAID(tempStr, neid);
                // Element 3 of the parsed VBID AID is the VB id, the same position used for VB
                // AIDs elsewhere in this class.
                vbidStr = aidSplit[3];
                // Only reply 0 can set firstVBId, so a failed reply 0 leaves it empty.
                if (0 == i) {
                    firstVBId = vbidStr;
                }
                vbInfoList.addItem(vbidStr);
                vbTypeStr = output.getMsgBlock().getPart("TYPE").getValue();
                vbTypeMap.put(vbidStr, vbTypeStr);
                // 802.1ad VBs are listed but get no link list initialised here.
                if (!vbTypeStr.equalsIgnoreCase(VBTYPE_802_1AD)) {
                    output = outputs[i];
                    if (output.getMsgBlock().getPart("VBLPNUM").getValue() != null) {
                        // Throws NumberFormatException if VBLPNUM is not numeric.
                        lpCount = Integer.parseInt(output.getMsgBlock().getPart("VBLPNUM").getValue());
                    }
                    vbInfoList.initVBLink(vbidStr, lpCount);
                }
            }
        }
    }
    
    /**
     * handleVBType
     * @param operation Operation
     */
    public void handleVBType(Operation operation) {
        // Reads replies of the generic Operation type; the matching parts are named "vbtype" and
        // "vbid" here.
        Output[] outputs = operation.getOutput();
        Output output = null;
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        int listlen = operation.getOutputCount();
        for (int i = 0; i < listlen; i++) {

            // Fault code "0" marks a successful reply.
            if (outputs[i].getFault(0).getCode().equals("0")) {
                if (!outputs[i].getPartValue("vbtype").equalsIgnoreCase(VBTYPE_802_1AD)) {
                    output = outputs[i];
                    // Uses the lpCount left by the most recent handleVBData call, not a per-VB
                    // count.
                    vbInfoList.initVBLink(output.getPartValue("vbid").trim(), lpCount);
                }
            }
        }
    }
    
    /**
     * handleLinkData
     * @param operation TL1Operation
     */
    public void handleLinkData(TL1Operation operation) {
        OutMsg[] outputs = operation.getOutMsg();
        OutMsg output = null;
        String tempStr = "";
        String[] fromSplit = null;
        String[] toSplit = null;
        // Iterates backwards so that removeOutMsg does not shift the replies that have not been
        // visited yet.
        for (int i = operation.getOutMsgCount() - 1; i >= 0; i--) {
            output = outputs[i];
            // Failed replies are neither stored nor removed.
            if (output.getFault().getCompletionCode() == 0) {
                tempStr = output.getMsgBlock().getPart("LINKFROM").getValue();
                fromSplit = TETL1CommonUtil.parseAID(tempStr, neid);
                tempStr = output.getMsgBlock().getPart("LINKTO").getValue();
                toSplit = TETL1CommonUtil.parseAID(tempStr, neid);
                // Only links with a VBLP at either end belong to a VB; any other successful reply
                // is removed from the operation.
                if (fromSplit[0].equalsIgnoreCase(STRING_VBLP)
                    || toSplit[0].equalsIgnoreCase(STRING_VBLP)) {
                    handleAddMemData(output);
                } else {
                	operation.removeOutMsg(output);
                }
            }
        }
    }
    
    /**
     * handleAddMemData
     * @param output OutMsg
     */
    public void handleAddMemData(OutMsg output){
    	// linkid stays "0" and linktype and porttype stay "" throughout; they are only passed to
    	// setPortAttribute.
    	String vbid = "";String lpid = "";String linktype = "";String linkid = "0";
    	String porttype = "";	String cvlan = NA_VALUESTR;String svlan = NA_VALUESTR;
    	Part part = null;	String tempStr = "";int logicPortId = -1;String[] aidSplit;
    	String prefix = "";	String linkfrom="";	String linkto = "";String portStr = "";
		int portId = -1;String[] fromSplit;String[] toSplit;String aidStr = "";
		
        linkfrom = output.getMsgBlock().getPart("LINKFROM").getValue();
        fromSplit = TETL1CommonUtil.parseAID(linkfrom, neid);
        linkto = output.getMsgBlock().getPart("LINKTO").getValue();
        toSplit = TETL1CommonUtil.parseAID(linkto, neid);
        // Whichever end is the VBLP supplies the VB id (element 3) and logical port (element 4);
        // the other end supplies the Ethernet port.
        if (fromSplit[0].equals(STRING_VBLP)) {
            vbid = fromSplit[3];
            portStr = toSplit[3];
            portId = Integer.parseInt(portStr);
            prefix = toSplit[0];
            // FAC ports keep their number; any other prefix adds VCTRUNK_FLAG, e.g. an ACC port 3
            // becomes 32771.
            portId = prefix.equals(STRING_FAC) ? portId : portId + VCTRUNK_FLAG;
            portStr = String.valueOf(portId);
            lpid = fromSplit[4];
            // Logical port 2 becomes 28674.
            logicPortId = Integer.parseInt(lpid) + VBPORT_FLG;
            lpid = String.valueOf(logicPortId);
            // The Ethernet end of the link is later used as the AID of the port attribute query.
            aidStr = linkto;
        } else if (toSplit[0].equals(STRING_VBLP)) {
            vbid = toSplit[3];
            portStr = fromSplit[3];
            portId = Integer.parseInt(portStr);
            prefix = fromSplit[0];
            portId = prefix.equals(STRING_FAC) ? portId : portId + VCTRUNK_FLAG;
            portStr = String.valueOf(portId);
            lpid = toSplit[4];
            logicPortId = Integer.parseInt(lpid) + VBPORT_FLG;
            lpid = String.valueOf(logicPortId);
            aidStr = linkfrom;
        } else {
            // Neither end is a VBLP: nothing is stored and no query is queued.
            return;
        }
        // Get the cvlan and svlan
        part = output.getMsgBlock().getPart("INTAG");
        if ( (null != part)) {
            tempStr = part.getValue();
            // A present INTAG part with a null value is stored as "-", while a missing part leaves
            // 65535.
            if (tempStr == null) {
                tempStr = "-";
            }
            cvlan = tempStr;
        }

        part = output.getMsgBlock().getPart("INSTAG");
        if ( (null != part)) {
            tempStr = part.getValue();
            if (tempStr == null) {
                tempStr = "-";
            }
            svlan = tempStr;
        }
        // linkid never changes from "0", so this check only guards against an empty VB id, port or
        // logical port.
        if (vbid.equals("") || portStr.equals("") || lpid.equals("") || linkid.equals("")) {
            return;
        }
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        // Links of VBs absent from the memory list are dropped from memory, but still queue a port
        // query below if they belong to the first VB.
        if (vbInfoList.hasVB(vbid)) {
            if (!( (String) vbTypeMap.get(vbid)).equalsIgnoreCase(VBTYPE_802_1AD)) {
                // Only 802.1ad VBs store linktype, porttype and the VLAN tags with the port.
                vbInfoList.setPortAttribute(vbid, lpid, portStr, Bidirection_VBLink);
            } else {
                vbInfoList.setPortAttribute(vbid, lpid, portStr, Bidirection_VBLink, linktype
                                            , porttype, cvlan, svlan);
            }
        }

        TL1Definitions definitions = null;
        try {
            // Definitions are parsed again on every call; a parse failure logs the error and skips
            // the port query for this link.
            definitions = TECreateObjectFactory.parseTL1DesFile(neid);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("getOperation fail!", e);
            return;
        }

        TL1Operation operation = null;
        InMsg input = null;
        
        aidSplit = TETL1CommonUtil.parseAID(aidStr, neid);
        prefix = aidSplit[0];
        portStr = aidSplit[3];
        portId = Integer.parseInt(portStr);
        String cmdCode = "";
        String mod1 = "";
        // get Port type and port enable
        if (vbid.equals(firstVBId)) {
            operation = definitions.getTL1Operation(RTRV_GETH);
            input = operation.getInMsg();
            input.getPart("AID").setValue(aidStr);
            if (prefix.equals(STRING_FAC)) {
                // Looks up the payload mode of the port in the current slot, using the same NM
                // port id rule as above (VCTRUNK_FLAG added to non-FAC ports).
                mod1 = aidAndTypeList.getPayLoadMod2(neid, nmSlotId, portId);
            } else {
                mod1 = aidAndTypeList.getPayLoadMod2(neid, nmSlotId, portId + VCTRUNK_FLAG);
            }
            if( !mod1.equals("")){
                cmdCode = operation.getCmdCode();
                // With a non-empty mode the operation is renamed "<cmd code>-<mode>" and the mode
                // is set as Mod1; an empty mode leaves the RTRV-GETH template unchanged.
                operation.setName(cmdCode + "-" + mod1);
                operation.setMod1(mod1);
            }
            tl1OperList.add(operation);
        }
    }

    /**
     * handleMessage_V2
     * @param neid int
     * @param operationList ArrayList
     * @param subfunc SubFunc
     * @param secondSendErrRow RowErrors
     */
    public void handleMessage_V2(int neid, ArrayList operationList, SubFunc subfunc, RowErrors secondSendErrRow) {
        int slotId = nmSlotId;
        String boardname = STRING_UNKNOWN;
        // getNE is dereferenced without a null check, so the NE must be present in the
        // configuration data.
        TENE ne = TEConfigurationDataMgr.getInstance().getNE(neid);
        String nename = ne.getNEName();
        
    	// Board of the VB query slot; UNKNOWN when no board is configured there.
    	boardname = getBoardName(slotId);
        Param param = null;
        if (null == secondSendErrRow) {
            // Failed second-round operations become error rows and are removed from operationList,
            // leaving only successful ones.
            errorDataList_V2 = addErrRow(operationList, nename, slotId, boardname);
        } else {
            // A send failure gets the same context parameters that handleErrAttrValue sets, tagged
            // as a port attribute query.
            param = new Param("nename", nename);
            secondSendErrRow.addParam(param);
            param = new Param("slotid", String.valueOf(slotId));
            secondSendErrRow.addParam(param);
            param = new Param("boardname", boardname);
            secondSendErrRow.addParam(param);
            param = new Param("attrid", "queryportattr");
            secondSendErrRow.addParam(param);
            errorDataList_V2.add(secondSendErrRow);
            // After a send failure no replies exist, so the list is cleared and the link-port rows
            // keep their "-" placeholders.
            operationList.clear();
        }

        param = null;
        String portStr = "";
        String vbport = "";
        RowParams rowparam = null;
        if (0 != operationList.size()) {
            int paramlen = outputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < paramlen; i++ ) {
                rowparam = outputData.getBussinessParams().getRowParams(i);
                // Rows without isVBData, such as error rows, are skipped.
                param = rowparam.getParam("isVBData");
                if (param != null) {
                    // Only link-port rows (isVBData "0") get port attributes; VB rows are marked
                    // "1".
                    if (!param.getValue().equals("1")) {
                        portStr = rowparam.getParam("portid").getValue();
                        vbport = rowparam.getParam("vbport").getValue();
                        setPortAttrValue(rowparam, portStr, vbport);
                    }
                }
            }
        }
        // Errors from both rounds are appended as one final error row.
        addErrRowToOutputData(errorDataList_V1, errorDataList_V2);
        // Both lists must be non-null here; the message index is 0 only when neither round
        // produced an error.
        setGlobalErrCode(errorDataList_V1, errorDataList_V2);
    }

    /**
     * getBoardName
     * @param slotId int
     * @return String
     */
    private String getBoardName(int slotId){
    	
    	String boardname = STRING_UNKNOWN;
        // Board lookup by NE id and NM slot id; a missing board gives UNKNOWN.
        TEBoard board = TEConfigurationDataMgr.getInstance().getBoard(neid, slotId);
        if (board != null) {
            boardname = board.getBoardName();
        }
        return boardname;
    }

    /**
     * addVBAttrParam
     */
    public void addVBAttrParam() {
        RowParams[] rowparams = outputData.getBussinessParams().getRowParams();
        int rowlen = outputData.getBussinessParams().getRowParamsCount();
        int errCount = -1;
        // When the last row carries row errors it is treated as an error row and left out of the
        // loop.
        if (rowlen > 0){
        	errCount = outputData.getBussinessParams().getRowParams(rowlen-1).getRowErrorsCount();
        	if(errCount > 0){
        		rowlen--;
        	}
        }
        String vbswitchtype = "";
        for (int i = 0; i < rowlen; i++ ) {
            // Every VB row must carry vbstudytype, ingressfilter and vbswitchtype parameters,
            // because getParam is dereferenced without a check.
            vbswitchtype = getVBMode(rowparams[i].getParam("vbstudytype").getValue(), 
                rowparams[i].getParam("ingressfilter").getValue());
            rowparams[i].getParam("vbswitchtype").setValue(vbswitchtype);
            outputData.getBussinessParams().getRowParams(i).getParam("isVBData").setValue("1");
        }
    }

    /**
     * addErrRow
     * @param operationList ArrayList
     * @param nename String
     * @param slotId int
     * @param boardname String
     * @return ArrayList
     */
    public ArrayList addErrRow(ArrayList operationList, String nename, int slotId, String boardname) {
        ArrayList errrowList = new ArrayList();
        RowErrors rowerr = null;
        int errorCode = 0;
        TL1Operation operation = null;
        // Walks backwards so that remove(i) does not shift the indices still to be visited.
        for (int i = operationList.size() - 1; i >= 0; i-- ) {
            operation = (TL1Operation) operationList.get(i);
            if (operation.getOutMsgCount() != 0) {
                // Only the completion code of the first reply decides whether the operation
                // failed.
                errorCode = operation.getOutMsg(0).getFault().getCompletionCode();
                if ( (errorCode != 0)) {
                    rowerr = handleErrAttrValue(operation, nename, slotId, boardname);
                    errrowList.add(rowerr);
                    operationList.remove(i);
                }
            }
        }
        return errrowList;
    }

    /**
     * handleErrAttrValue
     * @param operation TL1Operation
     * @param nename String
     * @param slotId int
     * @param boardname String
     * @return RowErrors
     */
    public RowErrors handleErrAttrValue(TL1Operation operation, String nename, int slotId, String boardname) {
        // The row starts empty, so each check below adds its parameter.
        RowErrors rowerr = new RowErrors();
        String errorCode = "";
        Param param = null;
        param = rowerr.getParam("nename");
        if ( (param == null)) {
            param = new Param("nename", nename);
            rowerr.addParam(param);
        }

        param = rowerr.getParam("slotid");
        if ( (param == null)) {
            param = new Param("slotid", String.valueOf(slotId));
            rowerr.addParam(param);
        }

        param = rowerr.getParam("boardname");
        if ( (param == null)) {
            param = new Param("boardname", boardname);
            rowerr.addParam(param);
        }

        String aidStr = operation.getInMsg().getPart("AID").getValue();
        // Elements 3 and 4 of the parsed AID are the port or VB id and the logical port, as
        // elsewhere in this class.
        String[] aidSplit = TETL1CommonUtil.parseAID(aidStr, neid);
        
        int lpNo = -1;
        String lpid = "";
        if (operation.getName().equals(RTRV_VBLP)) {
            // "ALL" is kept as is; a numeric logical port is normalised through parseInt, e.g.
            // "02" becomes "2".
            if (STRING_ALL.equalsIgnoreCase(aidSplit[4])) {
                lpid = aidSplit[4];
            } else {
                lpNo = Integer.parseInt(aidSplit[4]);
                lpid = String.valueOf(lpNo);
            }
            param = new Param("lpNo", lpid);
            rowerr.addParam(param);
            param = new Param("attrid", "queryhub");
            rowerr.addParam(param);
        }

        String portStr = "";
        // Port attribute queries report the port number from element 3 of their AID.
        if (operation.getName().equals(RTRV_GETH) || 
            operation.getName().equals(RTRV_XGETH) || operation.getName().equals(RTRV_FETH)) {
            portStr = aidSplit[3];
            param = rowerr.getParam("portid");
            if ( (param == null)) {
                param = new Param("portid", portStr);
                rowerr.addParam(param);
            } else {
                param.setValue(aidSplit[3]);
            }
            param = rowerr.getParam("portname");
            if ( (param == null)) {
                param = new Param("portid", portStr);
                rowerr.addParam(param);
            } else {
                param.setValue(portStr);
            }
            param = new Param("attrid", "queryportattr");
            rowerr.addParam(param);
            
        }
        // The message is taken from the first reply's error code, matching the check in addErrRow.
        errorCode = operation.getOutMsg(0).getFault().getErrCode();
        rowerr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(errorCode));
        return rowerr;
    }

    /**
     * addErrAttr
     * @param rowerrors RowErrors
     * @return RowErrors
     */
    public RowErrors addErrAttr(RowErrors rowerrors) {
        Param param = null;
        if (null != rowerrors) {
            param = new Param();
            // Rows with an AID parameter are tagged as a VB query error; any other row gets a
            // parameter named LINKFROM with value "queryvblink".
            if (null != rowerrors.getParam("AID")) {
                param.setName("attrid");
                param.setValue("queryvb");
            } else {
                param.setName("LINKFROM");
                param.setValue("queryvblink");
            }
            rowerrors.addParam(param);
        }
        return rowerrors;
    }

    /**
     * initLinkPortParam
     */
    public void initLinkPortParam() {
        TEVBInfoList vbInfoList = TENEVBContainer.getInstance(neid).getVBList(neid);
        // Only the links of the first VB become rows; handleAddMemData stored them with the
        // VBPORT_FLG offset.
        ArrayList vbLinkList = vbInfoList.getLinkPorts(firstVBId);
        int vblpId = -1;
        Param param = null;
        TELinkPortInfo linkport = null;
        int size = vbLinkList.size();
        for (int i = 0; i < size; i++ ) {
            linkport = (TELinkPortInfo) vbLinkList.get(i);

            RowParams rowparam = new RowParams();
            // linkid is left blank in every row.
            param = new Param("linkid", "");
            rowparam.addParam(param);

            String vbport = linkport.getLpNo();
            // get VB port number
            vblpId = Integer.parseInt(vbport) - VBPORT_FLG;
            vbport = String.valueOf(vblpId);
            param = new Param("vbport", vbport);
            rowparam.addParam(param);

            String portid = linkport.getPortId();
            param = new Param("portid", portid);
            rowparam.addParam(param);

            param = new Param("portname", linkport.getPortName());
            rowparam.addParam(param);

            param = new Param("direction", linkport.getDirection());
            rowparam.addParam(param);

            param = new Param("cvlan", linkport.getCVlan());
            rowparam.addParam(param);

            param = new Param("svlan", linkport.getSVlan());
            rowparam.addParam(param);

            // Placeholders that setPortAttrValue overwrites when a matching port or VBLP reply
            // exists.
            param = new Param("porttype", "-");
            rowparam.addParam(param);

            param = new Param("portenable", "-");
            rowparam.addParam(param);

            param = new Param("portTag", "-");
            rowparam.addParam(param);

            param = new Param("VLAN", "-");
            rowparam.addParam(param);

            param = new Param("VLANPRIORITY", "-");
            rowparam.addParam(param);
            
            param = new Param("ATTR_ETHOVERSDH_MAC_WORKMODE", "-");
            rowparam.addParam(param);
            
            param = new Param("hubspoke", "-");
            rowparam.addParam(param);

            // isVBData "0" marks a link-port row, which is the row type handleMessage_V2 selects
            // for port attributes.
            param = new Param("isVBData", "0");
            rowparam.addParam(param);

            // Appended after the VB rows converted from the first round.
            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    /**
     * setPortAttrValue
     * @param rowparam RowParams
     * @param portStr String
     * @param vbport String
     */
    public void setPortAttrValue(RowParams rowparam, String portStr, String vbport) {
        TL1Operation operation = null;
        String porttype = "";
        String portenable = "";
        String tempStr = "";
        OutMsg outMsg = null;
        HashMap partMap = null;
        int len = 0;
        String operVBport = "";
        Part part = null;
        int id = -1;
        int linkPortId = -1;
        String prefix = "";
        String aid = "";
        String hubspoke = "";
        
        linkPortId = Integer.parseInt(portStr);
        // Ids below VCTRUNK_FLAG are FAC ports and keep their number; others are rebuilt as ACC
        // with the offset removed, e.g. 32771 gives "ACC-<shelf-slot>-3".
        prefix = linkPortId < VCTRUNK_FLAG ? STRING_FAC : STRING_ACC;
        linkPortId = linkPortId < VCTRUNK_FLAG ? linkPortId : linkPortId - VCTRUNK_FLAG;

        aid = prefix + "-" + shelfSlotStr + "-" + linkPortId;

        // Scans the second-round operations queued on tl1OperList for replies that match this row.
        int size = tl1OperList.size();
        for (int i = 0; i < size; i++ ) {
            operation = (TL1Operation) tl1OperList.get(i);
            if (operation.getName().equals(RTRV_GETH) || 
                operation.getName().equals(RTRV_XGETH) || 
                operation.getName().equals(RTRV_FETH)) {
                
                // Only the first reply of a port query is examined, and its AID must equal the
                // rebuilt port AID.
                outMsg = operation.getOutMsg(0);
                partMap = TETL1CommonUtil.getOutMsgPart(outMsg);
                part = (Part) partMap.get("AID");
                if (aid.equals(part.getValue())) {
                    // A missing or null part gives "" for port type, tag, VLAN and priority, but
                    // "-" for port enable and work mode.
                    porttype = "";
                    part = (Part) partMap.get("PORTTYPE");
                    if (part == null) {
                        porttype = "";
                    } else if (part.getValue() == null) {
                        porttype = "";
                    } else {
                        porttype = part.getValue();
                    }
                    rowparam.getParam("porttype").setValue(porttype);

                    portenable = "-";
                    part = (Part) partMap.get("PORTENABLE");
                    if ( (null == part)) {
                        portenable = "-";
                    } else if (part.getValue() == null) {
                        portenable = "-";
                    } else {
                        portenable = part.getValue();
                    }
                    rowparam.getParam("portenable").setValue(portenable);

                    tempStr = "";
                    part = (Part) partMap.get("TAGTYPE");
                    if (part == null) {
                        tempStr = "";
                    } else if (part.getValue() == null) {
                        tempStr = "";
                    } else {
                        tempStr = part.getValue();
                    }
                    rowparam.getParam("portTag").setValue(tempStr);

                    tempStr = "";
                    part = (Part) partMap.get("PVID");
                    if (part == null) {
                        tempStr = "";
                    } else if (part.getValue() == null) {
                        tempStr = "";
                    } else {
                        tempStr = part.getValue();
                    }
                    rowparam.getParam("VLAN").setValue(tempStr);
                    tempStr = "";
                    part = (Part) partMap.get("PVPRI");
                    if (part == null) {
                        tempStr = "";
                    } else if (part.getValue() == null) {
                        tempStr = "";
                    } else {
                        tempStr = part.getValue();
                    }
                    rowparam.getParam("VLANPRIORITY").setValue(tempStr);
                    
                    tempStr = "-";
                    part = (Part) partMap.get("WORKMODE");
                    if (part == null) {
                        tempStr = "-";
                    } else if (part.getValue() == null) {
                        tempStr = "-";
                    } else {
                        tempStr = part.getValue();
                    }
                    rowparam.getParam("ATTR_ETHOVERSDH_MAC_WORKMODE").setValue(tempStr);
                }
            } else if (operation.getName().equals(RTRV_VBLP)) {
                len = operation.getOutMsgCount();
                for (int j = 0; j < len; j++ ) {
                    outMsg = operation.getOutMsg(j);
                    partMap = TETL1CommonUtil.getOutMsgPart(outMsg);
                    part = (Part) partMap.get("AID");
                    String[] aidSplit = TETL1CommonUtil.parseAID(part.getValue(), neid);
                    // Element 4 of the reply AID is the logical port number of that VBLP.
                    operVBport = aidSplit[4];
                    id = Integer.parseInt(vbport);
                    // Removes VBPORT_FLG from a value still carrying it, e.g. 28674 gives 2;
                    // values from initLinkPortParam already have it removed and pass unchanged.
                    if (VBPORT_FLG < id) {
                        id = id - VBPORT_FLG;
                        vbport = String.valueOf(id);
                    }

                    if (vbport.equals(operVBport)) {
                        part = (Part) partMap.get("ISOLATION");
                        // ISOLATION is used when present with a value; otherwise ISOMODE is read.
                        if ( (null == part) || (null == part.getValue())) {
                            part = (Part) partMap.get("ISOMODE");
                        }
                        hubspoke = part.getValue();
                        rowparam.getParam("hubspoke").setValue(hubspoke);
                        // Stops at the first VBLP reply whose logical port matches.
                        break;
                    }
                }
            }
        }
    }

    /**
     * getEthPort 
     * @param aidPre String
     * @param portno String
     * @return String
     */
    private String getEthPort(String aidPre, String portno){
    	// FAC gives "PORT<n>" and any other prefix "VCTRUNK<n>", e.g. ("ACC", "3") gives
    	// "VCTRUNK3".
    	if(aidPre.equalsIgnoreCase(STRING_FAC)){
    		return STRING_PORT + portno;
    	}else{
    		return STRING_VCTRUNK + portno;
    	}
    }
    
    /**
     * addPortInfo
     */
    private void addPortInfo(){
        HashMap aidAndTypeMap = this.aidAndTypeList.getAidAndTypeMap();
        // The map is keyed by the shelf-slot string of the VB query slot; the local list shadows
        // the inherited aidAndTypeList.
        ArrayList aidAndTypeList = (ArrayList) aidAndTypeMap.get(TETL1CommonUtil.slotIDNMToNEShelfIDSlotID(neid,nmSlotId));
        RowParams rowparam  = null;
        int len = aidAndTypeList.size();
        for(int i = 0; i < len; i++){
        	TEAIDAndType aidType = (TEAIDAndType) aidAndTypeList.get(i);
        	String aid = aidType.getAid();
            aid = aid.toUpperCase();
            // Matches FAC or ACC anywhere in the uppercased AID.
            if(aid.indexOf(STRING_FAC) != -1 || aid.indexOf(STRING_ACC) != -1 ){
            	// Entries with an empty payload type add no row.
            	if(!aidType.getPldType().equals("")){
            		String[] aidarr = TETL1CommonUtil.parseAID(aid,neid);
            		String portname = getEthPort(aidarr[0],aidarr[3]);
            		rowparam = new RowParams();
            		rowparam.addParam("portname",portname);
            		rowparam.addParam("mod2",aidType.getPldType());
            		rowparam.addParam("acttype", aidType.getType());
            		// isVBData "2" marks a payload-type row, which handleMessage_V2 never touches
            		// because it runs earlier.
            		rowparam.addParam("isVBData", "2");
                	outputData.getBussinessParams().addRowParams(rowparam);
            	}
            }
        }
    }

    /**
     * addErrRowToOutputData
     * @param errorDataList_V1 ArrayList
     * @param errorDataList_V2 ArrayList
     */
    public void addErrRowToOutputData(ArrayList errorDataList_V1, ArrayList errorDataList_V2) {
        // All errors go into this one row.
        RowParams rowparam = new RowParams();
        
        int errlen = errorDataList_V1.size();
        for (int i = 0; i < errlen; i++ ) {
            rowparam.addRowErrors((RowErrors) errorDataList_V1.get(i));
        }
        // The list is null when handleMessage reports only the VB query errors.
        if (null != errorDataList_V2) {
            int errlen1 = errorDataList_V2.size();
            for (int i = 0; i < errlen1; i++ ) {
                rowparam.addRowErrors((RowErrors) errorDataList_V2.get(i));
            }
        }
        // No row is added when both lists are empty.
        if (0 != rowparam.getRowErrorsCount()) {
            if (outputData.getBussinessParams() == null) {
                outputData.setBussinessParams(new BussinessParams());
            }
            outputData.getBussinessParams().addRowParams(rowparam);
        }
    }

    /**
     * setGlobalErrCode
     * @param errorDataList_V1 ArrayList
     * @param errorDataList_V2 ArrayList
     */
    public void setGlobalErrCode(ArrayList errorDataList_V1, ArrayList errorDataList_V2) {
        if (errorDataList_V1.size() == 0 && errorDataList_V2.size() == 0) {
            // Message index 0 for full success, 1 when any error row exists.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        } else {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1));
        }
    }

    /**
     * convertParamValue
     * 
     * @param oldParam Param
     * @param partmap HashMap
     * @return Param
     */
    @Override
    protected Param convertParamValue(Param oldParam, HashMap partmap) {
        Param param = oldParam;
        String tempStr = "";
        int slotId = 0;
        // slotid, shelfName and boardname are all derived from the NM slot of the VBID part.
        if (param.getName().equalsIgnoreCase("slotid")) {
            Part part = (Part) partmap.get("VBID");
            if ( (part == null)) {
                // A missing VBID part gives an empty slot id.
                tempStr = "";
            } else {
                slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                tempStr = String.valueOf(slotId);
            }
            param.setValue(tempStr);
            return param;
        }else if (param.getName().equalsIgnoreCase("shelfName")) {
            // Without a VBID part slotId stays 0 and the shelf-slot name is looked up for slot 0.
            Part part = (Part) partmap.get("VBID");
            if ( (part != null)) {
                slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
            } 
            param.setValue(TETL1CommonUtil.getShelfSlotName(neid, slotId));
            return param;
        }else if (param.getName().equalsIgnoreCase("boardname")) {
        	Part part = (Part) partmap.get("VBID");
            if ( (part == null)) {
            	// A missing VBID part gives UNKNOWN, the same fallback getBoardName uses for a
            	// missing board.
            	tempStr = STRING_UNKNOWN;
            } else {
                slotId = TETL1CommonUtil.getNMSlotStr(part.getValue(), neid);
                tempStr = getBoardName(slotId);
            }
            param.setValue(tempStr);
            return param;
        }else if (param.getName().equalsIgnoreCase("vbid")) {
            Part part = (Part) partmap.get("VBID");
            // Element 3 of the parsed VBID AID is the VB id; the VBID part must be present.
            String[] aidSplit = TETL1CommonUtil.parseAID(part.getValue(), neid);
            param.setValue(aidSplit[3]);
            return param;
        }else if (param.getName().equalsIgnoreCase("vbname")) {
            Part part = (Part) partmap.get("VBNAME");
            param.setValue(part.getValue());
            return param;
        }else if (param.getName().equalsIgnoreCase("vbtype")) {
            Part part = (Part) partmap.get("TYPE");
            param.setValue(part.getValue());
            return param;
        }else if (param.getName().equalsIgnoreCase("vbstudytype")) {
            // Learning mode and ingress filter are combined into vbswitchtype by addVBAttrParam.
            Part part = (Part) partmap.get("LEARNMODE");
            param.setValue(part.getValue());
            return param;
        }else if (param.getName().equalsIgnoreCase("ingressfilter")) {
            Part part = (Part) partmap.get("FLTREN");
            param.setValue(part.getValue());
            return param;
        }else if (param.getName().equalsIgnoreCase("isVBData")) {
            // Every converted VB row is marked as VB data with "1".
            param.setValue("1");
            return param;
        }else {
            // Parameters not handled here keep the base class conversion.
            return super.convertParamValue(oldParam, partmap);
        }
    }

    /**
     * getVBMode
     * @param vbstudytype String
     * @param ingressfilter String
     * @return String
     */
    private String getVBMode(String vbstudytype, String ingressfilter) {
        // ivl + y
        if (vbstudytype.equals("IVL") && ingressfilter.equals("Y")) {
            // Matching is case-sensitive, so "ivl" or "y" in any other case falls through to "4".
            return "1";
            // ivl + n
        } else if (vbstudytype.equals("IVL") && ingressfilter.equals("N")) {
            return "2";
            // svl + y
        } else if (vbstudytype.equals("SVL") && ingressfilter.equals("Y")) {
            return "3";
            // all other combinations
        } else {
            return "4";
        }
    }
  
}
