/*
 * Carries the four identifiers neID, slotID, portID and nodeID as one encoded sequence. serialize
 * writes them in that order and deserialize reads them back in the same order. A field is left
 * unchanged when the decoder yields null for it, and print emits the values as an indented block
 * that toString captures.
 */
package com.huawei.network.qasn.m_q_iprpr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRPRNodeAttrChgRpt implements FStruct
{
	/**
	 * Each id starts at -1 and stays -1 if it is never set or if the decoder returns null for its
	 * position.
	 */
	public int neID = -1;
	public int slotID = -1;
	public int portID = -1;
	public int nodeID = -1;

	public QAsnRPRNodeAttrChgRpt()
	{
	}

	/**
	 * Copies four primitives, so the copies are independent; a null val throws
	 * NullPointerException.
	 */
	public QAsnRPRNodeAttrChgRpt(QAsnRPRNodeAttrChgRpt val)
	{
		neID = val.neID;
		slotID = val.slotID;
		portID = val.portID;
		nodeID = val.nodeID;
	}

	public void serialize(Encoder enc)throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		enc.serializeInteger(java.math.BigInteger.valueOf(slotID));
		enc.serializeInteger(java.math.BigInteger.valueOf(portID));
		enc.serializeInteger(java.math.BigInteger.valueOf(nodeID));
		enc.finishedBy(seq_nr);
	}

	/**
	 * Positional read: the four calls must mirror the order in serialize, or ids swap silently.
	 */
	public void deserialize(Decoder dec)throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger neIDValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != neIDValue)
		{
			// intValue keeps the low 32 bits, so 4294967301 (2^32 + 5) is stored as 5.
			neID = neIDValue.intValue();
		}
		java.math.BigInteger slotIDValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != slotIDValue)
		{
			slotID = slotIDValue.intValue();
		}
		java.math.BigInteger portIDValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != portIDValue)
		{
			portID = portIDValue.intValue();
		}
		java.math.BigInteger nodeIDValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != nodeIDValue)
		{
			nodeID = nodeIDValue.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Field lines get indentLevel + 2 spaces and "}" gets indentLevel with no newline, so this
	 * block nests inside an enclosing print.
	 */
	public void print(java.io.PrintStream os, int indentLevel)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("portID = ");
		os.print(portID);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("nodeID = ");
		os.print(nodeID);
		os.println();
		for(int ii = 0; ii < indentLevel; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * close flushes the PrintStream before the buffered bytes become a String in the platform
	 * default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
