/*
 * Applies a board alarm property change and describes it for the operation log. handleMessage
 * refuses a network element whose log status is 0 with error 37926; otherwise it converts the
 * replied operations into outputData. getDetailInfo reads the first parameter row and uses a
 * language-specific fault string file to build one line: the board label, the alarm name when the
 * alarm is known, the auto-report state and the severity.
 */
package com.huawei.nglct.nemgr.necommon.fault;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.TEDataConverter;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.common.functions.SubFunc;
import com.huawei.nglct.nelist.TEAlarmData;
import com.huawei.nglct.nelist.TEAlarmKey;
import com.huawei.nglct.nelist.TENE;
import com.huawei.nglct.nelist.TENEListConstant;
import com.huawei.nglct.nelist.TENEListMgr;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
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
 * 
 * 网元面板告警属性设置
 * 
 * 
 */
public class TEApplyBoardAlarmProperty extends TECommonWriteLogBean {

    @Override
    public void handleMessage(final int neid, final ArrayList<Operation> operationList, final SubFunc Subfunc) {
        TENE ne = TENEListMgr.getInstance().getNE(neid);
        // 37926 is the code that TEApplyNeAlarmProperty names NE_NOT_LOGIN; here it is set on the
        // existing outputData and the conversion is skipped.
        if (ne.getLogStatus() == 0) {
            outputData.setErrorMessage(TEErrorResourceUtil.getErrorMessage(neid, 37926));
            return;
        }
        // Replaces outputData outright with the converted result.
        outputData = TEDataConverter.convertToDatainterface(neid, Subfunc, operationList);

    }

    public String getDetailInfo(final RowParams[] rParams) {
        StringBuffer filePath = new StringBuffer(30);
        filePath.append("necommon")
            .append(File.separator)
            .append(TEPathManager.RESOURCE_PROFILE_PATH)
            .append("fault")
            .append(File.separator)
            .append("stringsource_")
            .append(TESysManagerBean.getInstance().getlanguage())
            .append(".ini");
        // Strings come from necommon, then the resource profile path, then
        // fault/stringsource_<language>.ini, so the log text follows the system language.
        TEResourceUtil res = TEGetFilePath.getResource(neid, filePath);
        // 获取告警数据
        HashMap<TEAlarmKey, TEAlarmData> alarmList = TENEListConstant.getInstance().getAlmData();
        // 获取配置数据管理类
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();

        // 操作单板的值
        StringBuffer strBuf = new StringBuffer();

        String boardString = res.getString("board");
        int boardType = -1;
        int slotID = -1;
        strBuf.append(boardString);
        // Only row 0 is read; a missing or non-numeric slotID throws.
        slotID = Integer.parseInt(rParams[0].getParam("slotID").getValue());
        boardType = TEConfigurationDataMgr.getInstance().getBoardType(neid, slotID);
        String subrack = TEBoardUtil.getSubrackNameFromSlot(neid, slotID);
        // Example: subrack "S1", slot part 3 and board type name "X" give "S1-3-X". With no
        // subrack name the raw slot ID is used instead, giving "3-X".
        if (!subrack.equals("")) {
            strBuf.append(subrack)
                .append('-')
                .append(TEBoardUtil.getSlotIDFromSlot(neid, slotID))
                .append('-')
                .append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        }
        else {
            strBuf.append(slotID).append('-').append(tEConfigurationDataMgr.getBoardTypeName(neid, boardType));
        }

        // 针对告警名称的操作日志的记录
        int alarmID = Integer.parseInt(rParams[0].getParam("alarmID").getValue());
        // Alarms are looked up with type 1 and the alarm ID; an unknown alarm just leaves its name
        // out of the line.
        TEAlarmKey alarmKey = new TEAlarmKey(1, alarmID);
        // 从告警集合里取出该告警
        TEAlarmData almData = alarmList.get(alarmKey);
        // 获取操作日志描述
        if (null != almData) {
            String alm_name = res.getString("alm_name");
            String alarmName = almData.getAeName();
            strBuf.append(", ").append(alm_name).append(alarmName);
        }
        // 针对告警自动上报状态的操作日志的记录
        String reportState = rParams[0].getParam("reportState").getValue();
        // The raw parameter value completes the key, e.g. reportState "1" reads alm_autorep_1;
        // severity below works the same way.
        String reportStateString = res.getString("alm_autorep_" + reportState);
        String alm_autorep = res.getString("alm_autorep");
        strBuf.append(", ").append(alm_autorep).append(reportStateString);

        // 针对告警严重级别的操作日志的记录
        String alarmSeverity = rParams[0].getParam("alarmSeverity").getValue();
        String alarmSeverityString = res.getString("alm_severity_" + alarmSeverity);
        String alm_severity = res.getString("alm_severity");
        strBuf.append(", ").append(alm_severity).append(alarmSeverityString);
        return strBuf.toString();
    }

}
