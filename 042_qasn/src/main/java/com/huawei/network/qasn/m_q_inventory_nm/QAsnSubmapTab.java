/*
 * Carries seventeen fields as one SEQUENCE for the fstru Encoder and Decoder: byte-array strings,
 * BigInteger numbers and two nested lists. None of the fields is tagged or optional, so serialize
 * and deserialize rely purely on position. Both walk the fields in the same fixed order, and any
 * reorder or insertion must be made in both. print follows that order as well, and toString
 * captures print's output. Every byte-array and BigInteger field starts null, and the copy
 * constructor and print dereference them, so both need every such field set first.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSubmapTab implements FStruct {
	/**
	 * Text-like fields are held as raw bytes; print turns them into text through
	 * FStruFormat.convertToString.
	 */
	public byte[] strParentSubmapID;

	public byte[] strSubmapID;

	public byte[] strLabel;

	public byte[] strSymbolType;

	public BigInteger iSubmapType;

	public BigInteger iLayoutType;

	public BigInteger iFixFlag;

	/**
	 * oStatus and asnKey2Val start as empty lists rather than null, so serialize, deserialize and
	 * print call them without a null check.
	 */
	public QAsnTinyIntList oStatus = new QAsnTinyIntList();

	public BigInteger iLevel;

	public BigInteger iPosX;

	public BigInteger iPosY;

	public byte[] strBackground;

	public byte[] strComment;

	public BigInteger iViewID;

	public byte[] strProductFDN;

	public byte[] strParentFDN;

	public QAsnNVSList asnKey2Val = new QAsnNVSList();

	public QAsnSubmapTab() {
		//empty body
	}

	/**
	 * Each byte array gets a new array of the same length filled by System.arraycopy, so later
	 * changes to one object's bytes don't show in the other. BigInteger values are immutable and
	 * are assigned by reference. A null array in lhs throws NullPointerException when its length
	 * is read.
	 */
	public QAsnSubmapTab(QAsnSubmapTab lhs) {
		strParentSubmapID = new byte[lhs.strParentSubmapID.length];
		System.arraycopy(lhs.strParentSubmapID, 0, strParentSubmapID, 0, lhs.strParentSubmapID.length);
		strSubmapID = new byte[lhs.strSubmapID.length];
		System.arraycopy(lhs.strSubmapID, 0, strSubmapID, 0, lhs.strSubmapID.length);
		strLabel = new byte[lhs.strLabel.length];
		System.arraycopy(lhs.strLabel, 0, strLabel, 0, lhs.strLabel.length);
		strSymbolType = new byte[lhs.strSymbolType.length];
		System.arraycopy(lhs.strSymbolType, 0, strSymbolType, 0, lhs.strSymbolType.length);
		iSubmapType = lhs.iSubmapType;
		iLayoutType = lhs.iLayoutType;
		iFixFlag = lhs.iFixFlag;
		// The two lists are rebuilt through their own copy constructors.
		oStatus = new QAsnTinyIntList(lhs.oStatus);
		iLevel = lhs.iLevel;
		iPosX = lhs.iPosX;
		iPosY = lhs.iPosY;
		strBackground = new byte[lhs.strBackground.length];
		System.arraycopy(lhs.strBackground, 0, strBackground, 0, lhs.strBackground.length);
		strComment = new byte[lhs.strComment.length];
		System.arraycopy(lhs.strComment, 0, strComment, 0, lhs.strComment.length);
		iViewID = lhs.iViewID;
		strProductFDN = new byte[lhs.strProductFDN.length];
		System.arraycopy(lhs.strProductFDN, 0, strProductFDN, 0, lhs.strProductFDN.length);
		strParentFDN = new byte[lhs.strParentFDN.length];
		System.arraycopy(lhs.strParentFDN, 0, strParentFDN, 0, lhs.strParentFDN.length);
		asnKey2Val = new QAsnNVSList(lhs.asnKey2Val);
	}

	/**
	 * Writes seventeen untagged elements in declaration order between serializeSequence and
	 * finishedBy. The order here defines the encoded layout.
	 */
	public void serialize(Encoder encoder) throws FStruException {
		int enc_seq_NR0 = encoder.serializeSequence();
		encoder.serializeOctetString(strParentSubmapID);
		encoder.serializeOctetString(strSubmapID);
		encoder.serializeOctetString(strLabel);
		encoder.serializeOctetString(strSymbolType);
		encoder.serializeInteger(iSubmapType);
		encoder.serializeInteger(iLayoutType);
		encoder.serializeInteger(iFixFlag);
		oStatus.serialize(encoder);
		encoder.serializeInteger(iLevel);
		encoder.serializeInteger(iPosX);
		encoder.serializeInteger(iPosY);
		encoder.serializeOctetString(strBackground);
		encoder.serializeOctetString(strComment);
		encoder.serializeInteger(iViewID);
		encoder.serializeOctetString(strProductFDN);
		encoder.serializeOctetString(strParentFDN);
		asnKey2Val.serialize(encoder);
		encoder.finishedBy(enc_seq_NR0);
	}

	/**
	 * Reads back the same seventeen elements in the order serialize wrote them, and because
	 * nothing is tagged, any change to that order must be mirrored on both sides. Each octet
	 * string and integer replaces its field, while the two lists decode into their existing
	 * instances.
	 */
	public void deserialize(Decoder decoder) throws FStruException {
		int dec_seq_NR0 = decoder.deserializeSequence();
		strParentSubmapID = decoder.deserializeOctetString();
		strSubmapID = decoder.deserializeOctetString();
		strLabel = decoder.deserializeOctetString();
		strSymbolType = decoder.deserializeOctetString();
		iSubmapType = decoder.deserializeInteger();
		iLayoutType = decoder.deserializeInteger();
		iFixFlag = decoder.deserializeInteger();
		oStatus.deserialize(decoder);
		iLevel = decoder.deserializeInteger();
		iPosX = decoder.deserializeInteger();
		iPosY = decoder.deserializeInteger();
		strBackground = decoder.deserializeOctetString();
		strComment = decoder.deserializeOctetString();
		iViewID = decoder.deserializeInteger();
		strProductFDN = decoder.deserializeOctetString();
		strParentFDN = decoder.deserializeOctetString();
		asnKey2Val.deserialize(decoder);
		decoder.finishedBy(dec_seq_NR0);
	}

	/**
	 * Prints one "name = value" line per field, each indented by prefix + 2 spaces and ended by a
	 * comma, except asnKey2Val, which ends with a newline. For example, with prefix 2 the field
	 * lines start with four spaces and the closing "}" starts with two.
	 */
	public void print(PrintStream outStream, int prefix) {
		outStream.println("{ -- SEQUENCE --");
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("strParentSubmapID = ");
		outStream.print(FStruFormat.convertToString(strParentSubmapID));
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("strSubmapID = ");
		outStream.print(FStruFormat.convertToString(strSubmapID));
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("strLabel = ");
		outStream.print(FStruFormat.convertToString(strLabel));
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("strSymbolType = ");
		outStream.print(FStruFormat.convertToString(strSymbolType));
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("iSubmapType = ");
		// BigInteger.toString is called directly, so an unset numeric field throws
		// NullPointerException here.
		outStream.print(iSubmapType.toString());
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("iLayoutType = ");
		outStream.print(iLayoutType.toString());
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("iFixFlag = ");
		outStream.print(iFixFlag.toString());
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("oStatus = ");
		// The nested list gets prefix + 2 so its own lines indent one level deeper than this
		// field's name.
		oStatus.print(outStream, prefix + 2);
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("iLevel = ");
		outStream.print(iLevel.toString());
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("iPosX = ");
		outStream.print(iPosX.toString());
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("iPosY = ");
		outStream.print(iPosY.toString());
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("strBackground = ");
		outStream.print(FStruFormat.convertToString(strBackground));
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("strComment = ");
		outStream.print(FStruFormat.convertToString(strComment));
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("iViewID = ");
		outStream.print(iViewID.toString());
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("strProductFDN = ");
		outStream.print(FStruFormat.convertToString(strProductFDN));
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("strParentFDN = ");
		outStream.print(FStruFormat.convertToString(strParentFDN));
		outStream.println(',');
		for (int i = 0; i < prefix + 2; i++) {
			outStream.print(' ');
		}
		outStream.print("asnKey2Val = ");
		asnKey2Val.print(outStream, prefix + 2);
		outStream.println();
		for (int i = 0; i < prefix; i++) {
			outStream.print(' ');
		}
		outStream.print('}');
	}

	public void print(PrintStream outStream) {
		print(outStream, 0);
	}

	/**
	 * Closing the stream flushes print's output into the buffer before it is converted with the
	 * platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream str_stream = new ByteArrayOutputStream();
		PrintStream str_out = new PrintStream(str_stream);
		print(str_out);
		str_out.close();
		return str_stream.toString();
	}
}
