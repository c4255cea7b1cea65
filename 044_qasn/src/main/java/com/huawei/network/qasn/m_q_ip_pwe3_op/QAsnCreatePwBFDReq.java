/*
 * Encodes, decodes and prints a request sequence made of an integer userID, an optional byte
 * string poTaskFlag and a nested QAsnPwe3CreateBFDAttrList. serialize and deserialize walk the
 * fields in one order, and each closes the sequence with finishedBy on the number returned when it
 * was opened, so the two methods must change together. The print overloads and toString render the
 * same fields as text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3CreateBFDAttrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreatePwBFDReq implements FStruct
{

	public int userID;

	public byte poTaskFlag[];

	public QAsnPwe3CreateBFDAttrList pwBfdInfoListForCrt;

	public QAsnCreatePwBFDReq()
	{
		// After deserialize, userID stays -1 if the decoder returns no integer, and a null
		// poTaskFlag is left out of the encoding.
		userID = -1;
		poTaskFlag = null;
		pwBfdInfoListForCrt = new QAsnPwe3CreateBFDAttrList();
	}

	public QAsnCreatePwBFDReq(QAsnCreatePwBFDReq arg)
	{
		userID = arg.userID;
		// The flag bytes go into a new array, so later edits to either object's array do not reach
		// the other.
		if (arg.poTaskFlag != null)
		{
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0, arg.poTaskFlag.length);
		}
		pwBfdInfoListForCrt = new QAsnPwe3CreateBFDAttrList(arg.pwBfdInfoListForCrt);
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poTaskFlag != null)
		{
			// deserialize checks for this same tag, so changing the tag here means changing it
			// there too.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwBfdInfoListForCrt.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi = dec.deserializeInteger();
		// When no integer is decoded, userID keeps its value. intValue keeps only the low 32 bits,
		// so 4294967301 becomes 5.
		if (null != bi)
		
			userID = bi.intValue();

		// The octet string is read only when isNextOptional reports false for the tag. Otherwise
		// poTaskFlag keeps its earlier value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		pwBfdInfoListForCrt.deserialize(dec);
		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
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
		os.print("pwBfdInfoListForCrt = ");
		pwBfdInfoListForCrt.print(os, indent + 2);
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
