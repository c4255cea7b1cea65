/*
 * Encodes, decodes and prints a report made of an optional poTaskFlag byte string followed by a
 * nested QAsnPwe3ServiceList, without a userID. The flag comes before the list in both serialize
 * and deserialize, within one sequence that is closed through the number returned when it opened.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3ServiceList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreatePwe3ServiceRpt implements FStruct
{

	public byte poTaskFlag[];

	public QAsnPwe3ServiceList serviceList;

	public QAsnCreatePwe3ServiceRpt()
	{
		poTaskFlag = null;
		serviceList = new QAsnPwe3ServiceList();
	}

	public QAsnCreatePwe3ServiceRpt(QAsnCreatePwe3ServiceRpt arg)
	{
		// Without source flags the copy keeps a null poTaskFlag, so it encodes and prints the same
		// fields as the source.
		if (arg.poTaskFlag != null)
		{
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		serviceList = new QAsnPwe3ServiceList(arg.serviceList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (poTaskFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		serviceList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// A flag is read only when isNextOptional reports false for the tag serialize used. Then
		// the list is read, and finishedBy closes the sequence.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		serviceList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		// The header starts where the caller left off, such as after a parent's field name, so
		// only the lines below it are indented.
		os.println("{ -- SEQUENCE --");
		if (poTaskFlag != null)
		{
			for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
			os.print("poTaskFlag = ");
		os.print(FStruFormat.convertToString(poTaskFlag));
		os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
		os.print("serviceList = ");
		serviceList.print(os, indent + 2);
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
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
