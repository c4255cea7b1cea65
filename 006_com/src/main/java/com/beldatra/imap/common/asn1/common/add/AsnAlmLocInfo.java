/*
 * Describes where an alarm is located: a locate type, a distinguished resource, and optional
 * serial-number and parameter fields.
 */
package com.beldatra.imap.common.asn1.common.add;

import com.huawei.u2020.frame.niclass.BaseFStruct;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.beldatra.imap.common.asn1.common.create.AsnDistinguishedResource;
import com.beldatra.imap.common.asn1.common.topo.ASNULList;

import java.math.BigInteger;

@NiClass
public class AsnAlmLocInfo extends BaseFStruct{
	/**
	 * locateType is unannotated, so every instance carries it. Which optional fields apply is not
	 * decided in this structure.
	 */
	public BigInteger locateType;
	public @Optional(0) BigInteger ulDevSerialNo;
	public @Optional(1) ASNULList lstSerialNo;
	/**
	 * The resource is preallocated, unlike the optional fields, so it is non-null on a new
	 * instance.
	 */
	public AsnDistinguishedResource res=new AsnDistinguishedResource();
	public @Optional(1) byte[] strParas;
	public AsnAlmLocInfo() {
	}
	public AsnAlmLocInfo(AsnAlmLocInfo other) {
		copy(other);
	}

}
