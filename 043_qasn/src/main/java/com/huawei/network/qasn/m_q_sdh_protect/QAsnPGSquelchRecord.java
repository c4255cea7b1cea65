/*
 * Holds a record of three mandatory parts, an int neID, a QAsnPGBaseInfo and a
 * QAsnSquelchRecordList. Serialize encodes them as one sequence in that fixed order, deserialize
 * reads them back in the same order, and print dumps them with the same layout as the other
 * sequence classes.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPGSquelchRecord implements FStruct {
	// mandatory fields
	public int neID = -1;
	public QAsnPGBaseInfo pgInfo = new QAsnPGBaseInfo();
	public QAsnSquelchRecordList recordList = new QAsnSquelchRecordList();

	public QAsnPGSquelchRecord() {
	}

	/**
	 * neID is copied by value and the two parts through their own copy constructors.
	 */
	public QAsnPGSquelchRecord(QAsnPGSquelchRecord arg) {
		this.neID = arg.neID;
		this.pgInfo = new QAsnPGBaseInfo(arg.pgInfo);
		this.recordList = new QAsnSquelchRecordList(arg.recordList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// BigInteger.valueOf keeps the sign, so the default -1 is encoded as -1.
		enc.serializeInteger(BigInteger.valueOf(this.neID));
		this.pgInfo.serialize(enc);
		this.recordList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = null;
		bi = dec.deserializeInteger();
		// A null result leaves neID unchanged; a value beyond the int range is cut to its low 32
		// bits by intValue.
		if (null != bi)
			this.neID = bi.intValue();
		this.pgInfo.deserialize(dec);
		this.recordList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pgInfo = ");
		this.pgInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("recordList = ");
		this.recordList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
