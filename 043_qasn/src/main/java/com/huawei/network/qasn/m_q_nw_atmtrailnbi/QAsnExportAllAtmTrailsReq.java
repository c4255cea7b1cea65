/*
 * Holds a user ID and an arbitrary-size integer and converts them to and from a SEQUENCE through
 * the Encoder or Decoder it is handed. It can also print them as ASN.1 value text. serialize and
 * deserialize must visit the fields in the same order, userID then bestEffort, because the decoder
 * reads them back by position.
 */
package com.huawei.network.qasn.m_q_nw_atmtrailnbi;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExportAllAtmTrailsReq implements FStruct
{
	/**
	 * Stays -1 when decoding yields null for this slot, because the assignment in deserialize is
	 * skipped.
	 */
	public int userID = -1;

	public BigInteger bestEffort;


	public QAsnExportAllAtmTrailsReq()
	{
	}


	/**
	 * BigInteger is immutable, so sharing arg's bestEffort reference works as well as copying it.
	 */
	public QAsnExportAllAtmTrailsReq(QAsnExportAllAtmTrailsReq arg)
	{
		userID = arg.userID;
		bestEffort = arg.bestEffort;
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.serializeInteger(bestEffort);
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32+5) becomes 5.
			userID = bi.intValue();
		}

		bestEffort = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("bestEffort = ");
		os.print(String.valueOf(bestEffort));
		os.println();

		for(int ii=0; ii<indent; ++ii) os.print(' ');
		os.print('}');
	}



	public void print(PrintStream os)
	{
		print(os, 0);
	}



	/**
	 * Returns a string representation of the contents of this class, as an
	 * ASN.1 value.
	 */
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
