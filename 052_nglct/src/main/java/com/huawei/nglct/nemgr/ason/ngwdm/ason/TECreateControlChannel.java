/*
 * Builds and writes one operation-log record for a control-channel creation request. writeLog
 * reads the overall error code from the output data and fills a record with the command, location,
 * user, operation name and target NE. The description comes from applyControlPanelDetail, and the
 * result and error fields depend on the error code. The collected record then goes to the log
 * manager. applyControlPanelDetail reads the first input row and loads a language-specific
 * resource file for the labels. Any exception inside writeLog is caught and only reported to the
 * normal logger.
 */
package com.huawei.nglct.nemgr.ason.ngwdm.ason;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

public class TECreateControlChannel extends TENEExplorerBean{

    /**
     * Reassigned on every applyControlPanelDetail call, so it holds the labels of the last loaded
     * resource file.
     */
    private TEResourceUtil res = null;

    public void writeLog(int neid,SubFunc subfunc,Datainterface inputData, String user, String ipAddress,Datainterface outputData){
        try {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = new TELogInfo();
            loginfo.setCmdID(subfunc.getCode());
            loginfo.setLocation(ipAddress);
            // The user ID is set only when the system is not in single status; a non-numeric user
            // string falls back to ID 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                int userID = 0;
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
                loginfo.setUserID(userID);
            }
            loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
            loginfo.setOperateName(subfunc.getSubFuncDes(neid));
            loginfo.setOperateObject("");
            loginfo.setOperateDesc(this.applyControlPanelDetail(inputData));
            
            // Replaces the empty object set above with the NE name, or with the numeric id when
            // the NE list has no entry, e.g. neid 12 gives "12".
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            if(null == neObj){
                loginfo.setOperateObject(String.valueOf(neid));
            }else{
                loginfo.setOperateObject(neObj.getNEName());
            }
            if(errorCode == 0){
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }else if(errorCode == 2 || errorCode == 1){
                loginfo.setResult(errorCode);
                if(null == outputData.getBussinessParams()||outputData.getBussinessParams().getRowParamsCount() == 0){
                    loginfo.setErrCode(errorCode);
                }
                int len = null == outputData.getBussinessParams() ? 0 : outputData.getBussinessParams().getRowParamsCount();
                for(int i = 0;i < len;i++){
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i).getRowErrors();
                    if(rowErrors.length>0){
                        loginfo.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                        loginfo.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo);
                        break;
                    }
                }    
                // If no row had errors, fall back to the overall code and its resource text; e.g.
                // code 2 with three error-free rows logs error code 2.
                if(loginfoList.isEmpty()){
                    loginfo.setErrCode(errorCode);
                    loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                    loginfoList.add(loginfo);
                }
            }else{
                // Any other code is logged with result 2 and the raw code as the error code.
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            // Each branch adds exactly one record, so this loop writes a single entry.
            int size = loginfoList.size();
            for(int i = 0;i < size;i++){
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        } catch (Exception e) {
            // Failures such as a non-numeric error code or a missing input parameter are swallowed
            // here.
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n",e);
        }
    }
    
    private String applyControlPanelDetail(Datainterface inputData){
        StringBuffer strBuf = new StringBuffer();
        // Only the first business row is read; its neId selects which NE's resource file is
        // loaded.
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        StringBuffer filePath = new StringBuffer();
        // Path is ason/ngwdm/, then the resource profile path, then
        // ason/createcontrolchannel_<language>.ini, resolved per NE by TEGetFilePath.
        filePath.append("ason").append(File.separator);
        filePath.append("ngwdm").append(File.separator);
        filePath.append(TEPathManager.RESOURCE_PROFILE_PATH);
        filePath.append("ason").append(File.separator);
        filePath.append("createcontrolchannel_").append(TESysManagerBean.getInstance().getlanguage()).append(".ini");
        this.res = TEGetFilePath.getResource(neId, filePath);
        // Labelled values are joined with full-width commas; destination and next hop go through
        // hexConvertIPStr to become IP text.
        strBuf.append(res.getString("slotid")).append(Datainterface.getParam(params, "slotid").getValue()).append("，");
        strBuf.append(res.getString("port")).append(Datainterface.getParam(params, "port").getValue()).append("，");
        strBuf.append(res.getString("destaddr")).append(TEASONCommon.hexConvertIPStr(Datainterface.getParam(params, "destaddr").getValue())).append("，");
        strBuf.append(res.getString("nexthop")).append(TEASONCommon.hexConvertIPStr(Datainterface.getParam(params, "nexthop").getValue()));

        return strBuf.toString();
    }
}
