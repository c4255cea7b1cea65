/*
 * Deletes port mirrors through the parent delete bean and writes one operation-log entry per row.
 * performBussinessProcess loads the localized labels for the given neid before delegating.
 * logSuccess and logFail use res, which is set only there, so they depend on that call having run
 * first. logSuccess adds a success entry for every input row to the shared logInfoList. For each
 * row error in outputData, logFail removes the matching earlier entries and adds a failure entry
 * that carries the element's error code.
 */
package com.huawei.nglct.nemgr.ip.ptn.portmirror_ptn;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nemgr.ip.ptn.portmirror.TEDeletePortMirror;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEDeletePortMirror_ptn extends TEDeletePortMirror
{
	/**
	 * Per-language label file, chosen from the system language when the object is built.
	 */
	protected String resFile = "ip"  + File.separator
            + "ptn" + File.separator
            + "res" + File.separator
            + "portmirror_ptn"+ File.separator
            + "portmirrorres_" + TESysManagerBean.getInstance().getlanguage() + ".ini";
	protected TEResourceUtil res;
    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData,
            String user, String ipAddress)
    {
    	res = TEGetFilePath.getResource(neid, resFile);
        return super.performBussinessProcess(neid, subFunc, inputData, memeryData, user, ipAddress);
    }
    
    @Override
    protected void logSuccess(String user, String ipAddress, String operateObject, String operateName,int errorCode)
    {
    	// userIDPtn stays 0 in single-user system status. Otherwise it is parsed from user, and
    	// any parse failure gives 0: "12" becomes 12, "admin" becomes 0.
    	int userIDPtn = 0;
        if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts())
        {
            try
            {
                userIDPtn = Integer.parseInt(user);
            }
            catch (Exception e)
            {
                userIDPtn = 0;
            }
        }
        //设置rowparams,并从rowparams中取得值
        RowParams rowParams = null;
        
        // One entry is written per deleted row, so logFail can replace the entry of a failed row.
        int size = inputData.getBussinessParams().getRowParams().length;
        // Rows come from inputData, and each row must carry mirrorport and obsmirrorport
        // parameters.
        for(int i = 0; i < size; i++)
        {
        	rowParams = inputData.getBussinessParams().getRowParams(i);
        	   //镜像端口
            String mirrorport = rowParams.getParam("mirrorport").getValue();
            //观察点端口
            String obsmirrorport = rowParams.getParam("obsmirrorport").getValue();
            //设置loginfo
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setUserID(userIDPtn);
            loginfo.setOperateObject(operateObject);
            loginfo.setOperateName(operateName);
            StringBuilder operDesc = new StringBuilder();
            // 删除端口镜像成功时，记录镜像业务索引号
            Param mirrorIndexParam = rowParams.getParam("mirrorServiceIndex");
            if (null != mirrorIndexParam)
            {
                // The mirror index goes in front of the port text, so this description ends with
                // the one logFail builds for the same row.
                operDesc.append(res.getString("mirrorServiceIndex")).append(':').append(mirrorIndexParam.getValue()).append(", ");
            }
        	// The text takes the form "<label>:<mirrorport>, <label><obsmirrorport>". logFail
        	// builds exactly the same string, and its suffix match depends on that.
        	operDesc.append(res.getString("mirrorport")).append(":").append(mirrorport).append(", ")
        			.append(res.getString("obsmirrorport")).append(obsmirrorport);
            loginfo.setOperateDesc(operDesc.toString());
            // Result 0 and error code 0 mark success. The error text is still taken from the
            // errorCode argument.
            loginfo.setResult(0);
           
            loginfo.setErrCode(0);
            loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            logInfoList.add(loginfo);
        }
    	
    }
    @Override
    protected void logFail(String user, String ipAddress, String operateObject, String operateName)
    {
         // Walks every output row and every error in each row, so one output row can produce
         // several failure entries.
         int len = outputData.getBussinessParams().getRowParamsCount();
         for(int i = 0; i < len; i++)
         {
        	 //设置rowErrors数组，并赋值
        	 RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
        	 int size = rowErrors.length;
        	 for(int j = 0; j < size; j++)
        	 {
        		 String mirrorport =rowErrors[j].getParam("mirrorport").getValue();
        		 String obsmirrorport = rowErrors[j].getParam("obsmirrorport").getValue();
                StringBuilder operDesc = new StringBuilder();
                operDesc.append(res.getString("mirrorport")).append(":").append(mirrorport).append(", ")
                        .append(res.getString("obsmirrorport")).append(obsmirrorport);
                // Entries are removed walking backwards so the indexes still to be visited do not
                // shift. Only entries whose text ends with this row's description, ignoring case, are
                // dropped.
                for (int k = logInfoList.size() - 1; k >= 0; k--)
                {
                    TELogInfo loginfo = (TELogInfo) logInfoList.get(k);
                    // Because the match is by suffix, it also removes entries for any other row
                    // whose port text ends the same way.
                    if (loginfo.getOperateDesc().toLowerCase().endsWith(operDesc.toString().toLowerCase()))
                    {
                        logInfoList.remove(k);
                    }
                }
                TELogInfo loginfo = new TELogInfo();
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateObject(operateObject);
                loginfo.setOperateName(operateName);
                loginfo.setOperateDesc(operDesc.toString());
                // Result 2 marks failure. The error code string must be numeric, or parseInt
                // throws.
                loginfo.setResult(2);
                loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage().getErrorcode()));
                loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                logInfoList.add(loginfo);
        	 }
         }
    }
}
