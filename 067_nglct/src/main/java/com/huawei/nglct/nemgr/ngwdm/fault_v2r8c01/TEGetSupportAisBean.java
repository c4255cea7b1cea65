/*
 * Answers a query for the AIS alarm types a board type supports: it looks up the board's AIS
 * threshold entry, then turns each entry's type into one output row with an alarmID parameter.
 * performBussinessProcess creates outputData through convertToOutPutData, and writeLog reads that
 * same result to build operation-log records. writeLog also fills the res field from the
 * language-specific fault string file.
 */
package com.huawei.nglct.nemgr.ngwdm.fault_v2r8c01;

import com.huawei.nglct.cbb.log.TELogFactory;
import com.huawei.nglct.cbb.log.TELogInfo;
import com.huawei.nglct.cbb.log.TELogMgr;
import com.huawei.nglct.common.TENEMgrInterface;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.Param;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEAlarmDataMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.nelist.model.alarm.TEAISTh;
import com.huawei.nglct.nelist.model.alarm.TEAlarmAISTh;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.sysmanager.TESysManagerConstants;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * @ClassName: TEGetSupportAisBean
 */
public class TEGetSupportAisBean implements TENEMgrInterface 
{
    /**
     * Replaced by convertToOutPutData on every call, so it holds only the latest result.
     */
    protected Datainterface outputData = null;
    
    private TEResourceUtil res = null;

    /**
     * Taken from the first input row; writeLog uses it to name the board in the log object.
     */
    private int boardType = -1;

    @Override
    public Datainterface performBussinessProcess(int neid, SubFunc subFunc,
            Datainterface inputData, Datainterface memeryData, String user,
            String ipAddress) {
        
        Param boardTypeParam = Datainterface.getParam(inputData
                .getBussinessParams().getRowParams(0).getParam(),
                "boardType");
        this.boardType = Integer.parseInt(boardTypeParam.getValue());
        // Only the first entry of the board's AIS list is used; an empty list makes get(0) throw,
        // and this method does not catch it.
        TEAlarmAISTh supportAIS = (TEAlarmAISTh) TEAlarmDataMgr.getInstance().getAISList(this.boardType).get(0);
        
        convertToOutPutData(supportAIS.getAisThList());
        return outputData;
    }
    
    /**
     * The success error code is set before the null check, so a null list returns success with no
     * business params, and an empty list returns success with an empty param set.
     */
    public void convertToOutPutData(ArrayList supportAIS) {
        this.outputData = new Datainterface();
        //设置返回错误码
        outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(0));
        if (null == supportAIS) {
            return;
        }
        BussinessParams bussinessParams = new BussinessParams();
        RowParams rowparams = null;
        TEAISTh aisTh = null;
        int len = supportAIS.size();
        for(int i = 0; i < len; i++){
            rowparams = new RowParams();
            aisTh = (TEAISTh)supportAIS.get(i);
            // For example, an entry whose type is 5 gives a row with alarmID "5".
            rowparams.addParam("alarmID",
                    aisTh.getType() + "");
            bussinessParams.addRowParams(rowparams);
        }
        this.outputData.setBussinessParams(bussinessParams);
    }
    
    /**
     * Builds at most one log record from the result's error code and writes it through TELogMgr;
     * any exception raised while doing so is logged and swallowed.
     */
    public void writeLog(int neid, SubFunc subfunc, Datainterface inputData, String user,
            String ipAddress, Datainterface outputData) {
        try {
            // Error code 1090646019 ends the method without writing any record.
            int errorCode = Integer.parseInt(outputData.getErrorMessage()
                    .getErrorcode());
            // 此错误码不记录日志
            if (errorCode == 1090646019)
                return;
        StringBuffer filePath = new StringBuffer();
        {
            filePath.append(
                    "necommon").append(File.separator).append(TEPathManager.RESOURCE_PROFILE_PATH).append("fault")
                    .append(File.separator).append("stringsource_")
                    .append(TESysManagerBean.getInstance().getlanguage())
                    .append(".ini");
        }
        res = TEGetFilePath.getResource(neid, filePath);
            ArrayList loginfoList = new ArrayList();
            TELogInfo logInf = new TELogInfo();
            logInf.setCmdID(subfunc.getCode());
            logInf.setLocation(ipAddress);
            // The numeric user ID is set only in integration mode; a user string that is not a
            // number gives 0.
            if (TESysManagerConstants.SYS_INTEGRATION_STATUS == TESysManagerBean
                    .getInstance().getSysStauts()) {
                int userID=0;
                try {
                    userID=Integer.parseInt(user);

                } catch (Exception e) {
                    userID=0;
                }
                logInf.setUserID(userID);
            }
            logInf.setUserName(TESysManagerBean.getInstance().getSysUser());
            // 设置操作名
            logInf.setOperateName(subfunc.getSubFuncDes(neid));
            // 操作对象
            logInf.setOperateObject("");
            logInf.setOperateDesc(subfunc.getSubFuncDes(neid));

            TENE neObj = TENEListMgr.getInstance().getNE(neid);
            // Without a known NE the object is just the NE id; otherwise it is "<NE name>-(<board
            // type name>)".
            if (null == neObj) {
                logInf.setOperateObject(String.valueOf(neid));
            }
            else {
                String boardName = TEConfigurationDataMgr.getInstance().getBoardTypeName(neid, boardType);
                logInf.setOperateObject(neObj.getNEName() + "-(" + boardName + ")");
                }
            // Code 0 logs success, codes 1 and 2 log the first row error found, and any other code
            // logs result 2 with that code.
            if (errorCode == 0) {
                logInf.setResult(0);
                logInf.setErrCode(0);
                logInf.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
                loginfoList.add(logInf);
            } else if (errorCode == 2 || errorCode == 1
                    ) {
                logInf.setResult(errorCode);
                if (null == outputData.getBussinessParams() || outputData.getBussinessParams().getRowParamsCount() == 0) {
                    logInf.setErrCode(errorCode);
                }
                // For codes 1 and 2 a record is added only if some row has errors; if none do,
                // nothing is written.
                int i = 0;
                int len = outputData.getBussinessParams().getRowParamsCount();
                for (; i < len; i++) {
                    RowErrors[] rowErrors = outputData.getBussinessParams()
                            .getRowParams(i).getRowErrors();
                    if (rowErrors.length > 0) {
                        logInf.setErrCode(Integer.parseInt(rowErrors[0].getErrorMessage().getErrorcode()));
                        logInf.setErrInfo(rowErrors[0].getErrorMessage().getErrorinfo());
                                loginfoList.add(logInf);
                        break;
                    }
                }
            } else {
                logInf.setResult(2);
                logInf.setErrCode(errorCode);
                logInf.setErrInfo(TEErrorResourceUtil
                        .getErrCodeResWithDot(errorCode));
                loginfoList.add(logInf);
            }

            int size = loginfoList.size();
            for (int i = 0; i < size; i++) {
                TELogMgr.writeLog((TELogInfo) loginfoList.get(i));
            }
        } catch (Exception e) {
            TELogFactory.getNormalLogger().error("Writer Log Fault:\n", e);
        }
    }
    
    /**
     * Always true, so callers that check it always log.
     */
    public boolean isNeedOperationlog() 
    {
        return true;
    }
}
