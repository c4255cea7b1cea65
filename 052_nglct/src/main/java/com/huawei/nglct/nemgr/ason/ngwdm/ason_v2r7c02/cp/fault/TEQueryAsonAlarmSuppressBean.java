/*
 * Queries alarm-suppression state for the rows of the input and shapes the reply for display.
 * performBussinessProcess stores its arguments in inherited fields, has setQXData build one
 * NSCMD_ALM_GET_MONSTATE_EX_FOR_ASON operation per row whose objType is not "69", sends the list,
 * and on success passes it to handleMessage. handleMessage converts the replies to a Datainterface
 * and rewrites row error text through TEAsonAlarmSuppressStrategyFactory. When the error code is
 * "0" or "1" it also adds alarm names to rows whose alarm passes the ason_Controlpanel filter and
 * drops other error-free rows. Once a send has been tried, the operation log is written when
 * isNeedOperationlog allows it.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.fault;

import com.huawei.nglct.cbb.alarm.TEAlmFilterMgr;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nemgr.ason.ngwdm.ason_v2r7c02.cp.TEAsonCPWriteLogBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.HashMap;

public class TEQueryAsonAlarmSuppressBean extends TEAsonCPWriteLogBean
{
    private static final int EQTYPE = 1;

    /**
     * Key under which TEAlmFilterMgr is asked whether an alarm ID belongs to the shown set; rows
     * whose alarm is not in that set are treated as filtered.
     */
    public static final String ASONCONTROLPANEL = "ason_Controlpanel";

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        try
        {
            // These fields must be set before setQXData runs, because it reads inputData and neid
            // from them; outputData and operationList are reset so nothing from an earlier call
            // carries over.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            outputData = new Datainterface();
            operationList = new ArrayList();

            // 业务特定的QX信息。
            this.setQXData(operationList);
            // When there are no rows, or every row has objType "69", nothing is built, so error
            // code 0 is returned without sending and without an operation log.
            if (null == operationList || operationList.size() == 0)
            {
                outputData.setErrorMessage(TEErrorResourceUtil
                        .getErrorMessage(0));
                return outputData;
            }

            // sendMessage works on the inherited operationList; a non-zero result skips reply
            // handling and is turned into the error message instead.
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
            // Any exception, from building, sending or handling, yields null rather than a partly
            // filled outputData.
            return null;
        }
        return outputData;
    }

    @Override
    public void handleMessage(int neid, ArrayList operationList,
            SubFunc subfunc, ArrayList filterErrorCodeList)
    {
        // outputData is replaced here by the converted replies, so any error message set earlier
        // is discarded; filterErrorCodeList is passed straight to the converter.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc,
                operationList, filterErrorCodeList);
        BussinessParams bussinessParams = outputData.getBussinessParams();
        // With no rows there is nothing to rewrite or name.
        if (bussinessParams.getRowParamsCount() <= 0)
        {
            return;
        }
        String errorCode = outputData.getErrorMessage().getErrorcode();
        // Codes other than "0" and "1" only get their error text rewritten; the else branch below
        // also names and filters rows.
        if (!"0".equals(errorCode) && !"1".equals(errorCode))
        {
            int size = bussinessParams.getRowParamsCount();
            for (int i = 0; i < size; i++)
            {
                RowParams rowParams = bussinessParams.getRowParams(i);
                // Errors are walked from the end so that removeRowErrors can drop one without
                // shifting those still to visit. An error with both textParam and textParam1 has
                // textParam set to textParam1's value, then replaced by getErrorMsgBoxStr for this
                // neid. An error lacking either param is removed only while more than one remains,
                // so a row that had errors keeps at least one.
                for (int j = rowParams.getRowErrorsCount() - 1; j >= 0; j--)
                {
                    Param textParam_ori = rowParams.getRowErrors(j).getParam(
                            "textParam");
                    Param textParam_ext = rowParams.getRowErrors(j).getParam(
                            "textParam1");
                    String tmpStr;
                    String value;
                    if (textParam_ori != null && textParam_ext != null)
                    {
                        textParam_ori.setValue(textParam_ext.getValue());
                        tmpStr = textParam_ori.getValue();
                        value = TEAsonAlarmSuppressStrategyFactory
                                .getErrorMsgBoxStr(neid, tmpStr);
                        textParam_ori.setValue(value);
                    }
                    else
                    {
                        if (rowParams.getRowErrorsCount() > 1)
                        {
                            rowParams.removeRowErrors(rowParams.getRowErrors(j));
                        }                  
                    }
                }
            }
        }
        else
        {
            // 补齐告警名称
            HashMap alarmList = TENEListConstant.getInstance().getAlmData();
            // The array is taken before the loop and walked from the last index down, so
            // removeRowParams(i) never shifts a row that is still to be visited and array indices
            // keep matching bussinessParams.
            RowParams[] rowParamses = bussinessParams.getRowParams();
            for (int i = rowParamses.length - 1; i >= 0; i--)
            {
                RowParams rowparams = rowParamses[i];
                Param param = rowparams.getParam("alarmID");
                // A row is kept and named only when it has an alarmID other than "0" that the
                // ason_Controlpanel filter contains; a non-numeric alarmID makes parseInt throw,
                // which ends in the null return of performBussinessProcess.
                if (param != null
                        && !"0".equals(param.getValue())
                        && TEAlmFilterMgr.getInstance().isContainAlarm(
                                ASONCONTROLPANEL,
                                Integer.parseInt(param.getValue())))
                {
                    // 根据AeID获取告警名称
                    int alarmID = Integer.parseInt(param.getValue());
                    String alarmName = alarmID + "";
                    // The name is looked up first under key (1, alarmID), then under (10,
                    // alarmID); if neither matches, the ID itself becomes the name, so an alarmID
                    // of 4321 missing from both keys gives alarmName "4321".
                    TEAlarmKey alarmKey = new TEAlarmKey(1, alarmID);
                    TEAlarmData almData = (TEAlarmData) alarmList.get(alarmKey);
                    if (almData == null)
                    {
                        alarmKey = new TEAlarmKey(10, alarmID);
                        almData = (TEAlarmData) alarmList.get(alarmKey);
                    }
                    if (almData != null)
                    {
                        alarmName = almData.getAeName();
                    }
                    param = new Param("alarmName", alarmName);
                    rowparams.addParam(param);
                }
                else
                {
                    // A filtered row without errors is removed. One with errors is kept, and its
                    // error text is rewritten under the same rules as the branch above.
                    if (rowparams.getRowErrorsCount() == 0)
                    {
                        // 需要过滤的行，无错误时删除
                        bussinessParams.removeRowParams(i);
                    }
                    else
                    {
                        for (int j = rowparams.getRowErrorsCount() - 1; j >= 0; j--)
                        {
                            Param textParam_ori = rowparams.getRowErrors(j)
                                    .getParam("textParam");
                            Param textParam_ext = rowparams.getRowErrors(j)
                                    .getParam("textParam1");
                            String tmpStr;
                            String value;
                            if (textParam_ori != null && textParam_ext != null)
                            {
                                textParam_ori.setValue(textParam_ext.getValue());
                                tmpStr = textParam_ori.getValue();
                                value = TEAsonAlarmSuppressStrategyFactory
                                        .getErrorMsgBoxStr(neid, tmpStr);
                                textParam_ori.setValue(value);
                            }
                            else
                            {
                                if (rowparams.getRowErrorsCount() > 1)
                                {
                                    rowparams.removeRowErrors(rowparams
                                            .getRowErrors(j));
                                }                    
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置QX的参数
     * 
     */
    protected void setQXData(ArrayList operationList)
    {
        // 先取得入参数据
        RowParams[] rowParams = inputData.getBussinessParams().getRowParams();
        // One operation is built per row, except for rows with objType "69". Each operation comes
        // fresh from TECreateObjectFactory and is filled by the strategy that getQueryStrategy
        // picks for that objType. For example, rows with objTypes "69", "3" and "5" add only two
        // operations, in row order.
        for (int i = 0; i < rowParams.length; i++)
        {
            RowParams currentRowParam = inputData.getBussinessParams()
                    .getRowParams(i);
            String objType = currentRowParam.getParam("objType").getValue();

            if (!"69".equals(objType))
            {
                Operation oper = TECreateObjectFactory.getOperation(neid,
                        "NSCMD_ALM_GET_MONSTATE_EX_FOR_ASON");
                Input input = oper.getInput();

                TEAsonAlarmSuppressStrategy strategy = TEAsonAlarmSuppressStrategyFactory
                        .getQueryStrategy(objType);
                // 获得操作部件数据。
                strategy.performBusiness(inputData, input);
                operationList.add(oper);
            }
        }
    }
}
