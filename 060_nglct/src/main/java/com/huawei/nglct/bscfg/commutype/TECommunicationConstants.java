package com.huawei.nglct.bscfg.commutype;

/**
 * 通信相关的常量数据
 */
public class TECommunicationConstants {
	/** 用户名最大长度 */
	public static final int NEUSER_NAME_LEN = 8;
	
	/** 密码最大长度 */
	public static final int NEUSER_PWD_LEN = 8;

	/** 最大的用户名长度,网元OSP模式用 */
	public static final int NEUSER_NAME_OSP_LEN = 16;
	
	/** 最大的密码长度,网元OSP模式用 */
	public static final int NEUSER_PWD_OSP_LEN = 16;
	
	/** 静态任务登录事件ID */
    public static final int ES_STATIC_TASK_LOGINEVENT_ID = 3;
}
