/*
 * Holds a schedule request for performance data and converts it to and from the sequence format of
 * the encoder library. Only pfmMonIDList is mandatory. Every other field is optional, stays null
 * when absent, and is written under its own tag (2, n), with n running from 1 to 11 in declaration
 * order. serialize, deserialize and print all walk the fields in that same order, and decoding
 * depends on it, so field order and tag numbers must be changed together in all three places.
 */
package com.huawei.nglct.nemgr.f_interface.perform;

import com.huawei.trans.fasn.asn_util.asn_util.AsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * @类名 AsnPfmScheduleDataReq
 * @描述 定时导出性能参数
 */
@Deprecated
public class AsnPfmScheduleDataReq implements FStruct {
	/**
	 * Leaves pfmMonIDList as an empty list and every optional field null, ready for deserialize to
	 * fill in.
	 */
	public AsnPfmScheduleDataReq() {
	}

	/**
	 * Copies field by field: the mandatory list is always rebuilt, while each optional field is
	 * rebuilt only when the source has it, so a null field stays null in the copy.
	 */
	public AsnPfmScheduleDataReq(AsnPfmScheduleDataReq arg) {
		// The mandatory list is copied without a null check, just as serialize and print use it
		// unconditionally; the field initializer gives each instance a list.
		this.pfmMonIDList = new AsnPfmMonObjIDList(arg.pfmMonIDList);
		if (arg.pfmSDHQry != null)
			this.pfmSDHQry = new AsnPfmGetBsHisDataReq(arg.pfmSDHQry);

		if (arg.pfmWDMQry != null)
			this.pfmWDMQry = new AsnPfmGetBsHisDataReq(arg.pfmWDMQry);

		if (arg.pfmSDHExp != null)
			this.pfmSDHExp = new AsnPfmGetBsHisDataReq(arg.pfmSDHExp);

		if (arg.pathSDHName != null) {
			// The byte array is duplicated with System.arraycopy, so later edits to the source's
			// path bytes do not show up in the copy.
			this.pathSDHName = new byte[arg.pathSDHName.length];
			System.arraycopy(arg.pathSDHName, 0, this.pathSDHName, 0, arg.pathSDHName.length);
		}

		if (arg.pfmWDMExp != null)
			this.pfmWDMExp = new AsnPfmGetBsHisDataReq(arg.pfmWDMExp);

		if (arg.pathWDMName != null) {
			this.pathWDMName = new byte[arg.pathWDMName.length];
			System.arraycopy(arg.pathWDMName, 0, this.pathWDMName, 0, arg.pathWDMName.length);
		}

		if (arg.pfmPtnQry != null)
			this.pfmPtnQry = new AsnPfmGetBsHisDataReq(arg.pfmPtnQry);

		if (arg.pfmPtnExp != null)
			this.pfmPtnExp = new AsnPfmGetBsHisDataReq(arg.pfmPtnExp);

		if (arg.pathPtnName != null) {
			this.pathPtnName = new byte[arg.pathPtnName.length];
			System.arraycopy(arg.pathPtnName, 0, this.pathPtnName, 0, arg.pathPtnName.length);
		}

		// The string lists are rebuilt through their own copy constructor, the same way the nested
		// request objects are.
		if (arg.pfmSelectedSDHSubNet != null)
			this.pfmSelectedSDHSubNet = new AsnStrList(arg.pfmSelectedSDHSubNet);

		if (arg.pfmSelectedWDMSubNet != null)
			this.pfmSelectedWDMSubNet = new AsnStrList(arg.pfmSelectedWDMSubNet);

	}

	/**
	 * Opens a sequence, writes the mandatory list untagged, writes each present optional field
	 * under its tag, then closes the sequence with the number that serializeSequence returned.
	 * Absent fields write nothing, so a request with only pfmMonIDList set encodes as that list
	 * alone inside the sequence.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.pfmMonIDList.serialize(enc);
		if (this.pfmSDHQry != null) {
			// setNextImplicit sets the tag for the next element written, so it must come directly
			// before that field's own serialize call.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.pfmSDHQry.serialize(enc);
		}

		if (this.pfmWDMQry != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.pfmWDMQry.serialize(enc);
		}

		if (this.pfmSDHExp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.pfmSDHExp.serialize(enc);
		}

		if (this.pathSDHName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			// The path names are raw octet strings and go through serializeOctetString rather than
			// a nested serialize.
			enc.serializeOctetString(this.pathSDHName);
		}

		if (this.pfmWDMExp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.pfmWDMExp.serialize(enc);
		}

		if (this.pathWDMName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(this.pathWDMName);
		}

		if (this.pfmPtnQry != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			this.pfmPtnQry.serialize(enc);
		}

		if (this.pfmPtnExp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			this.pfmPtnExp.serialize(enc);
		}

		if (this.pathPtnName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeOctetString(this.pathPtnName);
		}

		if (this.pfmSelectedSDHSubNet != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			this.pfmSelectedSDHSubNet.serialize(enc);
		}

		if (this.pfmSelectedWDMSubNet != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			this.pfmSelectedWDMSubNet.serialize(enc);
		}

		// Pairs with serializeSequence above; seq_nr ties this close to that open.
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in the exact order serialize wrote them. For each optional field,
	 * isNextOptional is asked about that field's tag. When it returns false, the field is taken as
	 * present: a fresh object is made, the implicit tag is set and the value is decoded. Otherwise
	 * the field keeps its current value, which is null on a new instance but may be stale on a
	 * reused one.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The mandatory list decodes into the instance made by the field initializer, so that
		// field must not be null before this call.
		this.pfmMonIDList.deserialize(dec);

		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.pfmSDHQry = new AsnPfmGetBsHisDataReq();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.pfmSDHQry.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.pfmWDMQry = new AsnPfmGetBsHisDataReq();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.pfmWDMQry.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.pfmSDHExp = new AsnPfmGetBsHisDataReq();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.pfmSDHExp.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			// The path bytes are assigned straight from deserializeOctetString; no wrapper object
			// is created for them.
			this.pathSDHName = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.pfmWDMExp = new AsnPfmGetBsHisDataReq();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.pfmWDMExp.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			this.pathWDMName = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			this.pfmPtnQry = new AsnPfmGetBsHisDataReq();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.pfmPtnQry.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.pfmPtnExp = new AsnPfmGetBsHisDataReq();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			this.pfmPtnExp.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			this.pathPtnName = dec.deserializeOctetString();
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			this.pfmSelectedSDHSubNet = new AsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			this.pfmSelectedSDHSubNet.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.pfmSelectedWDMSubNet = new AsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			this.pfmSelectedWDMSubNet.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Opens with a brace on the caller's current line. Each present field then goes on its own
	 * line, indented by indent + 2 and ended with a comma, and nested values are given indent + 2
	 * as their own indent. The closing brace is printed at indent. For example, with indent 0 the
	 * field names start at column 2, nested values receive indent 2, and the final brace sits at
	 * column 0.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("pfmMonIDList = ");
		this.pfmMonIDList.print(os, indent + 2);
		os.println(',');
		if (this.pfmSDHQry != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pfmSDHQry = ");
			this.pfmSDHQry.print(os, indent + 2);
			os.println(',');
		}

		if (this.pfmWDMQry != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pfmWDMQry = ");
			this.pfmWDMQry.print(os, indent + 2);
			os.println(',');
		}

		if (this.pfmSDHExp != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pfmSDHExp = ");
			this.pfmSDHExp.print(os, indent + 2);
			os.println(',');
		}

		if (this.pathSDHName != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pathSDHName = ");
			// Byte fields are rendered through FStruFormat.convertToString, so readable text is
			// printed instead of an array reference.
			os.print(FStruFormat.convertToString(this.pathSDHName));
			os.println(',');
		}

		if (this.pfmWDMExp != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pfmWDMExp = ");
			this.pfmWDMExp.print(os, indent + 2);
			os.println(',');
		}

		if (this.pathWDMName != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pathWDMName = ");
			os.print(FStruFormat.convertToString(this.pathWDMName));
			os.println(',');
		}

		if (this.pfmPtnQry != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pfmPtnQry = ");
			this.pfmPtnQry.print(os, indent + 2);
			os.println(',');
		}

		if (this.pfmPtnExp != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pfmPtnExp = ");
			this.pfmPtnExp.print(os, indent + 2);
			os.println(',');
		}

		if (this.pathPtnName != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pathPtnName = ");
			os.print(FStruFormat.convertToString(this.pathPtnName));
			os.println(',');
		}

		if (this.pfmSelectedSDHSubNet != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pfmSelectedSDHSubNet = ");
			this.pfmSelectedSDHSubNet.print(os, indent + 2);
			os.println(',');
		}

		if (this.pfmSelectedWDMSubNet != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("pfmSelectedWDMSubNet = ");
			this.pfmSelectedWDMSubNet.print(os, indent + 2);
			// The last field line ends without a trailing comma.
			os.println();
		}

		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	/**
	 * Prints with no base indent.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures the print output in memory. Closing the PrintStream flushes it before the bytes are
	 * turned into a String using the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	/**
	 * The mandatory list is created eagerly so that deserialize and print can use it on a fresh
	 * instance.
	 */
	public AsnPfmMonObjIDList pfmMonIDList = new AsnPfmMonObjIDList();
	/**
	 * The optional fields below are null when absent. serialize and print skip a null field, and
	 * deserialize assigns one only when isNextOptional returns false for its tag.
	 */
	public AsnPfmGetBsHisDataReq pfmSDHQry = null;
	public AsnPfmGetBsHisDataReq pfmWDMQry = null;
	public AsnPfmGetBsHisDataReq pfmSDHExp = null;
	public byte[] pathSDHName = null;
	public AsnPfmGetBsHisDataReq pfmWDMExp = null;
	public byte[] pathWDMName = null;
	public AsnPfmGetBsHisDataReq pfmPtnQry = null;
	public AsnPfmGetBsHisDataReq pfmPtnExp = null;
	public byte[] pathPtnName = null;
	public AsnStrList pfmSelectedSDHSubNet = null;
	public AsnStrList pfmSelectedWDMSubNet = null;
}
