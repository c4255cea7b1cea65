/*
 * Response message that pairs a single-return result with a list of object tree entries, declared
 * as a BaseFStruct under NiClass.
 */
package com.huawei.network.qasn.asndatasource;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 对象树数据源查询响应：结果及各网元节点
 */
@NiClass
public class AsnGetObjTreeDataSourceRsp extends BaseFStruct {
	public AsnSingleReturn result = new AsnSingleReturn();
	/**
	 * Starts as an empty list, so a fresh response has no entries rather than a null.
	 */
	public AsnObjTreeDataStructList objTreeData = new AsnObjTreeDataStructList();

	public AsnGetObjTreeDataSourceRsp() {
	}

	public AsnGetObjTreeDataSourceRsp(AsnGetObjTreeDataSourceRsp other) {
		copy(other);
	}
}
