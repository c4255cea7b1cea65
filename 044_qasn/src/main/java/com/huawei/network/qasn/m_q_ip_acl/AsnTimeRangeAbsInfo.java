/*
 * Holds a start time and an optional resource ID, end time and attribute list, with both times
 * kept as raw bytes, and converts them to and from a SEQUENCE via fstru. Each optional field is
 * written only when non-null, and each carries its own implicit tag, built from (2, 0), (2, 1) and
 * (2, 2) in field order, so the decoder can tell which fields are present. deserialize must read
 * the fields in the same order serialize writes them, or the round trip breaks. print shows only
 * the optional fields that are set.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTimeRangeAbsInfo implements FStruct {

	public QAsnDistinguishedRes poResID = null;
	public byte[] strStartTime;
	/**
	 * A null value means the end time is absent: it is neither encoded nor printed.
	 */
	public byte[] postrEndTime = null;
	public QAsnNVSList poExAttrList = null;


	public AsnTimeRangeAbsInfo() {

	}


	/**
	 * The byte arrays are duplicated, and the nested objects are passed to their own copy
	 * constructors. arg.strStartTime must be non-null, because its length is read without a check.
	 */
	public AsnTimeRangeAbsInfo(AsnTimeRangeAbsInfo arg) {

		if (arg.poResID != null) {
			poResID = new QAsnDistinguishedRes(arg.poResID);
		}
		strStartTime= new byte [arg.strStartTime.length];
		System.arraycopy(arg.strStartTime, 0, strStartTime, 0, arg.strStartTime.length);
		if (arg.postrEndTime != null) {
			postrEndTime= new byte [arg.postrEndTime.length];
			System.arraycopy(arg.postrEndTime, 0, postrEndTime, 0, arg.postrEndTime.length);
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}


	public void serialize(Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence();


		if (poResID != null) {
			enc.setNextImplicit (Encoder.buildTag(2, 0));
			poResID.serialize (enc);
		}

		// strStartTime is the only field written unconditionally and without a tag, so it sits
		// between optional elements that the decoder locates by their tags.
		enc.serializeOctetString(strStartTime);

		if (postrEndTime != null) {
			enc.setNextImplicit (Encoder.buildTag(2, 1));
			enc.serializeOctetString(postrEndTime);
		}

		if (poExAttrList != null) {
			enc.setNextImplicit (Encoder.buildTag(2, 2));
			poExAttrList.serialize (enc);
		}

		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence();


		if (!dec.isNextOptional
				(Decoder.buildTag(2, 0))) {

			poResID = new QAsnDistinguishedRes();
			dec.setNextImplicit
					(Decoder.buildTag(2, 0));
			poResID.deserialize (dec);

		}

		strStartTime = dec.deserializeOctetString();

		// When present, the end time is decoded as an octet string under tag (2, 1). When absent,
		// postrEndTime keeps its prior value.
		if (!dec.isNextOptional
				(Decoder.buildTag(2, 1))) {

			dec.setNextImplicit
					(Decoder.buildTag(2, 1));
			postrEndTime = dec.deserializeOctetString();

		}

		// For example, an encoding that carries only (2, 2) after the start time leaves poResID
		// and postrEndTime null and fills only poExAttrList.
		if (!dec.isNextOptional
				(Decoder.buildTag(2, 2))) {

			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit
					(Decoder.buildTag(2, 2));
			poExAttrList.deserialize (dec);

		}

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent) {

		int ii;

		os.println("{ -- SEQUENCE --");


		if (poResID != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poResID = ");
			poResID.print (os, indent + 2);
			os.println(',');
		}

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strStartTime = ");
		os.print(FStruFormat.convertToString(strStartTime));
		os.println(',');

		if (postrEndTime != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("postrEndTime = ");
			os.print(FStruFormat.convertToString(postrEndTime));
			os.println(',');
		}

		// When the list is absent, the last printed field keeps its trailing comma before the
		// closing brace.
		if (poExAttrList != null) {
			for (ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			poExAttrList.print (os, indent + 2);
			os.println();
		}


		for (ii = 0; ii < indent; ii++) {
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
		ps.close();
		return baos.toString();

	}

}
