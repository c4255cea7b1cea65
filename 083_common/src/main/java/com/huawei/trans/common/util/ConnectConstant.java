/*
 * Holds integer codes shared by connection and alarm handling: event types, command codes, alarm
 * and reason IDs for online and offline changes, poll states and a device type. Several groups
 * reuse the same numbers, for example 7 and 8 for both reason and alarm IDs. Compare each constant
 * only with members of its own group.
 */
package com.huawei.trans.common.util;

public class ConnectConstant {
	public static final int  EVENT_TYPE_ALM = 1;
	
    public static final int EVENT_TYPE_RECOVER = 2;
    
    public static final int NE = 1;
    
    public static final int FAULT_SYNC = 255;
    
    public static final int FAULT_CMD_QRY_ALM_EVENT_CUR = 2158;
    
    public static final int CRITICAL = 1;
    
    //发送主动上报的告警 （content方式）
    public static final int FAULT_CMD_SEND_NM_ALM = 2249;			

	public static final int ALARM_GROUP_ID = 268382977;			
    		
    public static final int FAULT_CMD_EMS__DEV_CHANGE_NOTIFY = 4552;

    public static final int TOPO_CMD_UPDATE_DEV_POLLSTATUS_BY_EMS = 264;

    //告警上报原因
    public static final int ONLINE_REASON_ID = 8;   //在线
    public static final int OFFLINE_REASON_ID = 7;  //离线
    
    //告警类型
    public static final int ONLINE_ALARM_ID = 8;  //在线
    public static final int OFFLINE_ALARM_ID = 7; //离线
    
    //告警原因
    public static final int OFFLINE_2_ONLINE = 1;  //在线
    public static final int ONLINE_2_OFFLINE = 0;  //离线
  
    
    public static final int OFFLINE_STATES = 3;  //离线    
    public static final int UNKNOW_STATES = 2;   //未知
    
    public static final int FAULT_COMMU = 8;  //其它控制指令
	
	//设备类型
    public static final int EQUIPMENT = 3;
	
}
