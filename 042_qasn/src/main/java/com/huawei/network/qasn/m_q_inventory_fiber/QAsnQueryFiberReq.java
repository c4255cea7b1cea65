/*
 * Request with a user id and an optional fiber filter, encoded as a sequence in which the filter,
 * when present, carries the implicit tag built from (2, 0). deserialize checks for that tag to
 * decide whether a filter follows, so both sides must use the same tag. userID defaults to -1, a
 * null decoded integer keeps it, and values beyond int range keep only their low 32 bits.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryFiberReq implements FStruct
{
	public int userID = -1;
	public QAsnFiberFilter fiberFilter = null;

	public QAsnQueryFiberReq()
	{
	}

	/**
	 * fiberFilter stays null in the copy when arg has none; otherwise a new filter is built from
	 * arg's.
	 */
	public QAsnQueryFiberReq(QAsnQueryFiberReq arg)
	{
		userID = arg.userID;
		if(arg.fiberFilter != null)
		{
			fiberFilter = new QAsnFiberFilter(arg.fiberFilter);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		// A null filter is left out of the encoding entirely, which deserialize recognises through
		// isNextOptional.
		if(fiberFilter != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			fiberFilter.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger bi = dec.deserializeInteger();
		if(null != bi)
			userID = bi.intValue();
		
		// A new filter is created only when its tag is present; when it is absent, fiberFilter
		// keeps its previous value rather than being reset to null.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			fiberFilter = new QAsnFiberFilter();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			fiberFilter.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		// The filter line is skipped entirely when there is no filter.
		if(fiberFilter != null)
		{
			for(int ii=0; ii<indent+2; ++ii) os.print(' ');
			os.print("fiberFilter = ");
			fiberFilter.print(os, indent+2);
			os.println();
		}
		for(int ii=0; ii<indent; ++ii) os.print(' ');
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
