package com.huawei.bsp.biz.auth.module;

//新建Session 标志
public interface SessionStatus {
	//会话标志
	int NORMAL = 0x0000; //普通
	
	//密码状态
	int PASSWORD_INIT = -0xfff0ff; //初始密码
	/**
	 * Warning flags are positive, while blocking states are negative values.
	 */
	int PASSWORD_EXPIRING = 0x0002; //密码过期警告
	int PASSWORD_EXPIRED = -0xfff0fd; //密码过期
	
	//License状态
	int LICENSE_TRIAL = 0x01000; //证书到期警告
	int LICENSE_INVALID = -0xfe000; //证书到期
}
