/*
 * Holds only a file path as raw bytes, null until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * @ClassName: AsnGetRemoteFileReq
 */
@NiClass
public class AsnGetRemoteFileReq extends BaseFStruct {

	/**
	 * 文件路径
	 */
	public byte[] filePath;

	public AsnGetRemoteFileReq() {
	}

	public AsnGetRemoteFileReq(AsnGetRemoteFileReq that) {
		super();
		copy(that);
	}
}
