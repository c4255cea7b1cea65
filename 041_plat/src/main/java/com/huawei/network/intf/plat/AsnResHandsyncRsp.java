/*
 * Holds a response made of a result code, an optional list res, and two mandatory integers, end
 * and sno, encoded as a SEQUENCE in that order. The optional list is written only when it is
 * non-null, under an implicit tag built from (2,0). deserialize checks for that tag before reading
 * the list, so an absent list leaves res null. print shows all fields as indented text and nests
 * the list's own print inside.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnResHandsyncRsp implements FStruct {

	public BigInteger 			result;
	public AsnResHandsyncRspSeqOf 		res = null;
	public BigInteger 			end;
	public BigInteger 			sno;

	public AsnResHandsyncRsp() {
	}

	/**
	 * res gets a new AsnResHandsyncRspSeqOf built from the source's list. The integer fields share
	 * references because BigInteger is immutable.
	 */
	public AsnResHandsyncRsp(AsnResHandsyncRsp asnobj) {

		result = asnobj.result;

		if (asnobj.res != null) {
			res = new AsnResHandsyncRspSeqOf (asnobj.res);
		}

		end = asnobj.end;

		sno = asnobj.sno;

	}

    @Override
	public void serialize (Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence();
		enc.serializeInteger (result);
		if (res != null) {
			enc.setNextImplicit (Encoder.buildTag (2,0));
			res.serialize (enc);
		}
		enc.serializeInteger (end);
		enc.serializeInteger (sno);
		enc.finishedBy (seq_nr);

	}

    @Override
	public void deserialize (Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeInteger();
		// The tag checked and set here mirrors the one used in serialize. end and sno follow
		// unconditionally, so they are read whether or not the list was present.
		if (!dec.isNextOptional (Decoder.buildTag (
				2,0))) {
			res = new AsnResHandsyncRspSeqOf();
			dec.setNextImplicit (Decoder.buildTag (
					2,0));
			res.deserialize (dec);
		}
		end = dec.deserializeInteger();
		sno = dec.deserializeInteger();
		dec.finishedBy (seq_nr);

	}

	public void print (java.io.PrintStream os, int indent) {
		int ii;
		
		os.println ("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("result = ");
		os.print (result.toString());
		os.println (',');
		// When res is absent, its whole line is skipped and the output goes straight to the end
		// line.
		if (res != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			os.print ("res = ");
			res.print (os, indent + 2);
			os.println (',');
		}
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("end = ");
		os.print (end.toString());
		os.println (',');
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("sno = ");
		os.print (sno.toString());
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
