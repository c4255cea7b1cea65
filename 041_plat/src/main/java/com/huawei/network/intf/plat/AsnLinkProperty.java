/*
 * Holds one link record as an ordered sequence: a mandatory octet-string ID followed by twelve
 * optional octet-string and integer fields, each written only when non-null. serialize and
 * deserialize walk the fields in the same fixed order and mark each optional one with an implicit
 * tag built from 2 and its position 0 to 11, so the two methods must change together. The copy
 * constructor gives the copy its own byte arrays, and print lays out the present fields one per
 * line, with toString capturing that output.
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

public class AsnLinkProperty implements FStruct {

	// Sequence
	public byte[] strLinkID;
	/**
	 * Each optional field uses null to mean absent: serialize emits nothing for it and print skips
	 * it.
	 */
	public byte[] strLabel = null;
	public byte[] strLeftPortID = null;
	public BigInteger iLeftPortType = null;
	public byte[] strRightPortID = null;
	public BigInteger iRightPortType = null;
	public BigInteger iLineWidth = null;
	public BigInteger iLineType = null;
	public BigInteger iDirection = null;
	public BigInteger iStatusDmPID = null;
	public BigInteger iAppProcID = null;
	public byte[] strComment = null;
	public BigInteger iViewID = null;

	// Constructors
	public AsnLinkProperty() {

	}

	/**
	 * Deep-copies arg: each byte array is cloned into a fresh array, so later edits to either
	 * object's bytes don't reach the other; arg.strLinkID must be non-null or the length lookup
	 * throws NullPointerException.
	 */
	public AsnLinkProperty(final AsnLinkProperty arg) {
		strLinkID = new byte[arg.strLinkID.length];
		System.arraycopy(arg.strLinkID, 0, strLinkID, 0, arg.strLinkID.length);
		if (arg.strLabel != null) {
			strLabel = new byte[arg.strLabel.length];
			System.arraycopy(arg.strLabel, 0, strLabel, 0, arg.strLabel.length);
		}
		if (arg.strLeftPortID != null) {
			strLeftPortID = new byte[arg.strLeftPortID.length];
			System.arraycopy(arg.strLeftPortID, 0, strLeftPortID, 0,
					arg.strLeftPortID.length);
		}
		// BigInteger fields are assigned by reference, which is enough because BigInteger is
		// immutable; the null check just keeps an absent field absent.
		if (arg.iLeftPortType != null) {
			iLeftPortType = arg.iLeftPortType;
		}
		if (arg.strRightPortID != null) {
			strRightPortID = new byte[arg.strRightPortID.length];
			System.arraycopy(arg.strRightPortID, 0, strRightPortID, 0,
					arg.strRightPortID.length);
		}
		if (arg.iRightPortType != null) {
			iRightPortType = arg.iRightPortType;
		}
		if (arg.iLineWidth != null) {
			iLineWidth = arg.iLineWidth;
		}
		if (arg.iLineType != null) {
			iLineType = arg.iLineType;
		}
		if (arg.iDirection != null) {
			iDirection = arg.iDirection;
		}
		if (arg.iStatusDmPID != null) {
			iStatusDmPID = arg.iStatusDmPID;
		}
		if (arg.iAppProcID != null) {
			iAppProcID = arg.iAppProcID;
		}
		if (arg.strComment != null) {
			strComment = new byte[arg.strComment.length];
			System.arraycopy(arg.strComment, 0, strComment, 0,
					arg.strComment.length);
		}
		if (arg.iViewID != null) {
			iViewID = arg.iViewID;
		}
	}

	// Interface FStruct
	public void serialize(final Encoder enc) throws FStruException {
		// Opens the outer sequence; the returned number identifies it and is passed back to
		// finishedBy once every field is written.
		final int seq_nr = enc.serializeSequence();
		// The mandatory ID goes first, with its default tag and no null check, so strLinkID must
		// be set before serializing.
		enc.serializeOctetString(strLinkID);
		if (strLabel != null) {
			// Each optional field carries its own index in the tag so a reader can tell which were
			// left out; the index must match the one deserialize uses at the same position, e.g.
			// iLineWidth is 5 on both sides.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(strLabel);
		}
		if (strLeftPortID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(strLeftPortID);
		}
		if (iLeftPortType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(iLeftPortType);
		}
		if (strRightPortID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeOctetString(strRightPortID);
		}
		if (iRightPortType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			enc.serializeInteger(iRightPortType);
		}
		if (iLineWidth != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(iLineWidth);
		}
		if (iLineType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(iLineType);
		}
		if (iDirection != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(iDirection);
		}
		if (iStatusDmPID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(iStatusDmPID);
		}
		if (iAppProcID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(iAppProcID);
		}
		if (strComment != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			enc.serializeOctetString(strComment);
		}
		if (iViewID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			enc.serializeInteger(iViewID);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		// Reads fields in exactly the order serialize wrote them; reordering either method breaks
		// decoding of the other's output.
		final int seq_nr = dec.deserializeSequence();
		strLinkID = dec.deserializeOctetString();
		// A field is read only when isNextOptional returns false for its tag; otherwise it is
		// skipped and keeps its current value, null on a fresh instance. If isNextOptional returns
		// true for indices 0 to 10 and false for 11, only strLinkID and iViewID get set.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			strLabel = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			strLeftPortID = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			iLeftPortType = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			strRightPortID = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			iRightPortType = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			iLineWidth = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			iLineType = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			iDirection = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			iStatusDmPID = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			iAppProcID = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			strComment = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			iViewID = dec.deserializeInteger();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints a header line, then each present field on its own line indented by indent + 2 and
	 * ended with a comma, then the closing brace at indent with no trailing newline, which lets
	 * AsnLinkPropertyList put its separator right after it.
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strLinkID = ");
		// Byte fields go through FStruFormat.convertToString and integers through toString;
		// strLinkID is printed unconditionally, so it must be non-null here too.
		os.print(FStruFormat.convertToString(strLinkID));
		os.println(',');
		if (strLabel != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strLabel = ");
			os.print(FStruFormat.convertToString(strLabel));
			os.println(',');
		}
		if (strLeftPortID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strLeftPortID = ");
			os.print(FStruFormat.convertToString(strLeftPortID));
			os.println(',');
		}
		if (iLeftPortType != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iLeftPortType = ");
			os.print(iLeftPortType.toString());
			os.println(',');
		}
		if (strRightPortID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strRightPortID = ");
			os.print(FStruFormat.convertToString(strRightPortID));
			os.println(',');
		}
		if (iRightPortType != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iRightPortType = ");
			os.print(iRightPortType.toString());
			os.println(',');
		}
		if (iLineWidth != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iLineWidth = ");
			os.print(iLineWidth.toString());
			os.println(',');
		}
		if (iLineType != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iLineType = ");
			os.print(iLineType.toString());
			os.println(',');
		}
		if (iDirection != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iDirection = ");
			os.print(iDirection.toString());
			os.println(',');
		}
		if (iStatusDmPID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iStatusDmPID = ");
			os.print(iStatusDmPID.toString());
			os.println(',');
		}
		if (iAppProcID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iAppProcID = ");
			os.print(iAppProcID.toString());
			os.println(',');
		}
		if (strComment != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("strComment = ");
			os.print(FStruFormat.convertToString(strComment));
			os.println(',');
		}
		if (iViewID != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("iViewID = ");
			os.print(iViewID.toString());
			// iViewID is the last possible field, so its line ends with a plain newline and no
			// comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	/**
	 * Captures print output at indent 0 in memory; closing the PrintStream flushes it before the
	 * bytes become a String in the platform default charset.
	 */
	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
