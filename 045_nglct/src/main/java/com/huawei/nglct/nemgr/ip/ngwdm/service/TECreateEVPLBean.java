/*
 * Creates EVPL services on one board of a network element from the rows of the input data, and
 * builds the text for the operation log. The slot, the ports and the link name come from the first
 * row. When that row has a "direction" parameter, add-link commands are built here from expanded
 * VLAN lists; otherwise the shared operation builders produce them. The commands go out in
 * batches. On success, a link query and link-name commands follow, and the results are handled. A
 * create notification is sent afterwards when the system is integrated. The fields set in
 * performBussinessProcess are read later by getDetailInfo, so that method relies on this call
 * having run first.
 */
package com.huawei.nglct.nemgr.ip.ngwdm.service;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListUtils;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCNoticeMgr;
import com.huawei.nglct.nemgr.ip.ngwdm.ethe2e.ethxc.TEEthXCUtil;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TECreateEVPLDBHandler;
import com.huawei.nglct.nemgr.ip.ngwdm.service.db.TELinkIDGenerator;
import com.huawei.nglct.po.embeddednemgrmo.otn.TEEtherEVPLMOPO;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.cache.TETimeStatMgr;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TECreateEVPLBean extends TECommonWriteLogBean {
    
    /**
     * Board slot from the "slotID" parameter. It stays -1 until read, and it is used in every add,
     * query and name command, in link ID generation, in the notification and in the log text.
     */
    int slotID = -1;
    
    /**
     * Source port from the "srcPort" parameter. getDetailInfo shows values from 32768 up as a
     * VCTRUNK with that offset removed, so 32770 is shown as VCTRUNK2 and 5 as PORT5.
     */
    int srcPort = -1;
    
    int snkPort = -1;

    /**
     * Link name from the "linkname" parameter. While it is null, setlinkName sends nothing and
     * getDetailInfo leaves the link name out.
     */
    String linkname = null;
    
    /**
     * Value that parseVlan puts in for an empty or "-" VLAN list. getVlanValue and getDetailInfo
     * show it as "-" or leave it out.
     */
    private static final String FFFF = "65535";
    
    /**
     * Largest number of operations sent in one sendMessage call.
     */
    private static final int PER_OPER_COUNT = 100;
    
    /**
     * Reads the parameters, builds the operations, sends them in batches, then runs the follow-up
     * steps only when every batch up to the first failure returned 0. The log and the notification
     * come after that. It returns outputData, which holds an error message on failure.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        // Per-call state is reset here so that the follow-up steps and the log see only this
        // request. Row 0 must exist, or the next lines throw.
        this.neid = neid;
        this.inputData = inputData;
        subfunc = subFunc;
        operationList = new ArrayList<Operation>();
        outputData = new Datainterface();
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        Param[] paramArr = rowParams[0].getParam();
        
        
        int len = paramArr.length;
        // Every parameter of row 0, the first included, is read as slotID, srcPort, snkPort or
        // linkname. A missing port stays -1 and a non-numeric value throws
        // NumberFormatException.
        for (int i = 0; i < len; i++) {
            String paramName = paramArr[i].getName();
            String paramValue = paramArr[i].getValue();
            
            if (paramName.equalsIgnoreCase("slotID")) {
                this.slotID = Integer.parseInt(paramValue);
            }
            if (paramName.equalsIgnoreCase("srcPort")) {
                this.srcPort = Integer.parseInt(paramValue);
            }
            if (paramName.equalsIgnoreCase("snkPort")) {
                this.snkPort = Integer.parseInt(paramValue);
            }
            if (paramName.equalsIgnoreCase("linkname")) {
                this.linkname = paramValue;
            }
        }
        // linkIDList stays empty unless a notification is needed. The generator is only
        // initialised in that case as well.
        List<Integer> linkIDList = new ArrayList<Integer>();
        TELinkIDGenerator lineIDGenerator = new TELinkIDGenerator();
        if (this.isNeedSendCreateNtf()) {
            lineIDGenerator.init(neid, slotID);
            linkIDList = lineIDGenerator.getGeneratedLinkIDList();
        }

        // Whether "direction" is present decides how the operations are built: here from the VLAN
        // lists, or else through the shared input-rewriting path.
        Param param = rowParams[0].getParam("direction");
        if(null != param){
            String direction = param.getValue();
            // When "direction" is present, "srcCVlan", "snkCVlan" and "linkID" must also be
            // present, because their getParam results are used without a null check.
            String srcCVlan = rowParams[0].getParam("srcCVlan").getValue();
            String snkCVlan = rowParams[0].getParam("snkCVlan").getValue();
           
            // Both lists are expanded, for example "10-12" becomes 10, 11, 12.
            // getCreateServiceOper pairs them index by index, so the sink list must have at least
            // as many entries as the source list.
            ArrayList srcCVlanArr = this.parseVlan(srcCVlan);
            ArrayList snkCVlanArr = this.parseVlan(snkCVlan);
           
            // A linkID of 0 means every add command gets a new ID from the generator. Any other
            // value is shared by all the commands.
            int linkID = 0;
            String linkIDStr = rowParams[0].getParam("linkID").getValue();
            if(null != linkIDStr){
                linkID = Integer.parseInt(linkIDStr);
            }
            this.getCreateServiceOper(srcCVlanArr, snkCVlanArr, direction, linkID, lineIDGenerator);
        }else{
            // The input is rewritten using the generator before getOperation builds the commands.
            // The getOtherOperation hook then appends any extra commands a subclass needs.
            Datainterface linkData = TEIPUtils.resetInputData(inputData, lineIDGenerator);
            operationList = getOperation(neid, subFunc, linkData, memeryData);
            operationList.addAll(getOtherOperation(neid, linkData, lineIDGenerator));
        }

        
        // When there is nothing to send, the error message for code 0 is returned at once, with no
        // sending, no operation log and no notification.
        if (null == operationList || operationList.size() == 0) {
            outputData.setErrorMessage(
                    TEErrorResourceUtil.getErrorMessage(0));
            return outputData;
        }

        // For network element type 67, a verify command is appended last, so it always travels in
        // the final batch.
        TENE ne = TENEListUtils.getNEObj(neid);
        if (67 == ne.getNEType()) {
            Operation oper = TECreateObjectFactory.getOperation(neid,
                    "NSCMD_CFG_VERIFY");
            operationList.add(oper);

        }
	
	// The timer covers only the batch sending and is logged to the E2E logger.
	TETimeStatMgr timer = new TETimeStatMgr(TETimeStatMgr.FLAG_LOG);
        timer.startStat("send create evpl time2:");
        
        // send the operations in batches of PER_OPER_COUNT; the first failing batch's result is kept
        int result = 0;
        ArrayList operList = null;
        int m = PER_OPER_COUNT;
        int n = operationList.size();
        // Example: 250 operations go out as 100, 100 and 50. A failure in an earlier batch is not
        // replaced by the result of a later one.
        for (int j = 0; j < n; j += m) {
            operList = new ArrayList();
            // The last batch takes whatever is left, for example operations 200 to 249 of 250.
            if (j + m > n) {
                operList.addAll(operationList.subList(j, n));
            }
            else
                operList.addAll(operationList.subList(j, j + m));
            // Every batch is sent, even after one has failed. A return of 0 is treated as success.
            int batchResult = sendMessage(neid, operList);
            if (result == 0) {
                result = batchResult;
            }

        }
        timer.stopStat(TELogFactory.getE2ELogger());
        
        // The order matters: getLinkId appends a link query, setlinkName then reads the link ID
        // from that query's reply, and handleMessage receives the list with both kinds of appended
        // command.
        if (result == 0) {
            ArrayList filterErrorCodeList = this.getFilterErrorCodeList();
            this.getLinkId();
            this.setlinkName();
            this.handleMessage(neid, operationList, subFunc,
                    filterErrorCodeList);
            
        }
        else {
            // The error text comes from the first nonzero batch result. No query or naming is
            // tried.
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(result));
        }
        
        // The operation log is written on success and on failure alike.
        if (this.isNeedOperationlog()) {
            
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        // The created EVPLs are read back for the slot and the link ID list taken from the
        // generator. They are put in generator order, and the notification is sent only when at
        // least one was found.
        if (this.isNeedSendCreateNtf()) {
            
            List<TEEtherEVPLMOPO> evplMOList = TECreateEVPLDBHandler
                    .getCreatedEVPL(neid, slotID,linkIDList);
            evplMOList = TECreateEVPLDBHandler.sortByGenerator(evplMOList, lineIDGenerator);
            if (!evplMOList.isEmpty()) {
                TEEthXCNoticeMgr.sendCreateNtf(TEEthXCUtil
                        .poEthXC2AsnEthXC(neid, slotID, evplMOList));
            }
        }
        
        return outputData;
    }
    
    /**
     * Error codes passed to handleMessage: three fixed codes plus any codes the sub-function
     * supplies. Duplicates are not removed.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(Integer.valueOf(38662));
        list.add(Integer.valueOf(38917));
        list.add(Integer.valueOf(39695));
        if (subfunc != null && subfunc.getFilterErrCodeList() != null
                && !subfunc.getFilterErrCodeList().isEmpty()) {
            list.addAll(subfunc.getFilterErrCodeList());
        }
        return list;
    }
    
    /**
     * Builds a single link query from the first operation whose first fault code is "0" and whose
     * input has both "slotid" and "linkID". It then stops looking. The query is added to
     * operationList only when it returns 0, so setlinkName and handleMessage can see its reply.
     */
    private void getLinkId() {
        ArrayList opernameList = new ArrayList<Operation>();
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            // This assumes every operation has a first output with a first fault.
            if (operation.getOutput(0).getFault(0).getCode()
                    .equals(String.valueOf(0))) {
                Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_GET_VLANSWITCHLINK");
                if (oper != null) {
                    Input input = oper.getInput();
                    if (operation.getInput().getPartValue("slotid") != null
                            && operation.getInput().getPartValue("linkID") != null) {
                        input.setPartValue("slotid", operation.getInput()
                                .getPartValue("slotid"));
                        // The source part is read as "linkID", but the query's part is written as
                        // "linkid".
                        input.setPartValue("linkid", operation.getInput()
                                .getPartValue("linkID"));
                        opernameList.add(oper);
                        break;
                    }
                    
                }
            }
        }
        
        int result = sendMessage(neid, opernameList);
        
        if (result == 0) {
            operationList.addAll(opernameList);
            
        }
        
    }
    
    /**
     * Builds one set-name command for each operation in operationList whose first fault code is
     * "0" and that has a slot and a link ID. This includes the appended query. The commands are
     * sent together and added to operationList only on a return of 0.
     */
    protected void setlinkName() {
        if (null == linkname) {
            return;
        }
        ArrayList<Operation> opernameList = new ArrayList<Operation>();
        int size = operationList.size();
        for (int i = 0; i < size; i++) {
            Operation operation = (Operation) operationList.get(i);
            String linkIdStr = "0";
            // For the query, the link ID comes from the second part of the device's reply. That
            // needs more than one output part. Any other operation uses its own "linkID" input.
            if ("NSCMD_ETHN_GET_VLANSWITCHLINK"
                    .equals(operation.getName())
                    && null != operation.getOutput()
                    && null != operation.getOutput()[0].getPart()
                    && 1 < operation.getOutput()[0].getPart().length) {
                linkIdStr = operation.getOutput()[0].getPart(1).getValue();
            } else {
                linkIdStr = operation.getInput().getPartValue("linkID");
            }
            if (operation.getOutput(0).getFault(0).getCode()
                    .equals(String.valueOf(0))) {
                Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_SET_LINKID_NAME");
                if (oper != null) {
                    Input input = oper.getInput();
                    // An operation without "slotid", or without a link ID, gets no naming command.
                    if (operation.getInput().getPartValue("slotid") != null
                            && null != linkIdStr) {
                        input.setPartValue("slotid", operation.getInput()
                                .getPartValue("slotid"));
                        input.setPartValue("linkid", linkIdStr);
                        input.setPartValue("linkname", this.linkname);
                        opernameList.add(oper);
                    }

                }
            }
        }

        int result = sendMessage(neid, opernameList);

        if (result == 0) {
            operationList.addAll(opernameList);
        }
    }


	/**
	 * Hook for subclasses to append extra commands on the non-direction path. It adds nothing
	 * here.
	 */
	protected List getOtherOperation(int neid, Datainterface data,
            TELinkIDGenerator lineIDGenerator) {
        List<Operation> operList = new ArrayList<Operation>();
        return operList;
    }
		
	
	
    /**
     * True only in integrated status. This controls generator initialisation and the create
     * notification.
     */
    protected boolean isNeedSendCreateNtf() {
        boolean isNeed = false;
        if (TESysManagerBean.getInstance().isIntegratedStatus()) {
            isNeed = true;
        }
        return isNeed;
    }
    
    /**
     * Both hooks return false here.
     */
    protected boolean isNeedSaveDBOnCreate() {
        return false;
    }
    
    protected boolean isNeedSaveDBOnActive() {
        return false;
    }
    
    /**
     * Expands a comma-separated VLAN list into strings. For example, "10,20-22" gives 10, 20, 21,
     * 22, and "" or "-" gives only FFFF. An entry starting with a dash is kept as it is. A range
     * whose start is greater than its end adds nothing. Non-numeric bounds throw
     * NumberFormatException.
     */
    private ArrayList parseVlan(String vlan) {
        ArrayList resultList = new ArrayList();
        String temp = "";
        
        if ("".equals(vlan) || "-".equals(vlan)) {
            resultList.add(resultList.size(), FFFF);
            return resultList;
        }
        
        String[] vlanArr = vlan.split(",");
        
        int len = vlanArr.length;
        for (int i = 0; i < len; i++) {
            int dashIndex = vlanArr[i].indexOf("-");
            if (0 < dashIndex) {
                String[] range = vlanArr[i].split("-");
                int rangeStart = Integer.parseInt(range[0]);
                int rangeEnd = Integer.parseInt(range[1]);
                for (int j = rangeStart; j <= rangeEnd; j++) {
                    resultList.add(resultList.size(), j + temp);
                }
                
            }
            else {
                resultList.add(resultList.size(), vlanArr[i]);
                
            }
        }
        return resultList;
    }
    
    
    /**
     * Appends one add command for each source VLAN index, using the slot and the ports from the
     * fields. With "bidirection", it also appends a reverse command with the ports and VLANs
     * swapped. With linkID 0, each command gets its own generated ID. So two source VLANs in both
     * directions give four commands with four different IDs.
     */
    private void getCreateServiceOper(ArrayList srcCVlanArr, ArrayList snkCVlanArr, String direction,int linkID, TELinkIDGenerator lineIDGenerator) {
        int newLinkID = linkID;
	Operation oper = null;
        int len = srcCVlanArr.size();
        for (int i = 0; i < len; i++) {
		oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ETHN_ADD_VLANSWITCHLINK");
            Input input = oper.getInput();
            input.setPartValue("slotid", Integer.toString(this.slotID));
            if (0 == linkID) {
                newLinkID = lineIDGenerator.generateLinkID();
                TELogFactory.getE2ELogger().info("generate linkID->" + newLinkID);
            }
            input.setPartValue("linkID", String.valueOf(newLinkID));
        	input.setPartValue("srcPort", Integer.toString(this.srcPort));
        	input.setPartValue("srcCVlan", (String) srcCVlanArr.get(i));
        	input.setPartValue("snkPort", Integer.toString(this.snkPort));
        	input.setPartValue("snkCVlan", (String) snkCVlanArr.get(i));
        	operationList.add(oper);
            if ("bidirection".equals(direction)) {
                oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ETHN_ADD_VLANSWITCHLINK");
            	input = oper.getInput();
            	input.setPartValue("slotid", Integer.toString(this.slotID));
                if (0 == linkID) {
                    newLinkID = lineIDGenerator.generateLinkID();
                    TELogFactory.getE2ELogger().info("generate linkID->" + newLinkID);
                }
                input.setPartValue("linkID", String.valueOf(newLinkID));
            	input.setPartValue("srcPort", Integer.toString(this.snkPort));
            	input.setPartValue("srcCVlan", (String) snkCVlanArr.get(i));
            	input.setPartValue("snkPort", Integer.toString(this.srcPort));
            	input.setPartValue("snkCVlan", (String) srcCVlanArr.get(i));
            	operationList.add(oper);
            	
            }
        }
    }
    
    /**
     * The log for this bean is written as a single entry.
     */
    protected boolean isSingletonLog() {
        return true;
    }
    
    /**
     * Builds the log text. It gives the board, the optional link name and the source and sink
     * ports, then the VLAN lists taken from the rows, then a direction label when a reverse row is
     * found. The labels are read from a resource file for each language.
     */
    public String getDetailInfo(RowParams[] rParamsArr) {
        StringBuffer operDesc = new StringBuffer();
        String sink = "";
        if (32768 > this.snkPort) {
            sink = "PORT" + this.snkPort;
        }
        else {
            sink = "VCTRUNK" + (this.snkPort - 32768);
        }
        String source = "";
        if (32768 > this.srcPort) {
            source = "PORT" + this.srcPort;
        }
        else {
            source = "VCTRUNK" + (this.srcPort - 32768);
        }

        // The path is built from segments and the current language. 34 is only the starting
        // capacity of the buffer.
        StringBuffer filePath = new StringBuffer(34);
        filePath.append("ip").append(File.separator).append("ngwdm")
                .append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("ipservice").append(File.separator)
                .append("ethernetInfo_").append(
                        TESysManagerBean.getInstance().getlanguage()).append(
                        ".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        operDesc.append(res.getString("board")).append(':');
        operDesc.append(TEBoardUtil.getShelfBoardName(neid, this.slotID))
        .append(',');
        if (this.linkname != null) {
            operDesc.append(res.getString("linkname")).append(':');
            operDesc.append(this.linkname).append(',');
        }
        operDesc.append(res.getString("srcPort")).append(':').append(source)
                .append(',').append(res.getString("snkPort")).append(':')
                .append(sink);

        RowParams rowParams = inputData.getBussinessParams().getRowParams(0);

        String operationLog1 = "";
        String operationLog2 = "";
        String operationLog3 = "";
        String operationLog4 = "";

        // Row 0 decides whether each VLAN label appears at all. The value must be all digits and
        // not 65535, so "-" or "10-12" in row 0 leaves that VLAN type out for every row.
        if (null != rowParams.getParam("srcCVlan")) {
            String srcCVlan = rowParams.getParam("srcCVlan").getValue();
            if (isNumeric(srcCVlan) && 65535 != Integer
                    .parseInt(rowParams.getParam("srcCVlan").getValue())) {
                operationLog1 = "," + res.getString("src_CVlan") + ":";
            }
        }
        if (null != rowParams.getParam("snkCVlan")) {
            String snkCVlan = rowParams.getParam("snkCVlan").getValue();
            if (isNumeric(snkCVlan) && 65535 != Integer
                    .parseInt(rowParams.getParam("snkCVlan").getValue())) {
                operationLog2 = "," + res.getString("snk_CVlan") + ":";
            }
        }
        if (null != rowParams.getParam("srcSVlan")) {
            String srcSVlan = rowParams.getParam("srcSVlan").getValue();
            if (isNumeric(srcSVlan) && 65535 != Integer
                    .parseInt(rowParams.getParam("srcSVlan").getValue())) {
                operationLog3 = "," + res.getString("src_SVlan") + ":";
            }
        }
        if (null != rowParams.getParam("snkSVlan")) {
            String snkSVlan = rowParams.getParam("snkSVlan").getValue();
            if (isNumeric(snkSVlan) && 65535 != Integer
                    .parseInt(rowParams.getParam("snkSVlan").getValue())) {
                operationLog4 = "," + res.getString("snk_SVlan") + ":";
            }
        }
        // a second row with swapped ports means a bidirectional service; step over its reverse rows
        int len = 1;
        if (len < inputData.getBussinessParams().getRowParamsCount()) {
            RowParams rowParams2 = inputData.getBussinessParams().getRowParams(len);
            // Row 1 must have numeric "snkPort" and "srcPort" values when it exists.
            if (this.srcPort == Integer.parseInt(rowParams2.getParam("snkPort")
                    .getValue())
                    && this.snkPort == Integer.parseInt(rowParams2
                            .getParam("srcPort").getValue())) {
                len = 2;
            }
        }
        
        StringBuffer operationLog1SB = new StringBuffer(operationLog1);
        StringBuffer operationLog2SB = new StringBuffer(operationLog2);
        StringBuffer operationLog3SB = new StringBuffer(operationLog3);
        StringBuffer operationLog4SB = new StringBuffer(operationLog4);
        
        int size = inputData.getBussinessParams().getRowParamsCount() - 1;
        // When len is 2, only rows 0, 2, 4 and so on are read, because the reverse rows would
        // repeat the same VLANs.
        for (int index = 0; index <= size; index += len) {
            RowParams rowParams1 = inputData.getBussinessParams()
                    .getRowParams(index);
            if (!"".equals(operationLog1)) {
                // Every row read here must have the parameter whenever row 0 turned the label on.
                String srcCVlan = rowParams1.getParam("srcCVlan").getValue();
                operationLog1SB.append(',').append(this.getVlanValue(srcCVlan));
            }
            if (!"".equals(operationLog2)) {
                String snkCVlan = rowParams1.getParam("snkCVlan").getValue();
                operationLog2SB.append(',').append(this.getVlanValue(snkCVlan));
            }
            if (!"".equals(operationLog3)) {
                String srcSVlan = rowParams1.getParam("srcSVlan").getValue();
                operationLog3SB.append(',').append(this.getVlanValue(srcSVlan));
            }
            if (!"".equals(operationLog4)) {
                String snkSVlan = rowParams1.getParam("snkSVlan").getValue();
                operationLog4SB.append(',').append(this.getVlanValue(snkSVlan));
            }
        }
        operationLog1 = operationLog1SB.toString();
        operationLog2 = operationLog2SB.toString();
        operationLog3 = operationLog3SB.toString();
        operationLog4 = operationLog4SB.toString();
        
        // Each list is built as ",label:,10,11", and replaceFirst turns it into ",label:10,11".
        // Lists that were left out stay empty.
        operDesc.append(operationLog1.replaceFirst(":,", ":"))
                .append(operationLog2.replaceFirst(":,", ":"))
                .append(operationLog3.replaceFirst(":,", ":"))
                .append(operationLog4.replaceFirst(":,", ":"));
        if(2 == len){
            operDesc.append(',').append(res.getString("serviceDirection1"));
        }
        
        return operDesc.toString();
    }
    
    /**
     * True only for a non-empty string of digits, so signs and spaces fail. A digit string too
     * long for an int still passes, and the parseInt that follows then throws.
     */
    public static boolean isNumeric(String str) {
        if (null == str || str.isEmpty())
            return false;
        int i = str.length();
        while (--i >= 0) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Shows null or FFFF as "-" and any other value unchanged.
     */
    private String getVlanValue(String vlanValue) {
    	if (vlanValue != null && !vlanValue.equals(FFFF)) {
    		return vlanValue;
    	} else {
    		return "-";
    	}
	}
    
}
