/*
 * Response structure with a BigInteger result field and a list of AsnDevSnmpPara entries. The
 * constructor creates the list empty and leaves iResult null.
 */
package com.beldatra.imap.common.asn1.common.copy;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;

import java.math.BigInteger;

@NiClass
public class AsnMapIfDevParaInqResp extends BaseFStruct
{
	public BigInteger iResult;
	public AsnMapIfDevParaInqRespSeqOf oSnmpPara;

	public AsnMapIfDevParaInqResp(AsnMapIfDevParaInqResp other) {
		this();
		copy(other);
	}
	
	public AsnMapIfDevParaInqResp() {
		this.oSnmpPara = new AsnMapIfDevParaInqRespSeqOf();
		return;
	}

}
