/*
 * Builds and writes one operation-log record for a CAR policy creation on a network element.
 * writeLog parses the returned error code and maps it to a result, takes the description from
 * getDetailStr, adds command, user, address and target, and hands the record to TELogMgr.
 * getDetailStr reads the first input row as the policy itself and each later row as a colour
 * action, and it localizes labels and enumerated values through the policy resource file. Any
 * exception on the way is caught in writeLog and only reported to the normal logger, so no
 * operation-log record is written in that case.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.car;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TENERegisterInterface;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEExplorerBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;

public class TECreateCarBean extends TENEExplorerBean implements TENERegisterInterface {
    /**
     * Reloaded on every getDetailStr call for the class-level neid, so it holds the resource from
     * the last description built.
     */
    private TEResourceUtil resourceUtil = null; 

    @Override
    public void writeLog(final int neid, SubFunc subfunc, Datainterface inputData,
        final String user, String ipAddress, Datainterface outputData) {
        try {
            // A non-numeric error code throws here and ends in the catch at the bottom, so nothing
            // is logged for the operation.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());
            
            ArrayList loginfoList = new ArrayList();
    
            TELogInfo loginfoObj = null;
            int userID = 0;
            
            // In single-user status the user ID stays 0. Otherwise user must parse as an integer,
            // and a non-numeric value also falls back to 0.
            if(TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()){
                try {
                    userID = Integer.parseInt(user);
                } catch (Exception e) {
                    userID = 0;
                }
            }
            
            //获取网元对象
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            // An element missing from the NE list is logged by its numeric ID instead of its name.
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }  
    
            // The first input row is compared against the device reply only when the code-2 batch
            // check runs.
            RowParams rowparams = inputData.getBussinessParams().getRowParams()[0];
            
            RowParams errorRowParams = null;
            
            //记录单个操作的错误码
            int tmpErrorCodeTemp = 0;
            loginfoObj = new TELogInfo();
            //设置该条日志操作描述
            loginfoObj.setOperateDesc(this.getDetailStr(inputData.getBussinessParams().getRowParams()));

            //根据当前的结果获取错误码
            if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                loginfoObj.setResult(2);
                loginfoObj.setErrCode(errorCode);
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));                  
            } else if(errorCode==0){
        
                loginfoObj.setResult(0);
                loginfoObj.setErrCode(errorCode); 
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else if(errorCode==1){
                
                loginfoObj.setResult(1);
                loginfoObj.setErrCode(errorCode); 
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else {//需要批量校验判断是否成功，并解析出错误码 
                // Takes the last output row as the error row and compares it with the first input
                // row. A nonzero outcome such as 7 logs result 2 with error 7, and 0 logs success.
                int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                tmpErrorCodeTemp = getOperResult(rowparams, errorRowParams);
                if(tmpErrorCodeTemp != 0) {
                    loginfoObj.setResult(2);
                } else {
                    loginfoObj.setResult(0);
                }
                loginfoObj.setErrCode(tmpErrorCodeTemp); 
                loginfoObj.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCodeTemp));
            }            
    
            // The list only ever holds this one record, so the loop below writes exactly one
            // entry.
            loginfoList.add(loginfoObj);
            
            int size = loginfoList.size();
                
            for(int i = 0; i < size; i++) {
                loginfoObj = (TELogInfo)loginfoList.get(i);
                loginfoObj.setCmdID(subfunc.getCode());
                loginfoObj.setLocation(ipAddress);
                loginfoObj.setUserID(userID);
                // The name comes from the system manager; the user argument only feeds the numeric
                // ID.
                loginfoObj.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfoObj.setOperateName(subfunc.getSubFuncDes(neid));
                //操作对象:网元名称或网元ID
                loginfoObj.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo)loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * Row 0 must carry policyId, policyName, cir, pir, cbs, pbs and colorMode. Each row from index
     * 1 describes one colour action.
     */
    public String getDetailStr(RowParams[] rowparamsArray){
    	resourceUtil = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);
        
        StringBuffer operDesc = new StringBuffer();
        RowParams rowparams = rowparamsArray[0];
        operDesc.append(this.resourceUtil.getString("policyId")).append(":")
            .append(rowparams.getParam("policyId").getValue()).append(" ");
        operDesc.append(this.resourceUtil.getString("policyName")).append(":")
        .append(rowparams.getParam("policyName").getValue()).append(" "); 
        // The rate and burst labels are fixed English text with units, unlike the localized labels
        // around them.
        operDesc.append("CIR(kbit/s)").append(":")
        .append(rowparams.getParam("cir").getValue()).append(" "); 
        operDesc.append("PIR(kbit/s)").append(":")
        .append(rowparams.getParam("pir").getValue()).append(" "); 
        operDesc.append("CBS(bytes)").append(":")
        .append(rowparams.getParam("cbs").getValue()).append(" "); 
        operDesc.append("PBS(bytes)").append(":")
        .append(rowparams.getParam("pbs").getValue()).append(" "); 
        // Enumerated values are shown through a composed resource key; for example, a colorMode of
        // 1 looks up colorMode_1.
        String tempStr = "colorMode_" + rowparams.getParam("colorMode").getValue();
        operDesc.append(this.resourceUtil.getString("colorMode")).append(":")
        .append(this.resourceUtil.getString(tempStr)).append(" "); 
        
        int len = rowparamsArray.length;  
        // Each extra row needs messageColor, handleMethod, remarkCos and remarkColor. Both colours
        // share the color_ key prefix.
        for(int i = 1; i < len; i++) {
            rowparams = rowparamsArray[i];
            tempStr = "color_" + rowparams.getParam("messageColor").getValue();
            operDesc.append(this.resourceUtil.getString("color")).append(":")
            .append(this.resourceUtil.getString(tempStr)).append(" "); 
            tempStr = "handleMethod_" + rowparams.getParam("handleMethod").getValue();
            operDesc.append(this.resourceUtil.getString("handleMethod")).append(":")
            .append(this.resourceUtil.getString(tempStr)).append(" "); 
            tempStr = "remarkCos_" + rowparams.getParam("remarkCos").getValue();
            operDesc.append(this.resourceUtil.getString("remarkCos")).append(":")
            .append(this.resourceUtil.getString(tempStr)).append(" "); 
            tempStr = "color_" + rowparams.getParam("remarkColor").getValue();
            operDesc.append(this.resourceUtil.getString("remarkColor")).append(":")
            .append(this.resourceUtil.getString(tempStr)).append(" "); 
        }
              
        return operDesc.toString();      
    }
}
