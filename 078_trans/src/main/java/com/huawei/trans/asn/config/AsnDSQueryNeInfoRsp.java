/*
 * Response to the element detail query: an overall error code plus one detail entry per element,
 * each entry also holding its own error code.
 */
package com.huawei.trans.asn.config;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 * 
 * 查询网元信息响应
 */
@NiClass
public class AsnDSQueryNeInfoRsp extends BaseFStruct {
	public AsnSingleReturn errCode = new AsnSingleReturn();
	public AsnDSNeInfoList neInfoList = new AsnDSNeInfoList();

	public AsnDSQueryNeInfoRsp() {
	}

	public AsnDSQueryNeInfoRsp(AsnDSQueryNeInfoRsp clone) {
		copy(clone);
	}
}
