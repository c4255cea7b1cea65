/*
 * Carries a query request whose only content is a BigInteger userID, encoded as a one-field
 * SEQUENCE through the fstru Encoder and Decoder.
 */
package com.huawei.nglct.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnQueryOTNCtrlDomainNEsReq implements FStruct {

	public java.math.BigInteger userID;

	public AsnQueryOTNCtrlDomainNEsReq() {
	}

	/**
	 * BigInteger is immutable, so sharing arg's userID is enough for the copy.
	 */
	public AsnQueryOTNCtrlDomainNEsReq(AsnQueryOTNCtrlDomainNEsReq arg) {
		this.userID = arg.userID;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * userID must be non-null because toString is called on it; with indent 0 and userID 3 the
	 * output is the header, "  userID = 3", then "}" without a newline.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii = 0;
		for (; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID.toString());
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
