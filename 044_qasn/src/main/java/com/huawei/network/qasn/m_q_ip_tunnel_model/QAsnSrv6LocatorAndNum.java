/*
 * Pairs a locator name with a number and encodes them as a SEQUENCE of two mandatory fields, an
 * octet string and then an integer, with no optional tags. print and toString give the same
 * indented text form as the other records.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSrv6LocatorAndNum implements FStruct
{
	public byte strLocatorName[];
	public int iNum = -1;

	public QAsnSrv6LocatorAndNum()
	{
	}

	/**
	 * Copies the name bytes into a new array, so arg.strLocatorName must be non-null.
	 */
	public QAsnSrv6LocatorAndNum(QAsnSrv6LocatorAndNum arg)
	{
		strLocatorName = new byte[arg.strLocatorName.length];
		System.arraycopy(arg.strLocatorName, 0, strLocatorName, 0, arg.strLocatorName.length);
		iNum = arg.iNum;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(strLocatorName);
		enc.serializeInteger(BigInteger.valueOf(iNum));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		strLocatorName = dec.deserializeOctetString();
		// A null decoded integer leaves iNum at its current value, which is -1 on a fresh object.
		// A larger value keeps only its low 32 bits through intValue.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			iNum = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strLocatorName = ");
		os.print(FStruFormat.convertToString(strLocatorName));
		os.println(',');

		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iNum = ");
		os.print(iNum);
		// iNum is the last field, so its line ends without a comma.
		os.println();

		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
