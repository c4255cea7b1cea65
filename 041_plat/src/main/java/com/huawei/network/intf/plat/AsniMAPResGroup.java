/*
 * Holds a group record made of two integer IDs and an optional byte-string label, and encodes,
 * decodes and prints it as a sequence. The label is written under an implicit tag only when
 * non-null, and deserialize reads it back only when isNextOptional returns false for that tag.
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

public class AsniMAPResGroup implements FStruct {
	public BigInteger iGID;
	public BigInteger iParentGID;
	/**
	 * null means absent; the copy constructor, serialize and print all skip it in that case.
	 */
	public byte[] strLabel = null;

	public AsniMAPResGroup() {
	}

	/**
	 * Copies the label into a new array so the two objects don't share its bytes; the BigInteger
	 * IDs are immutable and are shared.
	 */
	public AsniMAPResGroup(AsniMAPResGroup arg) {
		iGID = arg.iGID;
		iParentGID = arg.iParentGID;
		if (arg.strLabel != null) {
			strLabel = new byte[arg.strLabel.length];
			System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iGID);

		enc.serializeInteger(iParentGID);

		if (this.strLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strLabel);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		iGID = dec.deserializeInteger();

		iParentGID = dec.deserializeInteger();

		// Uses the same tag that serialize writes; when the check returns true, strLabel is left
		// unchanged.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strLabel = dec.deserializeOctetString();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Field lines sit at indent + 2 and the closing brace at indent. With indent 0 and no label,
	 * the output is '{ -- SEQUENCE --', '  iGID = 1,', '  iParentGID = 0,', then '}'.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iGID = ");
		os.print(iGID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iParentGID = ");
		os.print(iParentGID.toString());
		os.println(',');
		if (this.strLabel != null) {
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
}
