/*
 * Builds delete commands from selected rows. For each row, a positive sdhXCID adds a
 * cross-connection delete and a positive pgno adds a protection-group delete. Both numbers are
 * also collected into comma-separated strings. writeLog later turns the command result into log
 * entries, unless the result carries one skipped error code. Its description text comes from
 * addProtectionToString, which reads those strings, so getOperation must run before writeLog on
 * the same instance.
 */
package com.huawei.nglct.nemgr.sdh.sdhconfig_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TECreateObjectFactory;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;

public class TESDHDeleteBean extends TENEExplorerBean{
    
    ArrayList opernewList = null;
    
    /* 用于记录日志，存放删除的交叉的交叉号 */
    private String xcNoString = "";
    /* 用于记录日志，存放删除的pg的pgno号 */
    private String pgNoString = "";
    
    /**
     * Used only to look up the NE name for the log description.
     */
    private TEConfigurationDataMgr mgr = TEConfigurationDataMgr.getInstance();
    private TEResourceUtil res = null;
    
    /**
     * Within a row, the cross-connection delete comes before the protection-group delete. A
     * missing, zero or negative value adds nothing. For example, rows (sdhXCID 5, pgno 0) and
     * (sdhXCID 9, pgno 3) yield DEL_XC 5, DEL_XC 9, DEL_SNCP_PG 3, with xcNoString "5,9" and
     * pgNoString "3".
     */
    public ArrayList getOperation(int neid, SubFunc subFunc, Datainterface inputData, Datainterface memeryData){
        this.neid = neid;
        this.subfunc = subFunc;
        this.inputData = inputData;
        
        RowParams[] rParams = inputData.getBussinessParams().getRowParams();
        
        opernewList = new ArrayList();
        Operation operTemp = null;
        
        int isize = rParams.length;
        
        for (int i = 0; i < isize; i++){
            Param tmp = rParams[i].getParam("sdhXCID");
            
            if (tmp != null) {
                int sdhXCID = Integer.parseInt(rParams[i].getParam("sdhXCID").getValue());
                
                if (sdhXCID > 0) {
                    operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_DEL_XC");
                    operTemp.getInput().setPartValue("xcNo", String.valueOf(sdhXCID));
                    opernewList.add(operTemp);
                    
                    if (xcNoString.equals("")) {
                        xcNoString = String.valueOf(sdhXCID);
                    } else {
                        xcNoString = xcNoString  + ","  + sdhXCID;
                    }
                }
            }
            
            tmp = rParams[i].getParam("pgno");
            
            if (tmp != null) {
                int pgNo = Integer.parseInt(rParams[i].getParam("pgno").getValue());
                
                if (pgNo > 0) {
                    operTemp = TECreateObjectFactory.getOperation(neid, "NSCMD_CFG_DEL_SNCP_PG");
                    // The protection-group number is sent in the command's "xcNo" part.
                    operTemp.getInput().setPartValue("xcNo", String.valueOf(pgNo));
                    opernewList.add(operTemp);
                    
                    if (pgNoString.equals("")) {
                        pgNoString = String.valueOf(pgNo);
                    } else {
                        pgNoString = pgNoString  + ","  + pgNo;
                    }
                }
            }
        }
        
        return opernewList;
    }
    
    
    
    /**
     * Every exception, including a non-numeric error code, is caught and written to the normal
     * logger, so logging never throws to the caller. The command id, location, user, operation
     * name, target and description are shared by every entry built here.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData,
            String user, String ipAddress, Datainterface outputData) {

       try {
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            /*
             * 该错误码不记录日志
             */
            if (errorCode == 1090646019){
                return;
            }
            
    
            ArrayList loginfoList = new ArrayList();
            TELogInfo loginfo = null;
            /* 设置用户ID */
            int userID = 0;
            
    
            // A user ID is taken from the user string only in integration status. It falls back to
            // 0 if that string is not a number, and is 0 in every other status.
            if ( TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean.getInstance().getSysStauts() ){
                try {
                    userID = Integer.parseInt(user);
                } catch(Exception e) {
                    userID = 0;
                }
            }
    
    
            
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // An NE missing from the list is logged by its numeric id instead of its name.
            if (null == neObj) {
                /* 设置日志操作对象字符串 */
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }
    
            // 0：没有错误，即成功
            if (errorCode == 0) {
                // Success produces exactly one entry with result 0.
                loginfo = new TELogInfo();
                loginfo.setResult(0);
                loginfo.setErrCode(0);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
    
            } else if (errorCode == 2
                    || errorCode == 1) {// 内带错误码处理
    
                // Codes 1 and 2 produce one failure entry per row error in the output. If no row
                // errors are present, nothing is logged.
                int len = outputData.getBussinessParams().getRowParamsCount();
    
                for (int i = 0; i < len; i++) {
    
                    RowErrors[] rowErrors = outputData.getBussinessParams().getRowParams(i)
                            .getRowErrors();
    
                    int size = rowErrors.length;
    
                    for (int j = 0; j < size; j++) {
                        loginfo = new TELogInfo();
                        loginfo.setResult(2);
                        loginfo.setErrCode(Integer.parseInt(rowErrors[j].getErrorMessage()
                                .getErrorcode()));
                        loginfo.setErrInfo(rowErrors[j].getErrorMessage().getErrorinfo());
                        loginfoList.add(loginfo);
                    }
    
                }
            } else {
                // Any other code produces a single failure entry carrying that code and its
                // resource text.
                loginfo = new TELogInfo();
                loginfo.setResult(2);
                loginfo.setErrCode(errorCode);
                loginfo.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
                loginfoList.add(loginfo);
            }
            
            int size = loginfoList.size();
            
            for (int i = 0; i < size; i++) {
                loginfo = (TELogInfo) loginfoList.get(i);
                loginfo.setCmdID(subfunc.getCode());
                loginfo.setLocation(ipAddress);
                /* 设置用户ID */
                loginfo.setUserID(userID);
                loginfo.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfo.setOperateName(subfunc.getSubFuncDes(neid));
                /* 设置日志操作对象字符串 */
                loginfo.setOperateObject(operObj);
                loginfo.setOperateDesc(addProtectionToString(inputData));
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
       }catch(Exception e){
           TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
       }
    }
    

    /**
     * The NE name comes from the "neId" parameter of the first input row, while the resource file
     * is chosen with the neid field. The protection-group group is appended before the
     * cross-connection group, with no separator between them. For example, this gives
     * "<name>:<pgNo label>:3<xcNo label>:5,9".
     */
    private String addProtectionToString(Datainterface inputData) {
        StringBuffer strBuf = new StringBuffer();
        
        //取第一行参数中的neId
        Param[] params = inputData.getBussinessParams().getRowParams(0).getParam();
        int neId = Integer.parseInt(Datainterface.getParam(params, "neId").getValue());
        String neName = mgr.getNE(neId).getNEName();
        
        StringBuffer filePath = new StringBuffer();
        filePath.append("sdh").append(File.separator).append("res").append(File.separator).append("sdhconfig")
                .append(File.separator).append("sdhconfig_").append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        
        res = TEGetFilePath.getResource(neid, filePath);
        
        strBuf.append(neName).append(":");
        
        if (! pgNoString.equals("")) {
            strBuf.append(res.getString("pgNo")).append(":").append(pgNoString);
        }
        
        if (! xcNoString.equals("")) {
            strBuf.append(res.getString("xcNo")).append(":").append(xcNoString);
        }
        
        return strBuf.toString();
    }
    

}
