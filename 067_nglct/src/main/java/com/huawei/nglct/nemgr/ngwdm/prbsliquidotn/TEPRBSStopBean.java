/*
 * Handles the request that stops a PRBS test on a port path and records it in the operation log.
 * getOperation converts each operation's path ID from NM to NE numbering and appends the NE
 * date-time operation. handleMessage turns the replies into outputData. On a zero fault code it
 * unregisters the test's listener and marks the cached test as stopped. writeLog then reads the
 * same inputData and outputData to build one log entry per input row not flagged isNoLog, and its
 * result comes from the reply's error code.
 */
package com.huawei.nglct.nemgr.ngwdm.prbsliquidotn;

import com.huawei.core.util.threadlocal.TaskContext;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.necommon.netimelocalization.TENETimeUtility;
import com.huawei.nglct.nemgr.ngwdm.exc.TEWDMEXCUtil;
import com.huawei.nglct.security.TESecurityVerify;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;
import com.huawei.uflight.qxprotocol.definitions.Output;

import java.io.File;
import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * PRBS测试停止请求处理Bean<br>
 * <p>
 */
public class TEPRBSStopBean extends TENEExplorerBean
{
    private static final Logger LOGGER = LoggerFactory.getLogger(TEPRBSStopBean.class);
    
    /**
     * Error code 2 selects the branch in checkStatus that judges the result from the last output
     * row.
     */
    private static final int TWO = 2;
    
    /**
     * writeLog<br>
     * (非 Javadoc)<br>
     * <p>功能简述: override  writeLog函数。<br>
     * @param  neid        网元id<br>
     * @param  subfunc     功能号<br>
     * @param  inputData   输入数据<br>
     * @param  user        用户<br>
     * @param  ipAddress   地址<br>
     * @param  outputData  输出数据<br>
     */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData)
    {
        // A missing error message or error code counts as 0 (success). A present code must be
        // numeric, or parseInt throws.
        int errorCode = 
                ((null != outputData.getErrorMessage())
                    && (null != outputData.getErrorMessage().getErrorcode())) ? Integer.parseInt(outputData.getErrorMessage().getErrorcode())
                        : 0;
        
        ArrayList<TELogInfo> loginfoList = new ArrayList<TELogInfo>();
        TELogInfo loginfo = null;
        
        int userID = 0;

        // In single system status no user lookup happens and userID stays 0.
        if (TESysManagerBean.getInstance().getSysStauts() != TESysManagerConstants.SYS_SINGLE_STATUS)
        {
            if ((null == user) || user.isEmpty())
            {
                // An empty user name falls back to the task context ID. When that ID equals 357,
                // an error is logged and the super user ID is used instead.
                if (357 != TaskContext.getUserID())
                {
                    userID = TaskContext.getUserID();
                }
                else
                {
                    LOGGER.error("nmsUser ID is Wrong:\n");
                    userID = TESecurityVerify.getSuperUserID();
                }
            }
            else
            {
                // A non-empty user string must hold a numeric ID.
                userID = Integer.parseInt(user);
            }
        }
        
        // dealData fills loginfoList, so the shared fields below are set only on the entries it
        // created.
        String operObj = dealData(neid, inputData, outputData, errorCode, loginfoList);

        /*设置相同的日志参数*/
        int size = loginfoList.size();
        for (int i = 0; i < size; i++)
        {
            loginfo = loginfoList.get(i);
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserID(userID);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            // getOperateName is called once per entry with the same arguments, so every entry gets
            // the same operate name.
            loginfo.setOperateName(getOperateName(neid, subfunc, inputData));
            loginfo.setOperateObject(operObj);
            TELogMgr.writeLog(loginfoList.get(i));
        }
    }
    
    private String dealData(int neid, Datainterface inputData,
            Datainterface outputData, int errorCode,
            ArrayList<TELogInfo> loginfoList)
    {
        /*获取网元对象*/
        TENE neObj = TENEListMgr.getInstance().getNE(neid);
        // Falls back to the numeric NE ID as text when the NE is not in the list.
        String operObj = (null == neObj) ? String.valueOf(neid) : neObj.getNEName();
        
        /*针对输入数据的每一条设置一条日志*/
        int len = inputData.getBussinessParams().getRowParamsCount();
        for (int i = 0; i < len; i++)
        {
            TELogInfo loginfo = new TELogInfo();
            RowParams rowparams = inputData.getBussinessParams().getRowParams(i);
            
            /*判断是否写运行日志*/
            Param logFlag = rowparams.getParam("isNoLog");
            String value;
            // A row is skipped only when its isNoLog value is exactly "1". A missing param or null
            // value still writes a log entry.
            if ((logFlag == null) || (value = logFlag.getValue()) == null || (!value.equals("1")))
            {
                /*设置日志操作描述*/
                loginfo.setOperateDesc(getOperaStr());
                
                /*根据返回状态设置不同的日志参数*/
                loginfo = checkStatus(outputData, errorCode, loginfo, rowparams);
                
                loginfoList.add(loginfo);
            }
        }
        return operObj;
    }

    /**
     * Chooses the log result from the reply-wide error code. Codes other than 0, 1 and 2 fail the
     * whole entry with result 2. Code 0 is success. Code 1 takes per-row errors. Code 2 defers to
     * getOperResult on the last output row.
     */
    private TELogInfo checkStatus(Datainterface outputData, int errorCode,
            TELogInfo loginfo, RowParams rowparams)
    {
        TELogInfo logInfo = loginfo;
        if ((errorCode != 0)
                && (errorCode != TWO) 
                && (errorCode != 1))
        {
            /*整条数据操作失败*/
            logInfo.setResult(2);
            logInfo.setErrCode(errorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if (errorCode == 0)
        {
            /*整条数据操作全部成功*/
            logInfo.setResult(0);
            logInfo.setErrCode(errorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        }
        else if (errorCode == 1)
        {
            /*按行返回的错误信息*/
            int jLen = outputData.getBussinessParams().getRowParamsCount();
            // Each row error replaces logInfo with a fresh entry, so only the entry built for the
            // last row error is returned. With no row errors, the passed-in entry comes back with
            // only its description set.
            for (int j = 0; j < jLen; j++)
            {
                RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(j).getRowErrors();
                for (RowErrors rowError : rowErrors)
                {
                    logInfo = new TELogInfo();
                    /*设置日志操作描述*/
                    logInfo.setOperateDesc(getOperaStr());
                    logInfo.setResult(errorCode);
                    // An empty error code leaves errCode at the TELogInfo default and does not
                    // reach parseInt.
                    if (!"".equals(rowError.getErrorMessage().getErrorcode()))
                    {
                        logInfo.setErrCode(Integer.parseInt(rowError.getErrorMessage().getErrorcode()));
                    }
                    logInfo.setErrInfo(rowError.getErrorMessage().getErrorinfo());
                    
                }
            }
        }
        else
        {
            /*根据输出数据的最后一行判断操作结果*/
            int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
            // Assumes the output has at least one row. The last row carries the operation result
            // compared against this input row.
            RowParams errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
            int tmpErrorCode = getOperResult(rowparams, errorRowParams);
            if (tmpErrorCode != 0)
            {
                // loginfo and logInfo are the same object here, because this branch never
                // reassigns logInfo. For example, getOperResult returning 5 gives result 2 and
                // errCode 5.
                loginfo.setResult(2);
            }
            else
            {
                loginfo.setResult(0);
            }
            logInfo.setErrCode(tmpErrorCode);
            logInfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
        }
        return logInfo;
    }

    /**
     * Uses the instance fields inputData and neid, and always reads input row 0. Every log entry
     * of a request therefore gets the same description.
     */
    private String getOperaStr()
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("port");
        int portid = Integer.parseInt(para.getValue());
        /*Path*/
        para = rowpara.getParam("otnpath");
        int otnpath = Integer.parseInt(para.getValue());
        para = rowpara.getParam("otnproPath");
        int otnproPath = Integer.parseInt(para.getValue());
        
        // For example, a port name P with otnproPath 3 yields "P-OSUFlex:3".
        String fullPortName = TEPRBSUtility.getPortName(neid, slotid, portid , otnpath) + "-OSUFlex:" + otnproPath;
        
        StringBuffer filePath = new StringBuffer();
        // The resource path depends on the current system language, e.g.
        // ngwdm/res/prbs/prbsres_<language>.ini, resolved per NE by TEGetFilePath.
        filePath.append("ngwdm").append(File.separator).append("res")
                .append(File.separator).append("prbs").append(File.separator)
                .append("prbsres_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        TEResourceUtil resourceUtil = TEGetFilePath.getResource(neid, filePath);
        
        String des = "";
        // Prefixes the port name with the localized "port" label from that resource file.
        des += resourceUtil.getString("port") + fullPortName;
        
        return des;
    }
    
    /**
     * getOperation<br>
     * (非 Javadoc)<br>
     * <p>功能简述: override getOperation函数。<br>
     * @param  neid              网元id<br>
     * @param  subFunc           功能号<br>
     * @param  inputData         数据接口类<br> 
     * @param  memeryData        内存数据<br>
     * @return    ArrayList<Operation> 操作对象列表<br>
     */
    @Override
    public ArrayList<Operation> getOperation(int neid,
            SubFunc subFunc, Datainterface inputData, Datainterface memeryData)
    {
        ArrayList<Operation> operationList = super.getOperation(neid, subFunc, inputData, memeryData);
        
        // Input part 2 holds the path ID. Parts 0 and 1 are passed as the slot and port arguments
        // that convertPathIDNM2Ne uses for the conversion, and the NE value overwrites part 2 in
        // place.
        for (Operation operation : operationList)
        {
            //需要进行PathID转换
            operation.getInput().getPart(2).setValue(String.valueOf(TEWDMEXCUtil.convertPathIDNM2Ne(neid, Integer.parseInt(operation.getInput().getPart(0).getValue()), Integer.parseInt(operation.getInput().getPart(1).getValue()), Integer.parseInt(operation.getInput().getPart(2).getValue()))));
        }
        // The date-time operation is appended after the loop, so its inputs are never run through
        // the path conversion.
        operationList = TENETimeUtility.appendNEDateTimeOperation(neid, operationList);

        
        return operationList;
    }
    
    
    /**
     * handleMessage<br>
     * (非 Javadoc)<br>
     * <p>功能简述: override handleMessage函数。<br>
     * @param  neid              网元id<br>
     * @param  operationList     操作对象列表<br>
     * @param  subfunc           功能号<br> 
     */
    @Override
    public void handleMessage(int neid, ArrayList<Operation> operationList,
            SubFunc subfunc)
    {
        // outputData is set before the fault check, so writeLog sees the reply even when the stop
        // failed.
        outputData = TEDataConverter.convertToDatainterface(neid, subfunc, operationList);
        Operation operation = operationList.get(0);

        Output output = operation.getOutput(0);

        // Only the first output fault of the first operation decides whether local state is
        // cleared.
        int faultCode = Integer.parseInt(output.getFault(0).getCode());

        if (faultCode == 0)
        {
            //处理自己的协议缓存
            handleData(inputData);
        }
    }
    
    /**
     * Clears the local state of the stopped test. It reads neid from the input row rather than the
     * bean field. It builds the same cache key that the table init bean uses for lookups.
     */
    private void handleData(Datainterface inputData)
    {
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        Param para = rowpara.getParam("slotid");
        int slotid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("neid");
        int neid = Integer.parseInt(para.getValue());
        
        para = rowpara.getParam("port");
        int portid = Integer.parseInt(para.getValue());
        /*Path*/
        para = rowpara.getParam("otnpath");
        int otnpath = Integer.parseInt(para.getValue());
        para = rowpara.getParam("otnproPath");
        int otnproPath = Integer.parseInt(para.getValue());
        
        String hashvalue = TEPRBSUtility.getValue(neid, slotid, portid , otnpath, otnproPath);
        
        // The listener is unregistered before the cached entry is marked stopped, so no further
        // reports update that entry.
        TEPRBSUtility.unregisterListener(neid, hashvalue);
        
        TEPRBSProData testdata = TEPRBSCache.getInstance().getCahce(hashvalue);
        
        if (testdata != null)
        {
            // Status 0 is the idle state that the table init bean reports as "teststate".
            testdata.setTeststatus(0);
        }
    }
    
    /**
     * modifyInputParams<br>
     * (非 Javadoc)<br>
     * <p>功能简述: override modifyInputParams函数。<br>
     */
    @Override
    protected void modifyInputParams()
    {
        super.modifyInputParams();
        
        RowParams rowpara = inputData.getBussinessParams().getRowParams(0);
        
        String actionName = rowpara.getParam("testaction").getValue();

        // An invalid test action is only logged. The request still proceeds.
        if (!TEPRBSUtility.valiedateIsOk(actionName))
        {
            LOGGER.error("TEPRBSStopBean input param is invalid !");
        }
    }
}
