/*
 * Response holding per-NE results, typed by the nested ResultList, plus one overall errorCode. Its
 * AsnSingleReturn comes from network.qasn.asnutil, not the asncommon one that other messages here
 * use.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.BaseFStructList;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 初始化网元数据响应
 */
@NiClass
public class AsnInitNEDataRsp extends BaseFStruct {
	/** SEQUENCE OF AsnInitNEDataRspSeqOfSeq */
	public static class ResultList extends BaseFStructList<AsnInitNEDataRspSeqOfSeq> {
		private static final long serialVersionUID = 1L;
	}

	public ResultList resultList = new ResultList();
	public AsnSingleReturn errorCode = new AsnSingleReturn();

	public AsnInitNEDataRsp() {
	}

	public AsnInitNEDataRsp(AsnInitNEDataRsp other) {
		copy(other);
	}
}
