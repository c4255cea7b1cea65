/*
 * Applies cluster enable-flag changes to the subracks of one network element, then reports and
 * logs the outcome. performBussinessProcess runs a fixed sequence: it stores the request in
 * inherited fields, builds operations through getOperation, sends them, turns the replies into
 * output rows and an overall code in handleMessage, and writes log entries in writeLog.
 * getOperation picks out the cluster enable-flag operations whose requested status differs from
 * the subrack's stored flag, and splits them by whether they set status "0". currentNE and the
 * operation lists are instance state that later steps read, so getOperation must run before
 * handleMessage and writeLog.
 */
package com.huawei.nglct.nemgr.ngwdm.cluster;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.ErrorMessage;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.nemgr.TENEInterImpl;
import com.huawei.nglct.po.embeddednemgrmo.TENEMOPO;
import com.huawei.nglct.po.embeddednemgrmo.TESubrackMOPO;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Input;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * T-ME修改NGWDM设备机框的集群信息的业务类
 */
public class TEModifyClusterSubrackInfo extends TENEExplorerBean
{
    /**
     * Read once when the class loads. It is declared above RESOURCE_FILE_PATH because static
     * fields are initialised in textual order, and the path concatenation needs this value already
     * set.
     */
    private static final String CURRENT_LANGUAGE = TESysManagerBean.getInstance().getlanguage();

    /**
     * Resolved when the object is built, from the inherited neid as it is at that moment and the
     * language-specific path. writeLog reads labels such as clusterid and clusterstatus_<value>
     * from it.
     */
    private TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, RESOURCE_FILE_PATH);

    /**
     * Cluster enable-flag operations that set a non-zero status, filled by initOperationList
     * through initSubrackStatusOpers(false).
     */
    private ArrayList enableOperationList = new ArrayList<Operation>();

    /**
     * Cluster enable-flag operations that set status "0", filled through
     * initSubrackStatusOpers(true).
     */
    private ArrayList disableOperationList = new ArrayList<Operation>();

    /**
     * Holds the disable operations followed by the enable operations. handleMessage appends every
     * entry to the list whose replies it counts, and this list only grows through addAll in
     * initOperationList.
     */
    private ArrayList statusOperationList = new ArrayList<Operation>();

    /**
     * Set in getOperation and read by initSubrackStatusOpers, handleErrorData and writeLog; only
     * initSubrackStatusOpers and writeLog check it for null.
     */
    private TENE currentNE;

    /**
     * 资源文件路径
     */
    private static final String RESOURCE_FILE_PATH = "ngwdm" + File.separator + "res" + File.separator
        + "stringresource_" + CURRENT_LANGUAGE + ".ini";

    /**
     * When a failed operation has an input part with one of these names, handleErrorData also adds
     * an attrid parameter naming it to the error row.
     */
    private static final List<String> ATTRIBUTES_LIST = new ArrayList<String>();

    /**
     * Written as the cluster ID in the description that writeLog builds for each input row,
     * whatever the request contains.
     */
    private static final int DEFAULT_CLUSTER_ID = 1;

    static
    {
        ATTRIBUTES_LIST.add("clusterstatus");
        ATTRIBUTES_LIST.add("bandwidththreshold");
        ATTRIBUTES_LIST.add("logicalbandwidth");
    }

    /**
     * 业务处理入口
     * 
     * @param neid 网元ID
     * @param subFunc 子功能选项的实体类
     * @param inputData 输入数据DataInterface对象
     * @param memeryData 网元内存数据
     * @param user 发起请求用户
     * @param ipAddress 发起请求IP地址
     * @return DataInterface实体类
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user,
        String ipAddress)
    {
        // Any exception in the steps below is logged and turns into a null return that skips
        // setNeIdParams; this includes a NumberFormatException from parsing operation parts.
        try
        {
            int result = 0;
            // Later steps read these fields rather than their own parameters, for example
            // initOperationList reads this.inputData and handleErrorData reads neid.
            this.neid = neid;
            subfunc = subFunc;
            this.inputData = inputData;
            // Called before getOperation, so any change it makes to inputData is seen when the
            // operations are built.
            decryptParamForInputData(inputData);
            outputData = new Datainterface();
            // Also sets currentNE and fills the status lists as a side effect.
            operationList = getOperation(neid, subFunc, inputData, memeryData);

            // With nothing to send, it returns the message for 0 at once, with no encryption step,
            // no log entry and no setNeIdParams.
            if ((null == operationList) || (operationList.size() == 0))
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
                return outputData;
            }
            // Only a zero result leads to reply handling; any other value becomes the output error
            // message directly.
            result = sendMessage(neid);
            // 处理返回的消息
            if (0 == result)
            {
                handleMessage(neid, operationList, subFunc);
            }

            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            encryptParamForOutputData();
            // Runs after outputData holds its final error message, because writeLog derives each
            // entry's result from that code.
            writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", e);
            return null;
        }
        // Reached only when no exception occurred and operations were present.
        setNeIdParams();
        return this.outputData;
    }

    /**
     * 获取QX的Operation列表
     * 
     * @param neid 网元ID
     * @param subFunc 子功能选项的实体类
     * @param inputData 输入数据DataInterface对象
     * @param memeryData 网元内存数据
     * @return ArrayList QX的Operation列表
     */
    @Override
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        // Stored before initOperationList because initSubrackStatusOpers reads the subrack data
        // through it.
        currentNE = TENEListMgr.getInstance().getNE(neid);
        initOperationList(neid, subFunc, memeryData);
        return this.operationList;
    }

    /**
     * 初始化操作列表
     * 
     * @param neid 网元ID
     * @param subFunc 子功能选项的实体类
     * @param memeryData 网元内存数据
     */
    private void initOperationList(int neid, SubFunc subFunc, Datainterface memeryData)
    {
        // The base list comes from the superclass, and both status lists below are subsets
        // filtered from it.
        operationList = super.getOperation(neid, subFunc, this.inputData, memeryData);
        // The same list is filtered twice: false keeps operations with a non-zero status, and true
        // keeps those with status "0".
        enableOperationList = initSubrackStatusOpers(false);
        disableOperationList = initSubrackStatusOpers(true);

        // Disable operations are placed before enable operations in the combined list.
        statusOperationList.addAll(disableOperationList);
        statusOperationList.addAll(enableOperationList);
    }

    /**
     * 初始化机框状态操作列表
     * 
     * @param queryFlag 查询标识
     * @return ArrayList QX的Operation列表
     */
    public ArrayList initSubrackStatusOpers(boolean queryFlag)
    {
        ArrayList resultOperations = new ArrayList<Operation>();
        // Maps each subrack ID to its stored cluster flag from the element's in-memory data. The
        // map stays empty when currentNE is null, and then no operation is dropped as unchanged.
        Map<Integer, Integer> subrackClusterMap = new HashMap<Integer, Integer>();
        if (null != currentNE)
        {
            TENEMOPO currentNEData = ((TENEInterImpl) currentNE.getNeImplInterface()).getTENEPO();
            Set<TESubrackMOPO> subrackVector = currentNEData.getSubrackVec();
            // If two entries share a subrack ID, the flag of the one iterated last is kept.
            for (Object object : subrackVector)
            {
                TESubrackMOPO subrackMO = (TESubrackMOPO) object;
                subrackClusterMap.put(subrackMO.getSubrackID(), subrackMO.getSubrackClusterFlg());
            }
        }

        // Selected operations keep their original order and are not removed from operationList.
        for (Object currentObject : operationList)
        {
            Operation currentOperation = (Operation) currentObject;
            if (validateOperatioName(currentOperation, queryFlag, subrackClusterMap))
            {
                resultOperations.add(currentOperation);
            }
        }
        return resultOperations;
    }

    /**
     * 验证操作名
     * 
     * @param currentOperation 操作
     * @param queryFlag 查询标识
     * @param statusMap 机框ID和机框状态映射表
     * @return boolean true：是  false：否
     */
    public boolean validateOperatioName(Operation currentOperation, boolean queryFlag, Map<Integer, Integer> statusMap)
    {
        // A null operation, or any other command name, is rejected before any part is parsed.
        boolean isQxFind = ((null != currentOperation) && currentOperation.getName().equals("NSCMD_CFG_SET_CLUSTER_ENABLE_FLAG"));
        // 过滤非NSCMD_CFG_SET_CLUSTER_ENABLE_FLAG操作
        if (!isQxFind)
        {
            return false;
        }
        // Both parts must be numeric strings. Otherwise Integer.parseInt throws
        // NumberFormatException, which reaches the catch in performBussinessProcess when called
        // through that path.
        int currentSubrackId = Integer.parseInt(currentOperation.getInput().getPartValue("logicalsubrackid"));
        int currentSubrackStatus = Integer.parseInt(currentOperation.getInput().getPartValue("clusterstatus"));
        // Drops an operation that requests the flag the subrack already has. Example: with stored
        // flag 1 for subrack 3, a requested clusterstatus of 1 gives false, while a requested 0
        // goes on to the check below.
        if (statusMap.containsKey(currentSubrackId))
        {
            int historySubrackStatus = statusMap.get(currentSubrackId);
            if (currentSubrackStatus == historySubrackStatus)
            {
                return false;
            }
        }
        // queryFlag为true时保留状态为0的操作，否则保留状态不为0的操作
        return currentOperation.getInput().getPartValue("clusterstatus").equals("0") == queryFlag;
    }

    /**
     * 处理返回消息
     * 
     * @param neid 网元ID
     * @param operationList QX的Operation列表
     * @param subfunc 子功能选项的实体类
     * @param filterErrorCodeList 过滤的错误码列表
     */
    @Override
    public void handleMessage(int neid, ArrayList operationList, SubFunc subfunc, ArrayList filterErrorCodeList)
    {

        // Replaces any earlier outputData. The error message is set at the end unless the list
        // turns out to be empty.
        outputData = new Datainterface();
        outputData.setBussinessParams(new BussinessParams());
        // A null list is replaced with a new empty one, so the status operations can still be
        // appended.
        if (null == operationList)
        {
            operationList = new ArrayList<Operation>();
        }
        // Appends the selected cluster enable-flag operations to the caller's list, changing that
        // list; from here on they are counted like any other operation.
        operationList.addAll(statusOperationList);
        // Collected before the empty check, so an empty list returns with business params set but
        // no error message.
        ArrayList errorData = getErrorData(neid, operationList);

        if (0 == operationList.size())
        {
            return;
        }
        int successedCount = 0;
        // Success is judged only from the first fault of the first output, while getErrorData
        // checks every output. So an operation can count as succeeded and still add an error row.
        // An operation with no outputs counts as succeeded.
        for (Object operationObj : operationList)
        {
            Operation currentOperaion = (Operation) operationObj;
            Output[] currentOutputs = currentOperaion.getOutput();
            if (currentOutputs.length == 0 || currentOutputs[0].getFault(0).getCode().equals(String.valueOf(0)))
            {
                successedCount++;
            }
        }
        // 存在错误数据时
        if (null != errorData && 0 != errorData.size())
        {
            // All error rows go into a single RowParams, so outputData holds at most one row.
            RowParams rowparams = new RowParams();
            int size = errorData.size();
            for (int i = 0; i < size; i++)
            {
                rowparams.addRowErrors((RowErrors) errorData.get(i));
            }

            outputData.getBussinessParams().addRowParams(rowparams);
        }
        outputData.setErrorMessage(new ErrorMessage());
        // Example: three operations with one success are neither all nor none, so the message for
        // 1 is set. Zero successes give the message for 2, and three give the message for 0.
        if (successedCount == operationList.size())
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 0));
        }
        else if (successedCount == 0)
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 2));
        }
        // 部分成功,失败
        else
        {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 1));
        }

    }

    /**
     * 获取错误数据
     * 
     * @param neid 网元ID
     * @param operationList QX的Operation列表
     * @return ArrayList 错误数据
     */
    private ArrayList getErrorData(int neid, ArrayList operationList)
    {

        ArrayList errorDataList = new ArrayList<RowErrors>();
        Output curOutput = null;
        int faultCode = 0;
        if ((null == operationList) || (0 == operationList.size()))
        {
            return errorDataList;
        }
        for (Object operationObj : operationList)
        {
            Operation operation = (Operation) operationObj;
            int ouputlen = operation.getOutputCount();
            for (int index = 0; index < ouputlen; index++)
            {
                curOutput = operation.getOutput(index);
                // 以OUTPUT的CODE不为0来判断数据是否异常
                faultCode = Integer.parseInt(curOutput.getFault(0).getCode());
                // The fault code must be numeric, or parseInt above throws. Each faulted output
                // adds its own row, so one operation may contribute several rows.
                if (0 != faultCode)
                {
                    // Passes the currentNE field, so the row's nename comes from the element
                    // looked up in getOperation.
                    errorDataList.add(handleErrorData(currentNE, operation.getInput(), curOutput));
                }
            }
        }
        return errorDataList;
    }

    /**
     * 处理错误数据
     * 
     * @param currnetNE 网元实体对象
     * @param input input对象
     * @param output output对象
     * @return RowErrors 错误参数
     */
    private RowErrors handleErrorData(TENE currnetNE, Input input, Output output)
    {
        String errorCode = "";
        String errorinfo = "";
        // 取第一个故障的错误码
        errorCode = output.getFault(0).getCode();
        RowErrors rowError = new RowErrors();
        ErrorMessage errorMessage = new ErrorMessage();
        Param errorparam = null;
        errorMessage.setErrorcode(errorCode);

        // 如果查询到QX错误码，则错误信息为正常的错误信息，否则，为查询到错误码的异常信息
        if (!errorCode.equals(""))
        {
            // Reached only with a non-empty code, which must be numeric for parseInt. The text is
            // looked up from that number.
            errorMessage.setErrorinfo(TEErrorResourceUtil.getErrCodeResWithDot(Integer.parseInt(errorCode)));
        }
        else
        {
            errorMessage.setErrorinfo(errorinfo);
        }

        rowError.setErrorMessage(errorMessage);
        // This neid is the instance field set in performBussinessProcess; the method has no neid
        // parameter.
        errorparam = new Param("neid", String.valueOf(neid));
        rowError.addParam(errorparam);

        errorparam = new Param("nename", currnetNE.getNEName());
        rowError.addParam(errorparam);

        // Every input part is copied as a parameter, so the row carries the operation's full
        // input, including the logicalsubrackid used next.
        for (Part currentPart : input.getPart())
        {
            rowError.addParam(new Param(currentPart.getName(), currentPart.getValue()));

            // Example: input parts logicalsubrackid, clusterstatus and bandwidththreshold add
            // attrid twice, once with clusterstatus and once with bandwidththreshold.
            if (ATTRIBUTES_LIST.contains(currentPart.getName()))
            {
                rowError.addParam(new Param("attrid", currentPart.getName()));
            }
        }
        // 添加机框名称参数，用于业务界面显示
        addSubrackNameParameter(rowError);
        return rowError;
    }

    /**
     * 添加机框名称字段
     * 
     * @param currentRowErrors 数据行
     */
    private void addSubrackNameParameter(RowErrors currentRowErrors)
    {
        // Relies on the logicalsubrackid part that handleErrorData copied from the input; a row
        // without it gets no name.
        Param subrackParam = currentRowErrors.getParam("logicalsubrackid");

        if (subrackParam == null || subrackParam.getValue() == null)
        {
            return;
        }
        // The value must parse as an integer, and the name is resolved for the current neid field.
        Param subrackNameParam = new Param("logicalsubrackname", TEBoardUtil.getSubrackNameFromSubrackID(neid,
            Integer.parseInt(subrackParam.getValue())));
        currentRowErrors.addParam(subrackNameParam);

    }

    /**
     * 记录日志
     * 
     * @param neid 网元ID
     * @param subfunc 子功能选项的实体类
     * @param inputData 输入数据DataInterface对象
     * @param user 发起请求用户
     * @param ipAddress 发起请求IP地址
     * @param outputData 输出数据DataInterface对象
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress, Datainterface outputData)
    {
        try
        {
            // A missing error message or code is treated as 0. Otherwise the code must be numeric,
            // or the outer catch ends all logging.
            int errorCode = (null != outputData.getErrorMessage() && (null != outputData.getErrorMessage().getErrorcode()))
                ? Integer.parseInt(outputData.getErrorMessage().getErrorcode())
                : 0;

            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            TELogInfo loginfo = null;
            int userID = 0;

            // In single status the user ID stays 0. Otherwise it is taken from the user string,
            // then from TaskContext, then from the super user ID.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    if ((null != user) && (!user.isEmpty()))
                    {
                        // A non-numeric user string throws here and is caught below, which falls
                        // back to the super user ID.
                        userID = Integer.parseInt(user);
                    }
                    // 未传入用户时从TaskContext中获取用户ID
                    else if (TaskContext.getUserID() != 357)
                    {
                        // Used only when the context ID differs from 357; an ID of 357 falls
                        // through to the super user ID.
                        userID = TaskContext.getUserID();
                    }
                    else
                    {
                        // 取不到用户信息时使用超级用户ID
                        TELogFactory.getNormalLogger().error("nmsUser ID is Wrong:\n");
                        userID = TESecurityVerify.getSuperUserID();
                    }
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger().error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            // Entries name the element by its name, or by the numeric neid when currentNE is null.
            String operationObject = null == currentNE ? String.valueOf(neid) : currentNE.getNEName();
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int temporyErrorCode = 0;
            // Builds one entry per input row; what kind of entry depends on the overall error code
            // read above.
            for (int index = 0; index < inputData.getBussinessParams().getRowParamsCount(); index++)
            {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(index);
                String operationDescribe = getDetailStr(rowparams);
                StringBuffer descBuffer = new StringBuffer();
                descBuffer.append(operationDescribe);
                RowParams rowParams = inputData.getBussinessParams().getRowParams(index);
                // Values from getExistsParamValue name the subracks and go into each description
                // built here. Values from getModifyParamValue are appended only when they are
                // non-empty.
                String clustersubrackid = ClusterCommonUtils.getExistsParamValue(rowParams, "clustersubrackid");
                String logicalsubrackid = ClusterCommonUtils.getExistsParamValue(rowParams, "logicalsubrackid");
                String logicalbandwidth = ClusterCommonUtils.getModifyParamValue(rowParams, "logicalbandwidth");
                String bandwidththreshold = ClusterCommonUtils.getModifyParamValue(rowParams, "bandwidththreshold");
                String clusterstatus = ClusterCommonUtils.getModifyParamValue(rowParams, "clusterstatus");
                // logicalsubrackid must parse as an integer, or the exception ends logging for all
                // rows through the outer catch. Example: clustersubrackid 2 is shown with the
                // label looked up as clustersubrackid_2.
                descBuffer.append(",").append(resourceUtil.getString("clusterid")).append(":").append(DEFAULT_CLUSTER_ID)
                    .append(",").append(resourceUtil.getString("clustersubrackid")).append(":")
                    .append(resourceUtil.getString("clustersubrackid" + "_" + clustersubrackid)).append(",")
                    .append(resourceUtil.getString("logicalsubrackid")).append(":")
                    .append(TEBoardUtil.getSubrackNameFromSubrackID(neid, Integer.parseInt(logicalsubrackid)));
                // Example: clusterstatus 1 appends the clusterstatus label, a colon and the text
                // for clusterstatus_1.
                if (!clusterstatus.isEmpty())
                {
                    descBuffer.append(",").append(resourceUtil.getString("clusterstatus")).append(":")
                        .append(resourceUtil.getString("clusterstatus" + "_" + clusterstatus));
                }
                if (!bandwidththreshold.isEmpty())
                {
                    descBuffer.append(",").append(resourceUtil.getString("bandwidththreshold")).append(":")
                        .append(bandwidththreshold);
                }
                if (!logicalbandwidth.isEmpty())
                {
                    descBuffer.append(",").append(resourceUtil.getString("logicalbandwidth")).append(":")
                        .append(logicalbandwidth);
                }
                loginfo.setOperateDesc(descBuffer.toString());
                // Any code other than 0, 1 and 2 is logged as a failure, result 2, carrying that
                // code and its text.
                if ((errorCode != 0) && (errorCode != 2) && (errorCode != 1))
                {
                    // 其他错误码，直接记录该错误
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                // 成功则只记一次日志
                else if (errorCode == 0)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 1)
                {
                    // Partial success: each output row with errors replaces loginfo, so only the
                    // entry built from the last such row is added. That entry has only
                    // getDetailStr's text, without the cluster details, and result 1. If no row
                    // has errors, the entry built above is added with no result set.
                    int jLen = outputData.getBussinessParams().getRowParamsCount();
                    for (int j = 0; j < jLen; j++)
                    {
                        RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                        // 只取每行的第一条错误
                        if (rowErrors.length > 0)
                        {
                            RowErrors rowError = rowErrors[0];
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowparams));
                            loginfo.setResult(errorCode);
                            // 如果是成功，则为无错误码
                            if (!"".equals(rowError.getErrorMessage().getErrorcode()))
                            {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                }
                // 全部失败的情况
                else
                {
                    // 获取结果集最后位置的执行结果
                    int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                    // Each input row is compared with the last output row, which is where
                    // handleMessage puts the error rows.
                    errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                    temporyErrorCode = getOperResult(rowparams, errorRowParams);
                    // A non-zero result from getOperResult marks the entry failed (2) and zero
                    // marks it succeeded (0); the code and its text are stored in both cases.
                    if (temporyErrorCode != 0)
                    {
                        // 如果存在错误，则输出错误信息
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(0);
                    }
                    loginfo.setErrCode(temporyErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(temporyErrorCode));
                }
                loginfoList.add(loginfo);
            }

            // Common fields are filled only after all entries exist, and the user name comes from
            // the system manager, not from the user argument.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {
                loginfo = loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserID(userID);
                // 用户名取当前登录用户
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                // Recomputed for every entry from the same arguments.
                String operationName = getOperateName(neid, subfunc, inputData);
                loginfo.setOperateName(operationName);
                loginfo.setOperateObject(operationObject);
                // Each entry is written separately; a failure stops the remaining writes and is
                // only logged below.
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Logging faults are caught here, so they do not change the business result returned
            // to the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }

    }
}
