/*
 * Handles deletion of a port mirror and customizes error filtering and operation logging. Fault
 * 38751 is filtered out of the result. isNeedOperationlog always returns true. writeLog turns the
 * outcome's error code into entries in logInfoList and then writes every entry through TELogMgr.
 * As shown, logSuccess and logFail have empty bodies, so only logOther adds entries, and any
 * exception during logging is swallowed.
 */
package com.huawei.nglct.nemgr.ip.ptn.portmirror;

import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.string.TEErrorResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * PTN端口镜像的删除类
 */
public class TEDeletePortMirror extends TENEExplorerBean {
    
    /**
     * Returned by getFilterErrorCodeList so that this code is left out of the result.
     */
    protected static final int PROTEMIRROR_NOT_EXIST_ERRORCODE = 38751; 

    protected static final int VCTRUNK = 0x8000;
    
    /**
     * logOther appends here, and writeLog writes every entry in the list after the switch.
     */
    protected List logInfoList = new ArrayList();
    
    protected TEConfigurationDataMgr cfgDataMgr = TEConfigurationDataMgr.getInstance();
    
    /**
     * {@inheritDoc}
     */
    @Override
    public ArrayList getFilterErrorCodeList() {
        ArrayList filterErrorCodeList = new ArrayList();
        filterErrorCodeList.add(PROTEMIRROR_NOT_EXIST_ERRORCODE);
        return filterErrorCodeList;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isNeedOperationlog() {
        return true;
    }
    
    /** {@inheritDoc} */
    @Override
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user, String ipAddress,
            Datainterface outputData) {
        
        try {
            // An outcome with error code 1090646019 returns before any entry is built or written.
            // A null error message throws here and is caught below, so nothing is logged.
            if (outputData.getErrorMessage().getErrorcode().equals(String.valueOf(1090646019)))
            {
                return;
            }
            
            // The NE name is used as the log object; if the NE is not found, the numeric neid is
            // used instead.
            TENE neObj = cfgDataMgr.getNE(neid);
            String operateObject = "";
            if (null == neObj) {
                operateObject = String.valueOf(neid);
            } else {
                operateObject = neObj.getNEName();
            }
            String operateName = subfunc.getSubFuncDes(neid);
            
            // A non-numeric error code throws and is caught below, so nothing is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            // 0 goes to logSuccess, 1 to both logSuccess and logFail, 2 to logFail, and any other
            // code to logOther.
            switch (errorCode) {
                case 0:
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    break;
                
                case 1:
                    logSuccess(user, ipAddress, operateObject, operateName, errorCode);
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                
                case 2:
                    logFail(user, ipAddress, operateObject, operateName);
                    break;
                
                case 1090646019:
                    break;
                    
                default:
                    logOther(user, ipAddress, operateObject, operateName, errorCode);
                    break;
            }
            
            // 批量写入成功失败日志
            int size = logInfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }
            
        } catch (Exception e) {
            // 写日志失败时忽略
            
        }
        
    }
    
    /**
     * 
     * <记录成功日志>
     * 
     * @param user
     * @param ipAddress
     * @param operateObject
     * @param operateName
     * @param errorCode
     */
    protected void logSuccess(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        
    }
    
    protected void logFail(String user, String ipAddress, String operateObject, String operateName) {
        
    }
    
    /**
     * 
     * <处理日志信息>
     * 
     * @param user
     * @param ipAddress
     * @param operateObject
     * @param operateName
     * @param errorCode
     */
    protected void logOther(String user, String ipAddress, String operateObject, String operateName, int errorCode) {
        
        // Built with result 2, the error code and its text. The user name comes from
        // TESysManagerBean rather than from the user parameter.
        TELogInfo loginfo = new TELogInfo();
        loginfo.setCmdID(subfunc.getCode());
        loginfo.setLocation(ipAddress);
        loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
        loginfo.setOperateObject(operateObject);
        loginfo.setOperateName(operateName);
        loginfo.setOperateDesc(operateName);
        loginfo.setResult(2);
        loginfo.setErrCode(errorCode);
        loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
        logInfoList.add(loginfo);
        
    }
    
}
