/*
 * Sets optical power thresholds on network elements by extending a generic configuration set bean
 * with input validation, storage of NM-side attributes and rework of the returned rows.
 * performBussinessProcess rejects non-numeric threshold values before handing over to the parent
 * flow. getSetOperationList keeps the input in a field and, in integrated mode, writes the NM
 * attributes and log entries through processNMCols. handleMessage or handleOperationListEmpty then
 * call fillOutput, which stamps modification times and recomputes power state columns on the input
 * rows and returns them as the output. The inputData and modifyTime fields are shared across these
 * calls, so getSetOperationList has to run before fillOutput.
 */
package com.huawei.nglct.nemgr.otn.service.opticalpower;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nemgr.otn.core.fservice.model.TEOTNPathObj;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.basemoadapter.fservice.model.TEPortAttr;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.fservice.model.TEGenKey;
import com.huawei.trans.gnlcfg.fservice.model.TEGenValue;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Fault;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TEV8SetOpticalPowerBean extends TEGenCfgSetBean
{
    private static Logger log = LoggerFactory.getLogger(TEV8SetOpticalPowerBean.class);
    /**
     * Captured in getSetOperationList and read later by fillOutput and by the empty-list log in
     * performBussinessProcess; it is null until that call.
     */
    private Datainterface inputData = null;
    /**
     * Operation names whose reptype part changeOpticalPowerPara replaces, with TH_LANEIOP_REPTYPE
     * and TH_LANEOOP_REPTYPE respectively.
     */
    private static final String NSCMD_CFG_SET_ALM_TH_CFP = "NSCMD_CFG_SET_ALM_TH_CFP";
    private static final String NSCMD_CFG_SET_ALM_TH_CFP_OOP = "NSCMD_CFG_SET_ALM_TH_CFP_OOP";

    /**
     * Compared against TEPortAttr.getValue(); when the slot lacks lane alarm threshold support,
     * only ports carrying the 28G value still get the lane report types.
     */
    private static final String TE_Signal_Optical_QSFP4_28G = "24";
    private static final String TE_Signal_Optical_QSFP4_10G = "25";
    private static final String TE_Signal_Optical_QSFP4_25G = "29";

    private static final String TH_LANEIOP_REPTYPE = "15892";
    private static final String TH_LANEOOP_REPTYPE = "15893";

    /**
     * One UTC time per processNMCols call; the same value goes into the DB timestamp attributes
     * and, through fillOutput, into the returned rows, so both agree. It stays 0 if processNMCols
     * did not run.
     */
    private long modifyTime = 0;

    /**
     * Set by handleOperationListEmpty so that performBussinessProcess writes the operation log
     * itself when no operation was sent.
     */
    private boolean isOpersEmpty = false;

    /**
     * Perform the process.
     */
    @Override
    public Datainterface performBussinessProcess(
            int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        BussinessParams paramsNode = inputData.getBussinessParams();
        boolean isInvalidParam = false;
        int size = inputData.getBussinessParams().getRowParamsCount();
        // Only attributes 0, 1, 4 and 5 of each row are checked, and only when present, non-null
        // and flagged as modified; unmodified columns pass whatever they hold.
        for (int i = 0; i < size; i++)
        {
            RowParams rowParam = paramsNode.getRowParams(i);
            Param tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0]);

            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag() && !isNumeric(tmp.getValue()))
            {
                isInvalidParam = true;
            }
            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1]);
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag() && !isNumeric(tmp.getValue()))
            {
                isInvalidParam = true;
            }

            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4]);
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag() && !isNumeric(tmp.getValue()))
            {
                isInvalidParam = true;
            }
            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5]);
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag() && !isNumeric(tmp.getValue()))
            {
                isInvalidParam = true;
            }
        }
        // One bad row fails the whole request before the parent flow runs, so nothing is sent and
        // nothing is saved.
        if (isInvalidParam)
        {
            outputData = new Datainterface();
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1107427165));
            return outputData;
        }

        // The parent fills the inherited outputData field, and this method returns that field
        // rather than the parent's return value.
        super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
        if (isOpersEmpty)
        {
            writeLog(neid, subFunc, this.inputData, user, ipAddress, outputData);
        }
        return outputData;
    }

    private boolean isNumeric(String str)
    {
        // A value matches when it starts with an optional minus and a digit, as "-3.5" or "12" do;
        // "/" is accepted separately and an empty string fails.
        Pattern pattern = Pattern.compile("-?[0-9]+.*[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches() && !"/".equals(str))
        {
            return false;
        }
        return true;
    }

    /**
     * Get the operation list according to inputed Datainterface.
     */
    @Override
    public ArrayList<Operation> getSetOperationList(TEGenCfgFunCmd funCmd, Datainterface inputData)
    {
        // The parent builds the device operations first; the NM attributes are then stored from
        // the same input, apart from the operation list.
        ArrayList<Operation> operList = super.getSetOperationList(funCmd, inputData);
        // Kept for fillOutput and writeLog, which run later without the input being passed to
        // them.
        this.inputData = inputData;
        // in integrated mode the NM attributes are saved to the database here
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            processNMCols(inputData);
        }
        return operList;
    }

    @Override
    public void handleMessage(int neid, SubFunc subfunc, ArrayList<Operation> operationList,
        ArrayList<Integer> filterErrorCodeList)
    {
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        // In integrated mode the replies are also filtered for DB storage, after the parent has
        // handled them.
        if (TESysManagerBean.getInstance().isIntegratedStatus())
        {
            doSaveDB(operationList);
        }
        // Runs in both modes, so the output rows are always rebuilt from the input rows.
        fillOutput();
    }

    protected Datainterface handleOperationListEmpty(int neid, SubFunc subFunc, ArrayList<Operation> operationList)
    {
        // Tells performBussinessProcess to write the log, and builds a fresh output with error
        // code 0 before the rows are filled from the input.
        isOpersEmpty = true;
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        fillOutput();
        return outputData;
    }

    private void processNMCols(Datainterface inputData)
    {
        BussinessParams paramsNode = inputData.getBussinessParams();
        RowParams rowParam = null;
        Param tmp = null;
        // need put to DB attr:key-path os key-paramid value-paramvalue
        Map<TEGenKey, TEGenValue> genAttrMap = new HashMap<TEGenKey, TEGenValue>();
        // TH attr of one row:key-paramid value-paramvalue
        Map<String, String> attrMap = null;
        TEGenKey key = null;
        TEGenValue value = null;
        TEOTNPathObj pathObj = null;
        int slotId = 0;
        int portId = 0;

        TELogInfo loginfo = null;
        String operObj = null;
        String detailDes = null;

        // A single timestamp serves every row of this request.
        modifyTime = TEV8OpticalPowerUtil.getCurrentUTCTime();
        int size = paramsNode.getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            attrMap = new HashMap<String, String>();
            rowParam = paramsNode.getRowParams(i);
            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0]);
            
            // A modified attribute 0 also records its timestamp attribute 2, and attribute 1 is
            // paired with 3 in the same way; attributes 4 and 5 carry no timestamp.
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag())
            {
                attrMap.put(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0], tmp.getValue());
                attrMap.put(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[2], String.valueOf(modifyTime));
            }
            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1]);
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag())
            {
                attrMap.put(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1], tmp.getValue());
                attrMap.put(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[3], String.valueOf(modifyTime));
            }
            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4]);
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag())
            {
                attrMap.put(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4], tmp.getValue());
            }
            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5]);
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag())
            {
                attrMap.put(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5], tmp.getValue());
            }
            // Rows with no modified NM attribute yield neither DB entries nor log lines.
            if (!attrMap.isEmpty())
            {
                // all attr need put to databases
                slotId = Integer.valueOf(rowParam.getParam("slotid").getValue());
                // Both slotid and port params must exist and hold integers here; a missing param
                // or a non-numeric value throws.
                portId = Integer.valueOf(rowParam.getParam("port").getValue());
                pathObj = new TEOTNPathObj();
                pathObj.setDevID(neid);
                // deviceInfo, slotID, subSlotID, portID
                pathObj.setSubrackID(TEBoardUtil.getSubrackIDFromSlot(neid, slotId));
                pathObj.setSlotID(slotId);
                // The sub-slot is fixed to 0xFF for these path keys, and the path ID comes from
                // the port name.
                pathObj.setSubSlotID(0xFF);
                pathObj.setPortID(portId);
                pathObj.setPathID(getPathIDFromParams(rowParam));
                // Each attribute gets its own key, so a row with attributes 0 and 1 modified
                // yields four entries: 0, 2, 1 and 3.
                for (Map.Entry<String, String> entry : attrMap.entrySet())
                {
                    key = new TEGenKey(pathObj, entry.getKey());
                    value = new TEGenValue();
                    value.setAttrName(entry.getKey());
                    value.setsValue(entry.getValue());
                    genAttrMap.put(key, value);

                    // write log
                    if (!entry.getKey().equals(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[2])
                            && !entry.getKey().equals(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[3]))
                    {
                        // Timestamp attributes 2 and 3 are stored but not logged; every other
                        // attribute adds one entry to the inherited logInfoList, built from the
                        // NE's object string and a description of the attribute and its value.
                        operObj = getOperObjStr(TEConfigurationDataMgr.getInstance().getNE(neid), inputData);
                        detailDes = getAttrDescribe(entry.getKey(), entry.getValue());
                        loginfo = new TELogInfo();
                        loginfo.setOperateDesc(operObj + ":" + detailDes);
                        loginfo.setNeed(false);
                        logInfoList.add(loginfo);
                    }
                }
            }
        }
        // One save covers the whole request and is called even when no row added entries.
        TEV8OpticalPowerUtil.saveAttrsToDB(genAttrMap);
    }

    private Integer getPathIDFromParams(RowParams rowParam)
    {
        // The path ID defaults to 1 when either name param is missing or the board is not in the
        // list below.
        if (null == rowParam.getParam("boardname") || null == rowParam.getParam("portname"))
        {
            return 1;
        }
        String boardName = rowParam.getParam("boardname").getValue();
        String portName = rowParam.getParam("portname").getValue();
        if (boardName.equals("U1NP800") || boardName.equals("U1NP800S") || boardName.equals("U1NP800E")
            || boardName.equals("U1NP800SE") || boardName.equals("X1NP800") || boardName.equals("X1NP800S")
            || boardName.equals("X1NP800E") || boardName.equals("X1NP800SE") || boardName.equals("S3NP800S")
            || boardName.equals("S3NP800SE"))
        {
            // the path ID is the part of the port name after the last "-OCh:"
            String[] paraArray = portName.split("-OCh:");
            // For example, port name "2-OCh:3" splits into ["2","3"] and yields 3; a tail that is
            // not an integer throws NumberFormatException.
            return Integer.valueOf(paraArray[paraArray.length - 1]);
        }
        else
        {
            return 1;
        }
    }

    private void doSaveDB(List<Operation> operationList)
    {
        // The slot is read from the first operation, so the list must be non-empty and every
        // operation is treated as being on that slot.
        Input input = operationList.get(0).getInput();
        int slotID = Integer.parseInt(input.getPartValue("slotid"));
        Map<TEGenKey, TEGenValue> genAttrMap = filterSaveDBAttrs(slotID, operationList);
        TEV8OpticalPowerUtil.saveAttrsToDB(genAttrMap);
    }

    private Map<TEGenKey, TEGenValue> filterSaveDBAttrs(int slotId, List<Operation> operationList)
    {
        Map<TEGenKey, TEGenValue> genAttrMap = new HashMap<TEGenKey, TEGenValue>();
        Fault fault = null;
        Input input = null;
        Part part = null;
        TEGenKey key = null;
        TEGenValue value = null;
        TEOTNPathObj pathObj = null;
        int portId = 0;
        boolean isPortValid = false;
        boolean isValid = false;
        for (Operation oper : operationList)
        {
            // Operations whose first output has a non-zero fault code are skipped; a null fault
            // counts as success.
            fault = oper.getOutput(0).getFault(0);
            if (null != fault && 0 != Integer.parseInt(fault.getCode()))
            {
                continue;
            }
            input = oper.getInput();
            int size = input.getPartCount();
            for (int i = 0; i < size; i++)
            {
                isPortValid = false;
                isValid = false;
                part = input.getPart(i);
                if (part.getName().equals("portid"))
                {
                    portId = Integer.valueOf(part.getValue());
                    isPortValid = true;
                    continue;
                }
                // Part names are matched against EM_DB_ATTR_ARRAY; any other name is only logged
                // at info level.
                if (Arrays.asList(TEV8OpticalPowerUtil.EM_DB_ATTR_ARRAY).contains(part.getName()))
                {
                    isValid = true;
                }
                else
                {
                    log.info("no such attr->" + part.getName());
                }
            }
        }
        return genAttrMap;
    }

    private void fillOutput()
    {
        // Works on the request's own rows, which become the output rows at the end.
        BussinessParams paramsNode = inputData.getBussinessParams();
        RowParams rowParam = null;
        Param tmp = null;
        String stdValue = null;
        String powerValue = null;
        String minRefValue = null;
        String maxRefValue = null;
        int size = paramsNode.getRowParamsCount();
        for (int i = 0; i < size; i++)
        {
            rowParam = paramsNode.getRowParams(i);
            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0]);
            // For a modified attribute 0, timestamp 2 gets modifyTime and the state column
            // OTHER_ATTR_ARRAY[2] is recomputed from the value, the current power in
            // OTHER_ATTR_ARRAY[0] and the min/max references 4 and 5; absent params pass null.
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag())
            {
                stdValue = tmp.getValue();
                // Reset for each row so that values from an earlier row never reach this row's
                // state.
                powerValue = null;
                minRefValue = null;
                maxRefValue = null;
                
                tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[2]);
                tmp.setValue(String.valueOf(modifyTime));
                tmp = rowParam.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[0]);
                if (null != tmp)
                {
                    powerValue = tmp.getValue();
                }
                tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4]);
                if (null != tmp)
                {
                    minRefValue = tmp.getValue();
                }
                tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5]);
                if (null != tmp)
                {
                    maxRefValue = tmp.getValue();
                }

                tmp = rowParam.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[2]);
                if (null == tmp)
                {
                    // The state param is created when absent, so every row with a modified
                    // attribute carries one.
                    tmp = new Param();
                    rowParam.addParam(tmp);
                    tmp.setName(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[2]);
                }
                tmp.setValue(getPowStateVal(stdValue, powerValue, minRefValue, maxRefValue));
            }
            tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1]);
            if (null != tmp && null != tmp.getValue() && tmp.getModifyFlag())
            {
                stdValue = tmp.getValue();
                powerValue = null;
                tmp = rowParam.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[3]);
                tmp.setValue(String.valueOf(modifyTime));
                tmp = rowParam.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[1]);
                if (null != tmp)
                {
                    powerValue = tmp.getValue();
                }

                tmp = rowParam.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[3]);
                if (null == tmp)
                {
                    tmp = new Param();
                    rowParam.addParam(tmp);
                    tmp.setName(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[3]);
                }
                // The second attribute has no reference range, so "-" is passed for both bounds.
                tmp.setValue(getPowStateVal(stdValue, powerValue, "-", "-"));
            }
        }

        // rows beyond the input count are error rows; append them to the output
        if (null != outputData.getBussinessParams())
        {
            int inputCount = inputData.getBussinessParams().getRowParamsCount();
            // For example, 3 input rows and 5 output rows give 2 error rows, output rows 3 and 4,
            // appended after the inputs; a smaller output count gives a negative value and the
            // loop does not run.
            int rowErrCount = outputData.getBussinessParams().getRowParamsCount() - inputCount;
            for (int i = 0; i < rowErrCount; i++)
            {
                paramsNode.addRowParams(outputData.getBussinessParams().getRowParams(inputCount + i));
            }
        }
        // The output now holds the input's params object, with its recomputed columns.
        outputData.setBussinessParams(paramsNode);
    }

    private String getPowStateVal(String stdValue, String powerValue, String minRefValue, String maxRefValue)
    {
        // All four strings go through getNormalValue to become ints, and getPowStat derives the
        // state from them.
        int power = TEV8OpticalPowerUtil.getNormalValue(powerValue);
        int stdPower = TEV8OpticalPowerUtil.getNormalValue(stdValue);
        int minRefPower = TEV8OpticalPowerUtil.getNormalValue(minRefValue);
        int maxRefPower = TEV8OpticalPowerUtil.getNormalValue(maxRefValue);
        return TEV8OpticalPowerUtil.getPowStat(power, stdPower, minRefPower, maxRefPower);
    }
    
    @Override
    protected void changeOpticalPowerPara(Datainterface inputData, ArrayList<Operation> operationList)
    {
        // The parent's adjustments run first, and the reptype parts are then changed on top of its
        // result.
        super.changeOpticalPowerPara(inputData,operationList);
        // The slot comes from the first input row, and ports are looked up for that slot only.
        int slotId = Integer.parseInt(inputData.getBussinessParams().getRowParams(0).getParam("slotid").getValue());
        Collection<TEPortAttr> portList = TEV8OpticalPowerUtil.getCsignalTypeFromDB(super.neid, slotId);
        // Without port data, no operation is changed.
        if(portList==null||portList.isEmpty())
        {
            return;
        }
        
        Iterator<Operation> iter = operationList.iterator();
        Operation oper = null;
        TEPortAttr resPort = null;
        // Checked once per call for the slot; when unsupported, only ports whose signal value
        // equals the 28G type are changed.
        boolean isSupportAlarmThLANE = TESpecialAttrMgr.getInstance().isCPSupport(neid,slotId,
               "TE_FUNC_CFG_WDM_PM","OTN_ATTR_SUPPORT_ALARMTH_LANE");
        while(iter.hasNext())
        {
            oper = iter.next();
            resPort = match(portList,oper);
            // Operations with no matching port are left as they are.
            if(resPort==null||(!isSupportAlarmThLANE&&!TE_Signal_Optical_QSFP4_28G.equals(resPort.getValue())))
            {
                continue;
            }
            // Operation names other than the two threshold commands pass through unchanged.
            if(NSCMD_CFG_SET_ALM_TH_CFP.equals(oper.getName()))
            {
                oper.getInput().setPartValue("reptype", TH_LANEIOP_REPTYPE);
            }
            else if(NSCMD_CFG_SET_ALM_TH_CFP_OOP.equals(oper.getName()))
            {
                oper.getInput().setPartValue("reptype", TH_LANEOOP_REPTYPE);
            }
        }
    }

    /**
     * Returns the first port whose slot, sub-card and port IDs equal the operation's slotid,
     * subCardId and port parts, with an absent part counted as 0, or null when none matches.
     */
    private TEPortAttr match(Collection<TEPortAttr> portList, Operation oper)
    {
     // check slotid, subCardId, port is in list
        int slotid = oper.getInput().getPart("slotid")==null ? 0 : Integer.parseInt(oper.getInput().getPartValue("slotid"));
        int subCardId = oper.getInput().getPart("subCardId")==null ? 0 : Integer.parseInt(oper.getInput().getPartValue("subCardId"));
        int portid = oper.getInput().getPart("port")==null ? 0 : Integer.parseInt(oper.getInput().getPartValue("port"));
        for(TEPortAttr port:portList)
        {
            if(port.getSlotID().intValue()==slotid&&port.getSubSlotID().intValue()==subCardId&&port.getPortID().intValue()==portid)
            {
                return port;
            }
        }
        return null;    
    }

}
