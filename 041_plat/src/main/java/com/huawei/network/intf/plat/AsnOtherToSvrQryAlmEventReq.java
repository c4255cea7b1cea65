/*
 * Holds one alarm event query request and converts it to and from the encoder's wire form as a
 * SEQUENCE. Each optional member is a field that stays null when the member is absent. serialize
 * and deserialize walk the members in the same fixed order, writing or reading each optional one
 * under its own implicit tag, so the two methods must be changed together. The copy constructor
 * builds an independent request member by member, and print renders a readable tree that toString
 * captures as a string.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1ʽ꣺ AsnOtherToSvrQryAlmEventReq ::= SEQUENCE 
    { 
        	ucTypeFlag INTEGER,
        	lstSeverity [0] IMPLICIT ASNUCList OPTIONAL,
         	lstFunctionType [1] IMPLICIT ASNUCList OPTIONAL,
        	lstEventType [2] IMPLICIT ASNUCList OPTIONAL,
        	lstStatus [3] IMPLICIT ASNUCList OPTIONAL,
        	lstFaultID [4] IMPLICIT AsnAlmKeyList OPTIONAL,
        occurBeginTm AsniFMSDateTimeStrc,
        occurEndTm AsniFMSDateTimeStrc,
        	recoverBeginTm [5] IMPLICIT AsniFMSDateTimeStrc OPTIONAL,
        	recoverEndTm [6] IMPLICIT AsniFMSDateTimeStrc OPTIONAL,
        	lstTopoOID AsnOtherToSvrQryAlmEventReqSeqOf,
        	strPara OCTET STRING,
        	asnExtQryCon [7] IMPLICIT AsnLstAlmQryExtendCondition OPTIONAL,
        	rCorflag [8] IMPLICIT INTEGER OPTIONAL,
        	resTypeFlag [9] IMPLICIT INTEGER OPTIONAL,
        	lstSerialNo [10] IMPLICIT ASNULList OPTIONAL,
        	addiInfoList [11] IMPLICIT AsnOtherToSvrQryAlmEventReqSeqOf1 OPTIONAL
    }
 */

public class AsnOtherToSvrQryAlmEventReq implements FStruct
{

	/**
	 * Mandatory and with no default; serialize writes it unconditionally and print calls toString
	 * on it, so it must be set before either call.
	 */
	public java.math.BigInteger ucTypeFlag;

	public ASNUCList lstSeverity = null;

	public ASNUCList lstFunctionType = null;

	public ASNUCList lstEventType = null;

	public ASNUCList lstStatus = null;

	public AsnAlmKeyList lstFaultID = null;

	/**
	 * Mandatory members start as empty instances so serialize and deserialize can call them
	 * directly; deserialize fills these same objects rather than replacing them.
	 */
	public AsniFMSDateTimeStrc occurBeginTm = new AsniFMSDateTimeStrc();

	public AsniFMSDateTimeStrc occurEndTm = new AsniFMSDateTimeStrc();

	public AsniFMSDateTimeStrc recoverBeginTm = null;

	public AsniFMSDateTimeStrc recoverEndTm = null;

	/**
	 * Also mandatory; its deserialize appends to the existing vector, so decoding into a reused
	 * request adds to the elements already there.
	 */
	public AsnOtherToSvrQryAlmEventReqSeqOf lstTopoOID = new AsnOtherToSvrQryAlmEventReqSeqOf();

	/**
	 * Mandatory octet string with no default; the copy constructor reads its length, so it must be
	 * non-null before a copy is made.
	 */
	public byte[] strPara;

	public AsnLstAlmQryExtendCondition asnExtQryCon = null;

	/**
	 * Optional; null means absent, and deserialize sets it only when the member is present.
	 */
	public java.math.BigInteger rCorflag = null;

	public java.math.BigInteger resTypeFlag = null;

	public ASNULList lstSerialNo = null;

	public AsnOtherToSvrQryAlmEventReqSeqOf1 addiInfoList = null;

	public AsnOtherToSvrQryAlmEventReq()
	{
	}

	/**
	 * Deep-copies nested structures through their own copy constructors and copies optional ones
	 * only when present, so absent members stay null in the copy. BigInteger values are shared
	 * because they are immutable. arg.strPara must be non-null here, since its length is read.
	 */
	public AsnOtherToSvrQryAlmEventReq(AsnOtherToSvrQryAlmEventReq arg)
	{
		ucTypeFlag = arg.ucTypeFlag;
		if (null != arg.lstSeverity)
		{
			lstSeverity = new ASNUCList(arg.lstSeverity);
		}
		if (null != arg.lstFunctionType)
		{
			lstFunctionType = new ASNUCList(arg.lstFunctionType);
		}
		if (null != arg.lstEventType)
		{
			lstEventType = new ASNUCList(arg.lstEventType);
		}
		if (null != arg.lstStatus)
		{
			lstStatus = new ASNUCList(arg.lstStatus);
		}
		if (null != arg.lstFaultID)
		{
			lstFaultID = new AsnAlmKeyList(arg.lstFaultID);
		}
		occurBeginTm = new AsniFMSDateTimeStrc(arg.occurBeginTm);
		occurEndTm = new AsniFMSDateTimeStrc(arg.occurEndTm);
		if (null != arg.recoverBeginTm)
		{
			recoverBeginTm = new AsniFMSDateTimeStrc(arg.recoverBeginTm);
		}
		if (null != arg.recoverEndTm)
		{
			recoverEndTm = new AsniFMSDateTimeStrc(arg.recoverEndTm);
		}
		lstTopoOID = new AsnOtherToSvrQryAlmEventReqSeqOf(arg.lstTopoOID);
		// A fresh array holding the same bytes, so changing one request's bytes does not affect
		// the other.
		strPara = new byte[arg.strPara.length];
		System.arraycopy(arg.strPara, 0, this.strPara, 0, arg.strPara.length);
		if (null != arg.asnExtQryCon)
		{
			asnExtQryCon = new AsnLstAlmQryExtendCondition(arg.asnExtQryCon);
		}
		if (null != arg.rCorflag)
		{
			rCorflag = arg.rCorflag;
		}
		if (null != arg.resTypeFlag)
		{
			resTypeFlag = arg.resTypeFlag;
		}
		if (null != arg.lstSerialNo)
		{
			lstSerialNo = new ASNULList(arg.lstSerialNo);
		}
		if (null != arg.addiInfoList)
		{
			addiInfoList = new AsnOtherToSvrQryAlmEventReqSeqOf1(arg.addiInfoList);
		}
	}

	/**
	 * Opens a SEQUENCE, writes the members in schema order, and closes it with the number returned
	 * at the start. Each optional member is written only when non-null, so a null field is simply
	 * left out of the output.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(ucTypeFlag);
		if (null != lstSeverity)
		{
			// The implicit tag is set immediately before the member, so that member goes out under
			// tag [0] as the schema declares; moving this call would attach the tag to a different
			// element.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			lstSeverity.serialize(enc);
		}
		if (null != lstFunctionType)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			lstFunctionType.serialize(enc);
		}
		if (null != lstEventType)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			lstEventType.serialize(enc);
		}
		if (null != lstStatus)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			lstStatus.serialize(enc);
		}
		if (null != lstFaultID)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			lstFaultID.serialize(enc);
		}
		// The mandatory members carry no tag override and are always written, between the tagged
		// optional groups [0]-[4] and [5]-[6].
		occurBeginTm.serialize(enc);
		occurEndTm.serialize(enc);
		if (null != recoverBeginTm)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			recoverBeginTm.serialize(enc);
		}
		if (null != recoverEndTm)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			recoverEndTm.serialize(enc);
		}
		lstTopoOID.serialize(enc);
		enc.serializeOctetString(strPara);
		if (null != asnExtQryCon)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			asnExtQryCon.serialize(enc);
		}
		// Scalars take the tag the same way, so rCorflag goes out as an INTEGER tagged [8].
		if (null != rCorflag)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(rCorflag);
		}
		if (null != resTypeFlag)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			enc.serializeInteger(resTypeFlag);
		}
		if (null != lstSerialNo)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			lstSerialNo.serialize(enc);
		}
		if (null != addiInfoList)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			addiInfoList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads in exactly the order serialize writes. For each optional member it asks the decoder
	 * about that member's tag; when isNextOptional returns false, the member is created, given the
	 * implicit tag and decoded, and otherwise it stays as it was (null on a fresh instance). For
	 * example, input holding only tags [0] and [3] fills lstSeverity and lstStatus and leaves
	 * lstFunctionType, lstEventType and lstFaultID null.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		ucTypeFlag = dec.deserializeInteger();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			lstSeverity = new ASNUCList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			lstSeverity.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			lstFunctionType = new ASNUCList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			lstFunctionType.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2)))
		{
			lstEventType = new ASNUCList();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			lstEventType.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3)))
		{
			lstStatus = new ASNUCList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			lstStatus.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4)))
		{
			lstFaultID = new AsnAlmKeyList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			lstFaultID.deserialize(dec);
		}
		// Mandatory members are decoded into the instances made at construction, with no tag
		// check.
		occurBeginTm.deserialize(dec);
		occurEndTm.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 5)))
		{
			recoverBeginTm = new AsniFMSDateTimeStrc();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			recoverBeginTm.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6)))
		{
			recoverEndTm = new AsniFMSDateTimeStrc();
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			recoverEndTm.deserialize(dec);
		}
		lstTopoOID.deserialize(dec);
		strPara = dec.deserializeOctetString();
		if (!dec.isNextOptional(Decoder.buildTag(2, 7)))
		{
			asnExtQryCon = new AsnLstAlmQryExtendCondition();
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			asnExtQryCon.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8)))
		{
			// Integers get the tag and are read directly, with no object to create first.
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			rCorflag = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			resTypeFlag = dec.deserializeInteger();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10)))
		{
			lstSerialNo = new ASNULList();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			lstSerialNo.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11)))
		{
			addiInfoList = new AsnOtherToSvrQryAlmEventReqSeqOf1();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			addiInfoList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Writes "{ -- SEQUENCE --", then one "name = value" line per present member at indent + 2,
	 * with nested structures printed at that deeper indent. The closing brace goes at indent with
	 * no newline, so the caller decides what follows. Members that are null are skipped entirely.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("ucTypeFlag = ");
		os.print(ucTypeFlag.toString());
		os.println(',');
		if (null != lstSeverity)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("lstSeverity = ");
			lstSeverity.print(os, indent + 2);
			os.println(',');
		}
		if (null != lstFunctionType)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("lstFunctionType = ");
			lstFunctionType.print(os, indent + 2);
			os.println(',');
		}
		if (null != lstEventType)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("lstEventType = ");
			lstEventType.print(os, indent + 2);
			os.println(',');
		}
		if (null != lstStatus)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("lstStatus = ");
			lstStatus.print(os, indent + 2);
			os.println(',');
		}
		if (null != lstFaultID)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("lstFaultID = ");
			lstFaultID.print(os, indent + 2);
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("occurBeginTm = ");
		occurBeginTm.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("occurEndTm = ");
		occurEndTm.print(os, indent + 2);
		os.println(',');
		if (null != recoverBeginTm)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("recoverBeginTm = ");
			recoverBeginTm.print(os, indent + 2);
			os.println(',');
		}
		if (null != recoverEndTm)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("recoverEndTm = ");
			recoverEndTm.print(os, indent + 2);
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("lstTopoOID = ");
		lstTopoOID.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("strPara = ");
		// The bytes are turned into text by the encoding library's formatter rather than printed
		// raw.
		os.print(net.quarania.util.FStruFormat.convertToString(strPara));
		os.println(',');
		if (null != asnExtQryCon)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("asnExtQryCon = ");
			asnExtQryCon.print(os, indent + 2);
			os.println(',');
		}
		if (null != rCorflag)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("rCorflag = ");
			os.print(rCorflag.toString());
			os.println(',');
		}
		if (null != resTypeFlag)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("resTypeFlag = ");
			os.print(resTypeFlag.toString());
			os.println(',');
		}
		if (null != lstSerialNo)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("lstSerialNo = ");
			lstSerialNo.print(os, indent + 2);
			os.println(',');
		}
		if (null != addiInfoList)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("addiInfoList = ");
			addiInfoList.print(os, indent + 2);
			// The last member is followed by a bare newline, where the others are followed by a
			// comma.
			os.println();
		}
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Prints into an in-memory stream and returns its contents, decoded with the platform default
	 * charset, which is the one PrintStream wrote them in. Closing the stream first makes sure
	 * everything printed has reached the buffer.
	 */
	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
