/*
 * Pairs a port's resource identifier with an integer of any size and encodes both, in that order,
 * as one sequence; deserialize reads them back in the same order, and print renders them as
 * indented text. portIndex is created up front so that deserialize can fill it in place. support
 * starts null and must be set before print, which calls its toString.
 */
package com.huawei.network.qasn.m_q_inventory_fiber;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPortCapabilityAdapt implements FStruct
{
	public QAsnUniResID portIndex = new QAsnUniResID();
	public BigInteger support;

	public QAsnPortCapabilityAdapt()
	{
	}

	/**
	 * portIndex is rebuilt through QAsnUniResID's copy constructor; support is shared, which is
	 * harmless because BigInteger is immutable.
	 */
	public QAsnPortCapabilityAdapt(QAsnPortCapabilityAdapt arg)
	{
		portIndex = new QAsnUniResID(arg.portIndex);
		support = arg.support;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		portIndex.serialize(enc);
		enc.serializeInteger(support);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// Decodes into the existing portIndex object rather than a new one, so portIndex must not
		// be null here.
		portIndex.deserialize(dec);
		support = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent+2);
		os.println(',');
		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("support = ");
		// Throws NullPointerException if support was never set or decoded.
		os.print(support.toString());
		os.println();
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
