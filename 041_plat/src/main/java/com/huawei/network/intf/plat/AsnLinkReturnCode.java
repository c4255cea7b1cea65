/*
 * Carries the outcome for one link as a sequence of three mandatory values: the link ID bytes, a
 * view ID and a return code. serialize and deserialize handle them in the same fixed order with no
 * tags or optional checks, so every field must be non-null before encoding or printing.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnLinkReturnCode implements FStruct {

	// Sequence
	public byte[] strLinkID;
	public BigInteger iViewID;
	public BigInteger iReturnCode;

	// Constructors
	public AsnLinkReturnCode() {

	}

	/**
	 * Copies the ID bytes into a new array and shares the two immutable BigInteger values;
	 * arg.strLinkID must be non-null.
	 */
	public AsnLinkReturnCode(final AsnLinkReturnCode arg) {
		strLinkID = new byte[arg.strLinkID.length];
		System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
		iViewID = arg.iViewID;
		iReturnCode = arg.iReturnCode;
	}

	// Interface FStruct
	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strLinkID);
		enc.serializeInteger(iViewID);
		enc.serializeInteger(iReturnCode);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		// Fields are read by position, so any reordering here must be mirrored in serialize.
		final int seq_nr = dec.deserializeSequence();
		strLinkID = dec.deserializeOctetString();
		iViewID = dec.deserializeInteger();
		iReturnCode = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strLinkID = ");
		os.print(FStruFormat.convertToString(strLinkID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iViewID = ");
		os.print(iViewID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iReturnCode = ");
		os.print(iReturnCode.toString());
		// iReturnCode is the last field, so its line ends without a comma before the closing brace
		// is indented to indent.
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
