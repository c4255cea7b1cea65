package com.huawei.core.alarm.intersender.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * 告警相关常量定义
 */
public class AlarmConstant {
	/** 配置给产品的配置字段:向svr服务器发送的包大小(条) **/
	public static final String sendToSvrPacketSizeConfItem = "AlarmSendToSvrPacketSize";
	/** 配置给产品的配置字段:接受svr返回数据超时时间（s) **/
	public static final String sendToSvrTimeoutConfItem = "AlarmSendToSvrTimeout";
	/** 配置给产品的配置字段:缓存的最大量(条) **/
	public static final String dataBufferSizeConfItem = "AlarmDataBufferSize";
	/** 配置给产品的配置字段:传输最大量(条) **/
	public static final String sendBufferSizeConfItem = "AlarmSendBufferSize";
	/** the PROCID of alarm manager */
	public static final char FM_PROCID = '8';
	/** 接收模块为Alarm **/
	public static final byte FM_RECEIVERMODULT = 1;
	/** 操作模块为Alarm **/
	public static final byte FM_OPERATERMODULT = 5;
	/** 0x11AE:请求查询不通告告警请求(仅能被查询) */
	public static final int FAULT_CMD_APP_TO_SVR_QUERY_OPTIONAL_ALM_REQUEST = 0x11AE;
	/** 0x11C1: 确认恢复不通告告警请求 */
	public static final int FAULT_CMD_OTHER_APP_ACK_AND_CLEAR_ALM_REQ = 0x11C1;
	/** 0x11B4: 告警属性修改接口 */
	public static final int FAULT_CMD_OTHER2SVR_UPDATE_FIELD_VALUE = 0x11B4;

	/** the happen type of event. */
	public static final int EVENT_TYPE_ALM = 1;
	/** the recover type of event. */
	public static final int EVENT_TYPE_RECOVER = 2;

	/** 确认恢复告警 */
	public static final int EVENT_TYPE_ACK_RECOVER = 6;
	/** the communication type of alm. */
	public static final int ALM_TYPE_COMMUNICATION = 1;
	/** the environment type of alm. */
	public static final int ALM_TYPE_ENVIROMENT = 6;
	/** the equipment type of alm. */
	public static final int ALM_TYPE_EQUIPMENT = 3;
	/** the process type of alm. */
	public static final int ALM_TYPE_PROCESS = 4;
	/** the security type of alm. */
	public static final int ALM_TYPE_SECURITY = 5;
	/** the service type of alm. */
	public static final int ALM_TYPE_SERVICE = 2;
	/**
	 * the communications alarm type.即插即用模型
	 */
	public static final int communicationsAlarm = 2;

	/** 默认节点类型.即插即用模型. */
	public static final int DEFAULT_NODETYPE = 1;

	/**
	 * the environmental alarm type.即插即用模型
	 */
	public static final int environmentalAlarm = 6;

	/**
	 * the equipmentAlarm alarm type.即插即用模型
	 */
	public static final int equipmentAlarm = 5;

	/**
	 * the event type of event. 即插即用模型
	 */
	public static final int EVENT_TYPE_EVENT = 3;

	/**
	 * the integrityViolation alarm type.即插即用模型
	 */
	public static final int integrityViolation = 7;
	/**
	 * the operationalViolation alarm type.即插即用模型
	 */
	public static final int operationalViolation = 8;

	/** other type. 即插即用模型 */
	public static final int other = 1;
	/**
	 * the physicalViolation alarm type.即插即用模型
	 */
	public static final int physicalViolation = 9;
	/**
	 * the processingErrorAlarm alarm type.即插即用模型
	 */
	public static final int processingErrorAlarm = 4;

	/**
	 * the qualityOfServiceAlarm alarm type.即插即用模型
	 */
	public static final int qualityOfServiceAlarm = 3;
	/**
	 * the securyServiceOrMechanismViolation alarm type.即插即用模型
	 */
	public static final int securyServiceOrMechanismViolation = 10;

	/**
	 * the timeDomainViolation alarm type.即插即用模型
	 */
	public static final int timeDomainViolation = 11;

	/** the updateStrPara of alm. */
	public static final int UPDATE_STRPARA = 8;

	/**
	 * Column value type codes: 1 int, 2 varchar, 3 text.
	 */
	public static final int ALARMCOLUMN_INTTYPE = 1;

	public static final int ALARMCOLUMN_VARCHARTYPE = 2;

	public static final int ALARMCOLUMN_TEXTTYPE = 3;
	/** 告警类型到即插即用模型告警类型的映射 */
	public static final Map<Integer, Integer> alarmTypeMap = new HashMap<>();

	static {
		// Maps ALM_TYPE codes to the plug-and-play model codes. The same number means different
		// things in the two families: ALM_TYPE_EQUIPMENT 3 maps to equipmentAlarm 5, and
		// ALM_TYPE_SERVICE 2 maps to qualityOfServiceAlarm 3. Codes with no entry make get return
		// null.
		alarmTypeMap.put(ALM_TYPE_COMMUNICATION, communicationsAlarm);
		alarmTypeMap.put(ALM_TYPE_SERVICE, qualityOfServiceAlarm);
		alarmTypeMap.put(ALM_TYPE_PROCESS, processingErrorAlarm);
		alarmTypeMap.put(ALM_TYPE_EQUIPMENT, equipmentAlarm);
		alarmTypeMap.put(ALM_TYPE_ENVIROMENT, environmentalAlarm);
		alarmTypeMap.put(ALM_TYPE_SECURITY, securyServiceOrMechanismViolation);
	}
}
