/*
 * Carries two int values, cID and staticProtectionLevel, encoded as a SEQUENCE of two INTEGERs.
 * The ints are widened to BigInteger for encoding and narrowed back with intValue when decoding.
 * Each field holds -1 until it is set or decoded.
 */
package com.huawei.network.qasn.qasntrailcommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnStaticProtectioniLevel implements FStruct {

	public int cID;
	
	public int staticProtectionLevel;
	
	/**
	 * -1 marks a field not yet set, but encoding still writes it as an ordinary integer.
	 */
	public QAsnStaticProtectioniLevel()
	{
		cID = -1;
		staticProtectionLevel = -1;
	}

	public QAsnStaticProtectioniLevel(QAsnStaticProtectioniLevel a)
	{
		cID = a.cID;
		staticProtectionLevel = a.staticProtectionLevel;
	}

	@Override
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(cID));
		enc.serializeInteger(BigInteger.valueOf(staticProtectionLevel));
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// If the decoder returns null, the field keeps its current value, which is -1 on a fresh
		// object.
		BigInteger temp_cID = dec.deserializeInteger();
		if(null != temp_cID)
		{
			// intValue keeps only the low 32 bits, so a decoded 4294967301 (2^32 + 5) becomes 5.
			cID = temp_cID.intValue();
		}
		BigInteger temp_staticProtectionLevel = dec.deserializeInteger();
		if(null != temp_staticProtectionLevel)
		{
			staticProtectionLevel = temp_staticProtectionLevel.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("cID = ");
		os.print(cID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("staticProtectionLevel = ");
		os.print(staticProtectionLevel);
		os.println();
		for (ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}

	@Override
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
