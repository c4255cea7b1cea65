/*
 * Result of setting one NE user in a batch: a per-user AsnSingleReturn that starts non-null, plus
 * the NE ID and user name bytes it belongs to.
 */
package com.huawei.trans.asn.nesecurity.nesecurityasn;

import com.huawei.trans.asn.common.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

/**
 多次设置NE用户信息设置返回参数 | ASN定义 NeUserOneExRet
 */
@NiClass
public class AsnNeUserOneExRet extends BaseFStruct {
	
	/* 返回参数 */
	public AsnSingleReturn ret = new AsnSingleReturn();
	
	public int neId;
	public byte[] neuser ;

	public AsnNeUserOneExRet() {
	}

	public AsnNeUserOneExRet(AsnNeUserOneExRet source) {
		copy(source);
	}
	
}
