/*
 * Queries the alarm-inversion state of one board's ports on a network element and turns the
 * replies into one row per configured inverse entry. performBussinessProcess reads the board type
 * and slot, then builds one inverse-state query for each configured entry plus one CPRI-mode
 * query. It sends them in a single batch and passes the replies to handleMessage. The per-call
 * fields neid, cpType, slotID, objTypeMgr and isPNP2Board are set before setQXData and
 * handleMessage read them, and cpriMode keeps the last mode read from a reply. handleMessage
 * filters by CPRI or OBSAI mode, matches successes against the configuration, folds each port's
 * status into its default value and rebuilds outputData.
 */
package com.huawei.nglct.nemgr.necommon.fault_v2r7c02;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.lpara.TEAlmObjTypeData;
import com.huawei.nglct.nelist.lpara.TEAlmReturnParamParse;
import com.huawei.nglct.nelist.lpara.TELParamMgr;
import com.huawei.nglct.nelist.lpara.TEObjectParam;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAlarmInverse;
import com.huawei.nglct.nelist.model.alarm.TEAlarmMonObjID;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.performance.TEPfmMonObjID;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.trans.gnlcfg.frame.pnp.boardmgr.TEPNPBDCfgDataMgr;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;

public class TEQueryPortInverseBean extends TECommonWriteLogBean {

    /**
     * Codes handed to handleMessage and the converter as filtered codes; getFilterErrorCodeList
     * appends both constants on every call, so the list grows with each call on the same instance.
     */
    private ArrayList<Integer> filterErrorCodeList = new ArrayList<Integer>();

    private static final int errorCode = 38153;

    private static final int errorCodeNull = 38662;

    /**
     * Stays -1 until getCpType finds a "boardType" param; used to look up the configured inverse
     * list and the PNP2 check.
     */
    private int cpType = -1;

    /**
     * Stays -1 until getCpType finds a "slotID" param; every query is built for this slot.
     */
    private int slotID = -1;

    /**
     * Starts as MODE_NONE_CPRI; getCpriMode replaces it only with a reply value other than "2", so
     * a mode read in one call carries over to later calls on this instance.
     */
    private String cpriMode = "2";

    public static final String MODE_CPRI = "1";

    public static final String MODE_NONE_CPRI = "2";

    public static final String MODE_OBSAI = "3";

    /**
     * Object type compared with the "objtype" request and reply values: dropped when the reported
     * mode is OBSAI.
     */
    public static final String CPRI_PORT = "251";

    /**
     * Object type dropped when the reported mode is CPRI.
     */
    public static final String OBSAI_PORT = "281";

    /**
     * Replaces the request's objtype for ports whose configured port type is 63210 on new PNP2
     * boards.
     */
    public static final String SDH_OPTPORT_OBJ = "144";

    /**
     * Recreated for each call with the current neid; maps object types to request parameters and
     * to parse data for replies.
     */
    TELParamMgr objTypeMgr = null;

    private static Logger log = TELogFactory.getNormalLogger();

    /**
     * Set for each call from cpType before setQXData reads it.
     */
    boolean isPNP2Board = false;

    @Override
    public Datainterface performBussinessProcess(final int neid, final SubFunc subFunc,
        final Datainterface inputData, final Datainterface memeryData, final String user,
        final String ipAddress) {

        // Stored in the inherited field because setQXData, getOutPut, handleNewMessage and
        // parseLenParaToError read neid from the instance, not from a parameter.
        this.neid = neid;

        operationList = new ArrayList<Operation>();

        objTypeMgr = new TELParamMgr(neid);

        try {
            // Must run before the next two steps, which need cpType and slotID; a non-numeric
            // slotID throws and ends in the catch below with error code 2.
            getCpType(inputData);

            isPNP2Board = TEPNPBDCfgDataMgr.getInstance().isNewPNP2Board(cpType);

            // Adds one inverse-state query for each configured entry, or nothing when the board
            // type has no configured list.
            operationList = setQXData(operationList);

            // The CPRI-mode query goes last with fixed slot, subslot and port values; its reply
            // gives the mode that handleMessage uses to filter ports.
            Operation oper_cprimode = TECreateObjectFactory.getOperation(neid,
                "NSCMD_CFG_GET_CPRI_MODE_EX");

            if (oper_cprimode != null) {
                Input input = oper_cprimode.getInput();

                Part part[] = input.getPart();

                for (Part temppart : part) {
                    if (temppart.getName().equals("slotid")) {
                        temppart.setValue("1");
                    } else if (temppart.getName().equals("subslotid")) {
                        temppart.setValue("255");
                    } else if (temppart.getName().equals("port")) {
                        temppart.setValue("0");
                    }
                }
                operationList.add(oper_cprimode);
            }

            // Happens when the board has no configured entries and the CPRI-mode operation could
            // not be created; the caller gets error code 0 and nothing is sent.
            if (null == operationList || operationList.size() == 0) {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                if (isNeedOperationlog()) {
                    writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            } else {
                // All queries go out in one batch; a return code of 0 means the batch was
                // answered, and per-operation faults are handled later by handleMessage.
                int result =
                    TENECommMgr.getInstance().sendCommand(neid, operationList, TIME_OUT).retCode;
                if (result == 0) {
                    handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
                } else {

                    // A batch failure skips reply parsing, so outputData holds only this error
                    // message.
                    outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
                }
                if (isNeedOperationlog()) {
                    writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
            }

        } catch (Exception e) {
            log.error("query alarm inverse fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
            return outputData;
        }
        return outputData;
    }

    /**
     * Fills one template query and appends a clone of it for each configured entry; alarmID and
     * reserve stay the same for all, while objtype, paralen and objpara change per entry.
     */
    private ArrayList<Operation> setQXData(final ArrayList<Operation> operationlist) {
        Operation oper = null;

        Part part = null;

        oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_INVERSE_STATE_EX");
        Input input = oper.getInput();

        part = input.getPart("alarmID");
        part.setValue("0");
        part = input.getPart("reserve");
        part.setValue("255");
        ArrayList<TEAlarmInverse> list = TEAlarmDataMgr.getInstance().getInverseList(cpType);

        if (list == null) {
            return operationlist;
        }
        TEAlarmMonObjID alarmMon = null;
        TEAlarmInverse inverse = null;
        String objType =
            TESpecialAttrMgr.getInstance().getCPAttrValue(neid, slotID, "TE_FUNC_PORT_INVERSE",
                "TE_ATTR_SUPPORT_REVERSEALARM_CUSTOM_OBJTYPE");

        if (objType == null || objType.isEmpty()) {
            objType = "119";
        }
        TEObjectParam objparam = null;
        boolean isSdhVport = false;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            inverse = list.get(i);
            // The monitored object is built from the board's slot and the entry's port;
            // getObjectParam turns it into the encoded objpara for the chosen object type.
            alarmMon =
                new TEAlarmMonObjID(neid, slotID, inverse.getPortID(), 0, 1, 0, 0);
            // An entry with no object type of its own falls back to type 119.
            if (inverse.getObjType() == null || inverse.getObjType().equals("")) {
                objType = "119";
            } else {
                objType = inverse.getObjType();
            }
            objparam = objTypeMgr.getObjectParam(objType, alarmMon);
            part = input.getPart("objtype");
            part.setValue(objparam.getObjType());
            // On new PNP2 boards the objtype is overridden for ports of type 63210, while paralen
            // and objpara still come from objparam.
            if (isPNP2Board) {
                int portType =
                    TEConfigurationDataMgr.getInstance().getPortType(neid, cpType,
                        inverse.getPortID());
                isSdhVport = 63210 == portType;
                if (isSdhVport) {
                    part.setValue(SDH_OPTPORT_OBJ);
                }
            }
            part = input.getPart("paralen");
            part.setValue(objparam.getParamLength());
            part = input.getPart("objpara");
            part.setValue(objparam.getObjParam());
            // The same template input is filled again on the next pass, so each entry is added as
            // a clone of its current state.
            operationlist.add((Operation) oper.clone());
        }
        return operationlist;
    }

    /**
     * Order matters: replies are parsed and given slot, port and path parts first, then the mode
     * is read, requests of the other mode are dropped, and only then are the remaining operations
     * converted to rows.
     */
    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList,
        final SubFunc subfunc, final ArrayList<Integer> filterErrorCodeList) {
        List<TEAlarmInverse> succAlarmInverseList = regroupOutputOperation(operationList);
        cpriMode = getCpriMode(operationList);
        removeOperation(cpriMode, operationList);
        TEAlarmInverse alarmInverse = null;
        for (int i = 0; i < succAlarmInverseList.size(); i++) {
            alarmInverse = succAlarmInverseList.get(i);
            String objtype = alarmInverse.getObjType();
            // Removing an entry shifts the indexes, so i = -1 restarts the scan from index 0.
            // Example in CPRI mode: types [251, 281, 251] lose the 281 entry and the scan restarts
            // over [251, 251].
            if (cpriMode.equals(MODE_CPRI)) {
                if (objtype.equalsIgnoreCase(OBSAI_PORT)) {
                    succAlarmInverseList.remove(alarmInverse);
                    i = -1;
                }
            } else if (cpriMode.equals(MODE_OBSAI)) {
                if (objtype.equalsIgnoreCase(CPRI_PORT)) {
                    succAlarmInverseList.remove(alarmInverse);
                    i = -1;
                }
            }
        }
        // Converts the remaining operations into rows, ignoring the faults listed in
        // filterErrorCodeList.
        outputData =
            TEDataConverter.convertToDatainterface(neid, subfunc, operationList, filterErrorCodeList);

        // The configured list is read again, and only entries confirmed by a successful reply are
        // kept.
        ArrayList<TEAlarmInverse> list = TEAlarmDataMgr.getInstance().getInverseList(cpType);
        ArrayList<TEAlarmInverse> inverseList = new ArrayList<TEAlarmInverse>();
        TEAlarmInverse temp = null;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            temp = list.get(i);

            if (isSucAlarmInverse(temp, succAlarmInverseList)) {
                // Entries without an object type are left out only when cpType is 3477; every
                // other matched entry is kept.
                if (temp.getObjType() != null || cpType != 3477) {
                    // Entries are added as clones, so the default values that handleNewMessage
                    // sets later go on these copies.
                    if (!inverseList.contains(temp)) {
                        inverseList.add((TEAlarmInverse) temp.clone());
                    }
                }
            }
        }
        // Sorted by TEAlarmInverse's natural order, so output rows follow that order and not the
        // reply order.
        Collections.sort(inverseList);
        // With no converted rows, the output is built directly from the matched entries, without
        // status merging or error enrichment.
        if (null == outputData || null == outputData.getBussinessParams()) {
            outputData = getOutPut(inverseList);
        } else {
            if (outputData.getBussinessParams().getRowParamsCount() == 0) {
                outputData = getOutPut(inverseList);
                return;
            }

            // Status merging replaces outputData, and the row errors of that rebuilt output are
            // then given slot and board details.
            handleNewMessage(inverseList);
            // Add new processing, handle row error.
            parseLenParaToError(outputData.getBussinessParams());
        }
    }

    /**
     * Drops the requests whose objtype belongs to the mode not in use: 281 in CPRI mode and 251 in
     * OBSAI mode. Any other mode removes nothing. After a removal, i = -1 restarts the outer scan
     * because the later operations have moved down one place.
     */
    private void removeOperation(final String cprimode, final ArrayList<Operation> operationList) {
        Operation tempop = null;
        Part pt = null;

        String tempobitype = null;
        for (int i = 0; i < operationList.size(); i++) {
            tempop = operationList.get(i);
            Input input = tempop.getInput();
            Part[] part = input.getPart();
            for (Part temppart : part) {
                pt = temppart;
                if (cprimode.equalsIgnoreCase(MODE_CPRI)) {
                    if (pt.getName().equalsIgnoreCase("objtype")) {
                        tempobitype = pt.getValue();
                        if (tempobitype != null && tempobitype.equalsIgnoreCase(OBSAI_PORT)) {
                            operationList.remove(tempop);
                            i = -1;
                        }
                    }
                } else if (cprimode.equalsIgnoreCase(MODE_OBSAI)) {
                    if (pt.getName().equalsIgnoreCase("objtype")) {
                        tempobitype = pt.getValue();
                        if (tempobitype != null && tempobitype.equalsIgnoreCase(CPRI_PORT)) {
                            operationList.remove(tempop);
                            i = -1;
                        }
                    }
                }
            }
        }
    }

    /**
     * Every output part named "cprimode" is checked; the last non-null value other than "2" wins.
     * Example: replies "2" then "1" give "1". If there is no such value, the current field value
     * is returned.
     */
    private String getCpriMode(final ArrayList<Operation> tempoperationList) {
        Operation operation = null;
        for (int i = 0; i < tempoperationList.size(); i++) {
            operation = tempoperationList.get(i);
            Output[] output = operation.getOutput();

            for (Output tempoutput : output) {

                Part[] parts = tempoutput.getPart();

                for (Part pt : parts) {
                    if (pt.getName().equalsIgnoreCase("cprimode")) {
                        String tempcprimode = pt.getValue();
                        if (tempcprimode != null && !pt.getValue().equalsIgnoreCase(MODE_NONE_CPRI)) {
                            this.cpriMode = pt.getValue();
                        }
                    }

                }

            }

        }

        return this.cpriMode;
    }

    /**
     * An entry matches a success when port and path are equal and the object types are equal; an
     * entry with a null object type matches a success of any type. Example: entry port 3, path 0,
     * type null matches success port 3, path 0, type 251.
     */
    private boolean isSucAlarmInverse(final TEAlarmInverse temp,
        final List<TEAlarmInverse> SuccAlarmInverseList) {
        TEAlarmInverse AlarmInverse = null;
        boolean result = false;
        if (SuccAlarmInverseList.size() > 0) {
            for (int i = 0; i < SuccAlarmInverseList.size(); i++) {
                AlarmInverse = SuccAlarmInverseList.get(i);
                if (((temp.getObjType() != null && AlarmInverse.getObjType().equals(
                    temp.getObjType())) || temp.getObjType() == null)
                    && AlarmInverse.getPathID() == temp.getPathID()
                    && AlarmInverse.getPortID() == temp.getPortID()) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Collects the opticalID of each row that has no row errors; rows without opticalID are
     * skipped, and a non-numeric value throws.
     */
    private ArrayList<Integer> getSuccPortList() {
        ArrayList<Integer> SuccPortList = new ArrayList<Integer>();
        RowParams tmpRowParams = null;
        int errCount = 0;
        Param param = null;

        int count = outputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < count; i++) {
            tmpRowParams = outputData.getBussinessParams().getRowParams(i);
            param = tmpRowParams.getParam("opticalID");
            errCount = tmpRowParams.getRowErrorsCount();
            if (errCount > 0 || param == null) {
                continue;
            } else {
                SuccPortList.add(Integer.parseInt(param.getValue()));
            }
        }

        return SuccPortList;
    }

    /**
     * An empty row is added before the entries, so entry k becomes row k+1; the error message is
     * set to code 0 for this element.
     */
    private Datainterface getOutPut(final ArrayList<TEAlarmInverse> list) {
        RowParams rowParam = null;

        int j = 0;

        TEAlarmInverse tEAlarmInverse = null;

        Datainterface tempOutputData = new Datainterface();

        tempOutputData.setBussinessParams(new BussinessParams());

        rowParam = new RowParams();

        tempOutputData.getBussinessParams().addRowParams(rowParam);

        int size = list.size();

        for (int i = 0; i < size; i++) {
            tEAlarmInverse = list.get(i);
            rowParam = new RowParams();

            Param[] params = tEAlarmInverse.toRowParams();
            for (j = 0; j < params.length; j++) {
                rowParam.addParam(params[j]);
            }

            tempOutputData.getBussinessParams().addRowParams(rowParam);

        }
        tempOutputData.setErrorMessage(new ErrorMessage());
        tempOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        return tempOutputData;

    }

    /**
     * Only the first input row is read, and name matching ignores case. A bad boardType is logged
     * and leaves cpType at -1, while a bad slotID throws to the caller.
     */
    private void getCpType(final Datainterface inputData) {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();

        int size = paramArr.length;

        for (int i = 0; i < size; i++) {
            if (paramArr[i].getName().equalsIgnoreCase("boardType")) {
                try {
                    this.cpType = Integer.parseInt(paramArr[i].getValue());
                } catch (NumberFormatException e) {
                    TELogFactory.getNormalLogger().error("Get slotid fail:\n", e);
                }
            } else if (paramArr[i].getName().equalsIgnoreCase("slotID")) {
                this.slotID = Integer.parseInt(paramArr[i].getValue());
            }
        }
    }

    @Override
    public ArrayList<Integer> getFilterErrorCodeList() {
        this.filterErrorCodeList.add(errorCode);
        this.filterErrorCodeList.add(errorCodeNull);
        return this.filterErrorCodeList;
    }

    /**
     * Declares that the operation log is written once for the whole operation.
     */
    protected boolean isSingletonLog() {
        return true;
    }

    /**
     * Builds the detail text from the localized "board" label and the shelf board name of the slot
     * in the first row. The resource file is chosen by the system language, and the local slotID
     * hides the field.
     */
    public String getSinleDetailInfo(final RowParams[] rParams) {
        StringBuffer filePath = new StringBuffer(39);
        filePath.append("necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("fault").append(File.separator).append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("board");

        int slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        strBuf.append(boardString);
        strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotID));

        return strBuf.toString();
    }

    /**
     * Handles only outputs whose first fault code is "0" and that have an objtype part. The
     * objpara string is parsed with the object type's parse data. slotID, opticalID and pathID
     * parts are added to each such output for the later row conversion, and an entry is made for
     * each parse that succeeds.
     */
    private List<TEAlarmInverse> regroupOutputOperation(final ArrayList<Operation> operationList) {
        List<TEAlarmInverse> succList = new ArrayList<TEAlarmInverse>();

        Output[] output = null;

        Part objPart = null;

        byte[] objByte = null;

        TEAlarmInverse alarmInversObj = null;

        ArrayList<Integer> pathNoList = null;

        TEPfmMonObjID monObj = null;

        for (int i = 0; i < operationList.size(); i++) {
            Operation oper = operationList.get(i);
            output = oper.getOutput();

            for (int j = 0; j < output.length; j++) {
                if (!output[j].getFault(0).getCode().equals("0")) {
                    continue;
                }

                TEAlmObjTypeData almObjTypeObj = null;

                objPart = output[j].getPart("objtype");

                if (objPart == null) {
                    continue;
                }

                // A non-numeric objtype throws here and ends in performBussinessProcess's catch.
                int objectType = Integer.valueOf(objPart.getValue());
                almObjTypeObj = objTypeMgr.getAlmObjTypeData(objectType);
                objPart = output[j].getPart("objpara");

                objByte = objPart.getValue().getBytes();
                monObj = null;
                if (almObjTypeObj != null) {
                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                }

                Part slotIdPart = new Part();
                Part portIdPart = new Part();
                Part pathIdPart = new Part();

                slotIdPart.setName("slotID");
                portIdPart.setName("opticalID");
                pathIdPart.setName("pathID");
                // monObj is reset for each output, so when no type data is found the slot, port
                // and path parts are left unset.
                if (monObj != null) {

                    slotIdPart.setValue(monObj.getSlotID() + "");
                    portIdPart.setValue(monObj.getPortID() + "");
                    pathIdPart.setValue(monObj.getPathID() + "");
                }
                pathNoList = new ArrayList<Integer>();
                if (monObj != null) {
                    pathNoList.add(monObj.getPathID());
                }
                output[j].addPart(slotIdPart);
                output[j].addPart(portIdPart);
                output[j].addPart(pathIdPart);

                if (monObj != null) {
                    // Each success carries one port, a one-item path list and the reply's object
                    // type, which is what isSucAlarmInverse compares against.
                    alarmInversObj = new TEAlarmInverse(monObj.getPortID(), pathNoList);
                    alarmInversObj.setObjType(String.valueOf(objectType));
                    succList.add(alarmInversObj);
                }
            }
        }

        return succList;
    }

    /**
     * Indexed in parallel with inverseList: holds one entry's port and the statuses found for it
     * in the converted rows.
     */
    private static class InverseStructBean {
        /**
         * portId
         */
        public int portId = -1;

        /**
         * alarmStatusList
         */
        public ArrayList<Integer> alarmStatusList = new ArrayList<Integer>();
    }

    /**
     * Collects each entry's status from the converted rows and turns it into the entry's default
     * value before the output is rebuilt from the entries.
     */
    private void handleNewMessage(final ArrayList<TEAlarmInverse> inverseList) {
        // Preprocess, to get all portid.
        InverseStructBean[] inverseStructBeanArray = new InverseStructBean[inverseList.size()];
        for (int i = 0; i < inverseStructBeanArray.length; i++) {
            inverseStructBeanArray[i] = new InverseStructBean();
        }
        TEAlarmInverse tmpTEAlarmInverse = null;
        for (int i = 0; i < inverseList.size(); i++) {
            tmpTEAlarmInverse = inverseList.get(i);
            int tmpPortId = tmpTEAlarmInverse.getPortID();
            inverseStructBeanArray[i].portId = tmpPortId;
        }

        RowParams tmpRowParams = null;
        Param param = null;
        int opticalID = -1;

        // All portid with status
        InverseStructBean currentStructBean = null;
        int currentPortId = -1;
        int inverseStatus = -1;
        for (int i = 0; i < inverseStructBeanArray.length; i++) {
            currentStructBean = inverseStructBeanArray[i];
            currentPortId = currentStructBean.portId;
            for (int j = 0; j < outputData.getBussinessParams().getRowParamsCount(); j++) {
                tmpRowParams = outputData.getBussinessParams().getRowParams(j);
                param = tmpRowParams.getParam("opticalID");
                // The removal is permanent, so later entries never see rows that lack opticalID or
                // inverseStatus.
                if (param == null) {
                    // The current row j is removed and the index stepped back to its successor.
                    outputData.getBussinessParams().removeRowParams(j);
                    j--;
                    continue;
                }
                opticalID = Integer.parseInt(param.getValue());
                param = tmpRowParams.getParam("inverseStatus");
                if (param == null) {
                    outputData.getBussinessParams().removeRowParams(j);
                    j--;
                    continue;
                }
                inverseStatus = Integer.parseInt(param.getValue());
                // Only the first row with the entry's port adds a status. Example: entry port 2
                // with rows (1, status 0) and (2, status 1) collects [1].
                if (currentPortId == opticalID) {
                    currentStructBean.alarmStatusList.add(inverseStatus);
                    break;
                }
            }
        }

        // Process status
        Set<Integer> alarmStatusSet = null;
        for (int i = 0; i < inverseStructBeanArray.length; i++) {
            currentStructBean = inverseStructBeanArray[i];
            ArrayList<Integer> alarmStatusList = currentStructBean.alarmStatusList;
            alarmStatusSet = new HashSet<Integer>();
            for (int j = 0; j < alarmStatusList.size(); j++) {
                alarmStatusSet.add(alarmStatusList.get(j));
            }
            // An entry with no status found keeps its existing default value; one distinct status
            // becomes the default value, and more than one gives -1.
            if (alarmStatusSet.size() > 1) {// Default status unknown
                tmpTEAlarmInverse = inverseList.get(i);
                tmpTEAlarmInverse.setDefaultvalue(-1);
            } else {
                tmpTEAlarmInverse = inverseList.get(i);
                Object[] objArray = alarmStatusSet.toArray();
                if (objArray != null && objArray.length > 0) {
                    Integer intReverseState = (Integer) objArray[0];
                    tmpTEAlarmInverse.setDefaultvalue(intReverseState);
                }
            }
        }

        outputData = getOutPut(inverseList);

        final TENE ne = TENEListMgr.getInstance().getNE(neid);
        // When the element's log status is 0, error code 37926 replaces the code-0 message set by
        // getOutPut.
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
        }
    }

    /**
     * For each row error, parses the objtype and objpara params back into slot and port. It then
     * adds subrackName (on shelf devices), slotID, boardtype, boardname and opticalID params.
     * Errors whose type has no parse data are left unchanged.
     */
    public void parseLenParaToError(final BussinessParams bussiness) {
        if (null == bussiness)
            return;

        RowParams rowparamsInverse = null;

        TEAlmObjTypeData almObjTypeObj = null;

        TEPfmMonObjID monObj = null;
        int nLength = bussiness.getRowParamsCount();

        for (int i = 0; i < nLength; i++) {
            rowparamsInverse = bussiness.getRowParams(i);
            RowErrors[] errorsInverse = rowparamsInverse.getRowErrors();
            Param paramInverse = null;

            for (int j = 0; j < errorsInverse.length; j++) {

                paramInverse = errorsInverse[j].getParam("objtype");
                monObj = null;

                almObjTypeObj =
                    objTypeMgr.getAlmObjTypeData(Integer.valueOf(paramInverse.getValue()));
                if (almObjTypeObj != null) {
                    paramInverse =
                        errorsInverse[j].getParam("objpara");
                    byte[] objByte = paramInverse.getValue().getBytes();

                    monObj = TEAlmReturnParamParse.getInstance().parseObjParam(objByte, almObjTypeObj);
                    // After parsing, the raw objpara value is cleared, so the error row no longer
                    // shows the encoded string.
                    paramInverse.setValue("");
                }

                // monObj is reset for each error, so an error whose type has no parse data
                // is skipped.
                if (monObj == null) {
                    continue;
                }

                int slotid = -1;

                slotid = monObj.getSlotID();
                if (TEBoardUtil.isSupportShelfDevice(neid)) {
                    String subrackName = TEBoardUtil.getSubrackNameFromSlot(neid, slotid);
                    paramInverse = new Param("subrackName", subrackName);
                    errorsInverse[j].addParam(paramInverse);
                }
                paramInverse = new Param("slotID", slotid + "");
                errorsInverse[j].addParam(paramInverse);
                // The board type and its name come from the element's configuration for the parsed
                // slot, not from the query's cpType.
                int boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                paramInverse = new Param("boardtype", boardtype + "");
                errorsInverse[j].addParam(paramInverse);
                paramInverse =
                    new Param("boardname", TEConfigurationDataMgr.getInstance().getBoardTypeName(
                        neid, boardtype));
                errorsInverse[j].addParam(paramInverse);
                int portid = monObj.getPortID();
                paramInverse = new Param("opticalID", portid + "");
                errorsInverse[j].addParam(paramInverse);
            }
        }
    }
}
