/*
 * Carries a request made of two BigInteger values, userID and neID, and converts it to and from an
 * encoded SEQUENCE through the fstru Encoder and Decoder, with a text dump for logging.
 */
package com.huawei.nglct.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnGetOTNOtnDomainIsSupportReq implements FStruct {

	public java.math.BigInteger userID;
	public java.math.BigInteger neID;

	public AsnGetOTNOtnDomainIsSupportReq() {
	}

	public AsnGetOTNOtnDomainIsSupportReq(AsnGetOTNOtnDomainIsSupportReq arg) {
		this.userID = arg.userID;
		this.neID = arg.neID;
	}

	/**
	 * The field order here, userID then neID, is the wire layout; deserialize reads them back in
	 * the same order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.neID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Calls toString on both fields, so neither may be null. With indent 0 and values 5 and 7 it
	 * prints the header line, "  userID = 5,", "  neID = 7", then "}" with no newline after it.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii = 0;
		for (; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
