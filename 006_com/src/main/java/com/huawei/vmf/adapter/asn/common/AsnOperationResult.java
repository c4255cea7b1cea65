/*
 * Outcome of one operation: a result object that starts empty and a name held as raw bytes that
 * starts null. It is the element type of AsnOperationResultList.
 */
package com.huawei.vmf.adapter.asn.common;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 单网元操作的结果
 */
@NiClass
public class AsnOperationResult extends BaseFStruct {
	public AsnOperationResult() {
	}

	public AsnOperationResult(AsnOperationResult arg) {
		copy(arg);
	}

	/** 处理结果 */

	public AsnSingleReturn result = new AsnSingleReturn();

	/** 存储名称 */

	public byte[] objName;
}
