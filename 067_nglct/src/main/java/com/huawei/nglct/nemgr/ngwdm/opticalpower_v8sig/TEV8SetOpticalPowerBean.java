/*
 * Validates and sends optical power threshold settings for one board, then rebuilds the rows
 * returned to the caller. performBussinessProcess rejects the whole request if any edited
 * reference value is neither a number nor "/", and otherwise hands it to the parent.
 * getSetOperationList changes the reptype of threshold set commands when the board supports it,
 * and stores the input. fillOutput later reads that stored input to recompute power states and
 * merge error rows. When the parent finds no commands, handleOperationListEmpty sets isOpersEmpty
 * so performBussinessProcess still writes a log entry.
 */
package com.huawei.nglct.nemgr.ngwdm.opticalpower_v8sig;

import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.model.configmodel.TESpecialAttrMgr;
import com.huawei.nglct.nelist.model.datamgr.TEBoardConfigurationDataMgr;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.trans.gnlcfg.frame.cmd.TEGenCfgFunCmd;
import com.huawei.trans.gnlcfg.service.explorer.TEGenCfgSetBean;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TEV8SetOpticalPowerBean extends TEGenCfgSetBean
{

    /**
     * Set by getSetOperationList and read by fillOutput and the log call, so it must be set before
     * handleMessage or handleOperationListEmpty runs.
     */
    private Datainterface inputData = null;

    /**
     * Written as the modify time into NM_DB_ATTR_ARRAY[2] or [3] whenever the matching reference
     * value was edited.
     */
    private long modifyTime = 0;
    
    /**
     * Set by handleOperationListEmpty; performBussinessProcess checks it after the parent returns
     * and then writes the log itself.
     */
    private boolean isOpersEmpty = false;
    
    /** 告警门限设置命令使用的reptype。*/
    private static final String IOP_REPTYPE_154 = "154";
    
    /**
     * 业务层入口函数，先校验输入的光功率值是否合法
     * @param neid 网元id
     * @param subFunc 子功能
     * @param inputData 输入数据
     * @param memeryData 内存数据
     * @param user 用户
     * @param ipAddress IP地址
     * @return datainterface对象
     */
    public Datainterface performBussinessProcess(int neid,
            SubFunc subFunc, Datainterface inputData,
            Datainterface memeryData, String user, String ipAddress)
    {
        // Checks the NM_DB_ATTR_ARRAY entries at indexes 0, 1, 4 and 5 in every row. Only params
        // that exist, have a value and carry the modify flag are tested, so unedited values never
        // block a set.
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param param = null;
        boolean isInvalidParam = false;
        int size = (inputData.getBussinessParams().getRowParamsCount());
        for (int i = 0; i < size; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0]);
            if ((null != param) && (null != param.getValue())
                    && param.getModifyFlag() && (!isNumeric(param.getValue())))
            {
                // The loop keeps going after a failure; one bad value in any row is enough to
                // reject the whole request.
                isInvalidParam = true;
            }
            
            param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1]);
            if ((null != param) && (null != param.getValue())
                    && param.getModifyFlag() && (!isNumeric(param.getValue())))
            {
                isInvalidParam = true;

            }
            
            // 对输入的标准参考光功率值键入的合法性判断
            param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4]);
            if (null != param && null != param.getValue() && param.getModifyFlag()
                    && (!isNumeric(param.getValue())))
            {
                isInvalidParam = true;
            }
            // 对输入的标准参考输出光功率值键入的合法性判断
            param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5]);
            if (null != param && null != param.getValue() && param.getModifyFlag()
                    && (!isNumeric(param.getValue())))
            {
                isInvalidParam = true;
            }
        }
        
        // On rejection the parent is not called, so no command is sent, and a new Datainterface
        // holding only the error message is returned.
        if (isInvalidParam)
        {
            outputData = new Datainterface();
            outputData
                    .setErrorMessage(TEErrorResourceUtil.getErrorMessage(1107427165));
        }
        else
        {
            super.performBussinessProcess(neid, subFunc, inputData, memeryData,
                    user, ipAddress);
            
            // 操作列表为空时补写一条日志
            if (isOpersEmpty)
            {
                // Logs with the stored this.inputData rather than the parameter of the same name.
                writeLog(neid, subFunc, this.inputData, user, ipAddress, outputData);                
            }
        }
        
        return outputData;
    }
    
    /**
     * 光功率的阀值可能要求被删除，此时输入为“/”，因此判断其是否是数字或“/”。
     * @param str 输入的字符串
     * @return 返回是否是数字
     */
    private boolean isNumeric(String str)
    {
        // Accepts an optional minus, at least one digit, then an optional dot and digits. "-3.5"
        // and "12." pass, ".5" and "1e3" fail, and "/" passes through the separate check.
        Pattern pattern = Pattern.compile("-?[0-9]+\\.?[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches() && !"/".equals(str))
        {
            return false;
        }
        return true;
    }

    @Override
    public ArrayList getSetOperationList(TEGenCfgFunCmd funCmd,
            Datainterface inputData)
    {
        // The reptype change is made on the parent's list before it is returned, and the input is
        // kept for fillOutput and logging.
        ArrayList operList = super.getSetOperationList(funCmd, inputData);
        refreshOperListInputRepType(operList, inputData);
        this.inputData = inputData;
        return operList;
    }

    /**
     * 单板支持告警ID 154时，将告警门限设置命令的reptype改为154
     * @param operList 命令列表
     * @param inputDat 调用配置接口时传入的参数
     */
    private void refreshOperListInputRepType(ArrayList operList,
            Datainterface inputDat)
    {
        // neid and slotid are read only from row 0, and the board type they give decides for the
        // whole list; a missing param or non-numeric text throws here.
        String neID = inputDat.getBussinessParams()
                .getRowParams(0).getParam("neid").getValue();
        String slotID = inputDat.getBussinessParams()
                .getRowParams(0).getParam("slotid").getValue();
        int boardType = TEBoardConfigurationDataMgr.getInstance()
                .getBoardType(Integer.valueOf(neID), Integer.valueOf(slotID));
        
        // Checked by board type rather than by slot; when unsupported, the list is returned as the
        // parent built it.
        boolean isSupportAlarmthAlarmid154 = TESpecialAttrMgr.getInstance()
                .isCPSupportByType(boardType, "TE_FUNC_CFG_WDM_PM",
                        "OTN_ATTR_SUPPORT_ALARMTH_ALARMID_154");
        if (isSupportAlarmthAlarmid154)
        {
            Operation oper = null;
            int operSize = operList.size();
            for (int index = 0; index < operSize; index++)
            {
                oper = (Operation) operList.get(index);
                // Every NSCMD_CFG_SET_ALM_TH command gets reptype IOP_REPTYPE_154; other commands
                // are left as built.
                if (oper.getName().equals("NSCMD_CFG_SET_ALM_TH"))
                {
                    oper.getInput().getPart("reptype").setValue(IOP_REPTYPE_154);
                }
            }
        }
    }

    public void handleMessage(int neid, SubFunc subfunc,
            ArrayList operationList, ArrayList filterErrorCodeList)
    {
        // fillOutput runs after the parent has handled the replies, so it can merge any extra rows
        // the parent put in outputData.
        super.handleMessage(neid, subfunc, operationList, filterErrorCodeList);
        // 填NE返回的参数，主要填光功率状态
        fillOutput();
    }

    
    /**
     * 当配置接口指定的operationList为空时调用
     *
     * @param neid 网元ID
     * @param subFunc 子功能号
     * @param operationList 操作命令
     * @return 业务层返回结果
     */
    protected Datainterface handleOperationListEmpty(int neid, SubFunc subFunc,
            ArrayList operationList)
    {
        // Flags the empty case for performBussinessProcess and builds the output from resource
        // code 0 and the stored input.
        isOpersEmpty = true;
        outputData = new Datainterface();
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        fillOutput();
        return outputData;
    }

    /**
     * 填写输出
     */
    private void fillOutput()
    {
        // Edits the stored input rows in place and then makes them the business params of
        // outputData.
        BussinessParams bussinessparams = inputData.getBussinessParams();
        RowParams rowparams = null;
        Param param = null;
        String stdValue = null;
        String powerValue = null;
        // 参考光功率，未取到时为空
        String minRefValue = null;
        String maxRefValue = null;
        int size = (bussinessparams.getRowParamsCount());
        for (int i = 0; i < size; i++)
        {
            rowparams = bussinessparams.getRowParams(i);
            param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[0]);
            // 接收参考光功率
            if ((null != param) && (null != param.getValue())
                    && param.getModifyFlag())
            {
                // Receive side: when NM_DB_ATTR_ARRAY[0] was edited, its value is the standard.
                // The state in OTHER_ATTR_ARRAY[2] is recomputed from the current power in
                // OTHER_ATTR_ARRAY[0] and the reference bounds at indexes 4 and 5. These inputs
                // are reset to null first, so a missing param never reuses a value from an earlier
                // row.
                stdValue = param.getValue();
                powerValue = null;
                minRefValue = null;
                maxRefValue = null;
                param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[2]);
                param.setValue(String.valueOf(modifyTime));
                // 当前光功率
                param = rowparams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[0]);
                if (null != param)
                {
                    powerValue = param.getValue();
                }
                // 最小参考光功率
                param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[4]);
                if (null != param)
                {
                    minRefValue = param.getValue();
                }
                
                // 最大参考光功率
                param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[5]);
                if (null != param)
                {
                    maxRefValue = param.getValue();
                }
                
                // 重新计算光功率状态
                param = rowparams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[2]);
                if (null == param)
                {
                    // The state param is created when the row lacks it, so every edited row ends
                    // up with a state value.
                    param = new Param();
                    rowparams.addParam(param);
                    param.setName(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[2]);
                }
                param.setValue(getPowStateVal(stdValue, powerValue, minRefValue,
                        maxRefValue));
            }

            // 输出参考光功率
            param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[1]);
            // The send side works the same way with OTHER_ATTR_ARRAY[1] and [3], but passes "-"
            // for both reference bounds instead of row values.
            if ((null != param) && (null != param.getValue())
                    && param.getModifyFlag())
            {
                stdValue = param.getValue();
                powerValue = null;
                param = rowparams.getParam(TEV8OpticalPowerUtil.NM_DB_ATTR_ARRAY[3]);
                param.setValue(String.valueOf(modifyTime));
                // 当前光输出功率
                param = rowparams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[1]);
                if (null != param)
                {
                    powerValue = param.getValue();
                }
                
                // 重新计算光功率状态
                param = rowparams.getParam(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[3]);
                if (null == param)
                {
                    param = new Param();
                    rowparams.addParam(param);
                    param.setName(TEV8OpticalPowerUtil.OTHER_ATTR_ARRAY[3]);
                }
                param.setValue(getPowStateVal(stdValue, powerValue, "-", "-"));
            }
        }
        
        // 填写所有错误参数及对应错误码
        if (null != outputData.getBussinessParams())
        {
            // Rows in outputData beyond the input row count are treated as error rows and appended
            // to the input; e.g. 2 input rows and 5 output rows append output rows 2, 3 and 4.
            // With fewer output rows the count is negative and nothing is added.
            int inputCount = inputData.getBussinessParams().getRowParamsCount();
            int rowErrCount = outputData.getBussinessParams().getRowParamsCount()
                    - inputCount;
            for (int i = 0; i < rowErrCount; i++)
            {
                bussinessparams.addRowParams(outputData.getBussinessParams()
                        .getRowParams(inputCount + i));
            }
        }        
        outputData.setBussinessParams(bussinessparams);
    }
    
    /**
     * 计算光功率状态值
     *
     * @param stdValue 标准功率
     * @param powerValue 当前功率
     * @param minRefValue 最小参考功率
     * @param maxRefValue 最大参考功率
     * @return 返回光功率状态
     */
    private String getPowStateVal(String stdValue, String powerValue,
            String minRefValue, String maxRefValue)
    {
        // All four strings are turned into ints by getNormalValue before getPowStat compares them,
        // so how null or "-" is treated depends on getNormalValue.
        int power = TEV8OpticalPowerUtil.getNormalValue(powerValue);
        int stdPower = TEV8OpticalPowerUtil.getNormalValue(stdValue);
        int minRefPower = TEV8OpticalPowerUtil.getNormalValue(minRefValue);
        int maxRefPower = TEV8OpticalPowerUtil.getNormalValue(maxRefValue);
        return TEV8OpticalPowerUtil.getPowStat(power, stdPower, minRefPower, maxRefPower);
    }
    
}
