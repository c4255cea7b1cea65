/*
 * Carries the reply to the set request as a one-field SEQUENCE holding an AsnErrInfoReturn
 * errCode, a different result type from the AsnSingleReturn used by the other replies here.
 * Encoding, decoding and printing each hand off to errCode inside the sequence wrapper.
 */
package com.huawei.nglct.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetOTNCtrlDomainNEsRsp implements FStruct {

	public com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoReturn errCode;

	public AsnSetOTNCtrlDomainNEsRsp() {
		this.errCode = new com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoReturn();
	}

	/**
	 * A new AsnErrInfoReturn is constructed from arg.errCode, so the two replies do not share one
	 * errCode object.
	 */
	public AsnSetOTNCtrlDomainNEsRsp(AsnSetOTNCtrlDomainNEsRsp arg) {
		this.errCode = new com.huawei.trans.fasn.asn_util.asn_util.AsnErrInfoReturn(
				arg.errCode);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.errCode.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.errCode.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * errCode prints its own block at indent + 2, followed by a newline and the closing brace at
	 * indent.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii = 0;
		for (; ii < indent + 2; ii++)
			os.print(' ');
		os.print("errCode = ");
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
