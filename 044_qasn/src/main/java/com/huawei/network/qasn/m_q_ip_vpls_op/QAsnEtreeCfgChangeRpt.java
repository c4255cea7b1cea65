/*
 * Encodes and decodes a report as one sequence: an octet-string task flag and then a
 * QAsnVplsVsiList, in that order on both the write and read paths. print writes the two members as
 * indented text, and toString returns that text as a String.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

import com.huawei.network.qasn.m_q_ip_vpls_model.QAsnVplsVsiList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEtreeCfgChangeRpt implements FStruct
{
	public byte[] strTaskFlag;
	public QAsnVplsVsiList lstETree = new QAsnVplsVsiList();

	public QAsnEtreeCfgChangeRpt()
	{
	}

	/**
	 * Makes a new byte array for the flag and copies the list through its own copy constructor. A
	 * null strTaskFlag in the source throws NullPointerException.
	 */
	public QAsnEtreeCfgChangeRpt(QAsnEtreeCfgChangeRpt arg)
	{
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);

		lstETree = new QAsnVplsVsiList(arg.lstETree);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();


		// Writing the flag before the list must match the read order in deserialize, or decoding
		// misreads both members.
		enc.serializeOctetString(strTaskFlag); // Octet String

		lstETree.serialize(enc);

		enc.finishedBy(seq_nr); // must be called, after sequence was serialized
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();


		strTaskFlag = dec.deserializeOctetString(); // Octet String

		lstETree.deserialize(dec);

		dec.finishedBy(seq_nr); // must be called, after sequence was deserialized
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(FStruFormat.convertToString(strTaskFlag));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("lstETree = ");
		// As the final member, the list's line ends with a newline and no comma.
		lstETree.print(os, indent + 2);

		os.println();

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		// No newline follows the brace, which leaves room for a caller's separator.
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		// Closing ps flushes it into baos, and baos.toString decodes with the platform default
		// charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
