/*
 * Describes a submap search match: a required integer match mode (iMatch) followed by an optional
 * label byte string, encoded as a sequence. iMatch is written with no tag of its own. The label
 * goes under tag (2, 0), and deserialize reads the two in that same order.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnSearchSubmap implements FStruct {

	/**
	 * Creates iMatch up front, because serialize, deserialize and print call it without a null
	 * check.
	 */
	public AsnSearchSubmap() {

		iMatch = new AsnSearchSubmapInt();
	}

	public AsnSearchSubmap(AsnSearchSubmap arg) {
		// iMatch is rebuilt from arg's, and the label array is copied, so the new object shares no
		// array with arg.
		iMatch = new AsnSearchSubmapInt(arg.iMatch);
		if (arg.strLabel != null) {
			strLabel = new byte[arg.strLabel.length];
			System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr;

		seq_nr = enc.serializeSequence();
		iMatch.serialize(enc);
		if (strLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strLabel);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;

		seq_nr = dec.deserializeSequence();
		// Decodes into the iMatch object made by the constructor. strLabel keeps its current value
		// when tag (2, 0) is not found.
		iMatch.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strLabel = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * iMatch is always printed followed by a comma. The label line, when present, ends with a
	 * newline.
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

	public AsnSearchSubmapInt iMatch = null;

	public byte[] strLabel = null;
}
