/*
 * Reads Ethernet service OAM settings from one network element and turns the replies into table
 * rows. performBussinessProcess picks a path from queryType. "MAMEP" runs a chain in which each
 * stage runs only after the previous send returned 0: queryMAMEP reads every MD, sendSecOperList
 * reads the MAs of those MDs, sendThirOperList reads the MEPs of MAs whose service ID matches the
 * request, and sendFourOperList reads CC status, AIS settings and logical-interface ports before
 * handleMessage builds one row per MEP. "MA" and "MEP" each send one batch and convert the replies
 * directly. mdList, maList, mepList and mepCCList carry data between the stages, and every sent
 * operation is appended to operationList.
 */
package com.huawei.nglct.nemgr.ip.ptn.ethservice.ethcommon.ethoam;

import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TEBoard;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.TESubBoard;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TELogInfQinq;
import com.huawei.nglct.nemgr.ip.ptn.ethservice.eline.TELogicInfPort;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Fields such as neid, subfunc, inputData, outputData, operationList and TIME_OUT are not declared
 * here, so they come from TENEExplorerBean; the stage methods read and write them as shared state.
 */
public class TEQueryEthOAMBean extends TENEExplorerBean {
    /**
     * Holds EthOAMData.MDStruct entries rebuilt by queryMAMEP from the successful MD replies.
     * getMAOperationList uses them to build the MA reads, and handleMessage looks up MD names and
     * levels in them.
     */
    protected List mdList = new ArrayList();

    /**
     * Holds EthOAMData.MAStruct entries rebuilt by sendSecOperList. getMEPOperationList keeps only
     * those whose serviceID equals serviceID, and handleMessage reads MA names and CC periods from
     * them.
     */
    protected List maList = new ArrayList();

    /**
     * Holds EthOAMData.MEPStruct entries rebuilt by sendThirOperList. Each entry drives the
     * stage-four reads and becomes one output row. Its nodeName is filled later by
     * setMepNodeName(String, String, String).
     */
    protected List mepList = new ArrayList();

    /**
     * Holds EthOAMData.MEPCCPeriod entries added by sendFourOperList from CC status replies;
     * getCCStatusFormList matches them by mdid, maid and mepid.
     */
    protected List mepCCList = new ArrayList();

    /**
     * Set from the optional serviceIndex input parameter. If the parameter is absent, the value
     * from an earlier call on this bean is kept; if it is null, no MA matches and no MEP reads are
     * built.
     */
    private String serviceID;

    /**
     * Compared with the MEP porttype value to choose the VUNI reads, and stored as the
     * logical-interface type of ports built from VUNI replies.
     */
    public static final String VUNI_TYPE = "1";

    /**
     * Compared with the MEP porttype value to choose the VNNI read, and stored as the type of
     * ports built from VNNI replies.
     */
    public static final String VNNI_TYPE = "2";

    /**
     * A MEP whose vid equals this value is shown as "-" in the row built by handleMessage.
     */
    public static final String INVALID_VLAN = "65535";

    /**
     * Reloaded on each call from TEEthOAMUtils.getQinqLink. It is keyed by the link ID carried in
     * carrierID3 when a VNNI reply has carrierType "4", and gives the slot, sub-slot and port for
     * that link.
     */
    private Map<String, TELogInfQinq> qinqmap = null;

    /**
     * Set on each call from TESpecialAttrMgr for attribute TE_ATTR_NOTSUPPORT_AIS. When true, the
     * AIS status and period reads are left out and rows get no AIS columns.
     */
    private boolean isNotSupportAis = false;

    /**
     * Return code of the most recent stage-four send.
     */
    private int fourResCode = 0;

    /**
     * Resets the per-call state and then dispatches on the queryType of input row 0, which must
     * carry that parameter. Any other queryType returns the freshly created, empty Datainterface.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData,
        Datainterface memeryData, String user, String ipAddress) {
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.outputData = new Datainterface();
        // A new list is needed on each call because every stage appends the operations it sent
        // here. handleMessage and getAisAttr later scan this list for replies.
        this.operationList = new ArrayList();
        isNotSupportAis = TESpecialAttrMgr.getInstance().isNESupport(neid, "TE_FUNC_PTN_CFG_ETHOAM",
            "TE_ATTR_NOTSUPPORT_AIS");
        RowParams rowParams = this.inputData.getBussinessParams().getRowParams(0);
        String queryType = rowParams.getParam("queryType").getValue();

        if (rowParams.getParam("serviceIndex") != null) {
            this.serviceID = rowParams.getParam("serviceIndex").getValue();
        }

        // Loaded before dispatch because both the MAMEP and MEP paths resolve VNNIs with
        // carrierType "4" through this map.
        this.qinqmap = TEEthOAMUtils.getQinqLink(neid);

        if ("MAMEP".equals(queryType)) {
            return queryMAMEP();
        }
        if ("MA".equals(queryType)) {
            return queryMA(rowParams);
        }
        if ("MEP".equals(queryType)) {
            return queryMEP(rowParams);
        }
        return this.outputData;
    }

    /**
     * Builds stage two of the MAMEP chain: one read per MD in mdList, using QxMapping 1 of the
     * subfunction, with that MD's mdid and maid "0". A clone of each operation is stored. An empty
     * mdList yields an empty list, and queryMAMEP then goes straight to the inherited
     * handleMessage.
     */
    public ArrayList getMAOperationList(SubFunc subFunc) {
        ArrayList operList = new ArrayList();
        String QxName = subFunc.getQxMapping(1).getContent();
        Operation operation = null;
        for (int i = 0; i < this.mdList.size(); i++) {
            EthOAMData.MDStruct mdStruct = (EthOAMData.MDStruct)this.mdList.get(i);
            operation = TECreateObjectFactory.getOperation(this.neid, QxName);
            Input input = operation.getInput();
            input.setPartValue("mdid", mdStruct.mdid);
            input.setPartValue("maid", "0");
            operList.add(operation.clone());
        }
        return operList;
    }

    /**
     * Builds stage three: one read per MA whose serviceID equals this.serviceID, using QxMapping 2
     * and mepid "0". For example, with MAs for services "5", "7" and "5" and serviceID "5", two
     * operations are returned.
     */
    public ArrayList getMEPOperationList(SubFunc subFunc) {
        ArrayList operList = new ArrayList();
        Operation operation = null;
        for (int i = 0; i < this.maList.size(); i++) {
            EthOAMData.MAStruct stru = (EthOAMData.MAStruct)this.maList.get(i);

            if (stru.serviceID.equals(this.serviceID)) {

                String QxName1 = subFunc.getQxMapping(2).getContent();
                operation = TECreateObjectFactory.getOperation(this.neid, QxName1);
                Input input = operation.getInput();
                input.setPartValue("mdid", stru.mdid);
                input.setPartValue("maid", stru.maid);
                input.setPartValue("mepid", "0");
                operList.add(operation.clone());
            }
        }
        return operList;
    }

    /**
     * Builds the first part of stage four in this order per MEP: the QxMapping 3 read, then the
     * AIS status read and the AIS period read unless AIS is unsupported. For example, two MEPs
     * with AIS supported give six operations. sendFourOperList keeps CC replies only under the
     * name NSCMD_ETHN_GET_ETHSRVOAM_CCSTATUS, so mapping 3 must resolve to that name for CC status
     * to appear.
     */
    public ArrayList getMEPCCStatusOperaList(SubFunc subFunc) {
        ArrayList operList = new ArrayList();
        Operation operation = null;
        for (int i = 0; i < this.mepList.size(); i++) {
            EthOAMData.MEPStruct stru = (EthOAMData.MEPStruct)this.mepList.get(i);
            String QxName1 = subFunc.getQxMapping(3).getContent();
            operation = TECreateObjectFactory.getOperation(this.neid, QxName1);
            Input input = operation.getInput();
            input.setPartValue("mdid", stru.mdid);
            input.setPartValue("maid", stru.maid);
            input.setPartValue("mepid", stru.mepID);
            operList.add(operation.clone());
            if (!isNotSupportAis) {
                operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_STATUS");
                input = operation.getInput();
                input.setPartValue("mdid", stru.mdid);
                input.setPartValue("maid", stru.maid);
                input.setPartValue("mepid", stru.mepID);
                operList.add(operation.clone());

                operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_PERIOD");
                input = operation.getInput();
                input.setPartValue("mdid", stru.mdid);
                input.setPartValue("maid", stru.maid);
                input.setPartValue("mepid", stru.mepID);
                operList.add(operation.clone());
            }
        }
        return operList;
    }

    /**
     * Builds the port lookups of stage four from each MEP's porttype and niid. A VUNI MEP gives
     * two reads in this order: the ETHVUNI read with ethType "0" and the PBVUNI read with ethType
     * "2". A VNNI MEP gives one EVNNI read. Any other port type gives none.
     */
    public ArrayList getVuniVnniInfoOperationList(SubFunc subFunc) {
        ArrayList operList = new ArrayList();
        Operation operation = null;
        Input input = null;
        for (int i = 0; i < this.mepList.size(); i++)
        {
            EthOAMData.MEPStruct stru = (EthOAMData.MEPStruct)this.mepList.get(i);
            if (stru.portType.equals(VUNI_TYPE))
            {
                operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_SERVICE_GET_ETHVUNI_EX");
                input = operation.getInput();
                input.setPartValue("ethType", "0");
                input.setPartValue("serviceIndex", stru.serviceID);
                input.setPartValue("vuniID", stru.vuniorvnniID);
                operList.add(operation.clone());

                operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");
                input = operation.getInput();
                input.setPartValue("ethType", "2");
                input.setPartValue("serviceIndex", stru.serviceID);
                input.setPartValue("vuniID", stru.vuniorvnniID);
                operList.add(operation.clone());
            }
            else if (stru.portType.equals(VNNI_TYPE))
            {
                operation = TECreateObjectFactory.getOperation(this.neid,
                    "NSCMD_SERVICE_GET_EVNNI_EX");
                input = operation.getInput();
                input.setPartValue("ethType", "0");
                input.setPartValue("serviceIndex", stru.serviceID);
                input.setPartValue("vnniID", stru.vuniorvnniID);
                operList.add(operation.clone());
            }
        }
        return operList;
    }

    /**
     * Fills mdname and mdlevel on each output row from the first MD reply output with the same
     * mdid. A row with no matching output keeps its values. Each row must already carry mdid,
     * mdname and mdlevel parameters, because getParam is dereferenced directly.
     */
    public void setMdName(Datainterface outputData, Operation opera) {
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        Output[] outputs = opera.getOutput();
        int size = rowParams.length;
        for (int i = 0; i < size; i++) {
            String mdindex = rowParams[i].getParam("mdid").getValue();
            for (int j = 0; j < outputs.length; j++) {
                if (mdindex.equals(outputs[j].getPartValue("mdid"))) {
                    rowParams[i].getParam("mdname").setValue(outputs[j].getPartValue("mdname").trim());
                    rowParams[i].getParam("mdlevel").setValue(outputs[j].getPartValue("mdlevel"));
                    break;
                }
            }
        }
    }

    /**
     * Adds a "node" column to rows converted by queryMEP. It reads each row's logical interface,
     * turns successful replies into TELogicInfPort objects and matches them back to the rows. The
     * three operations act as templates: each row's values are set on a template and then cloned,
     * so the clone must capture the input as it is at that moment.
     */
    public void setMepNodeName(Datainterface outputData) {
        ArrayList operlist = new ArrayList();
        ArrayList portList = new ArrayList();
        Operation operation1 = TECreateObjectFactory.getOperation(this.neid,
            "NSCMD_SERVICE_GET_ETHVUNI_EX");
        Operation operation2 = TECreateObjectFactory.getOperation(this.neid,
            "NSCMD_SERVICE_GET_EVNNI_EX");
        // The PBVUNI template is created, and later used, only when the NE is not flagged with
        // TE_SUPPORT_PBVUNI_IN_VUNIGROUP.
        boolean isNotSupport = TESpecialAttrMgr.getInstance().isNENotSupport(this.neid,
            "TE_FUNC_PTN_CFG_ETHOAM", "TE_SUPPORT_PBVUNI_IN_VUNIGROUP");
        Operation operation3 = null;
        if (!isNotSupport) {
            operation3 = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX");
        }

        // A conversion whose error code is not "0" is returned as it is, with no node names.
        if (!String.valueOf(0).equals(outputData.getErrorMessage().getErrorcode()))
            return;
        RowParams[] rowParams = outputData.getBussinessParams().getRowParams();
        int size = rowParams.length;
        for (int i = 0; i < size; i++) {
            String logicinftype = rowParams[i].getParam("porttype").getValue();
            String logicinfid = rowParams[i].getParam("niid").getValue();
            String serviceindex = rowParams[i].getParam("serviceid").getValue();
            // Literal "1" and "2" are the same values as VUNI_TYPE and VNNI_TYPE; rows of any
            // other type are not looked up.
            if (logicinftype.equals("1")) {
                operation1.getInput().setPartValue("ethType", "0");
                operation1.getInput().setPartValue("serviceIndex", serviceindex);
                operation1.getInput().setPartValue("vuniID", logicinfid);
                operlist.add(operation1.clone());
                if (!isNotSupport && null != operation3) {
                    operation3.getInput().setPartValue("ethType", "2");
                    operation3.getInput().setPartValue("serviceIndex", serviceindex);
                    operation3.getInput().setPartValue("vuniID", logicinfid);
                    operlist.add(operation3.clone());
                }
            } else if (logicinftype.equals("2")) {
                operation2.getInput().setPartValue("ethType", "0");
                operation2.getInput().setPartValue("serviceIndex", serviceindex);
                operation2.getInput().setPartValue("vnniID", logicinfid);
                operlist.add(operation2.clone());
            }
        }

        // When no row is a VUNI or VNNI, nothing is sent and outputData is left unchanged.
        if (operlist.isEmpty()) {
            return;
        }
        int resCode = 0;
        // operationList is replaced by exactly this batch. It holds the same operation objects as
        // operlist, in the same order, so index i in the loop below refers to the same request in
        // both lists.
        this.operationList.clear();
        this.operationList.addAll(operlist);
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT);
        if (null != result){
            resCode = result.retCode;
        }
        if (resCode == 0) {
        	// isSucc becomes false as soon as any read fails with a code other than 0 or 38662. A
        	// 38662 reply adds neither a port nor an error row.
        	boolean isSucc = true;
            for (int i = 0; i < operlist.size(); i++) {
                Operation opersec = (Operation)this.operationList.get(i);
                if (opersec.getName().equals("NSCMD_SERVICE_GET_ETHVUNI_EX"))
                {
                    Output tempOutput = opersec.getOutput(0);
                    // The first fault of the first output carries the result code; 0 means the
                    // port fields are present.
                    int errorcode = Integer.parseInt(tempOutput.getFault()[0].getCode());
                    if (errorcode == 0)
                    {
                        int slotid = Integer.parseInt(tempOutput.getPartValue("slotid"));
                        int subslotid = Integer.parseInt(tempOutput.getPartValue("subslotid"));
                        int portid = Integer.parseInt(tempOutput.getPartValue("portid"));
                        int role = Integer.parseInt(tempOutput.getPartValue("role"));
                        String logicinfid = tempOutput.getPartValue("vuniID");
                        TELogicInfPort logicinf = new TELogicInfPort(this.neid, slotid, subslotid, portid,
                            role, logicinfid, VUNI_TYPE);
                        portList.add(logicinf);
                    }
                    else if (errorcode != 38662)
                    {
                    	// Each failed read appends an extra row that holds only the error code and
                    	// its text, so the caller sees which reads failed next to the data rows.
                    	isSucc = false;
                        RowParams rowTemp = new RowParams();
                        rowTemp.addRowErrors(constructRowErrors(errorcode));
                        outputData.getBussinessParams().addRowParams(rowTemp);
                    }
                }
                // A VUNI can give ports from both the ETHVUNI and the PBVUNI replies with the same
                // ID. The matching loop below takes the first one in portList, which is the
                // ETHVUNI port.
                if (opersec.getName().equals("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX")) {
                    Output output = opersec.getOutput(0);
                    int errorcode = Integer.parseInt(output.getFault()[0].getCode());
                    if (errorcode == 0) {
                        int slotid = Integer.parseInt(output.getPartValue("slotid"));
                        int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                        int portid = Integer.parseInt(output.getPartValue("portid"));
                        int role = Integer.parseInt(output.getPartValue("role"));
                        String logicinfid = output.getPartValue("vuniID");
                        TELogicInfPort logicinf = new TELogicInfPort(this.neid, slotid, subslotid, portid, role,
                            logicinfid, VUNI_TYPE);
                        portList.add(logicinf);
                    } else if (errorcode != 38662) {
                    	isSucc = false;
                        RowParams row = new RowParams();
                        row.addRowErrors(constructRowErrors(errorcode));
                        outputData.getBussinessParams().addRowParams(row);
                    }
                }
                if (opersec.getName().equals("NSCMD_SERVICE_GET_EVNNI_EX")) {
                    Output output = opersec.getOutput(0);
                    int errorcode = Integer.parseInt(output.getFault()[0].getCode());
                    if (errorcode == 0) {
                        // -1 marks an unresolved location. carrierType "3" reads slot, sub-slot
                        // and port directly from carrierID1 to carrierID3. Type "4" looks up the
                        // link ID in qinqmap. Any other type, or a link missing from the map,
                        // leaves -1, so no port is added and the row gets no node.
                        int slotid = -1;
                        int subslotid = -1;
                    	int portid = -1;
                    	String carrierType = output.getPartValue("carrierType");
                        String logicinfid = output.getPartValue("vnniID");
                        int role = Integer.parseInt(output.getPartValue("role"));
                        if ("3".equals(carrierType))
                        {
                        	slotid = Integer.parseInt(output.getPartValue("carrierID1"));
                        	subslotid = Integer.parseInt(output.getPartValue("carrierID2"));
                        	portid = Integer.parseInt(output.getPartValue("carrierID3"));
                        }
                        else if ("4".equals(carrierType))
                        {
                        	String linkid = output.getPartValue("carrierID3");
                        	TELogInfQinq qinq = this.qinqmap.get(linkid);
                        	if (qinq != null)
                        	{
                        		slotid = qinq.getSlotid();
                        		subslotid = qinq.getSubslotid();
                        		portid = qinq.getPortid();
                        	}
                        }
                        if (slotid != -1 && portid != -1)
                        {
                        	TELogicInfPort logicinf = new TELogicInfPort(this.neid, slotid, subslotid, portid, role,
                                logicinfid, VNNI_TYPE);
                            portList.add(logicinf);
                        }
                    } else if (errorcode != 38662) {
                    	isSucc = false;
                        RowParams row = new RowParams();
                        row.addRowErrors(constructRowErrors(errorcode));
                        outputData.getBussinessParams().addRowParams(row);
                    }
                }
            }
            // Each row is matched to the first port with the same type and ID. For example, a row
            // with porttype "1" and niid "12" gets the PTN port name of the first VUNI port whose
            // ID is "12". Rows without a match get no node parameter.
            int size1 = rowParams.length;
            for (int i = 0; i < size1; i++) {
                RowParams row = rowParams[i];
                for (int j = 0; j < portList.size(); j++) {
                    TELogicInfPort port = (TELogicInfPort)portList.get(j);
                    if ((row.getParam("porttype").getValue().equals(port.getLogicInfType()))
                        && (row.getParam("niid").getValue().equals(port.getLogicInfID()))) {
                        row.addParam("node", port.getPortNameForPTN());
                        break;
                    }
                }
            }
            // The message is code 0 when every read either succeeded or returned 38662, and code 2
            // otherwise.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(isSucc ? 0 : 2));
        } else {
            // When the batch send itself fails, the rows stay as converted and only the message is
            // replaced by the send code.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }
    }

    /**
     * Runs stage one: it reads all MDs with QxMapping 0 and mdid "0" in one operation whose
     * outputs list the MDs. Only outputs with fault code "0" are stored. It then starts stage two,
     * or goes to the inherited handleMessage when there are no MDs. The operation log is written
     * on both success and failure when isNeedOperationlog allows it.
     */
    private Datainterface queryMAMEP() {
        ArrayList fstOperationList = new ArrayList();
        String QxName = this.subfunc.getQxMapping(0).getContent();
        Operation operation = TECreateObjectFactory.getOperation(this.neid, QxName);
        Input input = operation.getInput();
        input.setPartValue("mdid", "0");

        fstOperationList.add(operation.clone());
        int resCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, fstOperationList, TIME_OUT);
        if (null != result){
            resCode = result.retCode;
        }
        // Sent operations are appended even on failure, so every later handler sees the full
        // history of this call.
        this.operationList.addAll(fstOperationList);
        if (resCode == 0) {
            // Clearing first keeps a repeated query on the same bean from duplicating MDs.
            this.mdList.clear();
            Operation oper = (Operation)fstOperationList.get(0);
            int count = oper.getOutputCount();
            for (int i = 0; i < count; i++) {
                Output output = oper.getOutput(i);
                if (String.valueOf(0).equals(output.getFault()[0].getCode())) {
                    String mdIndex = output.getPartValue("mdid");
                    String mdName = output.getPartValue("mdname").trim();
                    String mdLevel = output.getPartValue("mdlevel");
                    EthOAMData.MDStruct mdStruct = new EthOAMData.MDStruct(mdIndex, mdName, mdLevel);
                    this.mdList.add(mdStruct);
                }
            }
            ArrayList secOperList = getMAOperationList(this.subfunc);
            if (!secOperList.isEmpty())
                sendSecOperList(secOperList);
            else {
                super.handleMessage(neid, this.operationList, this.subfunc);
            }
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }
        if (isNeedOperationlog()) {
            writeLog(this.neid, this.subfunc, this.inputData, this.user, this.ipAddress, this.outputData);
        }
        return this.outputData;
    }

    /**
     * Runs stage two. On success it rebuilds maList from every successful output of every MA read,
     * then runs stage three or falls back to the inherited handleMessage when no MA matches the
     * service. On failure, the error message is set after handleMessage so that it is the message
     * returned.
     */
    protected void sendSecOperList(List secOperList) {
        int resCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, (ArrayList)secOperList, TIME_OUT);
        if (null != result){
            resCode = result.retCode;
        }
        this.operationList.addAll(secOperList);
        if (resCode == 0) {
            this.maList.clear();
            for (int i = 0; i < secOperList.size(); i++) {
                Operation opersec = (Operation)secOperList.get(i);
                Output[] outputs = opersec.getOutput();
                for (int j = 0; j < outputs.length; j++) {
                    Output output = outputs[j];
                    if (String.valueOf(0).equals(output.getFault()[0].getCode())) {
                        String mdIndex = output.getPartValue("mdid");
                        String maIndex = output.getPartValue("maid");
                        String maName = output.getPartValue("maname").trim();
                        String serviceID = output.getPartValue("serviceid");
                        String maCCPeriod = output.getPartValue("ccperiod");
                        EthOAMData.MAStruct maStruct = new EthOAMData.MAStruct(mdIndex, maIndex, maName, serviceID,
                            maCCPeriod);
                        this.maList.add(maStruct);
                    }
                }
            }
            // Only MAs of the requested service lead to MEP reads; the other MAs stay in maList
            // for name and CC-period lookups.
            ArrayList thirOperList = getMEPOperationList(this.subfunc);
            if (!thirOperList.isEmpty())
                sendThirOperList(thirOperList);
            else
                super.handleMessage(neid, this.operationList, this.subfunc);
        }
        else {
            super.handleMessage(neid, this.operationList, this.subfunc);
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }
    }

    /**
     * Runs stage three. On success it rebuilds mepList and sends stage four when there is anything
     * to read. The inherited handleMessage always runs afterwards. A failure code from either this
     * send or stage four is then set as the final error message.
     */
    protected void sendThirOperList(List thirOperList) {
        int resCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, (ArrayList) thirOperList, TIME_OUT);
        if (null != result){
            resCode = result.retCode;
        }
        this.operationList.addAll(thirOperList);
        if (resCode == 0) {
            this.mepList.clear();
            for (int i = 0; i < thirOperList.size(); i++) {
                Operation operthir = (Operation)thirOperList.get(i);
                int count = operthir.getOutputCount();
                for (int j = 0; j < count; j++) {
                    Output output = operthir.getOutput(j);
                    if (output.getFault()[0].getCode().equals("0")) {
                        String mdIndex = output.getPartValue("mdid");
                        String maIndex = output.getPartValue("maid");
                        String mepID = output.getPartValue("mepid");
                        String direct = output.getPartValue("direction");
                        String serviceID = output.getPartValue("serviceid");
                        String portType = output.getPartValue("porttype");
                        String vuniornniID = output.getPartValue("niid");
                        String vlan = output.getPartValue("vid");
                        EthOAMData.MEPStruct mepStruct = new EthOAMData.MEPStruct(mdIndex, maIndex, mepID, direct,
                            serviceID, portType, vuniornniID, vlan);
                        this.mepList.add(mepStruct);
                    }
                }
            }

            // CC and AIS reads come first and the port reads are appended after them, so all of
            // stage four goes to the NE in one batch.
            ArrayList operlistFour = getMEPCCStatusOperaList(this.subfunc);

            operlistFour.addAll(getVuniVnniInfoOperationList(this.subfunc));
            if (!operlistFour.isEmpty()) {
                sendFourOperList(operlistFour);
                // sendFourOperList returns nothing, so its send code is passed back through
                // fourResCode.
                resCode = this.fourResCode;
            }
        }
        super.handleMessage(neid, this.operationList, this.subfunc);
        if (resCode != 0) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(resCode));
        }
    }

    /**
     * Runs stage four and processes the replies by operation name. CC status goes into mepCCList.
     * VUNI, PBVUNI and VNNI replies become PTN port names written onto the matching MEPs. AIS
     * replies are not read here; getAisAttr finds them later in operationList. On success it ends
     * by building the rows through the overriding four-argument handleMessage.
     */
    private void sendFourOperList(List operlistFour)
    {
        int resCode = 0;
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, (ArrayList)operlistFour, TIME_OUT);
        if (null != result){
            resCode = result.retCode;
        }
        this.fourResCode = resCode;
        this.operationList.addAll(operlistFour);
        if (resCode == 0) {
            for (int i = 0; i < operlistFour.size(); i++) {
                Operation operthir = (Operation)operlistFour.get(i);
                if ("NSCMD_ETHN_GET_ETHSRVOAM_CCSTATUS".equals(operthir
                    .getName().trim()))
                {

                    Output output = operthir.getOutput(0);
                    if (output.getFault()[0].getCode().equals("0")) {
                        String mdIndex = output.getPartValue("mdid");
                        String maIndex = output.getPartValue("maid");
                        String mepID = output.getPartValue("mepid");
                        String ccPeriod = output.getPartValue("ccstatus");
                        EthOAMData.MEPCCPeriod stuct = new EthOAMData.MEPCCPeriod(mdIndex, maIndex, mepID,
                            ccPeriod);
                        this.mepCCList.add(stuct);
                    }
                }
                else if ("NSCMD_SERVICE_GET_ETHVUNI_EX".equals(operthir.getName()))
                {
                    Output oput = operthir.getOutput(0);
                    if (oput.getFault()[0].getCode().equals("0")) {
                        // The VUNI ID is taken from the request input, so the name reaches the
                        // MEPs that asked for this interface.
                        String vuniid = operthir.getInput().getPartValue("vuniID");
                        int slotid = Integer.parseInt(oput.getPartValue("slotid"));
                        int subslotid = Integer.parseInt(oput.getPartValue("subslotid"));
                        int portid = Integer.parseInt(oput.getPartValue("portid"));
                        setMepNodeName("1", vuniid, getPortNameForPTN(slotid, subslotid, portid));
                    }

                }
                else if ("NSCMD_SERVICE_GET_EVNNI_EX".equals(operthir.getName()))
                {
                    Output output = operthir.getOutput(0);
                    if (output.getFault()[0].getCode().equals("0"))
                    {
                    	int slotida = -1;
                    	int subslotid = -1;
                        int portid = -1;
                        String carrierType = output.getPartValue("carrierType");
                        String vnniid = operthir.getInput().getPartValue("vnniID");
                        if ("3".equals(carrierType))
                        {
                        	slotida = Integer.parseInt(output.getPartValue("carrierID1"));
                        	subslotid = Integer.parseInt(output.getPartValue("carrierID2"));
                        	portid = Integer.parseInt(output.getPartValue("carrierID3"));
                        }
                        else if ("4".equals(carrierType))
                        {
                        	 String linkid = output.getPartValue("carrierID3");
                        	 TELogInfQinq qinq = this.qinqmap.get(linkid);
                        	 if (qinq != null)
                        	 {
                        		 slotida = qinq.getSlotid();
                         		subslotid = qinq.getSubslotid();
                         		portid = qinq.getPortid();
                        	 }
                        }
                        // Same rule as in setMepNodeName(Datainterface): a VNNI is named only when
                        // its slot and port were resolved through carrierType "3" or "4".
                        if (slotida != -1 && portid != -1)
                        {
                        	 setMepNodeName("2", vnniid, getPortNameForPTN(slotida, subslotid, portid));
                        }
                    }
                }
                else if ("NSCMD_CFG_SERVICE_GET_ETHPBVUNI_EX".equals(operthir.getName()))
                {
                    Output output = operthir.getOutput(0);
                    if (output.getFault()[0].getCode().equals("0"))
                    {
                        String vuniid = operthir.getInput().getPartValue("vuniID");
                        int slotid = Integer.parseInt(output.getPartValue("slotid"));
                        int subslotid = Integer.parseInt(output.getPartValue("subslotid"));
                        int portid = Integer.parseInt(output.getPartValue("portid"));
                        // For each VUNI the PBVUNI read follows the ETHVUNI read in the batch.
                        // When both succeed, this name overwrites the one just set for the same
                        // vuniID.
                        setMepNodeName("1", vuniid, getPortNameForPTN(slotid, subslotid, portid));
                    }
                }
            }
            // The override builds rows from the stage lists; it does not read the filter list
            // passed in.
            handleMessage(this.neid, this.operationList, this.subfunc, getFilterErrorCodeList());
        }
    }

    /**
     * Reads one MA, chosen by mdid and maid, together with all MDs (mdid "0") in one batch sent
     * through the inherited sendMessage; replies are read back from operationList. Any output with
     * a nonzero fault aborts with that code. Otherwise only the MA read is converted into rows,
     * rows of other services are removed, and MD names and levels are filled in.
     */
    protected Datainterface queryMA(RowParams rowParams) {
        Operation operation = TECreateObjectFactory.getOperation(this.neid,
            "NSCMD_ETHN_GET_ETHSRVOAM_MA");
        operation.getInput().setPartValue("mdid", rowParams.getParam("mdid").getValue());
        operation.getInput().setPartValue("maid", rowParams.getParam("maid").getValue());
        if (null == this.operationList) {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
            return this.outputData;
        }
        this.operationList.add(operation.clone());
        operation = TECreateObjectFactory.getOperation(this.neid,
            "NSCMD_ETHN_GET_ETHSRVOAM_MD");
        operation.getInput().setPartValue("mdid", "0");
        this.operationList.add(operation.clone());
        int result = sendMessage(this.neid);
        if (result == 0) {
            // A fresh Datainterface means the early error return carries only the message and no
            // rows.
            this.outputData = new Datainterface();
            this.outputData.setBussinessParams(new BussinessParams());
            int size = this.operationList.size();
            for (int i = 0; i < size; i++) {
                Operation opera = (Operation)this.operationList.get(i);
                for (int j = 0; j < opera.getOutputCount(); j++) {
                    Output output = opera.getOutput(j);
                    if (!output.getFault(0).getCode().equals("0")) {
                        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(Integer.parseInt(output.getFault(0).getCode())));
                        return this.outputData;
                    }
                }
            }
            ArrayList temoperlist = new ArrayList();
            temoperlist.add(this.operationList.get(0));
            this.outputData = TEDataConverter.convertToDatainterface(this.neid, this.subfunc, temoperlist);
            // serviceIndex is required on this path, because its Param is dereferenced without a
            // check.
            String serviceIndex = rowParams.getParam("serviceIndex").getValue();
            ArrayList tempList = new ArrayList();
            RowParams[] rowparams = this.outputData.getBussinessParams().getRowParams();
            int size1 = rowparams.length;
            for (int i = 0; i < size1; i++) {
                tempList.add(rowparams[i]);
            }

            // Walking backwards lets remove(j) run without shifting entries not yet visited. For
            // example, rows of services 5, 7 and 5 with serviceIndex "5" lose index 1 and keep the
            // two rows of service 5. Rows without a serviceid parameter are kept.
            for (int j = tempList.size() - 1; j >= 0; j--) {
                RowParams row = (RowParams)tempList.get(j);
                Param param = row.getParam("serviceid");
                if (param == null) continue; if (!param.getValue().equals(serviceIndex)) {
                    tempList.remove(j);
                }
            }

            convertRowListToArray(this.outputData, tempList);
            // Index 1 is the MD read, because it was added second.
            Operation opera = (Operation)this.operationList.get(1);
            setMdName(this.outputData, opera);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }

        return this.outputData;
    }

    /**
     * Reads one MEP, chosen by mdid, maid and mepid, together with its CC status and, when
     * supported, its AIS status and period, all in one batch. On success it converts every reply
     * into rows, skipping the listed error codes, and then adds node names.
     */
    private Datainterface queryMEP(RowParams rowParams) {
        Operation operation = TECreateObjectFactory.getOperation(this.neid,
            "NSCMD_ETHN_GET_ETHSRVOAM_MEP");
        operation.getInput().setPartValue("mdid", rowParams.getParam("mdid").getValue());
        operation.getInput().setPartValue("maid", rowParams.getParam("maid").getValue());
        operation.getInput().setPartValue("mepid", rowParams.getParam("mepid").getValue());
        this.operationList.add(operation.clone());
        operation = TECreateObjectFactory.getOperation(this.neid,
            "NSCMD_ETHN_GET_ETHSRVOAM_CCSTATUS");
        operation.getInput().setPartValue("mdid", rowParams.getParam("mdid").getValue());
        operation.getInput().setPartValue("maid", rowParams.getParam("maid").getValue());
        operation.getInput().setPartValue("mepid", rowParams.getParam("mepid").getValue());
        this.operationList.add(operation.clone());
        if (!isNotSupportAis) {
            operation = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_STATUS");
            operation.getInput().setPartValue("mdid", rowParams.getParam("mdid").getValue());
            operation.getInput().setPartValue("maid", rowParams.getParam("maid").getValue());
            operation.getInput().setPartValue("mepid", rowParams.getParam("mepid").getValue());
            this.operationList.add(operation.clone());

            operation = TECreateObjectFactory.getOperation(this.neid,
                "NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_PERIOD");
            operation.getInput().setPartValue("mdid", rowParams.getParam("mdid").getValue());
            operation.getInput().setPartValue("maid", rowParams.getParam("maid").getValue());
            operation.getInput().setPartValue("mepid", rowParams.getParam("mepid").getValue());
            this.operationList.add(operation.clone());
        }
        int result = sendMessage(this.neid);
        if (result == 0) {
            // The OperObject lists the three key parameters with their types: mdid and maid as
            // long, mepid as int. It is set on the SubFunc passed in, so it stays on that object
            // after the call.
            OperObject operobj = new OperObject();

            com.huawei.nglct.common.functions.Param param1 = new com.huawei.nglct.common.functions.Param();
            com.huawei.nglct.common.functions.Param param2 = new com.huawei.nglct.common.functions.Param();
            com.huawei.nglct.common.functions.Param param3 = new com.huawei.nglct.common.functions.Param();
            param1.setName("mdid");
            param1.setType("long");
            param2.setName("maid");
            param2.setType("long");
            param3.setName("mepid");
            param3.setType("int");
            operobj.addParam(param1);
            operobj.addParam(param2);
            operobj.addParam(param3);
            subfunc.setOperObject(operobj);

            // This list skips 38662 as well as the two codes returned by getFilterErrorCodeList.
            ArrayList filterErrorCodeList = new ArrayList();
            filterErrorCodeList.add(Integer.valueOf(38662));
            filterErrorCodeList.add(Integer.valueOf(36994));
            filterErrorCodeList.add(Integer.valueOf(38737));
            this.outputData = TEDataConverter.convertToDatainterface(this.neid, subfunc, this.operationList, filterErrorCodeList);

            // Node names are added only when the conversion reported code "0".
            setMepNodeName(this.outputData);
        } else {
            this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
        }
        return this.outputData;
    }

    /**
     * Wraps one error code, with its resource text from getErrCodeResWithDot, as the RowErrors of
     * an error-only row.
     */
    private RowErrors constructRowErrors(int errCode)
    {
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        errorMessage.setErrorcode(String.valueOf(errCode));
        errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(errCode));
        rowError.setErrorMessage(errorMessage);
        return rowError;
    }

    /**
     * Rebuilds outputData with one row per MEP in mepList. Each row joins MD name and level, MA
     * name and CC period, CC status from mepCCList, node name, VLAN and, unless AIS is
     * unsupported, AIS values taken from the operation list. Lookups that find nothing give "".
     * The message is always code 0, so an empty mepList returns no rows with success.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList) {
        this.outputData = new Datainterface();
        this.outputData.setBussinessParams(new BussinessParams());
        int size = this.mepList.size();
        for (int i = 0; i < size; i++) {
            EthOAMData.MEPStruct mep = (EthOAMData.MEPStruct)this.mepList.get(i);
            RowParams rowPramas = new RowParams();
            rowPramas.addParam("mdid", mep.mdid);
            rowPramas.addParam("mdname", getMDNameFormList(mep.mdid, this.mdList));
            rowPramas.addParam("mdlevel", getMDLevelFormList(mep.mdid, this.mdList));
            rowPramas.addParam("maid", mep.maid);
            rowPramas.addParam("maname", getMANameFormList(mep.mdid, mep.maid, this.maList));
            rowPramas.addParam("ccperiod", getMACCPeriodFormList(mep.mdid, mep.maid, this.maList));
            rowPramas.addParam("node", mep.nodeName);
            String vlanid = mep.vlan;
            if (vlanid.equals(INVALID_VLAN))
            {
            	vlanid = "-";
            }
            rowPramas.addParam("vid", vlanid);
            rowPramas.addParam("mepid", mep.mepID);
            rowPramas.addParam("direction", mep.direct);
            rowPramas.addParam("ccstatus", getCCStatusFormList(mep.mdid, mep.maid, mep.mepID, this.mepCCList));
            rowPramas.addParam("porttype", mep.portType);
            rowPramas.addParam("niid", mep.vuniorvnniID);
            if (!this.isNotSupportAis) {
                // A MEP with no AIS reply gets an empty map, so the AIS columns are added with
                // null values.
                Map<String, String> aisAttrMap = getAisAttr(mep.mdid, mep.maid, mep.mepID, operationList);
                rowPramas.addParam("aisstatus", aisAttrMap.get("aisstatus"));
                rowPramas.addParam("clientlevel", aisAttrMap.get("clientlevel"));
                rowPramas.addParam("aisperiod", aisAttrMap.get("aisperiod"));
            }
            this.outputData.getBussinessParams().addRowParams(rowPramas);
        }
        this.outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }

    /**
     * Linear search that returns the first MD with that mdid, or "" when none matches.
     */
    public String getMDNameFormList(String mdindex, List mdlist) {
        for (int i = 0; i < mdlist.size(); i++) {
            EthOAMData.MDStruct mdstru = (EthOAMData.MDStruct)mdlist.get(i);
            if (mdindex.equals(mdstru.mdid)) {
                return mdstru.mdName;
            }
        }
        return "";
    }

    /**
     * Same search as getMDNameFormList, returning the level instead of the name.
     */
    public String getMDLevelFormList(String mdindex, List mdlist) {
        for (int i = 0; i < mdlist.size(); i++) {
            EthOAMData.MDStruct mdstru = (EthOAMData.MDStruct)mdlist.get(i);
            if (mdindex.equals(mdstru.mdid)) {
                return mdstru.mdLevel;
            }
        }
        return "";
    }

    /**
     * Returns the name of the first MA that matches both mdid and maid, since MA IDs are compared
     * together with their MD; returns "" when none matches.
     */
    public String getMANameFormList(String mdindex, String maindex, List malist) {
        for (int i = 0; i < malist.size(); i++) {
            EthOAMData.MAStruct mastru = (EthOAMData.MAStruct)malist.get(i);
            if ((mdindex.equals(mastru.mdid)) && (maindex.equals(mastru.maid))) {
                return mastru.maName;
            }
        }
        return "";
    }

    /**
     * Same match as getMANameFormList, returning the MA's CC period.
     */
    public String getMACCPeriodFormList(String mdindex, String maindex, List malist) {
        for (int i = 0; i < malist.size(); i++) {
            EthOAMData.MAStruct mastru = (EthOAMData.MAStruct)malist.get(i);
            if ((mdindex.equals(mastru.mdid)) && (maindex.equals(mastru.maid))) {
                return mastru.ccperiod;
            }
        }
        return "";
    }

    /**
     * Matches on all three IDs and returns the stored ccstatus value, or "" when none matches.
     */
    public String getCCStatusFormList(String mdindex, String maindex, String mepid, List meplist) {
        for (int i = 0; i < meplist.size(); i++) {
            EthOAMData.MEPCCPeriod mastru = (EthOAMData.MEPCCPeriod)meplist.get(i);
            if ((mdindex.equals(mastru.mdIndex)) && (maindex.equals(mastru.maIndex)) && 
                (mepid.equals(mastru.mepID))) {
                return mastru.ccPeriod;
            }
        }
        return "";
    }

    /**
     * Sets the name on every MEP with that port type and interface ID, not just the first. For
     * example, two MEPs on VUNI "12" both receive the name.
     */
    public void setMepNodeName(String vtype, String vid, String name)
    {
        int size = this.mepList.size();
        for (int i = 0; i < size; i++) {
            EthOAMData.MEPStruct mep = (EthOAMData.MEPStruct)this.mepList.get(i);
            if ((mep.portType.equals(vtype)) && (mep.vuniorvnniID.equals(vid)))
                mep.nodeName = name;
        }
    }

    /**
     * Finds the board in the NE's cloned board list whose slot matches. If several boards share
     * the slot, later ones overwrite earlier values. A sub-board type, when one is found, decides
     * the port name; otherwise the board type does. The result is the slot, board name and port
     * name joined by '-'; for example slot 3 gives "3-" followed by the board name, "-" and the
     * port name.
     */
    public String getPortNameForPTN(int slotid, int subslotid, int portid)
    {
        TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
        TENE ne = TENEListMgr.getInstance().getNE(this.neid);
        Vector logBoardList = ne.getClonedBoardList();
        int boardType = 0;
        int subBoardType = 0;
        int len = logBoardList.size();
        for (int i = 0; i < len; i++) {
            TEBoard logboard = (TEBoard)logBoardList.get(i);
            int boardSlot = logboard.getSlotID();
            if (boardSlot == slotid) {
                // a sub-slot other than 255 takes the port from the matching sub-board
                if (subslotid != 255) {
                    List subBoardList = logboard.getSubBoardList();
                    int k = 0; for (int size = subBoardList.size(); k < size; k++) {
                        TESubBoard subBoard1 = (TESubBoard)subBoardList.get(k);
                        int subBoardId = subBoard1.getSubSlotID();
                        if (subBoardId == subslotid) {
                            subBoardType = subBoard1.getSubBoardType();
                            break;
                        }
                    }
                } else {
                    boardType = logboard.getBoardType();
                }
            }
        }
        String portName;
        // The board type is used whenever no sub-board type was found. It is 0 if a non-255
        // sub-slot had no matching sub-board.
        if (subBoardType == 0)
            portName = cfgDataMgr.getPortNameForPTN(this.neid, slotid, boardType, portid);
        else {
            portName = cfgDataMgr.getPortNameForPTN(this.neid, slotid, subBoardType, portid);
        }
        String boardName = TEConfigurationDataMgr.getInstance().getBoard(this.neid, slotid).getBoardName();
        StringBuilder portNameSb = new StringBuilder();
        portNameSb.append(slotid).append('-').append(boardName).append('-').append(portName);
        return portNameSb.toString();
    }

    /**
     * Replaces all rows of outputData with the list contents, in list order.
     */
    protected void convertRowListToArray(Datainterface outputData, ArrayList list)
    {
        outputData.getBussinessParams().clearRowParams();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            RowParams rowparams = (RowParams)list.get(i);
            outputData.getBussinessParams().addRowParams(rowparams);
        }
    }

    /**
     * Scans every operation and takes AIS values only from AIS status or period reads whose first
     * output carries the same mdid, maid and mepid. A later match overwrites an earlier one. Keys
     * with no matching reply are absent from the map.
     */
    protected Map<String, String> getAisAttr(String mdid, String maid, String mepid, List<Operation> opers) {
        Map resMap = new HashMap();
        Iterator<Operation> iter = opers.iterator();
        while (iter.hasNext()) {
            Operation oper = iter.next();
            boolean key = (mdid.equals(oper.getOutput(0).getPartValue("mdid"))) && (maid.equals(oper.getOutput(0).getPartValue("maid"))) && 
                (mepid.equals(oper.getOutput(0).getPartValue("mepid")));
            if (("NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_STATUS".equals(oper.getName())) && (key)) {
                resMap.put("aisstatus", oper.getOutput(0).getPartValue("aisstatus"));
                resMap.put("clientlevel", oper.getOutput(0).getPartValue("clientlevel"));
            } else if (("NSCMD_CFG_ETHN_GET_ETHSRVOAM_ETHAIS_PERIOD".equals(oper.getName())) && (key)) {
                resMap.put("aisperiod", oper.getOutput(0).getPartValue("aisperiod"));
            }
        }
        return resMap;
    }

    /**
     * Returns a new list on each call with two error codes; sendFourOperList passes it to
     * handleMessage.
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList errfilter = new ArrayList();
        errfilter.add(Integer.valueOf(36994));
        errfilter.add(Integer.valueOf(38737));
        return errfilter;
    }
}
