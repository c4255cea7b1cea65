/*
 * Applies a board alarm suppression setting and describes it for the operation log. handleMessage
 * refuses a network element whose log status is 0 with error 37926, then converts the reply into
 * outputData. When the overall error is nonzero it trims that result: if the last row's first
 * error is 37926, the whole result becomes that single error; otherwise that row keeps only its
 * last row error. getDetailInfo reads the first parameter row and logs the board, the alarm name
 * when known and the suppression state.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.BussinessParams;
import com.huawei.nglct.common.datainterface.Datainterface;
import com.huawei.nglct.common.datainterface.RowErrors;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.device.board.TEBoardUtil;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEErrorResourceUtil;
import com.huawei.nglct.util.string.TEResourceUtil;
import com.huawei.uflight.qxprotocol.definitions.Operation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 单板告警抑制属性设置
 * 
 * 
 */
public class TEApplyBoardAlarmSuppress extends TECommonWriteLogBean {
    
    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc Subfunc) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return;
        }
        outputData = TEDataConverter.convertToDatainterface(neid, Subfunc, operationList);
        // Error code "0" means success, and then the converted data is returned untouched.
        if (!outputData.getErrorMessage().getErrorcode().equals("0")) {
            BussinessParams bussinessParams = outputData.getBussinessParams();
            if (bussinessParams == null) {
                return;
            }
            if (bussinessParams.getRowParamsCount() == 0) {
                return;
            }
            RowParams rowparams = bussinessParams.getRowParams(bussinessParams.getRowParamsCount() - 1);
            // Assumes the last row carries at least one row error whenever the overall code is
            // nonzero.
            RowErrors rowErrors = rowparams.getRowErrors(0);
            if (rowErrors.getErrorMessage().getErrorcode().equals(String.valueOf(37926))) {
                // A fresh Datainterface drops all row data, so only the not-logged-in error
                // remains.
                outputData = new Datainterface();
                outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(37926));
            }
            else {
                // 只保留最后一条行错误
                int count = rowparams.getRowErrorsCount() - 2;
                for (int i = count; i >= 0; i--) {
                    rowparams.removeRowErrors(rowparams.getRowErrors(i));
                }
            }
        }
        
    }
    
    public String getDetailInfo(final RowParams[] rParams) {
        StringBuffer filePath = new StringBuffer(31);
        filePath.append("necommon")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("fault")
            .append(File.separator)
            .append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // 操作单板的值
        StringBuffer strBuf = new StringBuffer();
        String boardString = res.getString("board");
        int slotID = -1;
        strBuf.append(boardString);
        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        // getShelfBoardName supplies the whole board label here, unlike the subrack-slot-type
        // string that TEApplyBoardAlarmProperty builds.
        strBuf.append(TEBoardUtil.getShelfBoardName(neid, slotID));
        
        // 针对告警抑制属性的操作日志的记录
        String suppressStateString = rParams[0].getParam("suppressState").getValue();
        String alm_sup_state = res.getString("alm_sup_state");
        // Looked up now but appended last, after the alarm name; e.g. suppressState "0" reads the
        // key alm_sup_state_0.
        String suppressState = res.getString("alm_sup_state_" + suppressStateString);
        
        // 针对告警名称的操作日志的记录
        int alarmID = Integer.parseInt(rParams[0].getParam("alarmID").getValue());
        TEAlarmKey alarmKey = new TEAlarmKey(1, alarmID);
        // 从告警集合里取出该告警
        // 获取告警数据
        HashMap<TEAlarmKey, TEAlarmData> alarmList = TENEListConstant.getInstance().getAlmData();
        TEAlarmData almData = alarmList.get(alarmKey);
        // 获取操作日志描述
        if (null != almData) {
            String alm_name = res.getString("alm_name");
            String alarmName = almData.getAeName();
            strBuf.append(", ").append(alm_name).append(alarmName);
        }
        strBuf.append(", ").append(alm_sup_state).append(suppressState);
        return strBuf.toString();
        
    }
}
