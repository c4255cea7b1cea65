/*
 * Holds one resource reference and moves it to and from an Encoder/Decoder stream as a SEQUENCE.
 * The reference is a mandatory byte string resDN plus an optional byte label and three optional
 * integers. serialize writes resDN untagged, then writes each non-null optional field under its
 * own implicit tag built from (2,0) through (2,3). deserialize reads the fields back in the same
 * order, taking an optional field only when the decoder reports that field's tag next. print
 * renders the fields as indented text, and toString returns that text as a string.
 */
package com.huawei.network.intf.plat;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnRelativeResource implements FStruct {

	public byte[] 		resDN;
	public byte[] 		label = null;
	public BigInteger 	maintype = null;
	public BigInteger 	subtype = null;
	public BigInteger 	iResNumber = null;

	public AsnRelativeResource() {
	}

	/**
	 * Byte arrays are copied into fresh arrays, so the copy and the source never share them.
	 * BigInteger references are shared because BigInteger is immutable. A null resDN in the source
	 * throws NullPointerException.
	 */
	public AsnRelativeResource(AsnRelativeResource asnobj) {

		resDN = new byte[asnobj.resDN.length];

		System.arraycopy (asnobj.resDN, 0, resDN, 0, asnobj.resDN.length);
		if (asnobj.label != null) {
			label = new byte[asnobj.label.length];

			System.arraycopy (asnobj.label, 0, label, 0, asnobj.label.length);
		}

		if (asnobj.maintype != null) {
			maintype = asnobj.maintype;
		}

		if (asnobj.subtype != null) {
			subtype = asnobj.subtype;
		}

		if (asnobj.iResNumber != null) {
			iResNumber = asnobj.iResNumber;
		}

	}

	@Override
	public void serialize (Encoder enc)
		throws FStruException {

		// The number returned by serializeSequence is passed back to finishedBy to close this same
		// sequence.
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString (resDN);
		// A null optional field is left out entirely. The distinct tag on each field that is
		// written tells deserialize which of the four follow resDN.
		if (label != null) {
			enc.setNextImplicit (Encoder.buildTag (2,0));
			enc.serializeOctetString (label);
		}
		if (maintype != null) {
			enc.setNextImplicit (Encoder.buildTag (2,1));
			enc.serializeInteger (maintype);
		}
		if (subtype != null) {
			enc.setNextImplicit (Encoder.buildTag (2,2));
			enc.serializeInteger (subtype);
		}
		if (iResNumber != null) {
			enc.setNextImplicit (Encoder.buildTag (2,3));
			enc.serializeInteger (iResNumber);
		}
		enc.finishedBy (seq_nr);

	}

	@Override
	public void deserialize (Decoder dec)
		throws FStruException {

		// The reading order must mirror serialize. An absent optional field is skipped and keeps
		// its current value, which is null on a newly built object.
		int seq_nr = dec.deserializeSequence();
		resDN = dec.deserializeOctetString();
		if (!dec.isNextOptional (Decoder.buildTag (
				2,0))) {
			dec.setNextImplicit (Decoder.buildTag (
					2,0));
			label = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional (Decoder.buildTag (
				2,1))) {
			dec.setNextImplicit (Decoder.buildTag (
					2,1));
			maintype = dec.deserializeInteger();
		}
		if (!dec.isNextOptional (Decoder.buildTag (
				2,2))) {
			dec.setNextImplicit (Decoder.buildTag (
					2,2));
			subtype = dec.deserializeInteger();
		}
		if (!dec.isNextOptional (Decoder.buildTag (
				2,3))) {
			dec.setNextImplicit (Decoder.buildTag (
					2,3));
			iResNumber = dec.deserializeInteger();
		}
		dec.finishedBy (seq_nr);

	}

	/**
	 * Example at indent 0 with resDN and maintype 3 set: the header line, then "  resDN = ...,",
	 * then "  maintype = 3,", then "}" with no newline after it, so a caller can keep writing on
	 * that line.
	 */
	public void print (java.io.PrintStream os, int indent) {
		int ii;
		
		os.println ("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print (' ');
		}
		os.print ("resDN = ");
		os.print (FStruFormat.convertToString (resDN));
		os.println (',');
		if (label != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			os.print ("label = ");
			os.print (FStruFormat.convertToString (label));
			os.println (',');
		}
		if (maintype != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			os.print ("maintype = ");
			os.print (maintype.toString());
			os.println (',');
		}
		if (subtype != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			os.print ("subtype = ");
			os.print (subtype.toString());
			os.println (',');
		}
		if (iResNumber != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print (' ');
			}
			os.print ("iResNumber = ");
			os.print (iResNumber.toString());
			os.println ();
		}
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
