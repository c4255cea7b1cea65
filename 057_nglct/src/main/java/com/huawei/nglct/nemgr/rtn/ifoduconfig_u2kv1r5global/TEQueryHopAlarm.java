/*
 * Checks whether the alarm with event tag ALARM_TYPE_MW_LOF is currently raised on a given slot
 * and port. getOperation reads slotid and port from the request rows, stores them in mSlotID and
 * mPortID, and builds up to three current-alarm query operations with slot, tag and object type
 * filled in. handleMessage scans the replies for an output whose eventStatus equals ALARM_START
 * and whose port, decoded by getPortID, matches mPortID. It returns one row with neid, slotID and
 * isAlarmExist set to 1 or 0. The two methods share state through these fields, so getOperation
 * must run first on the same instance.
 */
package com.huawei.nglct.nemgr.rtn.ifoduconfig_u2kv1r5global;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Iterator;

public class TEQueryHopAlarm extends TENEExplorerBean
{
    /**硬件电路——远端射频链路断告警. */
    private int ALARM_TYPE_MW_LOF = 631;
    /**告警开始产生*/
    private int ALARM_START = 1;
    /** slot ID for each operation. */
    private String mSlotID = "";
    /**
     * This is the port to match, and it starts at 1. getOperation overwrites it only when the
     * request carries a port, so a request without one keeps the value already held.
     */
    private int mPortID = 1;
    
    /**
     * get a list of Operation, including config and real-time data of devices.
     */
    @Override
    public java.util.ArrayList getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData)
    {
        ArrayList<Operation> operList = new ArrayList<Operation>();
        
        String slotID = "";
        String portID = "";
        Iterator<RowParams> iterator = inputData.getBussinessParams()
                .getRowParamList().iterator();
        // Every row is scanned, and a later row with a non-empty slotid or port replaces the
        // earlier value, so the last non-empty value wins.
        while (iterator.hasNext())
        {
            RowParams rowParams = iterator.next();
            Param param = rowParams.getParam("slotid");
            if (param != null && param.getValue() != null && !"".equals(param.getValue()))
            {
                slotID = param.getValue();
            }
            param = rowParams.getParam("port");
            if (param != null && param.getValue() != null && !"".equals(param.getValue()))
            {
                portID = param.getValue();
            }
        }
        
        // Without a usable slot, no operation is built and an empty list is returned. The strings
        // "undefined" and "-1" count as no value.
        if(slotID == null || "".equals(slotID) || "undefined".equals(slotID) || "-1".equals(slotID))
        {
            return operList;
        }
        // An absent port leaves mPortID unchanged. A non-numeric port makes Integer.parseInt throw
        // NumberFormatException out of this method.
        if (portID == null || "".equals(portID) || "undefined".equals(portID) || "-1".equals(portID))
        {
            
        }
        else
        {
            mPortID = Integer.parseInt(portID);
        }
       
        mSlotID = slotID;
        String[] alarmOperationNameArray = {"GetCurAlarm", "NSCMD_ALM_GET_CUR_NEW", "NSCMD_ALM_GET_CURDATA_EXT_WEX"};
        
        Operation oper = null;
        for (int i = 0; i < alarmOperationNameArray.length; i++)
        {
            // Names for which the factory returns null are skipped, so the list may hold zero to
            // three operations.
            oper = TECreateObjectFactory.getOperation(neid, alarmOperationNameArray[i]);
            if (oper != null)
            {
                setOperationInput(oper, slotID);
                operList.add(oper);
            }
        }
        
        return operList;
    }
    
    /**
     * Assemble data for bussiness view page from NE response.
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        boolean isAlarmExistMW_LOM = false;
        
        Iterator iterator = operationList.iterator();
        // The outer loop stops once a match is found, while the inner break only leaves the loop
        // over outputs.
        while (iterator.hasNext() && !isAlarmExistMW_LOM)
        {
            Operation oper = (Operation)iterator.next();
            Output[] outputArray = oper.getOutput();
            // Operations whose reply has no outputs are skipped.
            if (outputArray == null || outputArray.length == 0)
            {
                continue;
            }
            
            for (int i = 0; i < outputArray.length; i++)
            {
                Part eventStatusPart = outputArray[i].getPart("eventStatus");
                
                if (eventStatusPart != null)
                {
                    String eventStatusValue = eventStatusPart.getValue();
                        // eventStatus is compared as text with String.valueOf(ALARM_START), which
                        // is "1".
                        if (String.valueOf(ALARM_START).equals(eventStatusValue))
                        {
                            int portID = getPortID(outputArray[i]);
                            // getPortID falls back to 1, so while mPortID is 1, an output whose
                            // port cannot be decoded still counts as a match.
                            if(this.mPortID == portID)
                            {
                                isAlarmExistMW_LOM = true;
                                break;
                            }
                        }
                }
            }
        }
        
        // A row is built even when no operation returned data, in which case isAlarmExist is "0".
        // mSlotID echoes the slot stored by getOperation.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        RowParams rowParams = new RowParams();
        Param neidParam = new Param("neid", String.valueOf(neid));
        rowParams.addParam(neidParam);
        Param slotidParam = new Param("slotID", mSlotID);
        rowParams.addParam(slotidParam);
        Param alarmExistParam = new Param("isAlarmExist", (isAlarmExistMW_LOM ? "1":"0"));
        rowParams.addParam(alarmExistParam);
        outputData.getBussinessParams().addRowParams(rowParams);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
    }
    
    /**
     * Reads the port from the alarm text parameter, a hex string with two characters per byte.
     * Characters 8 to 9 (the fifth byte) are parsed as a hexadecimal number, so "0000000003..." gives
     * port 3. It returns 1 when the parts are missing or empty, or when parsing or substring
     * fails.
     */
    private int getPortID(Output output)
    {
        try
        {
            // Only the presence of objType is checked; its value is never read.
            Part part = output.getPart("objType"); // objType 0表示告警


            Part txtParaPart = output.getPart("textPara"); // 告警文本参数，包含端口ID
            Part paraLenPart = output.getPart("paraLen"); // 告警文本参数的长度

            int paraLen = 0;

            // paraLen is required: without it the method returns 1 before reading the text. A
            // non-numeric value throws, and the catch below also turns that into 1.
            if (paraLenPart != null && paraLenPart.getValue() != null)
            {
                paraLen = Integer.parseInt(paraLenPart.getValue());
            }else
            {
                return 1;
            }
            if (part != null && part.getValue() != null)
            {
                if (txtParaPart != null)
                {
                    String txtParaValue = txtParaPart.getValue();
                    if (txtParaValue == null || txtParaValue.isEmpty())
                        return 1;
                    // Keeps the first paraLen bytes, two hex characters each, so paraLen 6 keeps
                    // 12 characters. A text shorter than that throws, and so does a paraLen under
                    // 5, because fewer than 10 characters are left for the next substring. Both
                    // cases end in the catch and give 1.
                    String paraValue_rtn = txtParaValue.substring(0,
                            paraLen * 2);
                    
                    TELogFactory.getNormalLogger().debug(
                            "getPortID -->value: " + txtParaValue
                                    + " paraValue:" + paraValue_rtn
                                    + " paraLen:" + paraLen);
                    
                    int portID = Integer.valueOf(
                            paraValue_rtn.substring(8, 10), 16);
                    return portID;
                }

            }
        }
        catch (Exception ex)
        {
            TELogFactory.getNormalLogger().debug(ex.toString());
        }
        // Reached when objType or textPara is missing, or after any caught exception.
        return 1;
    }
    /**
     * set input parameter for operation.
     * @param oper Operation
     * @param slotID slot ID for board
     */
    private void setOperationInput(Operation oper, String slotID)
    {
        // Parts are matched by name. Any part other than slotID, eventTag and objType keeps its
        // existing value, and objType is set to "0" for every operation.
        Input input = oper.getInput();
        Part[] partArr = input.getPart();
        for (Part part : partArr)
        {
            if ("slotID".equals(part.getName()))
            {
                part.setValue(slotID);
            }
            if ("eventTag".equals(part.getName()))
            {
                part.setValue(String.valueOf(ALARM_TYPE_MW_LOF));
            }
            if ("objType".equals(part.getName()))
            {
                part.setValue("0");
            }
        }
        oper.setInput(input);
    }
}
