/*
 * Request that sends a numbered command to a dynamic library, with the command description, the
 * library's file name and a list of command words.
 */
package com.beldatra.imap.common.asn1.common.resource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 向指定接口动态库发送命令请求
 **/
@NiClass
public class AsnSendMsgToTrapDllReq extends BaseFStruct {
	/**
	 * Only lstCommand starts non-null, as a new list; the other fields stay null until set.
	 */
	public AsnSendMsgToTrapDllReq() {
		super();
	}

	public AsnSendMsgToTrapDllReq(AsnSendMsgToTrapDllReq other) {
		super();
		copy(other);
	}
	/**
	 * 命令号
	 */
	public java.math.BigInteger lMsgCmd;
	/**
	 * 命令描述
	 */
	public byte[] strCmdDesc;
	/**
	 * 设备驱动动态库文件名称
	 */
	public byte[] strDllName;
	/**
	 * 命令字
	 */
	public AsnSendMsgToTrapDllReqSeqOf lstCommand = new AsnSendMsgToTrapDllReqSeqOf();
}
