/*
 * Response to a path-name query over NEs. It carries a result, allNUm as the total number of NEs
 * whose path names are requested, curNo as an NE number, and neList with each NE's per-board path
 * names. The result and list start empty, while both counts stay null until set.
 */
package com.huawei.trans.fasn.asn_bscfg.ems_bscfg_staticdata;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnGetAllPathNameRsp extends BaseFStruct {
	// 结果描述
	public AsnSingleReturn result = new AsnSingleReturn();
	// 需要获取所有路径名称的网元总个数
	public BigInteger allNUm;
	// ne 编号
	public BigInteger curNo;
	// 网元PathName列表
	public AsnNEPathNameList neList = new AsnNEPathNameList();

	public AsnGetAllPathNameRsp() {

	}

	/**
	 * Fills this response from inputData with the inherited copy.
	 */
	public AsnGetAllPathNameRsp(AsnGetAllPathNameRsp inputData) {
		copy(inputData);
	}
}
