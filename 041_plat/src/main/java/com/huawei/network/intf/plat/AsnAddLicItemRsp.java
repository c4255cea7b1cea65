/*
 * Wraps a single integer result and encodes or decodes it as a one-field sequence, with a text
 * form from print and toString.
 */
package com.huawei.network.intf.plat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public  class AsnAddLicItemRsp implements FStruct
{
	public BigInteger result;

	public AsnAddLicItemRsp(){}

	/**
	 * Shares the BigInteger reference, which needs no copy because BigInteger is immutable.
	 */
	public AsnAddLicItemRsp(AsnAddLicItemRsp arg)
	{
		result = arg.result;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(result);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		result = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 2 this writes the header line, then four spaces, 'result = ' and the value on a
	 * line of its own, and ends with two spaces and '}' without a newline.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		{ for (int ii=0; ii<indent+2; ii++) os.print(' ');
		os.print("result = "); os.print(result.toString());os.println();}
		{ for (int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');}
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
