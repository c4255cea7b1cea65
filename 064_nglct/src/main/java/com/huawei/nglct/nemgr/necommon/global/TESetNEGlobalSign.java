/*
 * Sets a global sign on each network element named in the request rows and builds one combined
 * result for them. subFuncProcessed walks the rows in order. For each row it converts the request
 * to operations, stores the row's charset for the element and sends the command. It then passes
 * the return code to handleMessage, which appends result rows to a shared BussinessParams and
 * counts failures in failedNeCount, and after that it calls writeLog. Once the loop ends, the
 * failure count picks the overall error message. getDetailStr and getOperResult read the subfunc
 * field, so they depend on subFuncProcessed having set it first.
 */
package com.huawei.nglct.nemgr.necommon.global;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListInterface;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TECharsetConverter;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.TENECommMgr;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

/**
 * <一句话功能简述>网元全局标识设置<br>
 * <功能描述>1.将输入转换为操作 2.发送报文 3.设置成功时，将字符集保存为网元全局标识
 * 4.将输出转换为结果数据信息<br>
 */
public class TESetNEGlobalSign implements TENEListInterface
{
    /**
     * Rebuilt at the start of each subFuncProcessed call and returned from it. If an exception
     * escapes the row loop, it is returned with no business params and no error message set.
     */
    private Datainterface outputData = null; // 返回结果数据

    /**
     * Raised by handleMessage once for each non-zero return code and once for each returned row
     * that carries errors. subFuncProcessed compares it with the request row count. It is set to 0
     * only when the instance is created.
     */
    private int failedNeCount = 0; // 失败的网元个数

    /**
     * Passed unchanged to sendCommand for every element.
     */
    private static final int TIME_OUT = 60; // 超时时间

    // 子功能
    private SubFunc subfunc = null;

    /**
     * Relative path built with File.separator so it suits the host file system; it is given to
     * convertToOperation for every row.
     */
    private String QX_DES_PATH = "conf" + File.separator + "qxdescrib.xml";

    /**
     * <一句话功能简述>具体执行处理函数<br>
     * 
     * @param SubFunc subFunc 子功能
     * @param Datainterface inputData 传入的数据
     * @return 向上传递的数据
     */
    public Datainterface subFuncProcessed(SubFunc subFunc, Datainterface inputData, String ipAddress)
    {
        // 子功能
        subfunc = subFunc;

        // 结构化的数据信息
        outputData = new Datainterface();

        // Shared accumulator: handleMessage appends each element's result or error rows here, and
        // after the loop it becomes the business params of outputData.
        BussinessParams returnBParams = new BussinessParams(); // 多条数据信息

        // An exception in the loop or in the summary stops the remaining rows. It is only logged,
        // and outputData is returned as it stands.
        try
        {
            // 传入的多条数据
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            // 操作
            ArrayList<Operation> operationList = null;
            // 逐条处理数据
            for (int i = 0; i < rParams.length; i++)
            {
                // Each row must carry neid and charset params. A missing param, or a neid that is
                // not numeric for the Integer.parseInt calls below, throws and ends the whole
                // loop.
                String neid = rParams[i].getParam("neid").getValue();

                // The charset is stored for the element through putCharset before any command is
                // sent, so it stays recorded even if the command later fails.
                String charset = rParams[i].getParam("charset").getValue();

                // 将输入数据转化为操作
                operationList = TEDataConverter.convertToOperation(subFunc, inputData,
                        QX_DES_PATH);

                // 存储该网元字符集
                TENECommMgr.getInstance().putCharset(Integer.parseInt(neid),
                        TECharsetConverter.convertNECharset(charset));
                // When conversion gives an empty operation list, sending, result handling and
                // logging are all skipped for that row, and it is not counted as failed.
                if (operationList.size() > 0)
                {
                    // 发送报文
                    OperationResult result = TECommuNEMgr.getInstance().sendCommand(
                            Integer.parseInt(neid), operationList, TIME_OUT, subFunc);
                    // Only the return code of the send result is used. handleMessage also updates
                    // returnBParams and failedNeCount as side effects.
                    Datainterface tmp = handleMessage(Integer.parseInt(neid), operationList,
                            subFunc, result.retCode, returnBParams);
                    // writeLog reads the error code and result rows from the Datainterface built
                    // for this element, not from outputData.
                    writeLog(Integer.parseInt(neid), subfunc, inputData, TESysManagerBean
                            .getInstance().getSysUser(), ipAddress, tmp);
                }

            }

            ErrorMessage bigErr = null;
            // Worked example: of three request rows, one failure gives count 1, which is neither 0
            // nor 3, so message 1 is chosen. All three failed gives message 2, and none failed
            // gives message 0. writeLog treats codes 1 and 2 as these mixed and all-failed
            // summaries.
            if (failedNeCount == 0)
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(0);
            }
            else if (failedNeCount == rParams.length)
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(2);
            }
            else
            {
                bigErr = TEErrorResourceUtil.getErrorMessage(1);
            }
            outputData.setBussinessParams(returnBParams);
            outputData.setErrorMessage(bigErr);
        }
        catch (Exception ex)
        {
            // Failures are only logged, so the caller gets outputData back and has to check it for
            // a missing error message.
            TELogFactory.getNormalLogger().error(
                    "TESetNEGlobalSign.subFuncProcessed() fail!", ex);
        }
        return outputData;
    }

    /**
     * <一句话功能简述>处理命令的结果信息<br>
     * 1. 判断是失败还是成功 2. 成功时保存网元全局标识,设置返回的数据信息
     * 
     * @param ArrayList<Operation> operationList
     * @param SubFunc subfunc
     * @param returnBParams 需要返回的数据信息
     * @return Datainterface
     */
    public Datainterface handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc, int retCode, BussinessParams returnBParams)
    {
        Datainterface temp = null;

        // 失败
        if (retCode != 0)
        {
            // On a non-zero return code no reply content is parsed. A single error row is built
            // from the element id, the element's name from the element list and the message for
            // that return code.
            temp = new Datainterface();
            RowParams rowParam = new RowParams();
            RowErrors rowErr = new RowErrors();
            Param errParam = new Param("neid", String.valueOf(neid));
            rowErr.addParam(errParam);
            errParam = new Param("nename", TENEListMgr.getInstance().getNE(neid).getNEName());
            rowErr.addParam(errParam);
            rowErr.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, retCode));
            rowParam.addRowErrors(rowErr);
            returnBParams.addRowParams(rowParam);
            // temp receives the whole shared returnBParams, so it also holds the rows added for
            // earlier elements.
            temp.setBussinessParams(returnBParams);
            // Each failed NE command counts as one failure.
            failedNeCount++;
        }
        else
        {
            // 获取消息内容
            Operation oper = operationList.get(0);
            // 判断网元是否设置成功
            if (oper.getOutput(0).getFault(0).getCode().equals("0"))
            {
                // 通过网元编号,将网元全局标识保存到网元列表
                TENEListMgr.getInstance().getNE(neid)
                        .setNeGlobalSign(oper.getInput().getPartValue("charset"));
            }
            // 对反馈消息进行处理
            temp = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, null);
            // 解析多行参数
            RowParams[] rParams = temp.getBussinessParams().getRowParams();
            // Only the first output fault of the first operation decides whether the charset from
            // that operation's input is saved as the element's global sign. The converted rows are
            // then copied into returnBParams. Each row that has any errors adds one failure, so a
            // single element can add more than one.
            for (int i = 0; i < rParams.length; i++)
            {
                returnBParams.addRowParams(rParams[i]);

                if (rParams[i].getRowErrorsCount() != 0)
                {
                    failedNeCount++;
                }
            }
        }
        return temp;
    }

    /**
     * write the operate log operate description is the param name and value
     * 
     * @param neid 网元ID
     * @param subfunc 子功能
     * @param inputData 消息内容
     * @param user 用户名
     * @param ipAddress Ip地址（logger使用）
     * @param outputData 返回结果消息内容
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData)
    {
        // Any exception while building or writing entries is caught and logged here, so it never
        // reaches subFuncProcessed; entries not yet written are lost.
        try
        {
            // 获取返回消息内容的错误码
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            // Holds one entry for each request row not marked isNoLog. The shared fields are
            // filled and the entries written in a second pass.
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();

            TELogInfo loginfo = null;

            // 取用户编号（当前状态为多用户状态时，编号为0）
            int userID = 0;

            // The user id is parsed from the user string only in single-user status. Otherwise, or
            // when parsing fails, it stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS == TESysManagerBean.getInstance()
                    .getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    userID = 0;
                }
            }
            // The element's name is logged as the operation object. When the element list has no
            // such id, the id as text is used instead.
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }

            // 行级数据
            RowParams rowparams = null;
            // 反馈结果的参数行
            RowParams errorRowParams = null;
            // 临时错误码
            int tmpErrorCode = 0;
            // 对应命令下包含的参数行数
            int len = inputData.getBussinessParams().getRowParamsCount();

            // Iterates every row of the request, not only the row for neid, so each call logs all
            // request rows against this one element.
            for (int i = 0; i < len; i++)
            {
                // 实例化log实例对象
                loginfo = new TELogInfo();
                // 获取请求消息内容的行级数据
                rowparams = inputData.getBussinessParams().getRowParams(i);

                Param logFlag = rowparams.getParam("isNoLog");

                // 由参数判断此条命令是否需要打印日志
                String value;
                // A row is skipped only when its isNoLog value is exactly "1". A missing param or
                // a null value means the row is logged.
                if (logFlag == null || (value = logFlag.getValue()) == null
                        || !value.equals("1"))
                {
                    // 设置记录操作详情的字段
                    loginfo.setOperateDesc(getDetailStr(neid, rowparams));
                    // 错误码不为0,且不为多条成功与多条失败中的一种的情况
                    if ((errorCode != 0)
                            && (errorCode != 2)
                            && (errorCode != 1))
                    {
                        // Any code other than 0, 1 and 2 is one overall failure: result 2 with
                        // that same code for every row.
                        loginfo.setResult(2);
                        loginfo.setErrCode(errorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil
                                .getErrCodeResWithDot(errorCode));
                    }
                    // 错误码为0时
                    else if (errorCode == 0)
                    {
                        loginfo.setResult(0);
                        loginfo.setErrCode(errorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil
                                .getErrCodeResWithDot(errorCode));
                    }
                    // 错误码为接口规定的多条成功与多条失败的情况
                    else
                    {
                        // 取状态值
                        int outputRowCount = outputData.getBussinessParams()
                                .getRowParamsCount();
                        // For codes 1 and 2, each row's own result is looked up in the last output
                        // row through getOperResult. If outputData has no rows, index -1 throws
                        // and logging ends in the catch.
                        errorRowParams = outputData.getBussinessParams().getRowParams(
                                outputRowCount - 1);
                        // 获取当前行的返回结果
                        tmpErrorCode = getOperResult(rowparams, errorRowParams);
                        // A non-zero code for the row gives result 2, and zero gives result 0; the
                        // row's own code is logged either way.
                        if (tmpErrorCode != 0)
                        {
                            loginfo.setResult(2);
                        }
                        else
                        {
                            loginfo.setResult(0);
                        }
                        loginfo.setErrCode(tmpErrorCode);
                        loginfo.setErrInfo(TEErrorResourceUtil
                                .getErrCodeResWithDot(tmpErrorCode));
                    }
                    // 添不需要忽略的行级数据
                    loginfoList.add(loginfo);
                }
            }

            // 对记录同一行log数据所对应的值对象
            int size = loginfoList.size();
            // Second pass: fills the fields common to every entry (command code, location, user id
            // and name, operation name and object), then writes each entry.
            for (int i = 0; i < size; i++)
            {
                loginfo = loginfoList.get(i);
                // 命令号
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                // 用户编号
                loginfo.setUserID(userID);
                // 用户名称
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                // 操作名称
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                // 操作对象
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }

    /**
     * 获取操作日志的详细描述
     * 
     * @param neid 网元ID
     * @param rowparams 本行数据表
     * @return 格式化后的描述
     */
    public String getDetailStr(int neid, RowParams rowparams)
    {
        // 获取操作描述参数
        Param opDescParam = rowparams.getParam("opDesc");

        // 没有操作描述时使用子功能描述
        if (opDescParam == null || "".equals(opDescParam.getValue()))
        {
            // A missing or empty opDesc falls back to the sub-function's description for this
            // element. This needs subfunc to be set already.
            return subfunc.getSubFuncDes(neid);
        }
        else
        {
            return opDescParam.getValue();
        }
    }

    /**
     * 通过对反馈结果中的参数表中参数与返回参数列表中对应分析得到本行数据操作的执行结果
     * 
     * @param rowparams 请求的单行数据的参数列表
     * @param errorRowParams 反馈的参数列表（包括错误码和参数值）
     * @return 此条数据来对应的返回结果
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // 获取操作对象
        OperObject operObj = subfunc.getOperObject();
        // A null operation object is replaced so that getParamCount can still be called below.
        if (null == operObj)
        {
            operObj = new OperObject();
        }
        // 错误参数行
        RowErrors rowErrors = null;

        // 临时参数1
        Param tmpParam1 = null;
        // 临时参数2
        Param tmpParam2 = null;

        boolean succFlag = false;// 此条为成功的记录
        int errorCount = errorRowParams.getRowErrorsCount();

        // An error row is taken to belong to this request row unless some key param present in
        // both has a different value; the first such row returns its code. Example: a request key
        // value of 3 against error rows with 5 and then 3 gives a mismatch on the first and a
        // match on the second, whose code is returned.
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            succFlag = false;

            int size = operObj.getParamCount();
            // With zero key params this loop never runs, so succFlag stays false and the first
            // error row's code is returned.
            for (int i = 0; i < size; i++)
            {
                tmpParam1 = rowparams.getParam(operObj.getParam(i).getName());

                tmpParam2 = rowErrors.getParam(operObj.getParam(i).getName());

                // 当请求行数据中的对象主键值与返回对象主键不一样时为操作成功的
                if ((tmpParam1 != null) && (tmpParam2 != null)
                        && !tmpParam1.getValue().equals(tmpParam2.getValue()))
                {
                    succFlag = true;
                    break;
                }
            }
            // 如果此条为失败的则返回其错误码
            if (!succFlag)
            {
                // The error code text must be numeric, or parseInt throws.
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        // No error rows, or none that match, means the row succeeded with code 0.
        return 0;
    }
}
