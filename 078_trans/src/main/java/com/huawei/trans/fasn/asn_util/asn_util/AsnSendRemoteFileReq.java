/*
 * Carries a file path and the file content as raw bytes, both null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnSendRemoteFileReq
 */
@NiClass
public class AsnSendRemoteFileReq extends BaseFStruct {

	/**
	 * 文件路径
	 */
	public byte[] filePath;

	/**
	 * 文件内容
	 */
	public byte[] fileContent;

	public AsnSendRemoteFileReq() {
	}

	public AsnSendRemoteFileReq(AsnSendRemoteFileReq that) {
		super();
		copy(that);
	}
}
