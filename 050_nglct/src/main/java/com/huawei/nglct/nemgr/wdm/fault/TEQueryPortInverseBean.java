/*
 * Queries the alarm inversion state of each port configured for one board type on a network
 * element and returns one row per port. performBussinessProcess reads the board type and slot from
 * the input, builds one command per configured port and sends them as one batch. handleMessage
 * then decodes the hex object parameter of each successful reply into slot, optical and path IDs,
 * converts the replies to rows and merges them into sorted copies of the configured port list. The
 * fields cpType, slotID and objTypeMgr are set at the start of performBussinessProcess and read by
 * the later methods, so that method must run first.
 */
package com.huawei.nglct.nemgr.wdm.fault;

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
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;

public class TEQueryPortInverseBean extends TECommonWriteLogBean
{
    /**
     * Passed to handleMessage and on to the row conversion; getFilterErrorCodeList appends
     * errorCode to it.
     */
    private ArrayList filterErrorCodeList = new ArrayList();

    private static final int errorCode = 38153;

    /**
     * Set from the boardType input param by getCpType; it selects the configured inverse list and,
     * at 2557, forces the objtype sent in setQXData.
     */
    private int cpType = -1;

    /**
     * Set from the slotID input param; setQXData uses it to build the monitored object and to look
     * up the custom objtype attribute.
     */
    private int slotID = -1;

    /**
     * Created anew for the current neid on each performBussinessProcess call and read by setQXData
     * and parseLenParaToError, so it is null until that method has run.
     */
    TELParamMgr objTypeMgr = null;

    private static Logger log = TELogFactory.getNormalLogger();

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        this.neid = neid;
        // A fresh list per call keeps commands from an earlier call out of this batch.
        operationList = new ArrayList();

        objTypeMgr = new TELParamMgr(neid);

        Operation oper;
        try
        {
            // Must come before getInverseList, because cpType chooses which port list is fetched.
            getCpType(inputData);
            // This single template is refilled by setQXData for every port, and only its clone is
            // queued.
            oper = TECreateObjectFactory.getOperation(neid, "NSCMD_ALM_GET_INVERSE_STATE_EX");
            ArrayList list = TEAlarmDataMgr.getInstance().getInverseList(cpType);
            TEAlarmInverse alarminverse = null;

            Operation operation = null;
            int m = list.size();
            for (int i = 0; i < m; i++)
            {
                alarminverse = (TEAlarmInverse) list.get(i);
                operation = setQXData(oper, alarminverse.getPortID());
                operationList.add(operation);
            }

            // The list is empty when no ports are configured for this board type; then nothing is
            // sent and the result carries error code 0.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                if (isNeedOperationlog())
                {
                    writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
                }
                return outputData;
            }

            // A retCode of 0 only means the batch exchange succeeded; per-command faults are read
            // later from each output in regroupOutputOperation.
            int ret = TENECommMgr.getInstance().sendCommand(neid, operationList,
                    TIME_OUT).retCode;
            if (ret == 0)
            {
                handleMessage(neid, operationList, subFunc, filterErrorCodeList);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(ret));
            }
            // The operation log is written whether the send succeeded or failed, but not when an
            // exception reaches the catch below.
            if (isNeedOperationlog())
            {
                writeLog(neid, subFunc, inputData, user, ipAddress, outputData);
            }

        }
        catch (Exception e)
        {
            // Any exception ends up here, including a non-numeric slotID from getCpType or a
            // non-numeric reply value from handleNewMessage, and the caller gets error code 2.
            log.error("query alarm inverse fail!", e);
            outputData.setErrorMessage(TEErrorResourceUtil
                    .getErrorMessage(2));
            return outputData;
        }

        return outputData;
    }

    /**
     * Fills the template with alarmID 0, reserve 255 and the objtype, paralen and objpara built
     * for this slot and port, then returns a clone so each queued command keeps its own values.
     */
    private Operation setQXData(Operation oper, int portid)
    {

        Input input = oper.getInput();
        Part part = input.getPart("alarmID");
        part.setValue(Integer.valueOf(0).toString());
        part = input.getPart("reserve");
        part.setValue(Integer.valueOf(255).toString());
        TEAlarmMonObjID alarmMon = new TEAlarmMonObjID(this.neid, this.slotID, portid, 0, 1, 0, 0);
        String objType = TESpecialAttrMgr.getInstance().getCPAttrValue(this.neid, this.slotID,
                "TE_FUNC_PORT_INVERSE",
                "TE_ATTR_SUPPORT_REVERSEALARM_CUSTOM_OBJTYPE");
        // When the board has no custom objtype attribute, or it is empty, the object type falls
        // back to "96".
        if (objType == null || objType.isEmpty())
        {
            objType = "96";
        }

        TEObjectParam objparam = this.objTypeMgr.getObjectParam(objType, alarmMon);

        part = input.getPart("objtype");
        // For board type 2557 only the objtype field is overridden to "119"; paralen and objpara
        // still come from objparam.
        if (cpType == 2557)
        {
            part.setValue("119");
        }
        else
        {
            part.setValue(objparam.getObjType());
        }
        part = input.getPart("paralen");
        part.setValue(objparam.getParamLength());
        part = input.getPart("objpara");
        part.setValue(objparam.getObjParam());

        return (Operation) oper.clone();

    }

    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc,
            ArrayList filterErrorCodeList)
    {
        // Must run before the conversion so that the slotID, opticalID and pathID parts it adds
        // become params of the converted rows.
        regroupOutputOperation(operationList);
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList,
                filterErrorCodeList);
        ArrayList list = TEAlarmDataMgr.getInstance().getInverseList(cpType);

        // work on copies so the shared inverse list is not modified
        ArrayList inverseList = new ArrayList();
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            inverseList.add(((TEAlarmInverse) list.get(i)).clone());
        }

        // Sorting uses TEAlarmInverse's natural order; this order fixes the output row order and
        // the index pairing used in handleNewMessage.
        Collections.sort(inverseList);

        // With no converted data the result is simply the configured ports with their own default
        // values.
        if (null == outputData || null == outputData.getBussinessParams())
        {
            outputData = getOutPut(inverseList);
        }

        else if (outputData.getBussinessParams().getRowParamsCount() == 0)
        {
            outputData = getOutPut(inverseList);
            return;
        }
        else
        {
            // Rows are merged per port first; parseLenParaToError then runs on the outputData that
            // handleNewMessage rebuilt.
            handleNewMessage(inverseList);
            parseLenParaToError(outputData.getBussinessParams());
        }

    }

    /**
     * Builds a result whose first row is empty, so port rows start at index 1; each later row
     * holds the params of one TEAlarmInverse, and the error message is set to code 0 for this
     * neid.
     */
    private Datainterface getOutPut(ArrayList list)
    {
        TEAlarmInverse tEAlarmInverse = null;
        Param[] params = null;
        Datainterface tempOutputData = new Datainterface();
        tempOutputData.setBussinessParams(new BussinessParams());
        RowParams rowParam = new RowParams();
        tempOutputData.getBussinessParams().addRowParams(rowParam);
        int size = list.size();
        for (int i = 0; i < size; i++)
        {
            tEAlarmInverse = (TEAlarmInverse) list.get(i);
            rowParam = new RowParams();
            params = tEAlarmInverse.toRowParams();
            for (int j = 0; j < params.length; j++)
            {
                rowParam.addParam(params[j]);
            }
            tempOutputData.getBussinessParams().addRowParams(rowParam);
        }
        tempOutputData.setErrorMessage(new ErrorMessage());
        tempOutputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(this.neid,
                0));
        return tempOutputData;
    }

    /**
     * Scans only row 0 of the input, matching names case-insensitively; a name that is absent
     * leaves the field at its previous value, initially -1.
     */
    private void getCpType(Datainterface inputData)
    {
        Param[] paramArr = inputData.getBussinessParams().getRowParams(0).getParam();
        int size = paramArr.length;
        for (int i = 0; i < size; i++)
        {
            if (paramArr[i].getName().equalsIgnoreCase("boardType"))
            {
                try
                {
                    // A non-numeric boardType is logged and leaves cpType unchanged, while a
                    // non-numeric slotID below throws to performBussinessProcess.
                    this.cpType = Integer.parseInt(paramArr[i].getValue());
                }
                catch (NumberFormatException e)
                {

                    TELogFactory.getNormalLogger().error("Get slotid fail:" + "\n", e);
                }
            }

            else if (paramArr[i].getName().equalsIgnoreCase("slotID"))
            {
                this.slotID = Integer.parseInt(paramArr[i].getValue());
            }
        }
    }

    @Override
    public ArrayList getFilterErrorCodeList()
    {
        // Another entry is appended on every call, so the list grows with each use.
        filterErrorCodeList.add(Integer.valueOf(errorCode));
        return filterErrorCodeList;
    }

    protected boolean isSingletonLog()
    {

        return true;
    }

    /**
     * Loads stringsource_<language>.ini from the fault folder under the necommon resource profile
     * path and returns the "board" label followed by the shelf board name for the slot in the
     * first row; rParams must be non-empty and carry a slotID param.
     */
    public String getSinleDetailInfo(RowParams[] rParams)
    {
        StringBuffer filePath = new StringBuffer();
        filePath.append("necommon")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("fault")
                .append(File.separator)
                .append("stringsource_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        StringBuffer strBufResult = new StringBuffer();
        String boardString = res.getString("board");
        int slotID = -1;
        strBufResult.append(boardString);
        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        strBufResult.append(TEBoardUtil.getShelfBoardName(neid, slotID));

        return strBufResult.toString();
    }

    /**
     * regroup ne port inverse output message to uniform standard in
     * nemgrservice
     * 
     * @param operationList out put operation list
     */
    private void regroupOutputOperation(ArrayList operationList)
    {
        for (int i = 0; i < operationList.size(); i++)
        {
            Operation oper = (Operation) operationList.get(i);
            Output[] output = oper.getOutput();
            for (int j = 0; j < output.length; j++)
            {
                // Only outputs whose first fault code is "0" are decoded; failed outputs keep
                // their parts as they are.
                if (output[j].getFault(0).getCode().equals("0"))
                {
                    Part slotIdPart = new Part();
                    Part portIdPart = new Part();
                    Part pathIdPart = new Part();
                    Part objParaPart = output[j].getPart("objpara");
                    String hexobjParaValue = objParaPart.getValue();
                    // Example: objpara "0003000201" gives slot "0003" = 3, skips characters 4 and
                    // 5, then port "02" = 2 and path "01" = 1; the value must be at least 10 hex
                    // characters long.
                    String hexSlotIdValue = hexobjParaValue.substring(0, 4);
                    String hexPortIdValue = hexobjParaValue.substring(6, 8);
                    String hexPathIdValue = hexobjParaValue.substring(8, 10);
                    String slotIdValue = Integer.parseInt(hexSlotIdValue, 16) + "";
                    String portIdValue = Integer.parseInt(hexPortIdValue, 16) + "";
                    String pathIdValue = Integer.parseInt(hexPathIdValue, 16) + "";

                    slotIdPart.setName("slotID");
                    slotIdPart.setValue(slotIdValue);
                    // The port is stored as opticalID, the name handleNewMessage matches against
                    // each configured port.
                    portIdPart.setName("opticalID");
                    portIdPart.setValue(portIdValue);
                    pathIdPart.setName("pathID");
                    pathIdPart.setValue(pathIdValue);

                    output[j].addPart(slotIdPart);
                    output[j].addPart(portIdPart);
                    output[j].addPart(pathIdPart);
                }
            }
        }
    }

    /**
     * Collects, for one configured port, every inverse state reported for it, so that disagreeing
     * replies can be detected.
     */
    private static class InverseStructBean
    {
        public int portId = -1;
        public ArrayList alarmStatusList = new ArrayList();

        public InverseStructBean()
        {
        };
    }

    /**
     * handle query port inverse
     * 
     * @param inverseList
     */
    private void handleNewMessage(ArrayList inverseList)
    {
        // One bean per sorted inverse entry, at the same index as in inverseList.
        ArrayList inverseStructBeanArray = new ArrayList();
        TEAlarmInverse tmpTEAlarmInverse = null;
        InverseStructBean strunct = null;

        for (int i = 0; i < inverseList.size(); i++)
        {
            tmpTEAlarmInverse = (TEAlarmInverse) inverseList.get(i);
            strunct = new InverseStructBean();
            strunct.portId = tmpTEAlarmInverse.getPortID();
            inverseStructBeanArray.add(strunct);
        }

        RowParams tmpRowParams = null;
        Param param = null;
        int opticalID = -1;
        int inverseStatus = -1;
        int currentPortId = -1;
        for (int i = 0; i < inverseStructBeanArray.size(); i++)
        {
            strunct = (InverseStructBean) inverseStructBeanArray.get(i);
            currentPortId = strunct.portId;

            // Rows lacking opticalID or inverseStatus are removed, and j is stepped back so the
            // row that moves into this index is not skipped; the removals happen while the first
            // port is checked, so later ports only see complete rows.
            for (int j = 0; j < outputData.getBussinessParams().getRowParamsCount(); j++)
            {
                tmpRowParams = outputData.getBussinessParams().getRowParams(j);
                param = tmpRowParams.getParam("opticalID");
                if (param == null)
                {
                    outputData.getBussinessParams().removeRowParams(j);
                    j--;
                }
                else
                {
                    opticalID = Integer.parseInt(param.getValue());
                    param = tmpRowParams.getParam("inverseStatus");
                    if (param == null)
                    {
                        outputData.getBussinessParams().removeRowParams(j);
                        j--;
                    }
                    else
                    {
                        inverseStatus = Integer.parseInt(param.getValue());
                        // A row is counted for every bean whose portId equals its opticalID, so
                        // duplicate port entries each collect the same states.
                        if (currentPortId == opticalID)
                        {
                            strunct.alarmStatusList.add(inverseStatus);
                        }
                    }
                }
            }
        }

        // i walks the beans while inverseIndex walks inverseList, and the two drift apart once
        // entries are removed.
        int i = 0;
        int inverseIndex = 0;
        while (i < inverseStructBeanArray.size())
        {
            strunct = (InverseStructBean) inverseStructBeanArray.get(i);
            ArrayList alarmStatusList = strunct.alarmStatusList;

            // The set drops repeats, so states [1, 1] give one state 1 as the port value, while
            // [0, 1] give -1.
            Set alarmStatusSet = new HashSet();
            for (int j = 0; j < alarmStatusList.size(); j++)
            {
                alarmStatusSet.add(alarmStatusList.get(j));

            }
            if (alarmStatusSet.size() > 1)
            {
                // port reports differing states
                tmpTEAlarmInverse = (TEAlarmInverse) inverseList.get(inverseIndex);
                tmpTEAlarmInverse.setDefaultvalue(-1);
            }
            else
            {

                tmpTEAlarmInverse = (TEAlarmInverse) inverseList.get(inverseIndex);
                Object[] objArray = alarmStatusSet.toArray();
                if (objArray == null || objArray.length <= 0)
                {
                    // A port with no reported state is dropped; the decrement followed by the
                    // increment below keeps inverseIndex on the entry that slid into this slot.
                    // Example: with ports 1, 2 and 3 where port 2 has no state, index 1 is removed
                    // and at i = 2 inverseList[1] is port 3.
                    inverseList.remove(inverseIndex);
                    inverseIndex--;
                }
                else
                {
                    Integer intReverseState = (Integer) objArray[0];
                    tmpTEAlarmInverse.setDefaultvalue(intReverseState);
                }
            }

            i++;
            inverseIndex++;
        }
        // The result is rebuilt from inverseList, so only configured ports with at least one state
        // remain.
        outputData = getOutPut(inverseList);
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // When the NE's log status is 0, error 37926 replaces the success message set by
        // getOutPut.
        if (ne.getLogStatus() == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid,
                    37926));
        }
    }

    /**
     * 
     * parse data in len_param and add them to error code
     * 
     * @param bussiness business params whose row errors are completed
     */
    public void parseLenParaToError(BussinessParams bussiness)
    {
        if (null == bussiness)
        {
            return;
        }
        RowParams rowparams = null;
        RowErrors[] errors = null;
        Param param = null;
        byte[] objByte = null;
        int nLength = bussiness.getRowParamsCount();
        int slotid = 0;
        int boardtype = 0;
        int portid = 0;

        TEAlmObjTypeData almObjTypeObj = null;
        TEPfmMonObjID monObjTmp = null;

        for (int i = 0; i < nLength; i++)
        {

            rowparams = bussiness.getRowParams(i);
            errors = rowparams.getRowErrors();
            for (int j = 0; j < errors.length; j++)
            {
                monObjTmp = null;
                // get alarm object type dictionary
                param = errors[j].getParam("objtype");
                almObjTypeObj = objTypeMgr.getAlmObjTypeData(Integer.valueOf(param.getValue()));

                // obtain object parameters according to object type
                if (almObjTypeObj != null)
                {
                    param = errors[j].getParam("objpara");
                    // getBytes uses the platform default charset to turn the stored text into the
                    // bytes that parseObjParam decodes.
                    objByte = param.getValue().getBytes();

                    monObjTmp = TEAlmReturnParamParse.getInstance().parseObjParam(objByte,
                            almObjTypeObj);
                    // The raw objpara is cleared once parsed, and the decoded fields added below
                    // take its place.
                    param.setValue("");
                }
                // add other param to error
                if (monObjTmp != null)
                {

                    // slot id
                    slotid = monObjTmp.getSlotID();
                    param = new Param("slotID", slotid + "");
                    errors[j].addParam(param);

                    // board type
                    boardtype = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotid);
                    param = new Param("boardtype", boardtype + "");
                    errors[j].addParam(param);

                    // board name
                    param = new Param("boardname", TEConfigurationDataMgr
                            .getInstance().getBoardTypeName(neid, boardtype));
                    errors[j].addParam(param);

                    // port id
                    portid = monObjTmp.getPortID();
                    param = new Param("opticalID", portid + "");
                    errors[j].addParam(param);

                }

            }

        }

    }

}
