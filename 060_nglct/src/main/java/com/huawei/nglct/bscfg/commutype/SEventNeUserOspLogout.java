package com.huawei.nglct.bscfg.commutype;

/**
 * OSP方式下的网元用户登出事件
 */
public class SEventNeUserOspLogout {
	public int  ulNeId;
	public String sNeUserName;          /* 网元用户名 */
	/**
	 * Same logout type codes as SEventNeUserLogout; this OSP form carries no user id.
	 */
	public int  ucLogoutType;           // PAPI_LOGOUT_TYPE_NORMAL                  0     正常登出
	                                    // PAPI_LOGOUT_TYPE_FORCE                   1     信息中心强制离线
	                                    // PAPI_LOGOUT_TYPE_TIMEOUT                 2     信息中心消息响应超时
	                                    // PAPI_LOGOUT_TYPE_APPSTOP                 3     信息中心停止业务，网管停止
	                                    // PAPI_LOGOUT_TYPE_LINEBREAK               4     网管和信息中心间通道断(保留)
	                                    // PAPI_LOGOUT_TYPE_SVRRESET                5     信息中心服务复位
	                                    // PAPI_LOGOUT_TYPE_AUTHFAIL                6     网管向信息中心进行消息鉴权失败
}
