/*
 * Applies alarm-suppression settings, and alarm severities where given, for each row of the input.
 * performBussinessProcess stores its arguments in inherited fields. For every row it adds an
 * NSCMD_ALM_SET_MONSTATE_EX_FOR_ASON operation filled by setQXData, plus an
 * NSCMD_ALM_SET_SEVERITY_EX operation filled by setServityQXData when the row carries
 * alarmSeverity. The list is sent once: a zero result goes to the inherited handleMessage, any
 * other result becomes the error message, and the operation log follows when isNeedOperationlog
 * allows. Both fill methods share the rule that a textParam of "undefined" is replaced by a hex
 * form of textLocalParam.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;

public class TESetAsonAlarmSuppressBean extends TEAsonCPWriteLogBean
{

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // These fields are set before building because both fill methods read the row data
            // through this.inputData; outputData and operationList are reset on each call.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = new ArrayList();

            int operationNum = inputData.getBussinessParams().getRowParamsCount();

            // A failure while building is logged and nothing is sent; null is returned as for
            // any other failure.
            try
            {
                // Operations go in row order, with each row's state operation before its optional
                // severity one. Two rows where only the first has alarmSeverity give state 0,
                // severity 0, state 1.
                for (int i = 0; i < operationNum; i++)
                {
                    // A fresh operation is fetched for each fill, and the fill methods return
                    // oper.clone() rather than oper itself.
                    Operation oper = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ALM_SET_MONSTATE_EX_FOR_ASON");
                    Operation operation = this.setQXData(oper, i);

                    operationList.add(operation);

                    oper = TECreateObjectFactory.getOperation(neid,
                            "NSCMD_ALM_SET_SEVERITY_EX");

                    operation = this.setServityQXData(oper, i);
                    if (null != operation)
                    {
                        operationList.add(operation);
                    }
                }
            }
            catch (Exception e)
            {
                TELogFactory.getNormalLogger().error(
                        "TESetAsonAlarmSuppressBean.performBussinessProcess() fail!", e);
                return null;
            }

            // When nothing was built because there are no rows, the result is error code 0
            // without sending.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;

            }

            int result = this.sendMessage(neid);

            if (result == 0)
            {
                this.handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData
                        .setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));

            }

            if (isNeedOperationlog())
            {
                this.writeLog(neid, subfunc, inputData, user, ipAddress,
                        outputData);
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error(
                    "performBussinessProcess fail!", e);
            // Failures outside the build loop, in sending, reply handling or logging, also give
            // null instead of a partly filled outputData.
            return null;
        }

        return outputData;
    }

    /**
     * 设置告警抑制状态的QX参数
     *  
     */
    private Operation setQXData(Operation oper, int index)
    {
        // Each row must carry alarmID, suppressState, objType, textLength, textParam and
        // textLocalParam. A missing param makes getValue fail, which is caught by the build try
        // and returns null.
        RowParams currentRowParam = inputData.getBussinessParams()
                .getRowParams(index);
        String alarmID = currentRowParam.getParam("alarmID").getValue();
        String suppressState = currentRowParam.getParam("suppressState").getValue();
        String objType = currentRowParam.getParam("objType").getValue();
        String paraLen = currentRowParam.getParam("textLength").getValue();
        String objPara = currentRowParam.getParam("textParam").getValue();
        String textLocalParam = currentRowParam.getParam("textLocalParam").getValue();
        Input input = oper.getInput();

        Part part = input.getPart("alarmID");
        part.setValue(alarmID);

        part = input.getPart("suppressState");
        part.setValue(suppressState);

        // reserve is always sent as the fixed value 255.
        part = input.getPart("reserve");
        part.setValue("255");

        part = input.getPart("objType");
        part.setValue(objType);
        
        part = input.getPart("textLength");
        part.setValue(paraLen);

        part = input.getPart("textParam");
        // When textParam is "undefined", the segment after the first "=" in textLocalParam is
        // hex-encoded by converIPStringToHex and sent; "key=value" yields "value". textLength is
        // then overwritten with half the hex length, so 8 hex characters give "4". Without an "=",
        // index 1 does not exist and the split throws.
        if(objPara.equals("undefined"))
        {
            textLocalParam = textLocalParam.split("=")[1];
            textLocalParam = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(textLocalParam);
            part.setValue(textLocalParam);

            part = input.getPart("textLength");
            part.setValue(String.valueOf(textLocalParam.length()/2));
        }
        else
        {
            part.setValue(objPara);
        }

        return (Operation) oper.clone();
    }

    /**
     * 设置告警级别的QX参数，未指定告警级别时返回null
     *  
     */
    private Operation setServityQXData(Operation oper, int index)
    {
        RowParams currentRowParam = inputData.getBussinessParams()
                .getRowParams(index);
        String alarmID = currentRowParam.getParam("alarmID").getValue();
        // A row without alarmSeverity gets no severity operation, so the caller adds only its
        // state operation.
        if(null ==  currentRowParam.getParam("alarmSeverity"))
        {
            return null;
        }
        String alarmSeverity = currentRowParam.getParam("alarmSeverity").getValue();
        String objType = currentRowParam.getParam("objType").getValue();
        String paraLen = currentRowParam.getParam("textLength").getValue();
        String objPara = currentRowParam.getParam("textParam").getValue();
        String textLocalParam = currentRowParam.getParam("textLocalParam").getValue();
        Input input = oper.getInput();

        Part part = input.getPart("alarmID");
        part.setValue(alarmID);

        part = input.getPart("alarmSeverity");
        part.setValue(alarmSeverity);

        part = input.getPart("reserve");
        part.setValue("255");

        // This operation's input names parts differently: objType falls back to "objtype", and the
        // length and text go to "paralen" and "objpara" instead of textLength and textParam.
        part = input.getPart("objType");
        if(part == null)
        {
            part = input.getPart("objtype");
        }
        part.setValue(objType);
        
        part = input.getPart("paralen");
        part.setValue(paraLen);

        part = input.getPart("objpara");
        // The same "undefined" rule as in setQXData, applied to objpara and paralen.
        if(objPara.equals("undefined"))
        {
            textLocalParam = textLocalParam.split("=")[1];
            textLocalParam = TEAsonAlarmSuppressStrategyFactory.converIPStringToHex(textLocalParam);
            part.setValue(textLocalParam);

            part = input.getPart("paralen");
            part.setValue(String.valueOf(textLocalParam.length()/2));
        }
        else
        {
            part.setValue(objPara);
        }

        return (Operation) oper.clone();
    }
}
