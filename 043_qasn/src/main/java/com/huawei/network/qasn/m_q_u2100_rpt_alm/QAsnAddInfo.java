/*
 * Holds one extra-information entry with a byte-string column name, an integer type and a
 * byte-string value, and encodes it as a SEQUENCE or decodes it from one through fstru. The three
 * fields are written and read in the same order: columnName, then type, then value.
 * QAsnAddInfoList builds and prints these entries.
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

public class QAsnAddInfo implements FStruct
{
	public byte[] columnName;
	public BigInteger type;
	public byte[] value;

	/**
	 * All three fields start as null. They must be set before serialize, print or copying, because
	 * the copy constructor and print use them without null checks.
	 */
	public QAsnAddInfo()
	{
	}

	public QAsnAddInfo(QAsnAddInfo arg)
	{
		// Both byte arrays are copied into new arrays, so the copy does not share bytes with the
		// source. The source's arrays must be non-null.
		columnName = new byte[arg.columnName.length];
		System.arraycopy(arg.columnName, 0, columnName, 0, arg.columnName.length);
		// The type reference is shared. BigInteger is immutable, so sharing it cannot let one
		// object change the other.
		type = arg.type;
		value = new byte[arg.value.length];
		System.arraycopy(arg.value, 0, value, 0, arg.value.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(columnName);
		enc.serializeInteger(type);
		enc.serializeOctetString(value);
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		columnName = dec.deserializeOctetString();
		// The decoder's results are stored as they come, with no null check.
		type = dec.deserializeInteger();
		value = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("columnName = ");
		os.print(FStruFormat.convertToString(columnName));
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("type = ");
		// type.toString() needs a non-null type.
		os.print(type.toString());
		os.println(',');
		for(int ii = 0; ii < indent + 2; ++ii)	os.print(' ');
		os.print("value = ");
		os.print(FStruFormat.convertToString(value));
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
