/*
 * Holds one record linking two resource identifiers, l2VE and l3VE, with a name and an IP address
 * held as raw bytes. It converts the record to and from the fstru encoding as a SEQUENCE. The four
 * mandatory parts are written and read in fixed order, then the optional poResult and poExAttrList
 * behind implicit tags 0 and 1. print and toString give an indented text form of the same layout.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnL3VERelationInfo implements FStruct {

	/**
	 * The identifiers start as empty objects that deserialize fills in place; the two byte arrays
	 * stay null until set or decoded.
	 */
	public QAsnUniResID l2VE = new QAsnUniResID();
	public QAsnUniResID l3VE = new QAsnUniResID();
	public byte[] l3VEName;
	public byte[] l3VEIpAddress;

	/**
	 * Optional: null means absent, so the part is neither encoded nor printed.
	 */
	public QAsnErrInfoReturn poResult = null;
	public QAsnNVSList poExAttrList = null;

	public QAsnL3VERelationInfo() {
	}

	/**
	 * Deep copy. Both byte arrays are copied, so arg.l3VEName and arg.l3VEIpAddress must be
	 * non-null. Optional parts are cloned only when present.
	 */
	public QAsnL3VERelationInfo(QAsnL3VERelationInfo arg) {
		l2VE = new QAsnUniResID(arg.l2VE);
		l3VE = new QAsnUniResID(arg.l3VE);

		l3VEName = new byte[arg.l3VEName.length];
		System.arraycopy(arg.l3VEName, 0, l3VEName, 0, arg.l3VEName.length);

		l3VEIpAddress = new byte[arg.l3VEIpAddress.length];
		System.arraycopy(arg.l3VEIpAddress, 0, l3VEIpAddress, 0,
				arg.l3VEIpAddress.length);
		if (arg.poResult != null) {
			this.poResult = new QAsnErrInfoReturn(arg.poResult);
		}
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		// The sequence number returned here is what finishedBy needs to close this sequence.
		int seq_nr = enc.serializeSequence();

		l2VE.serialize(enc);

		l3VE.serialize(enc);

		enc.serializeOctetString(l3VEName);

		enc.serializeOctetString(l3VEIpAddress);

		// The tag numbers must match those tested in deserialize, or the optional parts are read
		// into the wrong fields.
		if (poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(
					2, 0));
			poResult.serialize(enc);
		}

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(
					2, 1));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		l2VE.deserialize(dec);

		l3VE.deserialize(dec);

		l3VEName = dec.deserializeOctetString();

		l3VEIpAddress = dec.deserializeOctetString();

		// The part is decoded only when isNextOptional reports false for tag 0; otherwise poResult
		// keeps its previous value.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				0))) {
			poResult = new QAsnErrInfoReturn();
			dec.setNextImplicit(Decoder.buildTag(2,
					0));
			poResult.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2,
				1))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,
					1));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Mandatory fields end their lines with a comma. The last optional field ends with a plain
	 * newline, and the closing brace is left without one so an enclosing list can add its
	 * separator.
	 */
	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("l2VE = ");
		l2VE.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("l3VE = ");
		l3VE.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("l3VEName = ");
		os.print(FStruFormat.convertToString(l3VEName));

		os.println(',');

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("l3VEIpAddress = ");
		os.print(FStruFormat.convertToString(l3VEIpAddress));

		os.println(',');

		if (this.poResult != null) {
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			os.print("poResult = ");
			this.poResult.print(os, indent + 2);

			os.println(',');
		}

		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);

			os.println();
		}

		for (int ii = 0; ii < indent; ii += 1)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Renders print(os) into memory and returns it as a String in the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
