/*
 * A file as name and content bytes plus a BigInteger compression flag; all three fields are null
 * until set.
 */
package com.huawei.trans.fasn.asn_util.asn_util;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * @ClassName: AsnFile
 */
@NiClass
public class AsnFile extends BaseFStruct {

	/**
	 * 文件名称
	 */
	public byte[] fileName;
	
	/**
	 * 文件内容
	 */
	public byte[] fileContent;
	
	/**
	 * 压缩标志
	 */
	public BigInteger compressFlag;

	public AsnFile() {
	}

	public AsnFile(AsnFile that) {
		super();
		copy(that);
	}
}
