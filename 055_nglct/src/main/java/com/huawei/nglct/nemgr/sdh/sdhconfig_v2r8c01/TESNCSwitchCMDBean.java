/*
 * Issues protection-switch commands for one or more protection groups on a network element and
 * records them in the operation log. performBussinessProcess copies each input row's group number,
 * switch type, switch direction and source and sink board names into parallel arrays. It then
 * builds and sends the commands, and fills outputData either from the device reply or from the
 * send error code. When logging is needed, writeLog reads the error code back out of outputData
 * and writes log entries, using operationDescribtion to turn a row index into readable text from
 * the language resource file. The arrays and convertSize are instance state shared by these
 * methods, so descriptions depend on performBussinessProcess having filled them first.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TESNCSwitchCMDBean extends TENEExplorerBean {
   
    /**
     * 源缓冲板
     */
    private String[] srcBoardNameArray = null;
    
    /**
     * 宿缓冲板
     */
    private String[] snkBoardNameArray = null;
    
    /**
     * 保护组号
     */
    private String[] pgNoArray = null;
    
    /**
     * 切换类型
     */
    private String[] swtTypeArray = null;
    
    /**
     * 切换方向
     */
    private String[] swtDirectionArray = null;
    
    /**
     * 转换后单板个数，适用于一次操作多块单板的操作
     */
    private int convertSize = 0;

    /**
     * Returns outputData on normal completion and null when any exception escapes, including any
     * that writeLog does not catch itself. The neid field must be set before operationDescribtion
     * runs, since that method resolves the resource file with it.
     */
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData, String user, String ipAddress) {
        try {
            //保存数据
            this.inputData = inputData;
            this.neid = neid;
            this.subfunc = subFunc;
            this.outputData = new Datainterface();
            // Each business row is one switch request; the five arrays are sized to the row count,
            // so index i in every array refers to the same row.
            RowParams[] rParams = inputData.getBussinessParams().getRowParams();
            pgNoArray = new String[rParams.length];
            swtTypeArray = new String[rParams.length];
            swtDirectionArray = new String[rParams.length];
            srcBoardNameArray = new String[rParams.length];
            snkBoardNameArray = new String[rParams.length];

            int len = rParams.length;
            //填充数据
            for (int i = 0; i < len; i++) {
                
                // Values are kept as raw strings; the direction and type values are later appended
                // to resource keys in operationDescribtion.
                pgNoArray[i] = rParams[i].getParam("pgno").getValue();
                swtTypeArray[i] = rParams[i].getParam("switchType").getValue();
                swtDirectionArray[i] = rParams[i].getParam("switchDirect").getValue();
                srcBoardNameArray[i] = rParams[i].getParam("srcBoardName").getValue();
                snkBoardNameArray[i] = rParams[i].getParam("snkBoardName").getValue();
                
                // convertSize counts the rows copied here and sets how many described log passes
                // writeLog makes on success.
                convertSize++;
            }
            
            operationList = getOperation(neid, subFunc, inputData, memeryData);
            
            // Only a zero result leads to the reply being parsed into outputData; otherwise
            // outputData gets just the error message for the returned code.
            int result = sendMessage(neid);
            if (result == 0) {
                handleMessage(neid, operationList, subFunc, getFilterErrorCodeList());
            } else {
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(result));
            }
            
            //写操作日志
            if (isNeedOperationlog()) {
                // Receives the populated outputData, so the log reflects the actual outcome.
                writeLog(neid,subfunc,inputData,user,ipAddress,outputData);
            }
        } catch (Exception ex) {
            TELogFactory.getNormalLogger().error("performBussinessProcess fail!", ex);
            return null;
        }
        return this.outputData;
    }
    /*
     *写操作日志
     */
    @Override
	public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
			String user, String ipAddress , Datainterface outputData) {
        try
        {
            // The whole log outcome is driven by the error code stored in outputData; a
            // non-numeric code raises NumberFormatException, which the catch below logs instead of
            // writing entries.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            //该错误码不记录日志
            if(errorCode == 1090646019){
            	// This one code produces no log entries at all.
            	return;
            }
            ArrayList loginfoList = new ArrayList();
            
            TELogInfo loginfo = null;
            int userID = 0;
            // The user argument is parsed as a numeric user ID only in integration status;
            // otherwise, or when it is not a number, the ID stays 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts())
            {
                try
                {
                    userID = Integer.parseInt(user);
                }
                catch (Exception ex)
                {
                    userID = 0;
                }
            }
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // When the element is not in the list, the operation object falls back to the numeric
            // id; for example, neid 12 gives "12".
            if(null == neObj)
            {
                operObj = String.valueOf(neid);
                
            }
            else
            {
                operObj = neObj.getNEName();
            }
            
            // Success yields a single entry with result 0.
            if (errorCode == 0)
            {
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
                
            }
            //错误码在不支持类型时不为0,但可能存在rowerrors
            else if (errorCode == 2 || errorCode == 1) 
            {
                // For codes 1 and 2 the details live in the per-row errors, so each row error
                // becomes its own entry with result 2 and that error's code and text; rows with no
                // errors add nothing.
                int len = outputData.getBussinessParams().getRowParamsCount();
                RowErrors[] rowErrors;
                int size;
                for (int i = 0; i < len; i++)
                {
                    rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    size = rowErrors.length;
                    for (int j = 0; j < size; j++)
                    {
                        loginfo = new TELogInfo();
                        loginfo.setResult(2);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo);
                        
                    }
                }
            }
            else
            {
                // Any other nonzero code becomes one failure entry carrying that code.
                loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
                
            }
            
            int size = 0;
            // Descriptions are attached only on success. The same entry list is refilled and
            // written once per converted row, so with three rows the single success entry is
            // logged three times, described by rows 0, 1 and 2 in turn.
            if (convertSize > 0 && errorCode == 0)
            {
                for (int convertIndex = 0; convertIndex < this.convertSize; convertIndex++)
                {
                    size = loginfoList.size();
                    for (int i = 0; i < size; i++)
                    {
                        loginfo = (TELogInfo)(loginfoList.get(i));
                        loginfo.setCmdID(subfunc.getCode());
                        loginfo.setLocation(ipAddress);
                        loginfo.setUserID(userID);
                        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                        loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                        loginfo.setOperateObject(operObj);
                        loginfo.setOperateDesc(operationDescribtion(convertIndex));
                        TELogMgr.writeLog((TELogInfo)(loginfoList.get(i)));
                    }
                }
            }else{
            	// Failures, or a success with no converted rows, are logged once per entry with an
            	// empty description.
            	size = loginfoList.size();
                for (int i = 0; i < size; i++)
                {
                    loginfo = (TELogInfo)(loginfoList.get(i));
                    loginfo.setCmdID(subfunc.getCode());
                    loginfo.setLocation(ipAddress);
                    loginfo.setUserID(userID);
                    loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                    loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                    loginfo.setOperateObject(operObj);
                    loginfo.setOperateDesc("");
                    TELogMgr.writeLog((TELogInfo)(loginfoList.get(i)));
                }
            }
        }
        catch (NumberFormatException ex1)
        {
            // Only number-format and index errors are absorbed here; other exceptions propagate to
            // the caller.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ex1);            
        }
        catch (IndexOutOfBoundsException ex2)
        {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", ex2);            
        }
    }
    /**
     * 通过索引值确定操作描述
     * @param index
     * @return
     */
    private String operationDescribtion(int index)
    {
        // Builds the text for one row as label:value pairs joined by commas and ending in a space.
        // The index must be below the length of the arrays filled by performBussinessProcess.
        StringBuffer operDesc = new StringBuffer();
        StringBuffer filePath = new StringBuffer();
        // The resource path is sdh/res/sdhconfig/sdhconfig_ followed by the current language and
        // .ini, resolved for the element held in neid.
        filePath.append("sdh")
                .append(File.separator)
                .append("res")
                .append(File.separator)
                .append("sdhconfig")
                .append(File.separator)
                .append("sdhconfig_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        
        operDesc.append(res.getString("pgNo"))
                .append(":")
                .append(this.pgNoArray[index]);
        operDesc.append(",");
        operDesc.append(res.getString("srcBoardName"))
                .append(":")
                .append(this.srcBoardNameArray[index]);
        operDesc.append(",");
        operDesc.append(res.getString("snkBoardName"))
                .append(":")
                .append(this.snkBoardNameArray[index]);
        operDesc.append(",");
        operDesc.append(res.getString("swtDirection"))
                .append(":");
        // Direction and type are shown by looking up a key made of a fixed prefix plus the raw
        // value, so a direction value of 1 reads key swtDirection1. Each possible value needs its
        // own key in the resource file.
        operDesc.append(res.getString("swtDirection" + this.swtDirectionArray[index]));
        operDesc.append(",");
        operDesc.append(res.getString("swtType"))
                .append(":");
        operDesc.append(res.getString("swtType" + this.swtTypeArray[index]));
        operDesc.append(" ");
        
        return operDesc.toString();
    }
    
}
