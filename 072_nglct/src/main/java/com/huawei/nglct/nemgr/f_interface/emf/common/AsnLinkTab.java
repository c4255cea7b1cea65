/*
 * Holds one link record with sixteen required fields and nine optional ones, and converts it to
 * and from an encoded sequence; it can also print it in readable form. serialize and deserialize
 * walk the fields in the same fixed order, required ones first; each optional field carries its
 * own tag built from (2, n), with n running from 0 to 8. Optional integers use -1 to mean absent
 * and lstAttr uses null, and this marker decides both whether serialize writes a field and whether
 * print shows it. deserialize overwrites an optional field only when its tag is present, so a
 * reused object keeps earlier values for missing ones.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnLinkTab implements FStruct {
	public byte[] strLinkID;
	public byte[] strLabel;
	public int iLinkType;
	/**
	 * Created with the object so deserialize can fill it in place; unlike the byte-array fields,
	 * it is not null on a fresh instance.
	 */
	public AsnTopoStatus oStatus = new AsnTopoStatus();
	public byte[] strLeftObjID;
	public int iLeftObjType;
	public byte[] strLeftPortID;
	public int iLeftPortType;
	public int iLeftPortStatus;
	public byte[] strRightObjID;
	public int iRightObjType;
	public byte[] strRightPortID;
	public int iRightPortType;
	public int iRightPortStatus;
	public int iAppProcID;
	public byte[] strComment;
	/**
	 * -1 marks this and every following optional integer as absent: serialize skips it and print
	 * leaves out its name and value. So -1 itself can never be carried as a value.
	 */
	public int iViewID = -1;
	/**
	 * null marks the optional attribute list as absent; it is only created by deserialize when its
	 * tag is found, or by the copy constructor.
	 */
	public AsnLinkTabSeqOf lstAttr = null;
	public int iLineWidth = -1;
	public int iLineType = -1;
	public int iDirection = -1;
	public int iStatusDmPID = -1;
	public int iLinkClass = -1;
	public int iLeftPortServiceStatus = -1;
	public int iRightPortServiceStatus = -1;

	public AsnLinkTab() {
	}

	/**
	 * Copies each octet string into a new array, so the copy shares no byte arrays with arg. All
	 * seven byte-array fields of arg must be non-null, or reading their length throws
	 * NullPointerException.
	 */
	public AsnLinkTab(AsnLinkTab arg) {
		strLinkID = new byte[arg.strLinkID.length];
		System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
		strLabel = new byte[arg.strLabel.length];
		System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
		iLinkType = arg.iLinkType;
		// The nested status is rebuilt through the AsnTopoStatus copy constructor instead of
		// sharing arg's instance.
		oStatus = new AsnTopoStatus(arg.oStatus);
		strLeftObjID = new byte[arg.strLeftObjID.length];
		System.arraycopy(arg.strLeftObjID, 0, strLeftObjID, 0,
				arg.strLeftObjID.length);
		iLeftObjType = arg.iLeftObjType;
		strLeftPortID = new byte[arg.strLeftPortID.length];
		System.arraycopy(arg.strLeftPortID, 0, strLeftPortID, 0,
				arg.strLeftPortID.length);
		iLeftPortType = arg.iLeftPortType;
		iLeftPortStatus = arg.iLeftPortStatus;
		strRightObjID = new byte[arg.strRightObjID.length];
		System.arraycopy(arg.strRightObjID, 0, strRightObjID, 0,
				arg.strRightObjID.length);
		iRightObjType = arg.iRightObjType;
		strRightPortID = new byte[arg.strRightPortID.length];
		System.arraycopy(arg.strRightPortID, 0, strRightPortID, 0,
				arg.strRightPortID.length);
		iRightPortType = arg.iRightPortType;
		iRightPortStatus = arg.iRightPortStatus;
		iAppProcID = arg.iAppProcID;
		strComment = new byte[arg.strComment.length];
		System.arraycopy(arg.strComment, 0, strComment, 0,
				arg.strComment.length);
		iViewID = arg.iViewID;
		// lstAttr is optional and may be absent
		lstAttr = arg.lstAttr == null ? null : new AsnLinkTabSeqOf(arg.lstAttr);
		iLineWidth = arg.iLineWidth;
		iLineType = arg.iLineType;
		iDirection = arg.iDirection;
		iStatusDmPID = arg.iStatusDmPID;
		iLinkClass = arg.iLinkClass;
		iLeftPortServiceStatus = arg.iLeftPortServiceStatus;
		iRightPortServiceStatus = arg.iRightPortServiceStatus;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		// The order of these writes defines the encoded layout and must match deserialize field by
		// field.
		enc.serializeOctetString(strLinkID);
		enc.serializeOctetString(strLabel);
		enc.serializeInteger(iLinkType);
		oStatus.serialize(enc);
		enc.serializeOctetString(strLeftObjID);
		enc.serializeInteger(iLeftObjType);
		enc.serializeOctetString(strLeftPortID);
		enc.serializeInteger(iLeftPortType);
		enc.serializeInteger(iLeftPortStatus);
		enc.serializeOctetString(strRightObjID);
		enc.serializeInteger(iRightObjType);
		enc.serializeOctetString(strRightPortID);
		enc.serializeInteger(iRightPortType);
		enc.serializeInteger(iRightPortStatus);
		enc.serializeInteger(iAppProcID);
		enc.serializeOctetString(strComment);
		// For example, iViewID 5 writes integer 5 under tag (2, 0), while iViewID -1 writes
		// nothing, so the next item the decoder sees carries tag (2, 1) or a later one.
		if (iViewID != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(iViewID);
		}
		if (lstAttr != null) {
			// The whole attribute list is written as one sequence-of under tag (2, 1), including
			// an empty but non-null list.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			lstAttr.serialize(enc);
		}
		if (iLineWidth != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(iLineWidth);
		}
		if (iLineType != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(iLineType);
		}
		if (iDirection != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(iDirection);
		}
		if (iStatusDmPID != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(iStatusDmPID);
		}
		if (iLinkClass != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(iLinkClass);
		}
		if (iLeftPortServiceStatus != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(iLeftPortServiceStatus);
		}
		if (iRightPortServiceStatus != -1) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(iRightPortServiceStatus);
		}
		// Closes the sequence opened at the start; every optional field must be written before
		// this call.
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		// The required fields are read in the exact order serialize wrote them, with no tag
		// checks.
		strLinkID = dec.deserializeOctetString();
		strLabel = dec.deserializeOctetString();
		iLinkType = dec.deserializeIntegerAsInt();
		// Decodes into the existing oStatus object rather than a new one.
		oStatus.deserialize(dec);
		strLeftObjID = dec.deserializeOctetString();
		iLeftObjType = dec.deserializeIntegerAsInt();
		strLeftPortID = dec.deserializeOctetString();
		iLeftPortType = dec.deserializeIntegerAsInt();
		iLeftPortStatus = dec.deserializeIntegerAsInt();
		strRightObjID = dec.deserializeOctetString();
		iRightObjType = dec.deserializeIntegerAsInt();
		strRightPortID = dec.deserializeOctetString();
		iRightPortType = dec.deserializeIntegerAsInt();
		iRightPortStatus = dec.deserializeIntegerAsInt();
		iAppProcID = dec.deserializeIntegerAsInt();
		strComment = dec.deserializeOctetString();
		// Each optional field is read only when isNextOptional returns false for its tag. The
		// checks run in ascending tag order to match serialize, so reordering them would break the
		// match with the written layout.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			iViewID = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// A new list is built only when the tag is present; otherwise lstAttr keeps its
			// previous value, which is null on a fresh object.
			lstAttr = new AsnLinkTabSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			lstAttr.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			iLineWidth = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			iLineType = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			iDirection = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			iStatusDmPID = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			iLinkClass = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			iLeftPortServiceStatus = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			iRightPortServiceStatus = dec.deserializeIntegerAsInt();
		}
		// Closes the sequence opened at the start, after every optional tag has been checked.
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("-- asn file name: AsnLinkTab --");

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strLinkID = ");
		// A new FormatedOutputStream wraps os for each octet string; an IOException prints a
		// placeholder and printing goes on with the next field.
		try {
			(new FormatedOutputStream(os)).write(strLinkID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strLabel = ");
		try {
			(new FormatedOutputStream(os)).write(strLabel);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iLinkType = ");
		os.print(iLinkType);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("oStatus = ");
		// The nested status prints its own header line and is indented two more spaces than this
		// record.
		oStatus.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strLeftObjID = ");
		try {
			(new FormatedOutputStream(os)).write(strLeftObjID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iLeftObjType = ");
		os.print(iLeftObjType);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strLeftPortID = ");
		try {
			(new FormatedOutputStream(os)).write(strLeftPortID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iLeftPortType = ");
		os.print(iLeftPortType);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iLeftPortStatus = ");
		os.print(iLeftPortStatus);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strRightObjID = ");
		try {
			(new FormatedOutputStream(os)).write(strRightObjID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iRightObjType = ");
		os.print(iRightObjType);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strRightPortID = ");
		try {
			(new FormatedOutputStream(os)).write(strRightPortID);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iRightPortType = ");
		os.print(iRightPortType);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iRightPortStatus = ");
		os.print(iRightPortStatus);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("iAppProcID = ");
		os.print(iAppProcID);
		os.println(',');

		for (int ii = 0; ii < (indent + 2); ii++) {
			os.print(' ');
		}
		os.print("strComment = ");
		try {
			(new FormatedOutputStream(os)).write(strComment);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}
		os.println(',');

		// Only set fields print their name and value, but the comma line is printed either way.
		// For example, iViewID -1 and lstAttr null give two lines holding only a comma.
		if (iViewID != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("iViewID = ");
			os.print(iViewID);
		}
		os.println(',');

		if (lstAttr != null) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("lstAttr = ");
			// The attribute list prints with indent + 2 and adds its own header and braces.
			lstAttr.print(os, indent + 2);
		}
		os.println(',');

		if (iLineWidth != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("iLineWidth = ");
			os.print(iLineWidth);
		}
		os.println(',');

		if (iLineType != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("iLineType = ");
			os.print(iLineType);
		}
		os.println(',');

		if (iDirection != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("iDirection = ");
			os.print(iDirection);
		}
		os.println(',');

		if (iStatusDmPID != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("iStatusDmPID = ");
			os.print(iStatusDmPID);
		}
		os.println(',');

		if (iLinkClass != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("iLinkClass = ");
			os.print(iLinkClass);
		}
		os.println(',');

		if (iLeftPortServiceStatus != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("iLeftPortServiceStatus = ");
			os.print(iLeftPortServiceStatus);
		}
		os.println(',');

		if (iRightPortServiceStatus != -1) {
			for (int ii = 0; ii < (indent + 2); ii++) {
				os.print(' ');
			}
			os.print("iRightPortServiceStatus = ");
			os.print(iRightPortServiceStatus);
		}
		// The last optional field ends with a plain newline instead of a comma.
		os.println();

		// The closing brace goes at the caller's indent with no newline after it, so an enclosing
		// printer can add its own separator.
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}
}
