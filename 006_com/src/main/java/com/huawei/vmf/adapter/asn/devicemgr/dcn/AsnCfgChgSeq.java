/*
 * Holds configuration change sequence state: the sequence ID, its reversal count and the table's
 * maximum item count. Each field starts at -1 rather than null, so an unset value reads as -1.
 */
package com.huawei.vmf.adapter.asn.devicemgr.dcn;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@SuppressWarnings("all")
@NiClass
public class AsnCfgChgSeq extends BaseFStruct{
	public BigInteger iCfgChgSeqID = BigInteger.valueOf(-1);
	public BigInteger iCfgChgSeqIDReversalCount = BigInteger.valueOf(-1);
	public BigInteger iCfgChgTableMaxItem = BigInteger.valueOf(-1);

	public AsnCfgChgSeq(){}
	
	public AsnCfgChgSeq(AsnCfgChgSeq seq) {
		this.copy(seq);
	}
}
