/*
 * Carries a request built from an integer userID, an optional poTaskFlag byte string and a nested
 * QAsnPwSwitchInfoList. It turns the request into encoder calls, fills it back from a decoder and
 * prints it. serialize and deserialize must use the same field order, and both pass the number
 * from opening the sequence to finishedBy to close it.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwSwitchInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreatePwSwitchReq implements FStruct
{

	public int userID;

	public byte poTaskFlag[];

	public QAsnPwSwitchInfoList pwSwitchList;

	public QAsnCreatePwSwitchReq()
	{
		// -1 marks a userID that no decoded integer has replaced. pwSwitchList starts non-null so
		// serialize and print can call it at once.
		userID = -1;
		poTaskFlag = null;
		pwSwitchList = new QAsnPwSwitchInfoList();
	}

	public QAsnCreatePwSwitchReq(QAsnCreatePwSwitchReq arg)
	{
		userID = arg.userID;
		// A source without flags leaves this field null, so the copy encodes the same optional
		// fields as its source.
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
		enc.serializeInteger(BigInteger.valueOf(userID));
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
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
		
			userID = bi.intValue();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// setNextImplicit comes before the read, mirroring serialize, which sets the same tag
			// before writing the flag.
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		pwSwitchList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		// Each field line is indented indent + 2 spaces. With indent 0, a fresh object prints two
		// spaces, then userID = -1 and a comma.
		for (int ii = 0; ii < indent + 2; ii++)os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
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
