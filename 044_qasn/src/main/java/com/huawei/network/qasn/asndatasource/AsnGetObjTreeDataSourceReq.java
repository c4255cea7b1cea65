/*
 * Request message that holds a single function ID, declared as a BaseFStruct under NiClass.
 */
package com.huawei.network.qasn.asndatasource;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

/**
 * 对象树数据源查询请求：功能ID（按功能过滤不支持的网元）
 */
@NiClass
public class AsnGetObjTreeDataSourceReq extends BaseFStruct {
	/**
	 * Null until a caller sets it.
	 */
	public BigInteger funcId;

	public AsnGetObjTreeDataSourceReq() {
	}

	public AsnGetObjTreeDataSourceReq(AsnGetObjTreeDataSourceReq other) {
		copy(other);
	}
}
