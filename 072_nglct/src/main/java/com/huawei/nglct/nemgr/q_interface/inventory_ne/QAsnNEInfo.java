/*
 * Holds one network element's inventory record and converts it to and from an ASN.1-style SEQUENCE
 * through the FStruct Encoder and Decoder. The six integers and name are always written. The
 * twelve optional fields are written only when set, each under its own implicit tag, and a field
 * counts as unset when it is null or, for the two int fields, -1. serialize and deserialize walk
 * the fields in the same order with the same tags, so both must change together or data from the
 * other side will be misread. The copy constructor gives independent copies of the arrays and
 * wraps each list in a new list of its own type, and print renders the record as indented text.
 */
package com.huawei.nglct.nemgr.q_interface.inventory_ne;

import com.huawei.nglct.nemgr.q_interface.common.QAsnNEIDList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnNVSList;
import com.huawei.nglct.nemgr.q_interface.common.QAsnTinyIntList;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class QAsnNEInfo implements FStruct {

	/**
	 * The six int fields from emsID to shelfType are mandatory: they are encoded unconditionally
	 * in declaration order and stay 0 on a new instance until set or decoded.
	 */
	public int emsID;

	public int oneID;

	public int neID;

	public int phyID;

	public int neType;

	public int shelfType;

	/**
	 * Mandatory octet string, written right after shelfType without an implicit tag of its own;
	 * serialize and print use it with no presence check.
	 */
	public byte[] name;

	/**
	 * From here on every field is optional and null means absent; its position in declaration
	 * order gives its tag number, with version taking (2, 0) and exAttribList taking (2, 11).
	 */
	public byte[] version = null;

	/**
	 * For preconfig and configState the value -1 marks absence, so -1 itself is never sent; for
	 * example preconfig 3 is encoded under tag (2, 1), while -1 is skipped and decodes back as -1
	 * on a new instance.
	 */
	public int preconfig = -1;

	public int configState = -1;

	public byte[] memo = null;

	public byte[] location = null;

	public byte[] vendor = null;

	public byte[] address = null;

	public QAsnNEIDList gatewayNeList = null;

	public QAsnTinyIntList domainList = null;

	public byte[] userLabel = null;

	public byte[] owner = null;

	public QAsnNVSList exAttribList = null;

	/**
	 * Leaves every field at its default, the state deserialize expects to fill; name stays null
	 * until set or decoded.
	 */
	public QAsnNEInfo() {
	}

	/**
	 * Copy constructor: name in arg must be non-null; optional byte arrays and lists that are
	 * null in arg stay null in the copy.
	 */
	public QAsnNEInfo(final QAsnNEInfo arg) {
		this.emsID = arg.emsID;
		this.oneID = arg.oneID;
		this.neID = arg.neID;
		this.phyID = arg.phyID;
		this.neType = arg.neType;
		this.shelfType = arg.shelfType;
		// Arrays are copied into newly allocated arrays, so later changes to the bytes in arg do
		// not reach this copy.
		this.name = new byte[arg.name.length];
		System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
		if (arg.version != null) {
			this.version = new byte[arg.version.length];
			System.arraycopy(arg.version, 0, this.version, 0, arg.version.length);
		}
		this.preconfig = arg.preconfig;
		this.configState = arg.configState;
		if (arg.memo != null) {
			this.memo = new byte[arg.memo.length];
			System.arraycopy(arg.memo, 0, this.memo, 0, arg.memo.length);
		}
		if (arg.location != null) {
			this.location = new byte[arg.location.length];
			System.arraycopy(arg.location, 0, this.location, 0,
					arg.location.length);
		}
		if (arg.vendor != null) {
			this.vendor = new byte[arg.vendor.length];
			System.arraycopy(arg.vendor, 0, this.vendor, 0, arg.vendor.length);
		}
		if (arg.address != null) {
			this.address = new byte[arg.address.length];
			System.arraycopy(arg.address, 0, this.address, 0, arg.address.length);
		}
		// Lists go through their own copy constructors; how deep that copy goes is decided by
		// those classes.
		if (arg.gatewayNeList != null) {
			this.gatewayNeList = new QAsnNEIDList(arg.gatewayNeList);
		}
		if (arg.domainList != null) {
			this.domainList = new QAsnTinyIntList(arg.domainList);
		}
		if (arg.userLabel != null) {
			this.userLabel = new byte[arg.userLabel.length];
			System.arraycopy(arg.userLabel, 0, this.userLabel, 0,
					arg.userLabel.length);
		}
		if (arg.owner != null) {
			this.owner = new byte[arg.owner.length];
			System.arraycopy(arg.owner, 0, this.owner, 0, arg.owner.length);
		}
		if (arg.exAttribList != null) {
			this.exAttribList = new QAsnNVSList(arg.exAttribList);
		}
	}

	@Override
	public void serialize(final Encoder enc) throws FStruException {
		// serializeSequence returns a marker that finishedBy later uses to close the SEQUENCE, so
		// every field written between the two lands inside it.
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.emsID);
		enc.serializeInteger(this.oneID);
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.phyID);
		enc.serializeInteger(this.neType);
		enc.serializeInteger(this.shelfType);
		enc.serializeOctetString(this.name);
		// Each setNextImplicit sets the tag for the value written right after it; a skipped field
		// writes neither tag nor value, so the decoder can only tell absence by the tags it meets.
		if (this.version != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.version);
		}
		// Absence is tested against the -1 sentinel rather than null because these fields are
		// primitive ints.
		if (this.preconfig != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(this.preconfig);
		}
		if (this.configState != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(this.configState);
		}
		if (this.memo != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(this.memo);
		}
		if (this.location != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeOctetString(this.location);
		}
		if (this.vendor != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeOctetString(this.vendor);
		}
		if (this.address != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeOctetString(this.address);
		}
		// Nested lists encode their own contents through their serialize methods, under the tag
		// set just before the call.
		if (this.gatewayNeList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			this.gatewayNeList.serialize(enc);
		}
		if (this.domainList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			this.domainList.serialize(enc);
		}
		if (this.userLabel != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeOctetString(this.userLabel);
		}
		if (this.owner != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeOctetString(this.owner);
		}
		if (this.exAttribList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			this.exAttribList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(final Decoder dec) throws FStruException {
		// Reads fields in exactly the order serialize wrote them; the mandatory ones are read
		// without a presence check, so a stream lacking one fails in the decoder instead of
		// leaving a default.
		final int seq_nr = dec.deserializeSequence();
		this.emsID = dec.deserializeIntegerAsInt();
		this.oneID = dec.deserializeIntegerAsInt();
		this.neID = dec.deserializeIntegerAsInt();
		this.phyID = dec.deserializeIntegerAsInt();
		this.neType = dec.deserializeIntegerAsInt();
		this.shelfType = dec.deserializeIntegerAsInt();
		this.name = dec.deserializeOctetString();
		// An optional field is read only when isNextOptional returns false for its tag; otherwise
		// it is left as it was, which is null or -1 for a new instance, while a reused instance
		// keeps its earlier values.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.version = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.preconfig = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.configState = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.memo = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.location = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.vendor = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			this.address = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			// The list object is created only when its tag is present, so an absent list stays
			// null and serialize and print skip it.
			this.gatewayNeList = new QAsnNEIDList();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			this.gatewayNeList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			this.domainList = new QAsnTinyIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			this.domainList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			this.userLabel = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			this.owner = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			this.exAttribList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			this.exAttribList.deserialize(dec);
		}
		// Closes the SEQUENCE opened at the start, using the marker from deserializeSequence.
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(final PrintStream os, final int indent) {
		// Writes a header line, then one line per field indented by indent plus two spaces, and
		// ends with a closing brace at indent and no trailing newline, leaving the caller to
		// decide what follows; with indent 4, fields start after 6 spaces.
		os.println("-- asn file name: QAsnNEInfo --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("emsID = ");
		os.print(this.emsID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("oneID = ");
		os.print(this.oneID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("phyID = ");
		os.print(this.phyID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("neType = ");
		os.print(this.neType);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("shelfType = ");
		os.print(this.shelfType);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("name = ");
		// Octet strings are printed through FormatedOutputStream; if that write throws
		// IOException, a placeholder text is printed instead and printing goes on.
		try {
			new net.quarania.util.FormatedOutputStream(os).write(this.name);
		} catch (final java.io.IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');
		// For an absent optional field only the separating comma and line break are written, so
		// every field still takes one line.
		if (this.version != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("version = ");
			try {
				new net.quarania.util.FormatedOutputStream(os)
						.write(this.version);
			} catch (final java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (this.preconfig != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("preconfig = ");
			os.print(this.preconfig);
		}
		os.println(',');
		if (this.configState != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("configState = ");
			os.print(this.configState);
		}
		os.println(',');
		if (this.memo != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("memo = ");
			try {
				new net.quarania.util.FormatedOutputStream(os)
						.write(this.memo);
			} catch (final java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (this.location != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("location = ");
			try {
				new net.quarania.util.FormatedOutputStream(os)
						.write(this.location);
			} catch (final java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (this.vendor != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("vendor = ");
			try {
				new net.quarania.util.FormatedOutputStream(os)
						.write(this.vendor);
			} catch (final java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (this.address != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("address = ");
			try {
				new net.quarania.util.FormatedOutputStream(os)
						.write(this.address);
			} catch (final java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (this.gatewayNeList != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("gatewayNeList = ");
			// Nested lists get indent plus two so that their contents and closing brace line up
			// under this field.
			this.gatewayNeList.print(os, (indent + 2));
		}
		os.println(',');
		if (this.domainList != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("domainList = ");
			this.domainList.print(os, (indent + 2));
		}
		os.println(',');
		if (this.userLabel != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("userLabel = ");
			try {
				new net.quarania.util.FormatedOutputStream(os)
						.write(this.userLabel);
			} catch (final java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (this.owner != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("owner = ");
			try {
				new net.quarania.util.FormatedOutputStream(os)
						.write(this.owner);
			} catch (final java.io.IOException ex) {
				os.print("( unprintable OCTET STRING value )");
			}
		}
		os.println(',');
		if (this.exAttribList != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("exAttribList = ");
			this.exAttribList.print(os, (indent + 2));
		}
		// The last field ends with a bare line break rather than a comma before the closing brace.
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/**
	 * Convenience form that prints at indent zero.
	 */
	public void print(final PrintStream os) {
		this.print(os, 0);
	}
}
