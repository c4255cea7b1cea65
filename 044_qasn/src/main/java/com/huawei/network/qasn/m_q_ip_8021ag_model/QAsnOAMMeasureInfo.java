/*
 * Holds a record of an index, three integer codes, two byte strings, a resource identifier and a
 * parameter list, plus four optional fields, and converts it to and from an Encoder or Decoder as
 * one sequence. serialize writes the eight mandatory fields in declaration order and then each
 * present optional field under its own implicit tag. deserialize reads them back in exactly that
 * order, so the two methods must change together. A null optional field means absent: it is
 * skipped on encode, left null on decode when missing, and omitted from print output.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOAMMeasureInfo
		implements FStruct
{

	public QAsnOAMMeasureIndex oIndex;

	public int iMapType;

	public int iMeasureType;

	/**
	 * The default constructor does not set the byte strings; they stay null until assigned or
	 * filled by deserialize.
	 */
	public byte [] strServiceName;

	public int iEncapType;

	public QAsnUniResID oMaIndex;

	public byte [] strThreshold;

	public QAsnOamMeasureParaInfoList lstParaInfo;

	/**
	 * The four fields from here on are optional, and null marks each one as absent.
	 */
	public QAsnSingleReturn poReturn;

	public Integer poMeasureMode;

	public Integer poTestID;

	public QAsnNVSList poExAttrList;

	public QAsnOAMMeasureInfo() {
		this.oIndex = new QAsnOAMMeasureIndex();
		// -1 marks an integer that was never set, and it is also what remains after deserialize
		// when the decoder returns null for that integer.
		this.iMapType = -1;
		this.iMeasureType = -1;
		this.iEncapType = -1;
		this.oMaIndex = new QAsnUniResID();
		this.lstParaInfo = new QAsnOamMeasureParaInfoList();
		this.poReturn = null;
		this.poMeasureMode = null;
		this.poTestID = null;
		this.poExAttrList = null;
	}

	//
	// deep copy constructor
	//
	public QAsnOAMMeasureInfo(QAsnOAMMeasureInfo arg) {
		this.oIndex = new QAsnOAMMeasureIndex(arg.oIndex);
		this.iMapType = arg.iMapType;
		this.iMeasureType = arg.iMeasureType;
		this.strServiceName = new byte[ arg.strServiceName.length];
		System.arraycopy(
				arg.strServiceName, 0, this.strServiceName, 0,
				arg.strServiceName.length);
		this.iEncapType = arg.iEncapType;
		this.oMaIndex = new QAsnUniResID(arg.oMaIndex);
		this.strThreshold = new byte[ arg.strThreshold.length];
		System.arraycopy(
				arg.strThreshold, 0, this.strThreshold, 0,
				arg.strThreshold.length);
		this.lstParaInfo = new QAsnOamMeasureParaInfoList(arg.lstParaInfo);
		// Optional fields are copied only when present, so an absent source field stays null here.
		// The boxed integers can be shared because Integer is immutable.
		if (arg.poReturn != null)
			this.poReturn = new QAsnSingleReturn(arg.poReturn);
		if (arg.poMeasureMode != null)
			this.poMeasureMode = arg.poMeasureMode;
		if (arg.poTestID != null)
			this.poTestID = arg.poTestID;
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	//
	// implements interface FStruct
	//
	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		this.oIndex.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.iMapType));
		enc.serializeInteger(BigInteger.valueOf(this.iMeasureType));
		enc.serializeOctetString(this.strServiceName);
		enc.serializeInteger(BigInteger.valueOf(this.iEncapType));
		this.oMaIndex.serialize(enc);
		enc.serializeOctetString(this.strThreshold);
		this.lstParaInfo.serialize(enc);
		if (this.poReturn != null) {
			// Each optional value is preceded by setNextImplicit with its own tag number, 0 to 3
			// in field order, so the reader can tell which ones are present even when earlier ones
			// are missing. For example, with only poTestID set, just tag (2, 2) follows
			// lstParaInfo.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.poReturn.serialize(enc);
		}
		if (this.poMeasureMode != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(this.poMeasureMode.intValue()));
		}
		if (this.poTestID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.poTestID.intValue()));
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);

	} // end of serialize

	//
	// 'construct' this instance from the values decoded by 'dec'.
	//
	public void deserialize(Decoder dec) throws FStruException {

		// variable declarations for extracting any primitive values from the
		// instance 'dec'.
		BigInteger biMapType;
		BigInteger biMeasureType;
		BigInteger biEncapType;
		// Reads must follow serialize's order field by field, since each call consumes the next
		// value from the decoder.
		int seq_nr = dec.deserializeSequence();
		this.oIndex.deserialize(dec);
		biMapType = dec.deserializeInteger();
		// A null result leaves the field at its prior value, which is -1 after the default
		// constructor.
		if (null != biMapType)
			this.iMapType = biMapType.intValue();
		biMeasureType = dec.deserializeInteger();
		if (null != biMeasureType)
			this.iMeasureType = biMeasureType.intValue();
		this.strServiceName = dec.deserializeOctetString();
		biEncapType = dec.deserializeInteger();
		if (null != biEncapType)
			this.iEncapType = biEncapType.intValue();
		this.oMaIndex.deserialize(dec);
		this.strThreshold = dec.deserializeOctetString();
		this.lstParaInfo.deserialize(dec);
		// The body runs only when isNextOptional reports false for this tag. setNextImplicit then
		// makes the following read expect that implicit tag. Otherwise the field keeps its value,
		// null on a fresh instance.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poReturn = new QAsnSingleReturn();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.poReturn.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// Pre-set to 0, so a present field whose integer decodes as null ends up 0 rather than
			// null.
			this.poMeasureMode = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger biMeasureMode = dec.deserializeInteger();
			if (null != biMeasureMode)
				this.poMeasureMode = biMeasureMode.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poTestID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger biTestID = dec.deserializeInteger();
			if (null != biTestID)
				this.poTestID = biTestID.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.poExAttrList.deserialize(dec);
		}
		// Closes the sequence opened at the start of the method; its return value is not checked
		// here.
		dec.finishedBy(seq_nr);

	} // end of deserialize

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oIndex = ");
		this.oIndex.print(os, indent + 2);
		// Mandatory fields always print followed by a comma.
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iMapType = ");
		os.print(this.iMapType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iMeasureType = ");
		os.print(this.iMeasureType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strServiceName = ");
		os.print(FStruFormat.convertToString(this.strServiceName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iEncapType = ");
		os.print(this.iEncapType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oMaIndex = ");
		this.oMaIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("strThreshold = ");
		os.print(FStruFormat.convertToString(this.strThreshold));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstParaInfo = ");
		this.lstParaInfo.print(os, indent + 2);
		os.println(',');
		if (this.poReturn != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poReturn = ");
			this.poReturn.print(os, indent + 2);
			os.println(',');
		}
		if (this.poMeasureMode != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poMeasureMode = ");
			os.print(this.poMeasureMode.toString());
			os.println(',');
		}
		if (this.poTestID != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTestID = ");
			os.print(this.poTestID.toString());
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			// poExAttrList ends with a plain line break, so when it is absent the last printed
			// field keeps its trailing comma before the brace.
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');

	} // end of print

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

} // end of class QAsnOAMMeasureInfo
