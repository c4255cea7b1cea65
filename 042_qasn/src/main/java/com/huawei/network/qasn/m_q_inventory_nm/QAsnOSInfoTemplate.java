/*
 * Holds ten optional QAsnColumn fields and converts them to and from an encoded SEQUENCE through
 * the fstru Encoder and Decoder, or renders them as indented text. serialize writes only the
 * non-null fields, each preceded by a tag built from (2, n), with n running 0 to 9 in declaration
 * order. deserialize tests the same tags in the same order, so the two methods and the field order
 * must change together. print walks the fields in that order too, and toString captures its output
 * as a String.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import com.huawei.network.qasn.m_q_common.QAsnColumn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOSInfoTemplate implements FStruct {
	/**
	 * Every field starts null, meaning absent; serialize, the copy constructor and print all skip
	 * null fields.
	 */
	public QAsnColumn version = null;

	public QAsnColumn memo = null;

	public QAsnColumn location = null;

	public QAsnColumn vendor = null;

	public QAsnColumn ipAddress = null;

	public QAsnColumn conState = null;

	public QAsnColumn type = null;

	public QAsnColumn userLabel = null;

	public QAsnColumn owner = null;

	public QAsnColumn exAttribList = null;

	public QAsnOSInfoTemplate() {
		//empty body
	}

	/**
	 * Each non-null field of from is replaced here by a new QAsnColumn built through QAsnColumn's
	 * copy constructor, and fields null in from stay null. A null from throws NullPointerException
	 * at the first field access.
	 */
	public QAsnOSInfoTemplate(QAsnOSInfoTemplate from) {
		if (from.version != null) {
			version = new QAsnColumn(from.version);
		}
		if (from.memo != null) {
			memo = new QAsnColumn(from.memo);
		}
		if (from.location != null) {
			location = new QAsnColumn(from.location);
		}
		if (from.vendor != null) {
			vendor = new QAsnColumn(from.vendor);
		}
		if (from.ipAddress != null) {
			ipAddress = new QAsnColumn(from.ipAddress);
		}
		if (from.conState != null) {
			conState = new QAsnColumn(from.conState);
		}
		if (from.type != null) {
			type = new QAsnColumn(from.type);
		}
		if (from.userLabel != null) {
			userLabel = new QAsnColumn(from.userLabel);
		}
		if (from.owner != null) {
			owner = new QAsnColumn(from.owner);
		}
		if (from.exAttribList != null) {
			exAttribList = new QAsnColumn(from.exAttribList);
		}
	}

	public void serialize(Encoder encoder) throws FStruException {
		// The int returned here identifies the open sequence and is handed to finishedBy at the
		// end, so every field must be written between these two calls.
		int enc_seq_NR0 = encoder.serializeSequence();
		if (version != null) {
			// The tag number matches this field's position, from 0 for version through 9 for
			// exAttribList. deserialize tests the same numbers, so renumbering one side without
			// the other breaks decoding.
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			version.serialize(encoder);
		}
		if (memo != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 1));
			memo.serialize(encoder);
		}
		if (location != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 2));
			location.serialize(encoder);
		}
		if (vendor != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 3));
			vendor.serialize(encoder);
		}
		if (ipAddress != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 4));
			ipAddress.serialize(encoder);
		}
		if (conState != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 5));
			conState.serialize(encoder);
		}
		if (type != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 6));
			type.serialize(encoder);
		}
		if (userLabel != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 7));
			userLabel.serialize(encoder);
		}
		if (owner != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 8));
			owner.serialize(encoder);
		}
		if (exAttribList != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 9));
			exAttribList.serialize(encoder);
		}
		encoder.finishedBy(enc_seq_NR0);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		// Fields are tested in the order they were written. A field is allocated and decoded only
		// when isNextOptional returns false for its tag; otherwise it keeps whatever value it had
		// before the call, which is null on a fresh instance.
		int dec_seq_NR0 = decoder.deserializeSequence();
		if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			version = new QAsnColumn();
			// The tag is set again just before the nested deserialize, mirroring the tag call made
			// before the matching serialize.
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			version.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
			memo = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 1));
			memo.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 2))) {
			location = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 2));
			location.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 3))) {
			vendor = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 3));
			vendor.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 4))) {
			ipAddress = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 4));
			ipAddress.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 5))) {
			conState = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 5));
			conState.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 6))) {
			type = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 6));
			type.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 7))) {
			userLabel = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 7));
			userLabel.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 8))) {
			owner = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 8));
			owner.deserialize(decoder);
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 9))) {
			exAttribList = new QAsnColumn();
			decoder.setNextImplicit(Decoder.buildTag(2, 9));
			exAttribList.deserialize(decoder);
		}
		decoder.finishedBy(dec_seq_NR0);
	}

	/**
	 * Prints each non-null field on its own line, indented by prefix + 2 spaces, and passes prefix
	 * + 2 down so nested values indent one level deeper. For example, with prefix 0 and only
	 * version set, the output is the header line, then two spaces, "version = ", the column's text
	 * and a comma with a newline, then "}" with no trailing newline.
	 */
	public void print(PrintStream outStream, int prefix) {
		outStream.println("{ -- SEQUENCE --");
		if (version != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("version = ");
			version.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (memo != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("memo = ");
			memo.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (location != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("location = ");
			location.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (vendor != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("vendor = ");
			vendor.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (ipAddress != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("ipAddress = ");
			ipAddress.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (conState != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("conState = ");
			conState.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (type != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("type = ");
			type.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (userLabel != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("userLabel = ");
			userLabel.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (owner != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("owner = ");
			owner.print(outStream, prefix + 2);
			outStream.println(',');
		}
		if (exAttribList != null) {
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			outStream.print("exAttribList = ");
			exAttribList.print(outStream, prefix + 2);
			// The last field ends with a bare newline instead of a comma.
			outStream.println();
		}
		// The closing brace is indented by prefix alone, so it lines up with the field name the
		// caller printed at that indent.
		for (int i = 0; i < prefix; i++) {
			outStream.print(' ');
		}
		outStream.print('}');
	}

	public void print(PrintStream outStream) {
		print(outStream, 0);
	}

	/**
	 * Closing the PrintStream flushes it into the byte buffer before the bytes are turned into a
	 * String with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream str_stream = new ByteArrayOutputStream();
		PrintStream str_out = new PrintStream(str_stream);
		print(str_out);
		str_out.close();
		return str_stream.toString();
	}
}
