package com.huawei.nglct.nelist;

/**
 * Codes stored in TEChallengLoginData: the login state in loginSatus and the message type in
 * msgType.
 */
public class TEChallengLoginConst {

	/** 网元未登陆 */
	public static final int NE_NOLOGIN = 0;
	/** 网元正在登陆中 */
	public static final int NE_LOGINING = 1;
	/** 网元已经登陆成功 */
	public static final int NE_LOGEDED = 2;
	
	/** 命令消息 */
	public static final int MSG_COMMAND = 0;
	/** 事件消息 */
	public static final int MSG_EVENT = 1;
	
}
