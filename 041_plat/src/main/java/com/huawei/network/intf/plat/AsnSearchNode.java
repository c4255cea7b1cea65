/*
 * Describes a search match: a required integer match mode (iMatch), then optional label, device IP
 * and device MAC byte strings, and an optional integer iCase. It converts to and from an encoded
 * sequence through the given Encoder and Decoder, and can print itself as indented text. iMatch is
 * written first with no tag of its own. The optional fields follow, tagged (2, 0) to (2, 3), and
 * deserialize must read them in that same order.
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

public class AsnSearchNode implements FStruct {

	/**
	 * Creates iMatch up front, because serialize, deserialize and print all call it without a null
	 * check.
	 */
	public AsnSearchNode() {

		iMatch = new AsnSearchNodeInt();
	}

	/**
	 * iMatch is rebuilt from arg's, so the two objects do not share a wrapper. The byte arrays are
	 * copied, and iCase is shared, which is harmless because BigInteger is immutable.
	 */
	public AsnSearchNode(AsnSearchNode arg) {
		iMatch = new AsnSearchNodeInt(arg.iMatch);
		if (arg.strLabel != null) {
			strLabel = new byte[arg.strLabel.length];
			System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
		}
		if (arg.strDevIP != null) {
			strDevIP = new byte[arg.strDevIP.length];
			System.arraycopy(arg.strDevIP, 0, strDevIP, 0, arg.strDevIP.length);
		}
		if (arg.strDevMAC != null) {
			strDevMAC = new byte[arg.strDevMAC.length];
			System.arraycopy(arg.strDevMAC, 0, strDevMAC, 0, arg.strDevMAC.length);
		}
		if (arg.iCase != null)
			iCase = arg.iCase;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		// iMatch is written with no tag set before it. The tag numbering of the optional fields
		// therefore starts again at 0 within this sequence.
		iMatch.serialize(enc);
		if (strLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strLabel);
		}
		if (strDevIP != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(strDevIP);
		}
		if (strDevMAC != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(strDevMAC);
		}
		if (iCase != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(iCase);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		// Decodes into the iMatch object made by the constructor. The optional fields that follow
		// keep their current values when their tag is not found.
		iMatch.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strLabel = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			strDevIP = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			strDevMAC = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			iCase = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * iMatch is always printed, while the other fields are printed only when they are non-null.
	 * Each line is indented by indent + 2 spaces. iCase, printed last, ends with a newline instead
	 * of a comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iMatch = ");
		iMatch.print(os, indent + 2);
		os.println(',');
		if (strLabel != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strLabel = ");
			os.print(FStruFormat.convertToString(strLabel));
			os.println(',');
		}
		if (strDevIP != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strDevIP = ");
			os.print(FStruFormat.convertToString(strDevIP));
			os.println(',');
		}
		if (strDevMAC != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strDevMAC = ");
			os.print(FStruFormat.convertToString(strDevMAC));
			os.println(',');
		}
		if (iCase != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iCase = ");
			os.print(iCase.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	/**
	 * Set by both constructors; if it is later set to null, serialize and print would throw
	 * NullPointerException.
	 */
	public AsnSearchNodeInt iMatch = null;

	public byte[] strLabel = null;

	public byte[] strDevIP = null;

	public byte[] strDevMAC = null;

	public BigInteger iCase = null;
}
