/*
 * Pairs a group ID with a return code, both mandatory integers, encoded as a two-field SEQUENCE
 * and decoded in the same order. print renders both fields as indented text, and toString returns
 * that text. AsnResGroupRespSeqOf holds lists of these objects.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResGroupReturnCode implements FStruct {

	public BigInteger 			iGID;
	public BigInteger 			iReturnCode;

	public AsnResGroupReturnCode() {
	}

	/**
	 * Copying the two BigInteger references gives an independent copy, because BigInteger is
	 * immutable.
	 */
	public AsnResGroupReturnCode(AsnResGroupReturnCode asnobj) {

		iGID = asnobj.iGID;

		iReturnCode = asnobj.iReturnCode;

	}

    @Override
	public void serialize (Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (iGID);
		enc.serializeInteger (iReturnCode);
		enc.finishedBy (seq_nr);

	}

    @Override
	public void deserialize (Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence();
		iGID = dec.deserializeInteger();
		iReturnCode = dec.deserializeInteger();
		dec.finishedBy (seq_nr);

	}

	/**
	 * Example at indent 0 with iGID 5 and iReturnCode 0: "{ -- SEQUENCE --", then "  iGID = 5,",
	 * then "  iReturnCode = 0", then "}" with no trailing newline. Both fields must be non-null
	 * before print is called.
	 */
	public void print (java.io.PrintStream os, int indent) {
		int ii;
		
		os.println ("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("iGID = ");
		os.print (iGID.toString());
		os.println (',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("iReturnCode = ");
		os.print (iReturnCode.toString());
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
