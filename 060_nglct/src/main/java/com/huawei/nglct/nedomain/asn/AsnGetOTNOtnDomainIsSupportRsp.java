/*
 * Carries a reply made of a boolean isSupport and an AsnSingleReturn errCode, encoded as a
 * SEQUENCE through the fstru Encoder and Decoder. The default constructor creates errCode, so
 * deserialize can fill it in place, while isSupport stays false until decoded.
 */
package com.huawei.nglct.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetOTNOtnDomainIsSupportRsp implements FStruct {

	public boolean isSupport;
	public com.huawei.network.qasn.asnutil.AsnSingleReturn errCode;

	public AsnGetOTNOtnDomainIsSupportRsp() {
		this.errCode = new com.huawei.network.qasn.asnutil.AsnSingleReturn();
	}

	/**
	 * A new AsnSingleReturn is constructed from arg.errCode, so the two replies hold distinct
	 * errCode objects.
	 */
	public AsnGetOTNOtnDomainIsSupportRsp(AsnGetOTNOtnDomainIsSupportRsp arg) {
		this.isSupport = arg.isSupport;
		this.errCode = new com.huawei.network.qasn.asnutil.AsnSingleReturn(
				arg.errCode);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeBoolean(this.isSupport);
		this.errCode.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.isSupport = dec.deserializeBoolean();
		this.errCode.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii = 0;
		for (; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isSupport = ");
		os.print(this.isSupport);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("errCode = ");
		// errCode prints its own nested block at indent + 2; the trailing newline and the closing
		// brace at indent come from this method.
		this.errCode.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
