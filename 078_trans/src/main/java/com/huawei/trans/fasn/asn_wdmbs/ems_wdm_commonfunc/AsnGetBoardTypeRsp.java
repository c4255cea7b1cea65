/*
 * Response carrying a cpType value, a result and an optional shelf name held as bytes.
 */
package com.huawei.trans.fasn.asn_wdmbs.ems_wdm_commonfunc;

import com.huawei.trans.fasn.asn_util.asn_util.AsnSingleReturn;
import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;

import java.math.BigInteger;

@NiClass
public class AsnGetBoardTypeRsp extends BaseFStruct {
	/**
	 * cpType and shelfCPName start null, while result starts as an empty AsnSingleReturn, so only
	 * result is present on a freshly built instance.
	 */
	public BigInteger cpType;

	public AsnSingleReturn result = new AsnSingleReturn();

	@Optional(value = 0, tagClass = 2)
	public byte[] shelfCPName;

	public AsnGetBoardTypeRsp() {

	}

	public AsnGetBoardTypeRsp(AsnGetBoardTypeRsp arg) {
		copy(arg);
	}
}
