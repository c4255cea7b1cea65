/*
 * Holds one attribute record, converts it to and from the fstru wire form, and renders it as
 * readable text. serialize and deserialize walk the same order: id, access, then each optional
 * value under its own implicit tag, so the two must change together. print builds the text that
 * toString captures in memory.
 */
package com.huawei.network.qasn.asnutil;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * One extended attribute: SEQUENCE of the attribute id and its access, then the value as an
 * optional integer [0], string [1] or float text [2]; a null optional is absent.
 */
public class AsnAttribValue implements FStruct {

	public BigInteger attribID;
	public BigInteger attribAccess;
	/**
	 * The three value fields are independent: serialize writes each non-null one, so setting more
	 * than one emits several values in one sequence.
	 */
	public BigInteger intValue;
	public byte[] strValue;
	public byte[] floatValue;

	public AsnAttribValue() {
	}

	/**
	 * Byte arrays are copied; BigInteger values are immutable and shared.
	 */
	public AsnAttribValue(AsnAttribValue arg) {
		attribID = arg.attribID;
		attribAccess = arg.attribAccess;
		intValue = arg.intValue;
		if (arg.strValue != null) {
			strValue = new byte[arg.strValue.length];
			System.arraycopy(arg.strValue, 0, strValue, 0, arg.strValue.length);
		}
		if (arg.floatValue != null) {
			floatValue = new byte[arg.floatValue.length];
			System.arraycopy(arg.floatValue, 0, floatValue, 0, arg.floatValue.length);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		// The handle returned here is what finishedBy needs at the end to close this SEQUENCE.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(attribID);
		enc.serializeInteger(attribAccess);
		if (intValue != null) {
			// The implicit tag replaces the value's own tag, which is how a reader tells the three
			// optionals apart; a null field writes nothing and reads back as absent.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(intValue);
		}
		if (strValue != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(strValue);
		}
		if (floatValue != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeOctetString(floatValue);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		attribID = dec.deserializeInteger();
		attribAccess = dec.deserializeInteger();
		// A true result means the tagged value is absent; the field is then left as it was, so
		// decoding into a reused object keeps any earlier value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			intValue = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			strValue = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			floatValue = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes each field on its own line at indent plus two spaces; the comma is printed before a
	 * following field, so the last one has none, and no newline follows the closing brace.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("attribID = ");
		os.print(attribID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("attribAccess = ");
		os.print(attribAccess);
		if (intValue != null) {
			os.println(',');
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("intValue = ");
			os.print(intValue.toString());
		}
		if (strValue != null) {
			os.println(',');
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strValue = ");
			os.print(FStruFormat.convertToString(strValue));
		}
		if (floatValue != null) {
			os.println(',');
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("floatValue = ");
			os.print(FStruFormat.convertToString(floatValue));
		}
		os.println();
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
		// Closing flushes the print stream before the buffer is read; baos.toString decodes with
		// the platform default charset.
		ps.close();
		return baos.toString();
	}
}
