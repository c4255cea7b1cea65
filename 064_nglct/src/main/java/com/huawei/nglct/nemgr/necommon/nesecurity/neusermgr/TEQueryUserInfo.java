/*
 * Queries user details on a network element. Each input row becomes one copy of the sub-function's
 * first mapped command, and all copies are sent together. The first output of every command is
 * then appended to the first command, so one operation holds every result. handleMessage turns
 * those outputs into rows with per-row errors and an overall status. performBussinessProcess then
 * trims user names at the first NUL and converts time fields, removing rows whose stime or etime
 * is empty. The class declares its own neid, subfunc, inputData, operationList and outputData
 * fields, which hide any base-bean fields of the same names, and its own sendMessage reads this
 * class's operationList.
 */
package com.huawei.nglct.nemgr.necommon.nesecurity.neusermgr;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.QxMapping;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.gencfg.TETimeTocalizationSwitchBean;
import com.huawei.nglct.gencfg.TimeZoneDateBean;
import com.huawei.nglct.util.io.IOStreamConvertor;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.util.ArrayList;

/**
 * 该类是网元用户管理类,主要获得网元用户信息。<br>
 */
public class TEQueryUserInfo extends TENEExplorerBean
{
    /* 命令执行超时时间 */
    public static final int TIME_OUT = 10;
    
    /* 本地错误码 */
    private String errorCode1 = "37121";
    
    /* 存放操作数组 */
    public ArrayList<Operation> operationList = null;
    /* 网元对象 */
    public int neid;
    /* 子功能对象 */
    public SubFunc subfunc = null;
    /** 输入数据对象 */
    public Datainterface inputData = null;
    /** 输出数据对象 */
    public Datainterface outputData = new Datainterface();
    
    /**
     * 执行业务流程.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user, String ipAddress)
    {
        /* memeryData 未使用 */
        try
        {
            // These fields are set first because convertToOperation, sendMessage and convertDate
            // read them. convertToOperation and convertDate use this.neid rather than a parameter.
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            
            /* 1.构造要发送给被管网元的命令字 */
            this.operationList = convertToOperation(subFunc, inputData);
            
            /* 2.发送qx命令给命令管理器 */
            int result = sendMessage(neid);
            
            // On a non-zero send code no rows are built and only the error message for that code
            // is set.
            if (result == 0)
            {
                /**
                 * 将所有operation的第一条output加入到第一个operation中
                 */
                Operation descOperation = this.operationList.get(0);
                // The loop starts at 0, so the first command's own first output is appended to it
                // as well. Commands whose first output is null add nothing.
                int size = this.operationList.size();
                for (int i = 0; i < size; i++)
                {
                    Operation surceOperation = this.operationList.get(i);
                    if (null != surceOperation.getOutput(0))
                    {
                        descOperation.addOutput(surceOperation.getOutput(0));
                    }
                }
                // The rows produced here follow the order of descOperation's outputs after the
                // appends above.
                this.outputData = handleMessage(neid, subFunc, descOperation);
                
                // 去掉用户名中'\0'及其后的字符
                int rows = this.outputData.getBussinessParams().getRowParamsCount();
                // Walks rows from the last one down so that removeRowParams(i) does not shift rows
                // still to be visited.
                for (int i = rows - 1; i >= 0; i--)
                {
                    RowParams rowParam = outputData.getBussinessParams().getRowParams(i);
                    Param param = null;
                    if (rowParam.getParam().length == 0)
                    {
                        continue;
                    }
                    
                    // Every non-empty row is expected to carry neUserName. The name is then cut at
                    // its first NUL, so "ops\0junk" becomes "ops".
                    param = Datainterface.getParam(rowParam.getParam(),
                            "neUserName");
                    String value = param.getValue();
                    int leng = value.length();
                    for (int m = 0; m < leng; m++)
                    {
                        char temp = value.charAt(m);
                        if (temp == '\0')
                        {
                            value = value.substring(0, m);
                            break;
                        }
                    }
                    param.setValue(value);
                    
                    handleSpecialStr(descOperation);
                    // convertDate returns false when stime or etime is null or empty, and the
                    // whole row is then removed.
                    if (!convertDate(rowParam))
                    {
                        /* 去掉时间为空的行 */
                        outputData.getBussinessParams().removeRowParams(i);
                    }
                }
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            /** 收集消息日志 */
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
            
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("query usersInfo of " + neid + "failed");
            // Any exception is reported with the message for code 1090650120 and still logged.
            // Examples are get(0) on an empty command list or parseInt failing on a fault code.
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(1090650120));
            
            /** 收集消息日志 */
            if (isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        return outputData;
    }
    
    /**
     * Rewrites the time params of one row in place and reports whether the row is usable. stime
     * and etime are decoded from two-byte values into zero-padded digit strings. lastLoginDateTime
     * and pswmoditime are passed through the element's UTCToTime converter. The method returns
     * false as soon as stime or etime is null or empty, leaving later params of that row
     * unconverted; the caller then removes the row.
     */
    public boolean convertDate(RowParams rowParam)
    {
        int size = rowParam.getParamCount();
        for (int i = 0; i < size; i++)
        {
            Param timePara = rowParam.getParam(i);
            String timeStr = timePara.getValue();
            String name = timePara.getName();
            String temp;
            
            if (name.equalsIgnoreCase("stime") || "etime".equalsIgnoreCase(name))
            {
                if (null == timeStr || "".equals(timeStr))
                {
                    // 时间为空则该行无效
                    return false;
                }
                
                byte[] timeChar = timeStr.getBytes();
                StringBuffer tempBuf = new StringBuffer();
                int len = timeChar.length;
                // Uses the same decoding as handlertime in the user query. Each byte pair becomes
                // one number, values under 10 are padded so 9 becomes "09", and an odd trailing
                // byte is ignored.
                for (int j = 0; j + 2 <= len; j += 2)
                {
                    byte[] bTmp = new byte[2];
                    System.arraycopy(timeChar, j + 0, bTmp, 0, 2);
                    int tempValue = IOStreamConvertor.readPositiveShort(bTmp, 0);
                    
                    if (tempValue < 10)
                    {
                        String paddedValue = "0" + tempValue;
                        tempBuf.append(paddedValue);
                        continue;
                    }
                    tempBuf.append(tempValue);
                }
                temp = tempBuf.toString();
                timePara.setValue(temp);
                
            }
            
            if (name.equalsIgnoreCase("lastLoginDateTime")
                    || name.equalsIgnoreCase("pswmoditime"))
            {
                // The converter is looked up for each param by this.neid, so neid must be set
                // before this method is called.
                TimeZoneDateBean timeZoneDate = TETimeTocalizationSwitchBean
                        .getTimeZoneDateInstance(this.neid);
                String time_in = timeZoneDate.UTCToTime(timeStr);
                timePara.setValue(time_in);
            }
        }
        return true;
    }
    
    /**
     * 将操作数组中的所有命令发送给网元。<br>
     * 
     * @param neid 网元ID
     */
    @Override
    public int sendMessage(int neid)
    {
        int retCode = 0;
        // Sends this class's operationList with the timeout argument 10, the same value as
        // TIME_OUT. A null result leaves retCode at 0, which counts as success.
        OperationResult result = TENECommMgr.getInstance().sendCommand(neid, this.operationList, 10);
        if (null != result)
        {
            retCode = result.retCode;
        }
        return retCode;
    }
    
    /**
     * 该函数主要是转换网元返回对象数据到业务层输出数据对象中。
     * 
     * @param neid 网元ID
     * @param subfunc 子功能对象
     * @param descOperation 合并了所有返回结果的操作对象
     * @return 输出数据对象
     */
    public Datainterface handleMessage(int neid, SubFunc subfunc, Operation descOperation)
    {
        Operation operation = descOperation;
        
        if (null == operation)
        {
            return null;
        }
        
        RowParams rowparams = null;
        Output output = null;
        boolean succ = false;
        boolean fault = false;
        boolean row_succ = false;
        Datainterface outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        
        // With no outputs the status is success: succ is true and fault stays false, which gives
        // code 0 and no rows.
        if (operation.getOutputCount() == 0)
        {
            succ = true;
        }
        
        // 会根据错误码生成不同错误的错误码
        for (int row = 0, count = operation.getOutputCount(); row < count; row++)
        {
            output = operation.getOutput(row);
            
            // A first fault of 37926 on any output stops conversion at once. The result carries
            // only that error message, plus any rows already added.
            if (output.getFault(0).getCode().equals(String.valueOf(37926)))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
                return outputData;
            }
            
            rowparams = new RowParams();
            
            row_succ = handleRowError(neid, subfunc, rowparams, output);
            
            if (row_succ)
            {
                succ = true;
                
                // A row can succeed yet still hold errors when one fault is accepted and another
                // is not. That marks the overall result as partial.
                if (rowparams.getRowErrorsCount() > 0)
                {
                    fault = true;
                }
                
                // 对于没有用户的情况不要处理返回值
                if (!output.getFault(0).getCode().equals(String.valueOf(38662)))
                {
                    // Outputs whose first fault is 38662 still get a row, but with no params
                    // copied into it.
                    handleRowData(subfunc, rowparams, output);
                }
            }
            else
            {
                fault = true;
            }
            
            outputData.getBussinessParams().addRowParams(rowparams);
            row_succ = false;
        }
        
        outputData.setErrorMessage(new ErrorMessage());
        
        // If every row succeeded without errors the code is 0, if every row failed it is 2, and
        // any mix gives 1. For example, three outputs where one carries a real error give 1.
        if (succ && !fault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (!succ && fault)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }
        
        return outputData;
    }
    
    /**
     * Builds one param for each output column of the sub-function, in the sub-function's order,
     * with an empty string as the default value. Each matched part is removed from the output
     * after it is copied. When several parts share a name, the one with the highest index is used
     * first, and a later column of the same name takes the next one. Parts with no matching column
     * are ignored.
     */
    private void handleRowData(SubFunc subfunc, RowParams rowparams, Output output)
    {
        String tmpValue = "";
        String tmpName = "";
        Param param = null;
        
        int len = subfunc.getOutput().getParamCount();
        for (int col = 0; col < len; col++)
        {
            param = new Param(subfunc.getOutput().getParam(col).getName(), "");
            for (int tmpCol = output.getPartCount() - 1; tmpCol >= 0; tmpCol--)
            {
                tmpName = output.getPart(tmpCol).getName();
                if (tmpName.equals(param.getName()))
                {
                    tmpValue = output.getPart(tmpCol).getValue();
                    
                    /* 值为空时保留默认空串 */
                    if (null != tmpValue)
                    {
                        param.setValue(tmpValue);
                    }
                    output.removePart(output.getPart(tmpCol));
                    break;
                }
            }
            rowparams.addParam(param);
        }
    }
    
    /**
     * Adds each fault whose code is not 0, 38662 or the 37121 held in errorCode1 to the row as a
     * RowErrors entry. It returns true when at least one fault is accepted or when no errors were
     * added, so an output with no faults counts as success. If a fault has a code but no text, the
     * text is looked up from the error resources, which needs the code to be numeric.
     */
    private boolean handleRowError(int neid, SubFunc subfunc, RowParams rowparams, Output output)
    {
        
        String errorCode = "";
        String errorinfo = "";
        boolean row_succ = false;
        
        // qx中的错误码，包括本地错误码和返回的错误码
        for (int i = 0, faultlen = output.getFaultCount(); i < faultlen; i++)
        {
            errorCode = output.getFault(i).getCode();
            if (null == errorCode)
            {
                errorCode = "";
            }
            
            errorinfo = output.getFault(i).getValue();
            if (null == errorinfo)
            {
                errorinfo = "";
            }
            
            if ("0".equals(errorCode) || errorCode.equals(String.valueOf(38662))
                    || errorCode.equals(errorCode1))
            {
                row_succ = true;
            }
            else
            {
                RowErrors rowError = new RowErrors();
                
                ErrorMessage errorMessage = new ErrorMessage();
                
                errorMessage.setErrorcode(errorCode);
                
                if (!"".equals(errorCode) && "".equals(errorinfo))
                {
                    errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
                }
                else
                {
                    errorMessage.setErrorinfo(errorinfo);
                }
                rowError.setErrorMessage(errorMessage);
                rowparams.addRowErrors(rowError);
            }
        }
        
        if (rowparams.getRowErrorsCount() == 0)
        {
            row_succ = true;
        }
        
        return row_succ;
    }
    
    /**
     * 转换Qx数据到业务层结构数据
     * 
     * @param subfunc SubFunc对象
     * @param inputData Datainterface对象
     * @return 操作对象
     */
    private ArrayList<Operation> convertToOperation(SubFunc subfunc, Datainterface inputData)
    {
        BussinessParams businessparams = inputData.getBussinessParams();
        
        /* 每行输入数据生成一个该子功能第一个命令字对应的操作 */
        ArrayList<Operation> operationList = new ArrayList<Operation>();
        Operation operation = null;
        QxMapping qxmapping = null;
        Input input = null;
        RowParams rowparams = null;
        int paramCount = 0;
        
        for (int row = 0, rowlen = businessparams.getRowParamsCount(); row < rowlen; row++)
        {
            rowparams = businessparams.getRowParams(row);
            
            paramCount = rowparams.getParamCount();
            // Mapping index 0 is always used, so every row produces the same command and only the
            // input values differ.
            qxmapping = subfunc.getQxMapping(0);
            
            /** create operation */
            operation = TECreateObjectFactory.getOperation(neid, qxmapping.getContent());
            
            /** fill qx input parts */
            input = operation.getInput();
            
            // Matching is case-insensitive and stops at the first param with the part's name.
            // Parts with no matching param, or whose param value is null, keep the value they had
            // when the operation was created.
            for (int part = 0, partlen = input.getPartCount(); part < partlen; part++)
            {
                for (int param = 0; param < paramCount; param++)
                {
                    if (input.getPart(part).getName()
                            .equalsIgnoreCase(rowparams.getParam(param).getName()))
                    {
                        /* 值为空时不设置 */
                        if (null != rowparams.getParam(param).getValue())
                        {
                            input.getPart(part).setValue(rowparams.getParam(param).getValue());
                        }
                        break;
                    }
                }
            }
            
            // No input rows produce an empty list, which makes get(0) in performBussinessProcess
            // throw and end in the exception handler.
            operationList.add(operation);
        }
        
        return operationList;
    }
    
    /**
     * Normalises every part of every output in place, skipping parts with a null type. For string
     * parts, a null value becomes an empty string and any other value goes through
     * IOStreamConvertor.replaceSpecialStr. For non-string parts, a null value becomes "-1".
     */
    public void handleSpecialStr(Operation operation)
    {
        if (null == operation)
        {
            return;
        }
        
        Output output = null;
        String type = "";
        String value = "";
        
        for (int i = 0, len = operation.getOutputCount(); i < len; i++)
        {
            output = operation.getOutput(i);
            
            for (int index = 0, partsize = output.getPartCount(); index < partsize; index++)
            {
                type = output.getPart(index).getType();
                value = output.getPart(index).getValue();
                
                if (null == type)
                {
                    continue;
                }
                
                if (type.equalsIgnoreCase("string"))
                {
                    if (null == value)
                    {
                        value = "";
                    }
                    else
                    {
                        value = IOStreamConvertor.replaceSpecialStr(value);
                    }
                }
                else
                {
                    if (null == value)
                    {
                        value = "-1";
                    }
                }
                
                output.getPart(index).setValue(value);
            }
        }
    }
}
