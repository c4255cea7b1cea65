/*
 * Holds an optional resource ID, start and end times kept as raw bytes, a BigInteger day-of-week
 * value, and an optional attribute list, and converts them to and from a SEQUENCE via fstru. The
 * optional fields are tagged from (2, 0) and (2, 1) in field order and are written only when
 * non-null, while the three middle fields are always written. deserialize mirrors serialize field
 * by field, so any change to the order or tags must be made in both. print shows the set fields,
 * and toString captures that output.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnDistinguishedRes;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnTimeRangePerInfo implements FStruct {

	public QAsnDistinguishedRes poResID = null;
	public byte[] strStartTime;
	public byte[] strEndTime;
	public BigInteger iDayofWeek;
	public QAsnNVSList poExAttrList = null;


	public AsnTimeRangePerInfo() {

	}


	/**
	 * Both time arrays in arg must be non-null, because their lengths are read unchecked.
	 * iDayofWeek is shared, which BigInteger's immutability makes harmless.
	 */
	public AsnTimeRangePerInfo(AsnTimeRangePerInfo arg) {

		if (arg.poResID != null) {
			poResID = new QAsnDistinguishedRes(arg.poResID);
		}
		strStartTime= new byte [arg.strStartTime.length];
		System.arraycopy(arg.strStartTime, 0, strStartTime, 0, arg.strStartTime.length);
		strEndTime= new byte [arg.strEndTime.length];
		System.arraycopy(arg.strEndTime, 0, strEndTime, 0, arg.strEndTime.length);
		iDayofWeek = arg.iDayofWeek;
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

		// The start time, end time and day value go out in this order with no null checks or tags.
		// The decoder reads them positionally.
		enc.serializeOctetString(strStartTime);

		enc.serializeOctetString(strEndTime);

		enc.serializeInteger(iDayofWeek);

		if (poExAttrList != null) {
			enc.setNextImplicit (Encoder.buildTag(2, 1));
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

		strEndTime = dec.deserializeOctetString();

		iDayofWeek = dec.deserializeInteger();

		// This class uses (2, 1) for the attribute list, whereas AsnTimeRangeAbsInfo uses (2, 2),
		// because each class numbers its own optional fields from 0.
		if (!dec.isNextOptional
				(Decoder.buildTag(2, 1))) {

			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit
					(Decoder.buildTag(2, 1));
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

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strEndTime = ");
		os.print(FStruFormat.convertToString(strEndTime));
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDayofWeek = ");
		// iDayofWeek must be set before printing, or this line throws NullPointerException.
		os.print(iDayofWeek.toString());
		os.println(',');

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
