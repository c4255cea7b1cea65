/*
 * Wraps a single request ID as a one-field SEQUENCE for the Encoder/Decoder stream, and print and
 * toString give it a text form.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResHandsyncReq
	implements FStruct {

	public BigInteger 		requestid;

	public AsnResHandsyncReq() {
	}

	/**
	 * Copying the reference gives an independent copy, because BigInteger is immutable.
	 */
	public AsnResHandsyncReq(AsnResHandsyncReq asnobj) {

		requestid = asnobj.requestid;

	}

    @Override
	public void serialize (Encoder enc)
		throws FStruException {

		// serialize and deserialize must both open and close a sequence around the single integer,
		// so that the encoded form matches on both sides.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (requestid);
		enc.finishedBy (seq_nr);

	}

    @Override
	public void deserialize (Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence();
		requestid = dec.deserializeInteger();
		dec.finishedBy (seq_nr);

	}

	/**
	 * requestid must be set before printing. toString prints into an in-memory stream and closes
	 * the PrintStream first, so its output is flushed before the text is returned.
	 */
	public void print (java.io.PrintStream os, int indent) {
		int ii;
		
		os.println ("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("requestid = ");
		os.print (requestid.toString());
		os.println ();
		for (ii = 0; ii < indent; ii++) {
			os.print (' ');
		}
		os.print ('}');
		
	}

	public void print (java.io.PrintStream os) {
		print (os, 0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream (baos);
		print (ps);
		ps.close();
		return baos.toString();
	}

}
