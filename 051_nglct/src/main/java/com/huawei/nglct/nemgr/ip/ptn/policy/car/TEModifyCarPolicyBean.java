/*
 * Builds and writes one operation-log record for a CAR policy modification, following the same
 * flow as creation logging. writeLog maps the returned error code to a result, takes the
 * description from the array form of getDetailStr, adds command, user, address and target, and
 * passes the record to TELogMgr. Unlike creation, the description never reads row 0. It treats
 * each later row as a partial change whose sections appear only when their leading parameter is
 * present. An exception anywhere is caught and sent to the normal logger, and no operation-log
 * record is written.
 */
package com.huawei.nglct.nemgr.ip.ptn.policy.car;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.explorer.TENEBatchSendMessageBean;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nemgr.ip.ptn.policy.TEPolicyConsts;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.util.ArrayList;

public class TEModifyCarPolicyBean extends TENEBatchSendMessageBean{
    /**
     * Replaced on every getDetailStr call with the resource for the class-level neid.
     */
    private TEResourceUtil resourceUtil = null;
    
    @Override
    public void writeLog(final int neid, SubFunc subfunc, Datainterface inputData, final String user,
        String ipAddress, Datainterface outputData) {
        try {
            // A non-numeric code throws and lands in the outer catch, so no record is written.
            int errorCode = Integer.parseInt(outputData.getErrorMessage().getErrorcode());

            ArrayList logInfoList = new ArrayList();

            TELogInfo loginfos = null;
            int userid = 0;

            // The user ID is parsed only outside single-user status, and a non-numeric user string
            // then yields 0.
            if (TESysManagerConstants.SYS_SINGLE_STATUS != TESysManagerBean.getInstance().getSysStauts()) {
                try {
                    userid = Integer.parseInt(user);
                } catch (Exception e) {
                    userid = 0;
                }
            }
            //获取网元对象
            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            String operObj = "";
            if (null == neObj) {
                operObj = String.valueOf(neid);
            } else {
                operObj = neObj.getNEName();
            }

            // Used only by the code-2 batch check, as the input row compared with the last reply
            // row.
            RowParams rowparams = inputData.getBussinessParams().getRowParams()[0];

            RowParams errorRowParams = null;

            //记录单个操作的错误码
            int tmpErrorCode = 0;

            loginfos = new TELogInfo();

            //设置该条日志操作描述
            loginfos.setOperateDesc(this.getDetailStr(inputData.getBussinessParams().getRowParams()));

            //根据当前的结果获取错误码
            if (errorCode != 0 && errorCode != 2 && errorCode != 1) {
                loginfos.setResult(2);
                loginfos.setErrCode(errorCode);
                loginfos.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else if (errorCode == 0) {
                
                loginfos.setResult(0);
                loginfos.setErrCode(errorCode);
                loginfos.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else if (errorCode == 1) {
                    
                loginfos.setResult(1);
                loginfos.setErrCode(errorCode);
                loginfos.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(errorCode));
            } else {//需要批量校验判断是否成功，并解析出错误码 
                // The final output row is taken as the error row. If getOperResult returns 0 the
                // record logs success, and any other value, say 3, logs result 2 with error 3.
                int outputRowCount = outputData.getBussinessParams().getRowParamsCount();
                errorRowParams = outputData.getBussinessParams().getRowParams(outputRowCount - 1);
                tmpErrorCode = getOperResult(rowparams, errorRowParams);
                if (tmpErrorCode != 0) {
                    loginfos.setResult(2);
                } else {
                    loginfos.setResult(0);
                }
                loginfos.setErrCode(tmpErrorCode);
                loginfos.setErrInfo(TEErrorResourceUtil.getErrCodeResWithDot(tmpErrorCode));
            }

            // Exactly one record is added, so the loop runs once.
            logInfoList.add(loginfos);

            int size = logInfoList.size();

            for (int i = 0; i < size; i++) {
                loginfos = (TELogInfo) logInfoList.get(i);
                loginfos.setCmdID(subfunc.getCode());
                loginfos.setLocation(ipAddress);
                loginfos.setUserID(userid);
                loginfos.setUserName(TESysManagerBean.getInstance().getSysUser());
                loginfos.setOperateName(subfunc.getSubFuncDes(neid));
                //操作对象:网元名称或网元ID
                loginfos.setOperateObject(operObj);
                TELogMgr.writeLog((TELogInfo) logInfoList.get(i));
            }

        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * Needs at least two rows, since policyId is read from row 1 and row 0 is never described.
     */
    public String getDetailStr(RowParams[] rowparamsArray){
    	resourceUtil = TEGetFilePath.getResource(neid, TEPolicyConsts.POLICYRES_FILEPATH);
        
        StringBuffer operDescBuffer = new StringBuffer();
        RowParams rowparams = rowparamsArray[1];
        operDescBuffer.append(this.resourceUtil.getString("policyId")).append(":")
            .append(rowparams.getParam("policyId").getValue()).append(" ");
        
        int len = rowparamsArray.length;  
        // Row 1 is visited again here, after its policyId has already been written.
        for(int i = 1; i < len; i++) {
            rowparams = rowparamsArray[i];
            Param param = rowparams.getParam("policyName");
            // policyName is logged only when the row carries it; a row without it adds nothing for
            // the name.
            if(null != param){
                operDescBuffer.append(this.resourceUtil.getString("policyName")).append(":")
                    .append(param.getValue()).append(" ");
            }
            String tempStr = "";
            param = rowparams.getParam("cir");
            // The presence of cir stands for the whole rate group. pir, cbs, pbs and colorMode are
            // then read without their own null checks.
            if(null != param){
                operDescBuffer.append("CIR(kbit/s)").append(":")
                    .append(rowparams.getParam("cir").getValue()).append(" "); 
                operDescBuffer.append("PIR(kbit/s)").append(":")
                    .append(rowparams.getParam("pir").getValue()).append(" "); 
                operDescBuffer.append("CBS(bytes)").append(":")
                    .append(rowparams.getParam("cbs").getValue()).append(" "); 
                operDescBuffer.append("PBS(bytes)").append(":")
                    .append(rowparams.getParam("pbs").getValue()).append(" "); 
                // Composed keys localize values; for example, a colorMode of 2 looks up
                // colorMode_2.
                tempStr = "colorMode_" + rowparams.getParam("colorMode").getValue();
                operDescBuffer.append(this.resourceUtil.getString("colorMode")).append(":")
                    .append(this.resourceUtil.getString(tempStr)).append(" "); 
            }
            param = rowparams.getParam("messageColor");
            // messageColor likewise gates the action group, and handleMethod, remarkCos and
            // remarkColor are read as present with it. Both colours share the color_ prefix.
            if(null != param){
                tempStr = "color_" + rowparams.getParam("messageColor").getValue();
                operDescBuffer.append(this.resourceUtil.getString("color")).append(":")
                    .append(this.resourceUtil.getString(tempStr)).append(" "); 
                tempStr = "handleMethod_" + rowparams.getParam("handleMethod").getValue();
                operDescBuffer.append(this.resourceUtil.getString("handleMethod")).append(":")
                    .append(this.resourceUtil.getString(tempStr)).append(" "); 
                tempStr = "remarkCos_" + rowparams.getParam("remarkCos").getValue();
                operDescBuffer.append(this.resourceUtil.getString("remarkCos")).append(":")
                    .append(this.resourceUtil.getString(tempStr)).append(" "); 
                tempStr = "color_" + rowparams.getParam("remarkColor").getValue();
                operDescBuffer.append(this.resourceUtil.getString("remarkColor")).append(":")
                    .append(this.resourceUtil.getString(tempStr)).append(" "); 
            }
        }
        // Sections appear in row order, so a change touching two colours yields two action groups
        // in the text.
        return operDescBuffer.toString();      
    }
}
