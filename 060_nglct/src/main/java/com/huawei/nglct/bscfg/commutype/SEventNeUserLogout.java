package com.huawei.nglct.bscfg.commutype;

import java.io.Serializable;

/**
 * logout event
 * 登出事件消息结构
 */
public class SEventNeUserLogout  implements Serializable {
	/** serialVersionUID */
	private static final long serialVersionUID = -8936686041004480032L;
	/**
	 * This event is Serializable, so renaming or retyping fields breaks reading of previously
	 * serialized instances.
	 */
	public int  ulNeId;
	public int  ulNeUserId;
	public String sNeUserName;          /* 网元用户名 */
	/**
	 * Logout type codes 0 to 6 as listed; 4 is reserved. The field is an int and nothing here
	 * checks the range.
	 */
	public int  ucLogoutType;           // PAPI_LOGOUT_TYPE_NORMAL                  0     正常登出
	                                    // PAPI_LOGOUT_TYPE_FORCE                   1     信息中心强制离线
	                                    // PAPI_LOGOUT_TYPE_TIMEOUT                 2     信息中心消息响应超时
	                                    // PAPI_LOGOUT_TYPE_APPSTOP                 3     信息中心停止业务，网管停止
	                                    // PAPI_LOGOUT_TYPE_LINEBREAK               4     网管和信息中心间通道断(保留)
	                                    // PAPI_LOGOUT_TYPE_SVRRESET                5     信息中心服务复位
	                                    // PAPI_LOGOUT_TYPE_AUTHFAIL                6     网管向信息中心进行消息鉴权失败
}
