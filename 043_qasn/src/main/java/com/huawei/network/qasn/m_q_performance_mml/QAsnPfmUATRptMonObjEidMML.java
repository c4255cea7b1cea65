/*
 * Carries one record of six fields (a QAsnPfmUATMonObjMML, two octet strings, two integers and a
 * QAsnTinyIntList) and codes them as a single SEQUENCE. The fields follow a fixed order that
 * serialize and deserialize must both keep. print nests each child structure's own output at two
 * extra spaces of indent, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPfmUATRptMonObjEidMML implements FStruct {
	public QAsnPfmUATMonObjMML moID;
	public byte startTime[];
	public byte endTime[];
	public BigInteger isEnd;
	public BigInteger fbtype;
	public QAsnTinyIntList eventIDList;
	/**
	 * Only the two nested structures are created here; the byte arrays and integers stay null
	 * until they are set or decoded.
	 */
	public QAsnPfmUATRptMonObjEidMML() {
		moID = new QAsnPfmUATMonObjMML();
		eventIDList = new QAsnTinyIntList();
	}

	/**
	 * Deep-copies the nested structures and byte arrays, while the BigInteger values are shared,
	 * and BigInteger is immutable so neither copy can change them. arg's byte arrays must be
	 * non-null.
	 */
	public QAsnPfmUATRptMonObjEidMML(QAsnPfmUATRptMonObjEidMML arg) {
		moID = new QAsnPfmUATMonObjMML(arg.moID);
		startTime = new byte[arg.startTime.length];
		System.arraycopy(arg.startTime, 0, startTime, 0, arg.startTime.length);
		endTime = new byte[arg.endTime.length];
		System.arraycopy(arg.endTime, 0, endTime, 0, arg.endTime.length);
		isEnd = arg.isEnd;
		fbtype = arg.fbtype;
		eventIDList = new QAsnTinyIntList(arg.eventIDList);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The field order here is the wire order; changing it without making the same change in
		// deserialize breaks decoding.
		int seq_nr = enc.serializeSequence();
		moID.serialize(enc);
		enc.serializeOctetString(startTime);
		enc.serializeOctetString(endTime);
		enc.serializeInteger(isEnd);
		enc.serializeInteger(fbtype);
		eventIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// moID and eventIDList are filled in place rather than replaced, while the other fields
		// are replaced by the decoded values.
		moID.deserialize(dec);
		startTime = dec.deserializeOctetString();
		endTime = dec.deserializeOctetString();
		isEnd = dec.deserializeInteger();
		fbtype = dec.deserializeInteger();
		eventIDList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("moID = ");
		moID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("startTime = ");
		os.print(FStruFormat.convertToString(startTime));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("endTime = ");
		os.print(FStruFormat.convertToString(endTime));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		// isEnd and fbtype must be non-null here, since toString is called on each.
		os.print("isEnd = ");
		os.print(isEnd.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("fbtype = ");
		os.print(fbtype.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("eventIDList = ");
		eventIDList.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
