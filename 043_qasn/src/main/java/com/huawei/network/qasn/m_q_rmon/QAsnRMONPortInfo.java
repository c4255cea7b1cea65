/*
 * Describes a port as a SEQUENCE of a mandatory portID and an optional pathID. A null pathID marks
 * the optional value as absent, so serialize then writes only portID and print omits the pathID
 * line. deserialize fills pathID only when the decoder's isNextOptional check for the implicit tag
 * returns false.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRMONPortInfo implements FStruct 
{
	
	/**
	 * Starts at -1 and stays at -1 after deserialize if the decoder yields null for it.
	 */
	public int portID;
	public Integer pathID;
	
	public QAsnRMONPortInfo()
	{	portID = -1;
		pathID = null;
	}
	
	public QAsnRMONPortInfo(QAsnRMONPortInfo arg)
	{
		portID = arg.portID;
		if (arg.pathID != null)
		{
			pathID = arg.pathID;
		}
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf((long) portID));
		if (pathID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf((long) pathID.intValue()));
		}
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi0 = dec.deserializeInteger();
		if (null != bi0)
		{
			portID = bi0.intValue();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Pre-set to 0 so that pathID becomes non-null once this branch is taken, even if the
			// decoded value is null. A value outside the int range keeps only its low 32 bits.
			pathID = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1)
			{
				pathID = bi1.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("portID = ");
		os.print(portID);
		os.println(',');
		if (pathID != null)
		{
			for (int ii=0; ii< indent + 2; ii++)
			{os.print(' ');
			}
			os.print("pathID = ");
			os.print(pathID.toString());
			os.println();
		}
		for (int ii=0; ii< indent; ii++)
		{os.print(' ');
		}
		os.print('}');
	}
	public void print(PrintStream os)
	{
		this.print(os, 0);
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
