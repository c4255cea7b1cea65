/*
 * Holds one fault report as a fixed sequence of octet strings, integers and nested structures, and
 * moves it to and from an encoded form through the serialize and deserialize pair. serialize
 * writes the mandatory fields in declaration order and then each optional field that is non-null,
 * each under its own implicit tag. deserialize reads in that same order, so both methods and the
 * field list must change together. print renders the structure as indented text, and toString
 * captures that text. The five optional fields use null to mean absent, while the mandatory fields
 * must be set before encoding or printing.
 */
package com.huawei.network.qasn.m_q_em2nm_alm;

import com.huawei.network.qasn.m_q_common.QAsnDateTimeType;

import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnForwardFaultRptStrc implements FStruct {
	public byte[] strEmuuID;

	public BigInteger lSerialNo;

	public byte[] strHostIP;

	/**
	 * Created when the object is built so deserialize can fill it in place; decoded entries are
	 * appended to whatever the list already holds.
	 */
	public QAsnKeyValueInfoList additionInfo = new QAsnKeyValueInfoList();

	public BigInteger lDevSerialNo;

	public BigInteger lNodeType;

	public BigInteger cDevType;

	public BigInteger cFaultClass;

	public BigInteger cFaultLevel;

	public BigInteger cFaultFunction;

	public BigInteger sFaultID;

	public BigInteger sReasonID;

	/**
	 * Created when the object is built because deserialize decodes into this existing object
	 * rather than replacing it.
	 */
	public QAsnDateTimeType faultDateTm = new QAsnDateTimeType();

	public BigInteger iNETmZone;

	public byte[] strFdn;

	public byte[] strPara;

	public byte[] strDetail;

	public BigInteger cFaultFlag;

	public BigInteger cTypeEnd;

	public BigInteger cTypeAck;

	public BigInteger rootCauseAlarmIndication;

	/**
	 * The five fields from here down are optional: null means absent, and serialize, deserialize
	 * and print skip each one while it is null.
	 */
	public byte[] strAckUserName = null;

	public byte[] strEndUserName = null;

	public BigInteger lAckTime = null;

	public BigInteger lEndTime = null;

	public QAsnAddiInfoList addiInfoList = null;


	public QAsnForwardFaultRptStrc() {
		super();
	}
	/**
	 * Each byte array gets its own new array, BigInteger values are shared because BigInteger is
	 * immutable, and the nested list and date-time are built through their copy constructors. The
	 * mandatory byte arrays of arg must be non-null, or reading their length throws
	 * NullPointerException. Optional fields are copied only when present and otherwise stay null.
	 */
	public QAsnForwardFaultRptStrc(QAsnForwardFaultRptStrc arg) {
		super();
		this.strEmuuID = new byte[arg.strEmuuID.length];
		System.arraycopy(arg.strEmuuID, 0, this.strEmuuID, 0, arg.strEmuuID.length);
		this.lSerialNo = arg.lSerialNo;
		this.strHostIP = new byte[arg.strHostIP.length];
		System.arraycopy(arg.strHostIP, 0, this.strHostIP, 0, arg.strHostIP.length);
		// The list copy holds the same QAsnKeyValueInfo objects as arg's list, so changing an
		// entry through one object changes it for both.
		this.additionInfo = new QAsnKeyValueInfoList(arg.additionInfo);
		this.lDevSerialNo = arg.lDevSerialNo;
		this.lNodeType = arg.lNodeType;
		this.cDevType = arg.cDevType;
		this.cFaultClass = arg.cFaultClass;
		this.cFaultLevel = arg.cFaultLevel;
		this.cFaultFunction = arg.cFaultFunction;
		this.sFaultID = arg.sFaultID;
		this.sReasonID = arg.sReasonID;
		this.faultDateTm = new QAsnDateTimeType(arg.faultDateTm);
		this.iNETmZone = arg.iNETmZone;
		this.strFdn = new byte[arg.strFdn.length];
		System.arraycopy(arg.strFdn, 0, this.strFdn, 0, arg.strFdn.length);
		this.strPara = new byte[arg.strPara.length];
		System.arraycopy(arg.strPara, 0, this.strPara, 0, arg.strPara.length);
		this.strDetail = new byte[arg.strDetail.length];
		System.arraycopy(arg.strDetail, 0, this.strDetail, 0, arg.strDetail.length);
		this.cFaultFlag = arg.cFaultFlag;
		this.cTypeEnd = arg.cTypeEnd;
		this.cTypeAck = arg.cTypeAck;
		this.rootCauseAlarmIndication = arg.rootCauseAlarmIndication;
		if (arg.strAckUserName != null) {
			this.strAckUserName = new byte[arg.strAckUserName.length];
			System.arraycopy(arg.strAckUserName, 0, this.strAckUserName, 0, arg.strAckUserName.length);
		}
		if (arg.strEndUserName != null) {
			this.strEndUserName = new byte[arg.strEndUserName.length];
			System.arraycopy(arg.strEndUserName, 0, this.strEndUserName, 0, arg.strEndUserName.length);
		}
		if (arg.lAckTime != null) {
			this.lAckTime = arg.lAckTime;
		}
		if (arg.lEndTime != null) {
			this.lEndTime = arg.lEndTime;
		}
		if (arg.addiInfoList != null) {
			this.addiInfoList = new QAsnAddiInfoList(arg.addiInfoList);
		}
	}
	/**
	 * Opens an enclosing sequence and passes the number returned by serializeSequence to
	 * finishedBy at the end to close it. Mandatory fields are written unconditionally, in
	 * declaration order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.strEmuuID);
		enc.serializeInteger(this.lSerialNo);
		enc.serializeOctetString(this.strHostIP);
		this.additionInfo.serialize(enc);
		enc.serializeInteger(this.lDevSerialNo);
		enc.serializeInteger(this.lNodeType);
		enc.serializeInteger(this.cDevType);
		enc.serializeInteger(this.cFaultClass);
		enc.serializeInteger(this.cFaultLevel);
		enc.serializeInteger(this.cFaultFunction);
		enc.serializeInteger(this.sFaultID);
		enc.serializeInteger(this.sReasonID);
		this.faultDateTm.serialize(enc);
		enc.serializeInteger(this.iNETmZone);
		enc.serializeOctetString(this.strFdn);
		enc.serializeOctetString(this.strPara);
		enc.serializeOctetString(this.strDetail);
		enc.serializeInteger(this.cFaultFlag);
		enc.serializeInteger(this.cTypeEnd);
		enc.serializeInteger(this.cTypeAck);
		enc.serializeInteger(this.rootCauseAlarmIndication);
		// Each optional field sets an implicit tag just before its value, so the tag applies only
		// to that next element. The tags built from 0 to 4 follow field order and must match the
		// ones checked in deserialize.
		if (this.strAckUserName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.strAckUserName);
		}
		if (this.strEndUserName != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(this.strEndUserName);
		}
		if (this.lAckTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(this.lAckTime);
		}
		if (this.lEndTime != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(this.lEndTime);
		}
		if (this.addiInfoList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.addiInfoList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	/**
	 * Reads fields in exactly the order serialize wrote them, and mandatory ones are read
	 * unconditionally. The result of finishedBy is ignored here, unlike in the list decoder.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.strEmuuID = dec.deserializeOctetString();
		this.lSerialNo = dec.deserializeInteger();
		this.strHostIP = dec.deserializeOctetString();
		this.additionInfo.deserialize(dec);
		this.lDevSerialNo = dec.deserializeInteger();
		this.lNodeType = dec.deserializeInteger();
		this.cDevType = dec.deserializeInteger();
		this.cFaultClass = dec.deserializeInteger();
		this.cFaultLevel = dec.deserializeInteger();
		this.cFaultFunction = dec.deserializeInteger();
		this.sFaultID = dec.deserializeInteger();
		this.sReasonID = dec.deserializeInteger();
		this.faultDateTm.deserialize(dec);
		this.iNETmZone = dec.deserializeInteger();
		this.strFdn = dec.deserializeOctetString();
		this.strPara = dec.deserializeOctetString();
		this.strDetail = dec.deserializeOctetString();
		this.cFaultFlag = dec.deserializeInteger();
		this.cTypeEnd = dec.deserializeInteger();
		this.cTypeAck = dec.deserializeInteger();
		this.rootCauseAlarmIndication = dec.deserializeInteger();
		// An optional field is read only when isNextOptional reports false for its tag. Otherwise
		// the field keeps its current value, which is null on a fresh instance but may be a
		// leftover value when an instance is reused.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.strAckUserName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.strEndUserName = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.lAckTime = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.lEndTime = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			// A new list is created only when the element is present, so on a fresh instance
			// addiInfoList stays null otherwise.
			this.addiInfoList = new QAsnAddiInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.addiInfoList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * Prints a header line, then each field as "name = value," on its own line indented by
	 * indent+2 spaces, then a closing brace at indent spaces with no trailing newline. For
	 * example, at indent 0 each field line starts with two spaces. Calling toString on a mandatory
	 * BigInteger that is null throws NullPointerException.
	 */
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strEmuuID = ");
		os.print(FStruFormat.convertToString(this.strEmuuID));
		os.println(',');
		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("lSerialNo = ");
		os.print(this.lSerialNo.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strHostIP = ");
		os.print(FStruFormat.convertToString(this.strHostIP));
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("additionInfo = ");
		// Nested structures receive indent+2, so their own fields sit two further spaces in.
		this.additionInfo.print(os, indent+2);
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("lDevSerialNo = ");
		os.print(this.lDevSerialNo.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("lNodeType = ");
		os.print(this.lNodeType.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("cDevType = ");
		os.print(this.cDevType.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("cFaultClass = ");
		os.print(this.cFaultClass.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("cFaultLevel = ");
		os.print(this.cFaultLevel.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("cFaultFunction = ");
		os.print(this.cFaultFunction.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("sFaultID = ");
		os.print(this.sFaultID.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("sReasonID = ");
		os.print(this.sReasonID.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("faultDateTm = ");
		this.faultDateTm.print(os, indent+2);
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("iNETmZone = ");
		os.print(this.iNETmZone.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strFdn = ");
		os.print(FStruFormat.convertToString(this.strFdn));
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strPara = ");
		os.print(FStruFormat.convertToString(this.strPara));
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("strDetail = ");
		os.print(FStruFormat.convertToString(this.strDetail));
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("cFaultFlag = ");
		os.print(this.cFaultFlag.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("cTypeEnd = ");
		os.print(this.cTypeEnd.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("cTypeAck = ");
		os.print(this.cTypeAck.toString());
		os.println(',');

		for (ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("rootCauseAlarmIndication = ");
		os.print(this.rootCauseAlarmIndication.toString());
		os.println(',');

		// Optional fields are printed only when present.
		if (this.strAckUserName != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("strAckUserName = ");
			os.print(FStruFormat.convertToString(this.strAckUserName));
			os.println(',');
		}
		if (this.strEndUserName != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("strEndUserName = ");
			os.print(FStruFormat.convertToString(this.strEndUserName));
			os.println(',');
		}
		if (this.lAckTime != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("lAckTime = ");
			os.print(this.lAckTime.toString());
			os.println(',');
		}
		if (this.lEndTime != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("lEndTime = ");
			os.print(this.lEndTime.toString());
			os.println(',');
		}
		if (this.addiInfoList != null) {
			for (ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print("addiInfoList = ");
			this.addiInfoList.print(os, indent+2);
			// addiInfoList is the last field, so it ends with a bare newline instead of a comma.
			os.println();
		}
		for (ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os){
		this.print(os,0);
	}

	/**
	 * Runs print at indent 0 into memory and turns the bytes into a String with the platform
	 * default charset.
	 */
	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
