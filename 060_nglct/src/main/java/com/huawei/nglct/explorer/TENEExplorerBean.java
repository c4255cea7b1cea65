/*
 * Runs one business operation against a network element. The input Datainterface has its password
 * parameters re-encrypted into AES form and goes through an input hook. TEDataConverter turns it
 * into a list of Operation objects, which TECommuNEMgr sends with a timeout. On success the
 * results are converted back into outputData, password parameters are protected again, an output
 * hook runs, and operation-log rows may be written. The fields neid, subfunc, inputData,
 * operationList and outputData are overwritten by each call and read by the helper methods, so the
 * send, handle and log steps see the state of the current call. registerBussinessProcess stores
 * the arguments so that call() can replay them later and prepend a neid row to the result.
 */
package com.huawei.nglct.explorer;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.OperObject;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.beanplugin.TEBeanPluginIF;
import com.huawei.nglct.neinterface.neadapter.TECommuNEMgr;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.security.EncryptUtils;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.uflight.qxprotocol.OperationResult;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;
import com.huawei.uflight.qxprotocol.definitions.Part;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * 网元操作bean基类
 * 
 */
public class TENEExplorerBean implements TENEMgrInterface
{
    /**
     * Read once when the bean is constructed; getTimeOut falls back to this value only when the
     * sub-function's own timeout is -1.
     */
    protected int TIME_OUT = TESysManagerBean.getInstance().getExplorerBeanTimeout();
    
    /**
     * Replaced with a new object at the start of each performBussinessProcess, and reassigned
     * again by handleMessage when the send succeeds.
     */
    protected Datainterface outputData = new Datainterface();
    
    /**
     * Holds the operations built by getOperation for the current call; the sendMessage(int) and
     * sendMessage(int, SubFunc) overloads send this field rather than a parameter.
     */
    protected ArrayList operationList = null;
    
    /**
     * Set by performBussinessProcess or registerBussinessProcess; getDetailStr and setNeIdParams
     * read it after the call has started.
     */
    protected int neid;
    
    /**
     * Current sub-function; getTimeOut, getFilterErrorCodeList, getDetailStr and getOperResult all
     * depend on it, and the send overloads pass this field to doAfterSendMessage.
     */
    protected SubFunc subfunc = null;
    
    /**
     * Also read by inputDataDecryptParamNameSet, so it must be assigned before the password
     * helpers run.
     */
    protected Datainterface inputData = null;
    
    /**
     * 插件接口对象。
     */
    private TEBeanPluginIF beanPluginIF = null;
    
    /**
     * 设置插件接口对象。
     * 
     * @param beanPluginIF 插件接口对象
     */
    public void setBeanPluginIF(TEBeanPluginIF beanPluginIF) {
        // Without a plugin, doAfterSendMessage returns without doing anything.
        this.beanPluginIF = beanPluginIF;
    }
    
    /**
     * 获取插件接口对象。
     * 
     * @return beanPluginIF 插件接口对象
     */
    public TEBeanPluginIF getBeanPluginIF() {
        return beanPluginIF;
    }
    
    /**
     * Only assigned by registerBussinessProcess, for call() to pass back in;
     * performBussinessProcess hands its own parameter to getOperation.
     */
    protected Datainterface memeryData;
    
    /**
     * Stored for call(); writeLog receives it as a parameter and parses it as a numeric user ID.
     */
    protected String user;
    
    /**
     * Stored for call() and written into each log row as the location.
     */
    protected String ipAddress;

    /**
     * Raised by registerBussinessProcess and cleared by setNeIdParams, so the neid row is added
     * once per registration.
     */
    protected boolean isNeedAddNeIdParam = false;

    /**
     * 输入数据转换为操作时是否出现异常
     */
    private boolean convertFailed = false;
    
    /**
     * 南向接口是否写操作日志的标志位，默认都需要写日志
     */
    protected boolean isLogFlag = true;
    
    /**
     * 执行业务处理：将输入参数转换为操作并下发到网元，
     * 返回的参数统一用Datainterface表示，出错信息用errorMessage带回，
     * 并根据需要写操作日志
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // The steps run in a fixed order: protect passwords, run the input hook, convert, send,
        // convert the results, protect passwords again, run the output hook, then log. Any
        // exception skips the rest and returns null.
        try
        {
            this.neid = neid;
            this.subfunc = subFunc;
            this.inputData = inputData;
            // 对于的输入数据中是否包含密码参数，将其解密
            decryptParamForInputData(inputData);
            modifyInputParams();
            // Both are reset before getOperation runs, so an error message or conversion failure
            // from an earlier call on this instance cannot leak into this one.
            outputData = new Datainterface();
            convertFailed = false;
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            if (null == operationList || operationList.size() == 0)
            {
                // A conversion exception gives error code 2. A null or empty list returned without
                // an exception gives code 0, with nothing sent to the network element.
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(convertFailed ? 2 : 0));
                return outputData;
            }
            // Uses the operationList field just assigned, through the overload that applies the
            // size-based timeout.
            int result = sendMessage(neid);
            if (result == 0)
            {
                // Only a zero return code replaces outputData with the converted results. A
                // non-zero code leaves outputData holding just the error message built from that
                // code.
                handleMessage(neid, operationList, subFunc);
            }
            else
            {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            // 对于的输出数据中需要返回密码的，将其加密
            encryptParamForOutputData();
            // Runs after the password parameters are encrypted, so subclass changes to the output
            // do not go through that step.
            modifyOutputParams();
            
            // 获取 操作日志的标志位
            Param isLogFlagParam = inputData.getBussinessParams().getRowParams(0).getParam("isLogFlag"); 
            if (isLogFlagParam != null && isLogFlagParam.getValue().equals("0"))
            {
                isLogFlag = false;
            }
            
            // By default isNeedOperationlog just returns isLogFlag; a subclass can override it to
            // turn logging off for a whole sub-function.
            if (isLogFlag && isNeedOperationlog())
            {
                writeLog(neid, subfunc, inputData, user, ipAddress, outputData);
            }
        }
        catch (Exception e)
        {
            // The null return is the failure signal to callers; on this path setNeIdParams is not
            // called.
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!",e);
            return null;
        }
        // 需要在每个返回之前都要设置一下参数
        setNeIdParams();
        // setNeIdParams runs just before this return, so when the call came through
        // registerBussinessProcess the output starts with a neid row.
        return outputData;
    }
    
    /**
     * 
     * Description: 对于的输入数据中是否包含密码参数，将其解密。<br>
     * 
     * @param inputData
     * @see
     */
    protected void decryptParamForInputData(Datainterface inputData)
    {
        // The name set comes from the inputData field, not this parameter. In
        // performBussinessProcess the two are the same object because the field is assigned first.
        if (null == inputData || null == inputData.getBussinessParams())
        {
            return;
        }
        // 得到输入的全部需要解密参数清单
        Set<String> paramNameSet = inputDataDecryptParamNameSet();
        // 如果没有任何需要解密的
        if (paramNameSet.isEmpty())
        {
            return;
        }
        // Every row is checked for every password name, so a name flagged as a password in one row
        // is also converted in any other row that carries it.
        Param param = null;
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr)
        {
            for (String paramName : paramNameSet)
            {
                param = rowParams.getParam(paramName);
                if (null != param)
                {
                    // When decrypt returns null, the parameter keeps its original value. Otherwise
                    // the plain bytes are turned into an AES string and the temporary array is
                    // wiped.
                    byte[] value = EncryptUtils.decrypt(param.getValue());
                    if (null != value)
                    {
                        // 以AES密文形式返回
                        param.setValue(EncryptUtils.encryptAESByte2Str(value));
                    }
                    
                    // 清除临时变量中的内容
                    EncryptUtils.clearByte(value);
                }
            }
        }
    }
    
    /**
     * 
     * Description: 得到输入的全部需要解密参数清单。<br>
     * 
     * @return 密码参数名称集合
     * @see
     */
    protected Set<String> inputDataDecryptParamNameSet()
    {
        // 参数名称
        Set<String> paramNameList = new HashSet<String>();
        // With no input there are no password names, which makes both the decrypt and encrypt
        // steps return straight away.
        if (null == inputData || null == inputData.getBussinessParams())
        {
            return paramNameList;
        }
        // Collects the names of parameters flagged as passwords in any input row. The set removes
        // duplicates when several rows carry the same name.
        RowParams[] rowParamsArr = inputData.getBussinessParams().getRowParams();
        for (RowParams rowParams : rowParamsArr)
        {
            Param[] params = rowParams.getParam();
            for (Param param : params)
            {
                if (param.getIsPassword())
                {
                    paramNameList.add(param.getName());
                }
            }
        }
        // The set is rebuilt from inputData each time, so the encrypt step for the output uses the
        // same names the decrypt step used.
        return paramNameList;
    }
    
    /**
     * 对于的输出数据中需要返回密码的，将其加密。<br>
     */
    protected void encryptParamForOutputData()
    {
        // 得到输入的全部需要解密参数清单
        Set<String> paramNameSet = inputDataDecryptParamNameSet();
        // 如果没有任何需要加密的
        if (paramNameSet.isEmpty())
        {
            return;
        }
        Param param = null;
        // The name set is computed before this check; an output with no business parameters (for
        // example after a failed send) leaves nothing to convert.
        if (null == outputData || null == outputData.getBussinessParams())
        {
            return;
        }
        // Reverses the input conversion: each matching output value is read as an AES string,
        // turned into bytes, encrypted with EncryptUtils.encrypt, and the bytes are wiped.
        RowParams[] rowParamsArr = outputData.getBussinessParams().getRowParams();
        
        for (RowParams rowParams : rowParamsArr)
        {
            for (String paramName : paramNameSet)
            {
                param = rowParams.getParam(paramName);
                if (null != param)
                {
                    byte[] valueTmp = EncryptUtils.decryptAESStr2Byte(param.getValue());
                    param.setValue(EncryptUtils.encrypt(valueTmp));
                    // 擦除单独的临时变量
                    EncryptUtils.clearByte(valueTmp);
                }
                
                /*
                 * 移除出错信息域中的密码参数
                 */
                RowErrors[] rowErrorsArr = rowParams.getRowErrors();
                // Password parameters are also removed from every error entry of the row, so error
                // details do not echo them back.
                for (RowErrors rowErrors : rowErrorsArr)
                {
                    param = rowErrors.getParam(paramName);
                    rowErrors.removeParam(param);
                }
            }
        }
    }
    
    /**
     * 默认从子功能所对应的工具获取Operation<br>
     * 该方法为本类的功能扩展提供入口<br>
     * 
     * @param neid NE的ID
     * @param subFunc 子功能号
     * @param inputData 输入参数
     * @param memeryData 缓存数据
     * @return 转换后的操作列表
     * @see
     */
    public ArrayList<Operation> getOperation(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData) 
    {
        // Default conversion through TEDataConverter; subclasses override this to build their own
        // operations. Setting convertFailed on an exception is what makes performBussinessProcess
        // report code 2 instead of 0.
        try
        {
            return TEDataConverter.convertToOperation(subFunc, inputData, neid);
        }
        catch (Exception e)
        {
            TELogFactory.getNormalLogger().error("getOperation fail!",e);
            convertFailed = true;
            return null;
        }
    }
    
    /**
     * 默认调用公共通道发送NE操作<br>
     * 
     * @param neid NE的ID
     * @return 实际返回OperationResult.retCode（非0表示失败） <br>
     * 如果子类需要对OperationResult进行处理，则直接重载本方法即可，<br>
     * 也可以在handleMessage()方法中定义相应的处理逻辑
     * @see
     */
    public int sendMessage(int neid)
    {
        // Resolves to the ArrayList overload, which goes on to the timeout overload, so the
        // size-based timeout adjustment applies.
        return sendMessage(neid, operationList);
    }
    
    /**
     * 默认调用公共通道发送NE操作<br>
     * 
     * @param neid NE的ID
     * @param subFunc 调用的子功能号
     * @return 实际返回OperationResult.retCode（非0表示失败） <br>
     * 如果子类需要对OperationResult进行处理，则直接重载本方法即可，<br>
     * 也可以在handleMessage()方法中定义相应的处理逻辑
     */
    public int sendMessage(int neid, SubFunc subFunc)
    {
        // Goes to the overload that uses getTimeOut() as it is, without the size-based adjustment.
        return sendMessage(neid, subFunc, operationList);
    }
    
    /**
     * 调用公共通道发送给定的NE操作列表<br>
     * 
     * @param neid NE的ID
     * @param subFunc 调用的子功能号
     * @param msgCellList 要发送的操作列表
     * @return 实际返回OperationResult.retCode（非0表示失败）
     */
    public int sendMessage(int neid, SubFunc subFunc, ArrayList msgCellList)
    {
        // A null result from sendCommand leaves the code at 0, which callers treat as success. The
        // subFunc argument goes to sendCommand, but the subfunc field goes to doAfterSendMessage.
        int retCode = 0;
        OperationResult result = TECommuNEMgr.getInstance()
                .sendCommand(neid, msgCellList, getTimeOut(), subFunc);
        // Failures are logged with the timeout used; the code is returned as it is for
        // performBussinessProcess to turn into an error message.
        if (null != result)
        {
            retCode = result.retCode;
            if (result.retCode != 0)
            {
                TELogFactory.getNormalLogger()
                        .info("end to call TECommuNEMgr.getInstance().sendCommand! timeOut->"
                                + getTimeOut() + " OperationResult: retCode->" + result.retCode);
            }
        }
        
        // 执行发送单板软件之后的操作
        doAfterSendMessage(retCode, neid, subfunc, msgCellList);
        return retCode;
    }
    
    /**
     * <br>
     * 
     * @param operationList 要发送的操作列表
     * @return 实际返回OperationResult.retCode（非0表示失败） <br>
     * 如果子类需要对OperationResult进行处理，则直接重载本方法即可，<br>
     * 也可以在handleMessage()方法中定义相应的处理逻辑
     */
    public int sendMessage(int neid, ArrayList<Operation> operationList)
    {
        // Starts from the sub-function or default timeout, which the next overload may raise.
        return sendMessage(neid, operationList, getTimeOut());
    }
    
    /**
     * <br>
     * 
     * @param operationList 要发送的操作列表
     * @param timeout 超时时间
     * @return 实际返回OperationResult.retCode（非0表示失败） <br>
     * 如果子类需要对OperationResult进行处理，则直接重载本方法即可，<br>
     * 也可以在handleMessage()方法中定义相应的处理逻辑
     */
    public int sendMessage(int neid, ArrayList<Operation> operationList,
            int timeout)
    {
        // 根据单板业务数据基线指定命令的超时时间
        int timeoutTemp = adjustTimeoutByNeSoftBaseLine(operationList);
        // The larger value wins. With 25 operations the computed value is 25, so a given timeout
        // of 10 becomes 25 while a given 60 stays 60.
        if(timeoutTemp > timeout)
        {
            timeout = timeoutTemp;
        }
        
        int retCode = 0;
        
        // Measures only the sendCommand call, for the info log below.
        Date start=new Date();       
        OperationResult result = TECommuNEMgr.getInstance()
                .sendCommand(neid, operationList, timeout, subfunc);
        Date end=new Date();       
        long eq=end.getTime()-start.getTime();    
        TELogFactory.getNormalLogger().info("Call TECommuNEMgr.getInstance().sendCommand! cost time->"+eq+"ms");

        // A null result is treated like the other send overload: the code stays 0.
        if (null != result)
        {
            retCode = result.retCode;
            if (result.retCode != 0)
            {
                TELogFactory.getNormalLogger()
                        .info("end to call TECommuNEMgr.getInstance().sendCommand! timeOut->"
                                + timeout + " OperationResult: retCode->" + result.retCode);
            }
        }
        
        // 执行发送单板软件之后的操作
        doAfterSendMessage(retCode, neid, subfunc, operationList);
        
        // doAfterSendMessage has already run by this point, whether the code is zero or not; it
        // checks the code itself.
        return retCode;
    }
    
    /**
     * 根据单板业务数据基线指定命令的超时时间。<br>
     * 
     * @param operList 操作列表
     * @return 超时时间
     * @see
     */
    private int adjustTimeoutByNeSoftBaseLine(ArrayList<Operation> operList)
    {
        // 基础超时为20，操作数多于20个时每多一个加1
        int timeout = 20;
        
        // The result equals the larger of 20 and the list size: 20 operations or fewer give 20,
        // and 35 operations give 20 + 15 = 35.
        if(operList.size() > 20)
        {
            timeout += operList.size()-20;
        }
        
        return timeout;
    }
    
    /**
     * 执行发送单板软件之后的操作。<br>
     * 
     * @param retCode
     * @param neid
     * @param subFunc
     * @param operationList
     */
    public void doAfterSendMessage(int retCode, int neid, SubFunc subFunc,
            ArrayList<Operation> operationList)
    {
        // The plugin runs only when the system is in integrated status, the send returned 0, the
        // list is not empty and a plugin is set. Exceptions are logged here so they never change
        // the send result.
        try {
            // 单机不操作
            if (!TESysManagerBean.getInstance().isIntegratedStatus()) {
                return;
            }
            
            // 命令执行失败不操作
            if (0 != retCode) {
                return;
            }
            
            // 命令列表为空不操作
            if (null == operationList || operationList.isEmpty()) {
                TELogFactory.getNormalLogger().error("operationList is null!");
                return;
            }
            
            TEBeanPluginIF beanPlugin = getBeanPluginIF();
            // 如果未配置插件接口实现类，则不操作
            if (null == beanPlugin) {
                return;
            }
            
            beanPlugin.doAfterSendMessage(neid, subFunc, operationList);
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("doAfterSendMessage fail!", e);
        }
    }
    
    /**
     * 获取过滤错误码列表(用于修改数据等特殊应用场景)
     * @return 过滤错误码列表
     */
    public ArrayList<Integer> getFilterErrorCodeList() {
        // No sub-function yet means no filtered codes, rather than a null list.
        if(null==subfunc) {
            return new ArrayList<Integer>();
        }
        return subfunc.getFilterErrCodeList();
    }
    /**
     * 默认调用公共操作结果转换<br>
     * 
     * @param neid NE的ID
     * @param operationList 执行过的操作列表
     * @param subfunc 子功能号
     * @see
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc)
    {
        // The filter list comes from the current subfunc field, not from the subfunc argument.
        handleMessage(neid, operationList, subfunc, getFilterErrorCodeList());
    }
    

    /**
     * 默认调用公共操作结果转换<br>
     * 
     * @param neid NE的ID
     * @param operationList 执行过的操作列表
     * @param subfunc 子功能号
     * @param filterErrorCodeList 过滤错误码列表
     */
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc, ArrayList<Integer> filterErrorCodeList)
    {
        // Replaces outputData as a whole, so anything set on the earlier object (such as an error
        // message) is dropped.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList, 
                    filterErrorCodeList);
    }
    
    /**
     * 
     * Description: 南向接口是否写操作日志的标志位 <br/>
     * 
     * @return ture：写日志，默认为写日志
     * @see
     */
    @Override
    public boolean isNeedOperationlog()
    {
        // Subclasses override this to decide logging for a whole sub-function;
        // performBussinessProcess also requires isLogFlag.
        return isLogFlag;
    }
    
    public int getTimeOut()
    {
        // -1 from the sub-function means it has no timeout of its own; a sub-function value of 90
        // is used as it is, while -1 falls back to TIME_OUT.
        if (subfunc != null && subfunc.getTimeOut() != -1)
        {
            return subfunc.getTimeOut();
        }
        return TIME_OUT;
    }

    /**
     * 默认写操作日志<br>
     * 
     * @param neid NE的ID
     * @param subfunc 被调用的子功能号
     * @param inputData 输入参数
     * @param user 操作用户名<br>
     * 单机版本后为操作用户的ID
     * @param ipAddress IP地址
     * @param outputData 输出参数
     * @see
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        // Builds one log record per input row, skipping rows marked isNoLog=1, then fills in the
        // common fields and writes each record. Any exception stops the whole method, and no
        // further records are written.
        try
        {
        	//错误信息或错误码为空时，按0处理
        	int errorCode = 0;
        	// A missing message or code counts as success (0). A code that is not numeric throws
        	// here, and nothing is logged.
        	if(null!=outputData.getErrorMessage() && null!=outputData.getErrorMessage().getErrorcode()){
        		errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
        	}
        
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            
            TELogInfo loginfo = null;

            int userID = 0;

            // In single-machine status the user ID stays 0. Otherwise the user string is parsed,
            // or the ID is taken from the task context, with the super-user ID as the fallback.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                    .getSysStauts())
            {
                try
                {
                    if (null!=user && !user.isEmpty())
                    {
                        userID = Integer.parseInt(user);
                    }else {
                    	// 357为系统用户ID，此时改用超级用户ID
                    	if(TaskContext.getUserID()!=357){
                    		userID = TaskContext.getUserID();
                    	}else{
                    		TELogFactory.getNormalLogger()
                            .error("nmsUser ID is Wrong:\n");
	                    	userID =TESecurityVerify.getSuperUserID();
                    	}
                    }
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger()
                            .error("user is:" + user + ",nmsUser ID is Wrong:\n");
                    // Unlike the other writeLog overload, a bad user string falls back to the
                    // super-user ID instead of 0.
                    userID =TESecurityVerify.getSuperUserID();
                }
            }
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // 设置操作对象：NE名称，找不到NE时使用NE的ID
            String operObj = null == neObj?String.valueOf(neid):neObj.getNEName();
        
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
            // 整个数据检索
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                
                // A row marked isNoLog=1 produces no log record.
                Param logFlag = rowparams.getParam("isNoLog"); 
                
                if (logFlag != null)
                {
                    String value = logFlag.getValue();
                    if (value != null && value.equals("1"))
                    {
                        continue;
                    }
                }
                
                loginfo.setOperateDesc(getDetailStr(rowparams));
                // Code 0 logs success. Codes other than 0, 1 and 2 log failure (result 2) with
                // that code for every row. Code 1 reads per-row batch errors, and code 2 compares
                // this row with the error entries.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1)
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 0)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 1)
                {
                    // 批量操作失败
                    // 输出列表数量
                    int jLen = outputData.getBussinessParams()
                            .getRowParamsCount();
                    // Each output row that has errors replaces loginfo, so only the last such
                    // row's first error is kept. If no row has errors, the record keeps only its
                    // description.
                    for (int j = 0; j < jLen; j++)
                    {
                        RowErrors[] rowErrors = outputData
                                .getBussinessParams().getRowParams(j)
                                .getRowErrors();
                        // 只取该行的第一个错误
                        if (rowErrors.length > 0)
                        {
                            RowErrors rowError = rowErrors[0];
                            loginfo = new TELogInfo();
                            loginfo.setOperateDesc(getDetailStr(rowparams));
                            // 结果码应为操作结果码OperResult
                            loginfo.setResult(errorCode);
                            // An empty error code leaves the record's error code unset, while the
                            // message text is still copied.
                            if (!"".equals(rowError.getErrorMessage().getErrorcode()))
                            {
                                loginfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                            }
                            loginfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                        }
                    }
                }
                else
                {
                    // 获取最后一个返回
                    int outputRowCount = outputData
                          .getBussinessParams().getRowParamsCount();
                        
                    // The errors of the last output row decide this row's outcome. For example, if
                    // getOperResult returns 7, the record gets result 2 and code 7; if it returns
                    // 0, the record gets success and code 0.
                    errorRowParams = outputData.getBussinessParams()
                            .getRowParams(outputRowCount -1);
                    tmpErrorCode = getOperResult(rowparams, errorRowParams);
                    
                    // 结果：SUSSCESS=0; PARTFAIL=1; FAIL=2
                    if (tmpErrorCode != 0)
                    {
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(0);
                    }
                    
                    // 错误码
                    loginfo.setErrCode(tmpErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil 
                            .getErrCodeResWithDot(tmpErrorCode));
                }
                // In the code 1 case, this adds whichever record the inner loop kept.
                loginfoList.add(loginfo);
            }

            // The second pass stamps the fields shared by all records (command code, location,
            // user and operated object) and then writes each one.
            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {

                loginfo = loginfoList.get(i);


                loginfo.setCmdID(subfunc.getCode());


                loginfo.setLocation(ipAddress);

                loginfo.setUserID(userID);


                // The user name always comes from the system manager, not from the user argument.
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
        
                loginfo.setOperateObject(operObj);
                TELogMgr.writeLog(loginfoList.get(i));
            }
        }
        catch (Exception e)
        {
            // Logging failures are swallowed, so they never change the result of the business
            // call.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * 兼容原来写日志逻辑，增加是否只写一条日志参数
     * @param neid
     * @param subfunc
     * @param inputData
     * @param user
     * @param ipAddress
     * @param outputData
     * @param isNoIter 是否只写一条日志
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData, boolean isNoIter)
    {
        // Same flow as the other writeLog overload, with three differences: code 1 goes through
        // the same row comparison as code 2, a bad user string gives ID 0, and isNoIter stops
        // after the first record that is written.
        try
        {
            // There is no null check here: a missing message or code throws into the outer catch,
            // and no log is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            
        
            ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
            
            TELogInfo loginfo = null;

            int userID = 0;

            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance()
                    .getSysStauts())
            {
                try
                {
                    // Parsing is tried even when the user string is null or empty; the catch below
                    // then sets the ID to 0.
                    userID = Integer.parseInt(user);
                }
                catch (Exception e)
                {
                    TELogFactory.getNormalLogger()
                            .error("user is:" + user + ",nmsUser ID is Wrong:\n", e);
                    userID = 0;
                }
            }
            

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // 设置操作对象：NE名称，找不到NE时使用NE的ID
            String operObj = "";
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
        
            RowParams rowparams = null;
            RowParams errorRowParams = null;
            int tmpErrorCode = 0;
            // 整个数据检索
            int len = inputData.getBussinessParams().getRowParamsCount();
            for (int i = 0; i < len; i++)
            {
                loginfo = new TELogInfo();
                rowparams = inputData.getBussinessParams().getRowParams(i);
                
                Param logFlag = rowparams.getParam("isNoLog"); 
                
                if (logFlag != null)
                {
                    String value = logFlag.getValue();
                    if (value != null && value.equals("1"))
                    {
                        continue;
                    }
                }
                
                loginfo.setOperateDesc(getDetailStr(rowparams));
                // Codes 1 and 2 both reach the else branch, which compares the row with the last
                // output row's errors.
                if (errorCode != 0 && errorCode != 2 && errorCode != 1)
                {
                    loginfo.setResult(2);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(errorCode));
                }
                else if (errorCode == 0)
                {
                    loginfo.setResult(0);
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil
                            .getErrCodeResWithDot(errorCode));
                }
                else
                {
                    // 获取最后一个返回
                    int outputRowCount = outputData
                          .getBussinessParams().getRowParamsCount();
                        
                    errorRowParams = outputData.getBussinessParams()
                            .getRowParams(outputRowCount -1);
                    tmpErrorCode = getOperResult(rowparams, errorRowParams);
                    
                    // 结果：SUSSCESS=0; PARTFAIL=1; FAIL=2
                    if (tmpErrorCode != 0)
                    {
                        loginfo.setResult(2);
                    }
                    else
                    {
                        loginfo.setResult(0);
                    }
                    
                    // 错误码
                    loginfo.setErrCode(tmpErrorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil 
                            .getErrCodeResWithDot(tmpErrorCode));
                }
                loginfoList.add(loginfo);
                
                // Rows skipped by isNoLog do not count, so with isNoIter the single record is the
                // first row that is not marked.
                if (isNoIter) {
                    break;
                }
                
            }

            int size = loginfoList.size();
            for (int i = 0; i < size; i++)
            {

                loginfo = loginfoList.get(i);


                loginfo.setCmdID(subfunc.getCode());


                loginfo.setLocation(ipAddress);

                loginfo.setUserID(userID);


                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());

                loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
        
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
     * Hook for subclasses; the default is the sub-function description for this NE.
     */
    protected String getOperateName(int neid, SubFunc subfunc, Datainterface inputData) {
        return subfunc.getSubFuncDes(neid);
    }
    
    /**
     * 获取描述对应信息数据，从参数中取得，不抛出异常
     * 
     * @param rowparams
     * @return 操作描述
     */
    public String getDetailStr(RowParams rowparams)
    {       
        // Order of preference: a non-empty opDesc, then a non-empty LogDesc, then the sub-function
        // description, and an empty string when there is no sub-function.
        if (null != rowparams) {
            Param opDescParam = rowparams.getParam("opDesc");
            
            if (opDescParam != null && !"".equals(opDescParam.getValue()))
            {
                return opDescParam.getValue();
            }
            
            Param LogDescParam = rowparams.getParam("LogDesc");
            
            if (LogDescParam != null && !LogDescParam.getValue().isEmpty())
            {
                return LogDescParam.getValue();
            }
        }
        
        if (null != subfunc) {
            return subfunc.getSubFuncDes(neid);
        } else {
            TELogFactory.getNormalLogger().error("subfunc is null,TENEExplorerBean.getDetailStr return empty string.");
            return "";
        }
        
    }

    /**
     * 获取操作结果，0表示成功<br>
     * 根据输入和输出参数，<br>
     * 如果从出错参数中找到和输入一致的参数，则表示操作失败，<br>
     * 否则返回0<br>
     * 
     * @param rowparams 输入参数
     * @param errorRowParams 输出参数
     * @return 错误码 ，0表示操作成功
     * @see
     */
    public int getOperResult(RowParams rowparams, RowParams errorRowParams)
    {
        // The parameters of the OperObject act as key fields. An empty OperObject has no keys, so
        // the first error entry always matches and its code is returned.
        OperObject operObj = subfunc.getOperObject();
        // 此时无需判断，直接认为该操作失败
        if (null == operObj)
        {
                operObj = new OperObject();
        }
        RowErrors rowErrors = null;
        Param tmpParam1 = null;
        Param tmpParam2 = null;
        boolean succFlag = false;
        // An error entry matches the input row unless some key present on both sides has a
        // different value; keys missing on either side are ignored. With key port: input port=3
        // and errors [port=5 code 7, port=3 code 9] gives 9.
        int errorCount = errorRowParams.getRowErrorsCount();
        for (int index = 0; index < errorCount; index++)
        {
            rowErrors = errorRowParams.getRowErrors(index);
            succFlag = false;
            
            /* 如果所有主键均一致，则认为失败 */
            int size = operObj.getParamCount();
            for (int i = 0; i < size; i++)
            {
                tmpParam1 = rowparams.getParam(operObj.getParam(i).getName());
                tmpParam2 = rowErrors.getParam(operObj.getParam(i).getName());
                
                if (tmpParam1 != null&& tmpParam2 != null)
                {
                        if (!tmpParam1.getValue().equals(tmpParam2.getValue()))
                        {
                            succFlag = true;
                            break;
                        }
                    }
            }
            
            if (!succFlag)
            {
                // The first matching entry decides the result; its code must be numeric.
                return Integer.parseInt(rowErrors.getErrorMessage().getErrorcode());
            }
        }
        // No error entry matched, so the row counts as successful.
        return 0;
    }
    
    /**
     * 过滤掉重复的错误码描述。<br>
     * 少量场景下，多次获取的数据，可能会有相同的错误码，为了避免前台显示重复错误，在此将其过滤掉。保留一个
     * 
     * @param di
     */
    public static void filterDuplicateError(Datainterface di)
    {
        // Removes duplicate error codes across all rows, not only within one row: the first
        // occurrence (by row, then by entry) is kept. For example, code 5 in row 0 and code 5 in
        // row 2 leave only the one in row 0.
        BussinessParams bp = di.getBussinessParams();
        RowParams[] rps = bp.getRowParams();
        RowParams rp = null;
        ArrayList<String> errorCodeList = new ArrayList<String>();
        int size = rps.length;
        for (int i = 0; i < size; i++)
        {
            rp = rps[i];
            RowErrors[] res = rp.getRowErrors();
            RowErrors re = null;
            String errorCode = null;
            int esize = res.length;
            for (int e = 0; e < esize; e++)
            {
                re = res[e];
                errorCode = re.getErrorMessage().getErrorcode();
                if (!errorCodeList.contains(errorCode))
                {
                    errorCodeList.add(errorCode);
                }
                else
                {
                    // 此错误码已记录已经存在，删除本错误
                    rp.removeRowErrors(re);
                }
            }
        }
    }
    
    
    /**
     * 保存业务处理所需的参数，供call()执行时使用。<br>
     * 
     * @param neid
     * @param subFunc
     * @param inputData
     * @param memeryData
     * @param user
     * @param ipAddress
     * @see
     */
    public void registerBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress)
    {
        // Only stores the arguments; nothing is sent until call() runs.
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        this.memeryData = memeryData;
        this.user = user;
        this.ipAddress = ipAddress;
        // Makes the next performBussinessProcess prepend a neid row to its output.
        isNeedAddNeIdParam = true;
    }

    public Datainterface call() throws Exception
    {
        // Replays the stored arguments, so registerBussinessProcess must run first.
        return performBussinessProcess(neid,subfunc,inputData,memeryData,user,ipAddress);
    }
    
    /**
     * 在输出数据首行增加neid参数。<br>
     */
    protected void setNeIdParams()
    {
        // With neid 12, a row holding neid="12" is inserted at index 0, ahead of the result rows.
        // A missing BussinessParams is created first.
        if (isNeedAddNeIdParam && null != outputData)
        {
            RowParams rowparams = new RowParams();
            //加入neid
            Param param = new Param("neid", String.valueOf(neid));
            rowparams.addParam(param);
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (null == bussinessParams)
            {
                bussinessParams = new BussinessParams();
                outputData.setBussinessParams(bussinessParams);
            }
            outputData.getBussinessParams().addRowParams(0, rowparams);
            // Cleared so that a second call without registering again does not add another neid
            // row.
            isNeedAddNeIdParam = false;
        }
    }
    
    /**
     * 修改输入参数。<br>
     */
    protected void modifyInputParams() {
    
    }
    
    /**
     * 修改输出参数。<br>
     */
    protected void modifyOutputParams() {
    
    }
    
    /**
     * Marks the current outputData with error code 2, so it should be called after outputData has
     * been created for this call.
     */
    protected void catchExceptionProcess(String errorInfo,Exception ex)
    {
        TELogFactory.getNormalLogger().error(errorInfo,ex);
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(2));
    }
    
    
    protected boolean isOutputSuccess(Output output)
    {
    
        // Only the first fault of the output is checked, against the string "0".
        return output.getFault(0).getCode().equals(String.valueOf(0));
    }
    
    public static Part getOutputPart(Operation operation,String partName)
        throws IndexOutOfBoundsException 
    {
        // Returns the named part from the first output that has it, or null when no output has
        // one.
        Output[] outputs = operation.getOutput();
        for(int i=0;i<outputs.length;i++)
        {
            Part part = outputs[i].getPart(partName);
            if(part!=null)
            {
                
                return part;
            }
        
        }
        return null; 
    }
    
    public static Operation cloneOperation(Operation operation)
    {
        // Returns the object's own clone() result cast back to Operation.
        return (Operation) operation.clone();
    }
}
