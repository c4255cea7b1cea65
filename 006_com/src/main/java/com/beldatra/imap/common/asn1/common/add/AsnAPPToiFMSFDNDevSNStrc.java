/*
 * Carries a list of device serial-number entries, together with an optional user ID and an
 * optional operation type.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.update.ASNFdnDevSNStrcList;

import java.math.BigInteger;

@NiClass
public class AsnAPPToiFMSFDNDevSNStrc extends BaseFStruct{
	/**
	 * Both optional fields stay null unless they are set. The list is created empty, so it is
	 * non-null on a newly built instance.
	 */
	public @Optional(0) BigInteger iUserID;//optional
	public @Optional(1) BigInteger opType;//Optional
	public ASNFdnDevSNStrcList lstFDNDevSNStrc=new ASNFdnDevSNStrcList();
	public AsnAPPToiFMSFDNDevSNStrc() {
	}
	public AsnAPPToiFMSFDNDevSNStrc(AsnAPPToiFMSFDNDevSNStrc other) {
		copy(other);
	}

}
