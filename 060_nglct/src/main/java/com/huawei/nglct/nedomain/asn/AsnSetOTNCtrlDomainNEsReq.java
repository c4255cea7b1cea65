/*
 * Carries a request that sets network elements: a BigInteger userID followed by an
 * AsnOTNCtrlDomainNeAttrsList, encoded as a SEQUENCE through the fstru Encoder and Decoder. The
 * default constructor creates the list, while userID starts null and must be set before print.
 */
package com.huawei.nglct.nedomain.asn;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnSetOTNCtrlDomainNEsReq implements FStruct {

	public java.math.BigInteger userID;
	public AsnOTNCtrlDomainNeAttrsList otnDomainNes;

	public AsnSetOTNCtrlDomainNEsReq() {
		this.otnDomainNes = new AsnOTNCtrlDomainNeAttrsList();
	}

	/**
	 * A new list is built from arg's, but its entries are the same AsnOTNCtrlDomainNeAttrs objects
	 * as in arg.
	 */
	public AsnSetOTNCtrlDomainNEsReq(AsnSetOTNCtrlDomainNEsReq arg) {
		this.userID = arg.userID;
		this.otnDomainNes = new AsnOTNCtrlDomainNeAttrsList(
				arg.otnDomainNes);
	}

	/**
	 * userID is written before the list, and deserialize reads them in this order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		this.otnDomainNes.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.otnDomainNes.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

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
		os.print("otnDomainNes = ");
		this.otnDomainNes.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}
}
