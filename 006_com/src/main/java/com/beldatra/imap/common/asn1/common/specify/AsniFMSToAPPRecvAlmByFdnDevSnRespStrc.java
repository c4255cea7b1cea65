/*
 * Response holding a BigInteger error code and two optional ASNFdnDevSNStrcList fields,
 * recvAlmErrList and recvAlmNoExstList, which share a type but are separate fields.
 */
package com.beldatra.imap.common.asn1.common.specify;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.update.ASNFdnDevSNStrcList;

import java.math.BigInteger;

@NiClass()
public class AsniFMSToAPPRecvAlmByFdnDevSnRespStrc extends BaseFStruct {
	public BigInteger ulErrCode;
	/**
	 * Neither list has an initializer, so both remain null unless assigned; check for null before
	 * reading them.
	 */
	@Optional(0)
	public ASNFdnDevSNStrcList recvAlmErrList;
	@Optional(1)
	public ASNFdnDevSNStrcList recvAlmNoExstList;
	
	public AsniFMSToAPPRecvAlmByFdnDevSnRespStrc() {
	}

	public AsniFMSToAPPRecvAlmByFdnDevSnRespStrc(AsniFMSToAPPRecvAlmByFdnDevSnRespStrc pValue) {
		copy(pValue);
	}
}
