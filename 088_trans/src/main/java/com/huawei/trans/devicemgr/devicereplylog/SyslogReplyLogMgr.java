/*
 * Registers 86 syslog attribute paths with the shared DeviceReplyLogMgr instance under the key
 * "syslog". Every path is a slash-separated string that starts with /syslog. The method builds a
 * fresh list on each call and passes it to the singleton from getInstance() in one call at the
 * end. The class keeps no state of its own, so any instance gives the same result. Most paths
 * follow /syslog/container/entry/leaf; the globalParam paths skip the entry level.
 */
package com.huawei.trans.devicemgr.devicereplylog;

import com.huawei.vmf.netconf.devicereplylog.DeviceReplyLogMgr;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no fields, so instances are interchangeable and carry nothing from one call to the next.
 */
public class SyslogReplyLogMgr {
	
	/**
	 * Fills the list in insertion order and registers it once, at the end. Calling it again builds
	 * and registers an identical second list; how a repeated key is handled is decided inside
	 * DeviceReplyLogMgr.
	 */
	public void addDispDeviceAttrPara() {
		// A new ArrayList on each call, grouped by container. Adding an attribute means adding one
		// more complete path string in the matching group.
		List<String> dispDeviceAttrParaSet = new ArrayList<String>();
        dispDeviceAttrParaSet.add("/syslog/moduleInfos/moduleInfo/moduleName");
        // Statistics leaves come in Recv/Drop pairs for four message kinds (log, diag, eventTrap
        // and debug), which gives eight entries under icStatistic.
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icModuleName");
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icLogRecv");
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icLogDrop");
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icDiagRecv");
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icDiagDrop");
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icEventTrapRecv");
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icEventTrapDrop");
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icDebugRecv");
        dispDeviceAttrParaSet.add("/syslog/icStatistics/icStatistic/icDebugDrop");
        // Ten leaves per syslogServer entry, running from address and VPN settings through level,
        // port, facility and timestamp to transport mode and SSL policy name.
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/ipType");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/serverIp");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/isDefaultVpn");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/vrfName");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/level");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/serverPort");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/facility");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/timestamp");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/transportMode");
        dispDeviceAttrParaSet.add("/syslog/syslogServers/syslogServer/sslPolicyName");
        // The three buffer containers, icLogBuffers, icSecurityBuffers and icOperBuffers, each
        // list the same six leaves in the same order: sequence, starttime, endtime, logSize,
        // levelEnum, logContent. A new buffer leaf has to be added to each of the three
        // separately.
        dispDeviceAttrParaSet.add("/syslog/icLogBuffers/icLogBuffer/sequence");
        dispDeviceAttrParaSet.add("/syslog/icLogBuffers/icLogBuffer/starttime");
        dispDeviceAttrParaSet.add("/syslog/icLogBuffers/icLogBuffer/endtime");
        dispDeviceAttrParaSet.add("/syslog/icLogBuffers/icLogBuffer/logSize");
        dispDeviceAttrParaSet.add("/syslog/icLogBuffers/icLogBuffer/levelEnum");
        dispDeviceAttrParaSet.add("/syslog/icLogBuffers/icLogBuffer/logContent");
        // Each syslogGneId entry has the gneId and a level, plus three separate enable flags for
        // security, operation and event.
        dispDeviceAttrParaSet.add("/syslog/syslogGneIds/syslogGneId/gneId");
        dispDeviceAttrParaSet.add("/syslog/syslogGneIds/syslogGneId/level");
        dispDeviceAttrParaSet.add("/syslog/syslogGneIds/syslogGneId/syslogSecurityEnable");
        dispDeviceAttrParaSet.add("/syslog/syslogGneIds/syslogGneId/syslogOperationEnable");
        dispDeviceAttrParaSet.add("/syslog/syslogGneIds/syslogGneId/syslogEventEnable");
        // Operation log entries share sequence, starttime and endtime with the buffers, then carry
        // their own record fields such as operSequence, user, operType and ipAddress.
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/sequence");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/starttime");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/endtime");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/operSequence");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/recordTime");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/user");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/operType");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/operObj");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/result");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/terminalType");
        dispDeviceAttrParaSet.add("/syslog/icOperationLogs/icOperationLog/ipAddress");
        dispDeviceAttrParaSet.add("/syslog/icSecurityBuffers/icSecurityBuffer/sequence");
        dispDeviceAttrParaSet.add("/syslog/icSecurityBuffers/icSecurityBuffer/starttime");
        dispDeviceAttrParaSet.add("/syslog/icSecurityBuffers/icSecurityBuffer/endtime");
        dispDeviceAttrParaSet.add("/syslog/icSecurityBuffers/icSecurityBuffer/logSize");
        dispDeviceAttrParaSet.add("/syslog/icSecurityBuffers/icSecurityBuffer/levelEnum");
        dispDeviceAttrParaSet.add("/syslog/icSecurityBuffers/icSecurityBuffer/logContent");
        dispDeviceAttrParaSet.add("/syslog/hosts/host/targetHostName");
        dispDeviceAttrParaSet.add("/syslog/hosts/host/evtReportType");
        // globalParam is a single container with no list entry, so these six paths have three
        // segments instead of four.
        dispDeviceAttrParaSet.add("/syslog/globalParam/icEnable");
        dispDeviceAttrParaSet.add("/syslog/globalParam/bufferSize");
        dispDeviceAttrParaSet.add("/syslog/globalParam/suppressEnable");
        dispDeviceAttrParaSet.add("/syslog/globalParam/ifName");
        dispDeviceAttrParaSet.add("/syslog/globalParam/icLogBuffEn");
        dispDeviceAttrParaSet.add("/syslog/globalParam/syslogProxyEnable");
        dispDeviceAttrParaSet.add("/syslog/idSwitchTbls/idSwitchTbl/icFeatureName");
        dispDeviceAttrParaSet.add("/syslog/idSwitchTbls/idSwitchTbl/icLogName");
        dispDeviceAttrParaSet.add("/syslog/idSwitchTbls/idSwitchTbl/icLogLevel");
        dispDeviceAttrParaSet.add("/syslog/idSwitchTbls/idSwitchTbl/icSecurityFlag");
        dispDeviceAttrParaSet.add("/syslog/icOperBuffers/icOperBuffer/sequence");
        dispDeviceAttrParaSet.add("/syslog/icOperBuffers/icOperBuffer/starttime");
        dispDeviceAttrParaSet.add("/syslog/icOperBuffers/icOperBuffer/endtime");
        dispDeviceAttrParaSet.add("/syslog/icOperBuffers/icOperBuffer/logSize");
        dispDeviceAttrParaSet.add("/syslog/icOperBuffers/icOperBuffer/levelEnum");
        dispDeviceAttrParaSet.add("/syslog/icOperBuffers/icOperBuffer/logContent");
        // icLogFileInfo entries carry the file type plus two limits, maxFileNum and maxFileSize.
        dispDeviceAttrParaSet.add("/syslog/icLogFileInfos/icLogFileInfo/logFileType");
        dispDeviceAttrParaSet.add("/syslog/icLogFileInfos/icLogFileInfo/maxFileNum");
        dispDeviceAttrParaSet.add("/syslog/icLogFileInfos/icLogFileInfo/maxFileSize");
        // Security log entries also begin with sequence, starttime and endtime, followed by
        // recordTime, user, event, resource and result.
        dispDeviceAttrParaSet.add("/syslog/icSecurityLogs/icSecurityLog/sequence");
        dispDeviceAttrParaSet.add("/syslog/icSecurityLogs/icSecurityLog/starttime");
        dispDeviceAttrParaSet.add("/syslog/icSecurityLogs/icSecurityLog/endtime");
        dispDeviceAttrParaSet.add("/syslog/icSecurityLogs/icSecurityLog/recordTime");
        dispDeviceAttrParaSet.add("/syslog/icSecurityLogs/icSecurityLog/user");
        dispDeviceAttrParaSet.add("/syslog/icSecurityLogs/icSecurityLog/event");
        dispDeviceAttrParaSet.add("/syslog/icSecurityLogs/icSecurityLog/resource");
        dispDeviceAttrParaSet.add("/syslog/icSecurityLogs/icSecurityLog/result");
        // Names such as icCuffentMsgs are passed exactly as written, because nothing here checks
        // or normalises the strings before registration.
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icBufferName");
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icEnableFlag");
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icMaxBuffSize");
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icCurBuffSize");
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icCuffentMsgs");
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icDroppedMsgs");
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icOverWrtMsgs");
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icInfoChnlId");
        dispDeviceAttrParaSet.add("/syslog/icInfoCenters/icInfoCenter/icInfoChnlName");
        // The key "syslog" equals the first segment of every path above. The list is handed over
        // only once all 86 entries are in place, and this method does not touch it afterwards.
        DeviceReplyLogMgr.getInstance().addDispDeviceAttrPara("syslog", dispDeviceAttrParaSet);
	}
}
