/*
 * Pairs an IP pool stand info object with an neID for encoding, decoding and printing. The nested
 * object handles itself inside this object's sequence, before neID is written or read as an
 * integer. The sequence number returned at the start is handed back to finishedBy after the last
 * field, closing the same sequence it opened.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
QAsnCreateBrasIPPoolStandInfoReq ::= SEQUENCE 
{ 
    iPPoolStandInfo             QAsnBrasIPPoolStandInfo, 
    neID                        INTEGER 
} 
*/ 
 
public class QAsnCreateBrasIPPoolStandInfoReq implements FStruct
{
	public QAsnBrasIPPoolStandInfo iPPoolStandInfo = new QAsnBrasIPPoolStandInfo();
	/**
	 * Left unchanged, -1 by default, when the decoder returns null for this integer.
	 */
	public int neID = -1; /*Integer*/

	public QAsnCreateBrasIPPoolStandInfoReq()
	{
	}

	public QAsnCreateBrasIPPoolStandInfoReq(QAsnCreateBrasIPPoolStandInfoReq arg)
	{
		iPPoolStandInfo = new QAsnBrasIPPoolStandInfo(arg.iPPoolStandInfo); 
		neID = arg.neID; 
	}

	public void serialize(Encoder enc)
			throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		iPPoolStandInfo.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		iPPoolStandInfo.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) 
		{
			// intValue truncates to 32 bits, so a decoded 4294967296 (2^32) becomes 0.
			neID = bi.intValue(); 
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("iPPoolStandInfo = ");
		// indent + 2 matches this object's field lines, and the comma printed after the nested
		// output separates it from neID.
		iPPoolStandInfo.print(os, indent + 2); 
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}

		os.print("neID = ");
		os.print(neID);
		os.println();

		for (ii = 0; ii < indent; ii++)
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
