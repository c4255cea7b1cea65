/*
 * Holds a device ID, a time range name kept as raw bytes, and an optional attribute list, and
 * converts them to and from a SEQUENCE through the fstru Encoder and Decoder. serialize writes the
 * fields in a fixed order and deserialize reads them back in that same order, so the two methods
 * must change together. The attribute list goes out only when non-null, under the implicit tag
 * built from (2, 0), and is read back only when the decoder finds that tag next. print renders an
 * indented text form, and toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_ip_acl;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class AsnNetAclTimeRangeInfo implements FStruct {

	public BigInteger iDevID;
	public byte[] strTimeRangeName;
	public QAsnNVSList poExAttrList = null;


	public AsnNetAclTimeRangeInfo() {

	}


	/**
	 * The name bytes are copied into a fresh array, while iDevID is shared, which is harmless
	 * since BigInteger is immutable. arg.strTimeRangeName must be non-null, or reading its length
	 * throws NullPointerException.
	 */
	public AsnNetAclTimeRangeInfo(AsnNetAclTimeRangeInfo arg) {

		iDevID = arg.iDevID;
		strTimeRangeName= new byte [arg.strTimeRangeName.length];
		System.arraycopy(arg.strTimeRangeName, 0, strTimeRangeName, 0, arg.strTimeRangeName.length);

		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}


	public void serialize(Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence();


		enc.serializeInteger(iDevID);

		enc.serializeOctetString(strTimeRangeName);

		if (poExAttrList != null) {
			// The implicit tag has to be set immediately before the list is written so that it
			// applies to that element alone.
			enc.setNextImplicit (Encoder.buildTag(2, 0));
			poExAttrList.serialize (enc);
		}

		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence();


		iDevID = dec.deserializeInteger();

		strTimeRangeName = dec.deserializeOctetString();

		// When the tag is absent, poExAttrList keeps its prior value, which is null on a fresh
		// instance.
		if (!dec.isNextOptional
				(Decoder.buildTag(2, 0))) {

			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit
					(Decoder.buildTag(2, 0));
			poExAttrList.deserialize (dec);

		}

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent) {

		int ii;

		os.println("{ -- SEQUENCE --");


		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iDevID = ");
		// iDevID must be set before printing, or toString throws NullPointerException here.
		os.print(iDevID.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strTimeRangeName = ");
		os.print(FStruFormat.convertToString(strTimeRangeName));
		os.println(',');

		// With no list, the line before keeps its trailing comma and the closing brace follows it
		// directly.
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
