/*
 * Builds one operation-log record for an order-wire command sent to a network element and writes
 * it through TELogMgr. writeLog maps the reply's error code to a result, an error code and error
 * text, and fills in the user, the command, the location and the operated object. It then loads a
 * per-language resource file and asks getOperationDesc for the description, so subclasses only
 * have to supply that text. Any exception inside writeLog is caught and logged, so a logging
 * failure never reaches the caller.
 */
package com.huawei.nglct.nemgr.marine.orderwire_u2kv1r7c00;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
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

public class TEOrderWireCommonBean extends TENEExplorerBean
{
	/**
	 * Set on each writeLog call to the resource just loaded for that NE; the same object is also
	 * passed to getOperationDesc as an argument.
	 */
	private TEResourceUtil res = null;

    protected static final int STRING_START = 1;

    /**
     * outputData must carry a top-level error code; inputData is read only by getOperationDesc.
     */
    public void writeLog(int neid, SubFunc subfunc,
            Datainterface inputData, String user, String ipAddress,
            Datainterface outputData)
    {
        try
        {
        	String operObj = "";
        	
            // The code comes from the reply's top-level error message; a non-numeric value throws
            // and jumps to the catch, so no log entry is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            TELogInfo loginfo = new TELogInfo();
            int userID = 0;
            // The user string is parsed as a numeric ID only when the system status is not the
            // single-status constant; in single status, or if parsing fails, the ID stays 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean
                    .getInstance().getSysStauts())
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
            loginfo.setUserID(userID);
           
            /* 设置网元ID */
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // An NE missing from the list is logged by its number, e.g. neid 12 gives the operated
            // object "12".
            if (null == neObj)
            {
                operObj = String.valueOf(neid);
            }
            else
            {
                operObj = neObj.getNEName();
            }
            /*
             * 操作结果，成功/失败
             */
            if (errorCode == 0)
            {
                // Code 0 records success with error code 0 and the resource text for code 0.
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
            }
            else if (errorCode == 2 || errorCode ==1)
            {
                // Codes 1 and 2 scan the rows in order and copy the first row error found, then
                // stop; if no row has an error, result, code and info stay unset on loginfo.
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (int i = 0; i < len; i++)
                {
                    RowErrors[] rowErrors = outputData.getBussinessParams()
                            .getRowParams(i).getRowErrors();
                    /**
                     * 如果有错误码,则使用此错误码信息,所有rowparam只取第一组错误码
                     */
                    if (rowErrors.length > 0)
                    {
                        loginfo.setResult(errorCode);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[0]
                                .getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[0].getErrorMessage()
                                .getErrorinfo());
                        break;
                    }
                }
            }
            else
            {
                // 除成功、操作失败外，单独处理
                loginfo = new TELogInfo();
                // Any other code gets a fresh record, so the user ID is set again; the result is
                // forced to 2 with the raw code and its text.
                loginfo.setUserID(userID);
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
            }
            // These fields are filled after the branches, so every record gets them whichever
            // branch ran.
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject(operObj);
            
           // 从文件中获取描述
            StringBuffer filePath = new StringBuffer();
            // Relative path marine/res/orderwire_u2kv1r7c00/orderwireres_<language>.ini built with
            // the platform separator, e.g. language "en" gives orderwireres_en.ini.
            filePath.append("marine").append(File.separator).append(
                    "res").append(File.separator).append(
                    "orderwire_u2kv1r7c00").append(File.separator).append(
                    "orderwireres_").append(
                    TESysManagerBean.getInstance().getlanguage()).append(".ini");
            
            // The resource must be loaded before getOperationDesc runs, because subclasses read
            // their labels from it.
            res = TEGetFilePath.getResource(neid,filePath);
            // 获取操作描述信息
            String operationDesc = getOperationDesc(inputData,res);
            
            loginfo.setOperateDesc(operationDesc);
            TELogMgr.writeLog(loginfo);
        }
        catch (Exception e)
        {
            // Catches failures from parsing, lookups, the description and the write itself.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    
    /**
     * 根据输入参数，获取操作描述，此接口由子类重载
     * 
     * @param inputData 输入参数
     * @param res 资源
     * @return 操作描述
     */
    public String getOperationDesc(Datainterface inputData, TEResourceUtil res)
    {
    	// The base version returns null; subclasses override it to build the text from the input
    	// rows and the resource labels.
    	return null;
    }

}
