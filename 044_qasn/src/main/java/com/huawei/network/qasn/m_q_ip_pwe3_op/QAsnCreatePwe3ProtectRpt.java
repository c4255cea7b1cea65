/*
 * Encodes, decodes and prints a report of an optional poTaskFlag byte string and a nested
 * QAsnCreateProtectInfoList, with no userID. serialize and deserialize handle the flag and then
 * the list inside one sequence. The print overloads and toString give an indented text form of the
 * same fields.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnCreateProtectInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreatePwe3ProtectRpt implements FStruct
{

	public byte poTaskFlag[];

	public QAsnCreateProtectInfoList createProtectInfoList;

	public QAsnCreatePwe3ProtectRpt()
	{
		poTaskFlag = null;
		// The list is created here so serialize, deserialize and print can use it without a null
		// check.
		createProtectInfoList = new QAsnCreateProtectInfoList();
	}

	public QAsnCreatePwe3ProtectRpt(QAsnCreatePwe3ProtectRpt arg)
	{
		if (arg.poTaskFlag != null)
		{
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		createProtectInfoList = new QAsnCreateProtectInfoList(arg.createProtectInfoList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Leaving poTaskFlag null omits the field. An empty array is still written, since only
		// null is tested.
		if (poTaskFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		createProtectInfoList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Reading happens only when isNextOptional reports false for the tag that serialize set
		// before writing the flag.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		createProtectInfoList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if (poTaskFlag != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
			os.print("poTaskFlag = ");
		os.print(FStruFormat.convertToString(poTaskFlag));
		os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
		os.print("createProtectInfoList = ");
		createProtectInfoList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	
	public String toString()
	{
		// print writes into an in-memory buffer. Closing the PrintStream flushes it before the
		// bytes are turned into a String with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
