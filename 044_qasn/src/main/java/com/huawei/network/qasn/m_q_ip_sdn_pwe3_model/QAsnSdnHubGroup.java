/*
 * Pairs an octet string with a direction integer. Both are mandatory and are encoded as a
 * two-field sequence in that order, and print gives an indented text form of them.
 */
package com.huawei.network.qasn.m_q_ip_sdn_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnSdnHubGroup implements FStruct
{
	public byte [] strAcUUID;	
	public int iHubDirection;	

	public QAsnSdnHubGroup()
	{
		iHubDirection = (int)(-1);
	}

	/**
	 * Copies the byte array so the two objects don't share it; arg.strAcUUID must be non-null, or
	 * the length access throws NullPointerException.
	 */
	public QAsnSdnHubGroup(QAsnSdnHubGroup arg)
	{
		strAcUUID = new byte [arg.strAcUUID.length];
		System.arraycopy(arg.strAcUUID, 0, strAcUUID, 0, arg.strAcUUID.length);
		iHubDirection = arg.iHubDirection;
	}

	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(strAcUUID);	//mandatory
		enc.serializeInteger(BigInteger.valueOf(iHubDirection));	//mandatory

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// Replaces strAcUUID with the decoder's array. If no integer is returned, iHubDirection
		// keeps its previous value, which is -1 on a fresh object; larger values keep only their
		// low 32 bits.
		strAcUUID = dec.deserializeOctetString();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
		{
			iHubDirection = (int)bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Both fields are always printed, and the integer line, being last, ends without a comma.
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("strAcUUID = ");	//strAcUUID
		os.print(FStruFormat.convertToString(strAcUUID));	//strAcUUID
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iHubDirection = ");	//iHubDirection
		os.print(iHubDirection);	//iHubDirection
		os.println();

		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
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
