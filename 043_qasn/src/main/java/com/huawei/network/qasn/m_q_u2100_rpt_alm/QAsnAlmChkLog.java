/*
 * Holds one alarm check log record: three integers (sn, groupID, alarmID) and a byte-string fdn.
 * It is encoded as a SEQUENCE or decoded from one through fstru, and the four fields are always
 * written and read in that same order. print writes each field on its own indented line, and
 * toString returns that text. QAsnAlmChkLogList holds and iterates over these records.
 */
package com.huawei.network.qasn.m_q_u2100_rpt_alm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAlmChkLog implements FStruct
{
	public BigInteger sn;
	public BigInteger groupID;
	public BigInteger alarmID;
	public byte[] fdn;

	/**
	 * Every field stays null until it is set or decoded. serialize, print and the copy constructor
	 * all use the fields without null checks.
	 */
	public QAsnAlmChkLog()
	{
	}

	public QAsnAlmChkLog(QAsnAlmChkLog arg)
	{
		// The three BigInteger fields are shared with the source, which is harmless because
		// BigInteger is immutable.
		sn = arg.sn;
		groupID = arg.groupID;
		alarmID = arg.alarmID;
		// fdn is copied into a new array, so changing one record's bytes leaves the other record
		// unchanged.
		fdn = new byte[arg.fdn.length];
		System.arraycopy(arg.fdn, 0, fdn, 0, arg.fdn.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(sn);
		enc.serializeInteger(groupID);
		enc.serializeInteger(alarmID);
		enc.serializeOctetString(fdn);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// The values are stored as the decoder returns them, without null checks.
		sn = dec.deserializeInteger();
		groupID = dec.deserializeInteger();
		alarmID = dec.deserializeInteger();
		fdn = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("sn = ");
		// Each toString() call here needs its BigInteger to be non-null.
		os.print(sn.toString());
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("groupID = ");
		os.print(groupID.toString());
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("alarmID = ");
		os.print(alarmID.toString());
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("fdn = ");
		os.print(FStruFormat.convertToString(fdn));
		os.println();
		for(int ii = 0; ii < indent; ++ii)	os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
