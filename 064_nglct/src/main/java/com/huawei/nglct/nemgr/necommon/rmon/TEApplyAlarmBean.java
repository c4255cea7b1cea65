/*
 * Turns rows of RMON alarm settings into one operation-log detail string. getSinleDetailInfo loads
 * the RMON resource file for the current UI language and the inherited neid. For each row it looks
 * up the board type and port name from configuration data and appends a labelled, comma-separated
 * segment ending in a semicolon. The final semicolon is then removed, so rows come out joined by
 * ';'. neid must already identify the network element the rows belong to.
 */
package com.huawei.nglct.nemgr.necommon.rmon;

import com.huawei.nglct.cbb.log.TECommonWriteLogBean;
import com.huawei.nglct.common.datainterface.RowParams;
import com.huawei.nglct.nelist.model.TEConfigurationDataMgr;
import com.huawei.nglct.sysmanager.TESysManagerBean;
import com.huawei.nglct.util.io.TEGetFilePath;
import com.huawei.nglct.util.io.TEPathManager;
import com.huawei.nglct.util.string.TEResourceUtil;

import java.io.File;

public class TEApplyAlarmBean extends TECommonWriteLogBean {
    /**
     * <br>
     * RMON资源文件
     */
    private TEResourceUtil res = null;

    protected boolean isSingletonLog() {
        return true;
    }

    public String getSinleDetailInfo(RowParams[] rParams) {
        TEConfigurationDataMgr tEConfigurationDataMgr = TEConfigurationDataMgr.getInstance();
        // 初始化资源文件
        StringBuffer filePath = new StringBuffer(26);
        filePath.append("necommon")
                .append(File.separator)
                .append(TEPathManager.RESOURCE_PROFILE_PATH)
                .append("rmon")
                .append(File.separator)
                .append("rmonres_")
                .append(TESysManagerBean.getInstance().getlanguage())
                .append(".ini");
        // The resource file is rebuilt on every call from the current UI language: necommon, the
        // resource profile path, then rmon/rmonres_<language>.ini. The result replaces the res
        // field.
        res = TEGetFilePath.getResource(neid, filePath);
        String boardTypeName = null;
        String portName = null;
        StringBuffer logBuffer = new StringBuffer(49);
        for (int i = 0, length = rParams.length; i < length; i++) {
            // Every parameter is parsed as an int, so a non-numeric value makes Integer.parseInt
            // throw NumberFormatException out of this method.
            int slotID = Integer.parseInt(rParams[i].getParam("slotID").getValue());
            int portID = Integer.parseInt(rParams[i].getParam("portID").getValue());
            int samplinginterval = Integer.parseInt(rParams[i].getParam("samplinginterval").getValue());
            int upperthreshold = Integer.parseInt(rParams[i].getParam("upperthreshold").getValue());
            int lowerthreshold = Integer.parseInt(rParams[i].getParam("lowerthreshold").getValue());
            int eventID = Integer.parseInt(rParams[i].getParam("eventID").getValue());
            int reportmode = Integer.parseInt(rParams[i].getParam("reportmode").getValue());
            int subPortID = Integer.parseInt(rParams[i].getParam("subPortID").getValue());
            int status = Integer.parseInt(rParams[i].getParam("status").getValue());

            int boardType = tEConfigurationDataMgr.getBoardType(neid, slotID);
            boardTypeName = tEConfigurationDataMgr.getBoardTypeName(neid, boardType);
            portName = tEConfigurationDataMgr.getPortName(neid, slotID, boardType, portID);
            // Each segment has the shape slot-board-port-subport, then the event, interval, report
            // mode, upper, lower and enable fields. Report mode and status pick their resource key
            // by suffix, so reportmode 1 and status 0 read alarm_report_mode_1 and
            // alarm_monitor_enable_0. The event name returned by TERmonConstant is itself used as
            // a resource key.
            logBuffer
                    .append(slotID)
                    .append('-')
                    .append(boardTypeName)
                    .append('-')
                    .append(portName)
                    .append('-')
                    .append(subPortID)
                    .append(',')
                    // 事件:xxx
                    .append(res.getString("alarm_event_name"))
                    .append(res.getString(TERmonConstant.getInstance().getRmonEvent(neid, eventID).getEventName()))
                    .append(',')
                    // 采样间隔:xxx
                    .append(res.getString("alarm_sample_time")).append(samplinginterval).append(',')
                    // 报告方式:xxx
                    .append(res.getString("alarm_report_mode")).append(res.getString("alarm_report_mode_" + reportmode))
                    .append(',')
                    // 上限:xxx
                    .append(res.getString("alarm_upper")).append(upperthreshold).append(',')
                    // 下限:xxx
                    .append(res.getString("alarm_lower")).append(lowerthreshold).append(',')
                    // 是否激活
                    .append(res.getString("alarm_monitor_enable"))
                    .append(res.getString("alarm_monitor_enable_" + status)).append(';');
        }
        // At least one row is required, because this deletes the last ';'; for two rows "A;B;"
        // becomes "A;B".
        logBuffer.deleteCharAt(logBuffer.lastIndexOf(";"));
        return logBuffer.toString();
    }
}
