/*
 * Encodes, decodes and prints a report sequence that has no userID, only an optional poTaskFlag
 * byte string followed by a nested QAsnPwSwitchInfoList. The encoder and decoder steps run in the
 * same order, and each is closed by the number returned when the sequence was opened.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreatePwSwtichRpt implements FStruct
{

	public byte poTaskFlag[];

	public QAsnPwSwitchInfoList pwSwitchList;

	public QAsnCreatePwSwtichRpt()
	{
		// A null flag array means the optional field is neither encoded nor printed.
		poTaskFlag = null;
		pwSwitchList = new QAsnPwSwitchInfoList();
	}

	public QAsnCreatePwSwtichRpt(QAsnCreatePwSwtichRpt arg)
	{
		if (arg.poTaskFlag != null)
		{
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		pwSwitchList = new QAsnPwSwitchInfoList(arg.pwSwitchList);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// The flag is written only when set, so otherwise the sequence holds just the list.
		if (poTaskFlag != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwSwitchList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// With no integer before it, the optional flag is the first thing checked after the
		// sequence opens. A fresh object keeps null when the flag is absent.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		pwSwitchList.deserialize(dec);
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
		os.print("pwSwitchList = ");
		pwSwitchList.print(os, indent + 2);
		// println ends the nested list's line before the closing brace is indented.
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
