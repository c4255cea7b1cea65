/*
 * Holds twelve integer values for one link entry, beginning with neID, slotID, portID and nodeID
 * and followed by paired ring0/ring1 weight and bandwidth values, and moves them through an
 * Encoder or Decoder as a single sequence. serialize writes every field in declaration order
 * between serializeSequence and finishedBy. deserialize must read them back in exactly that order,
 * because the stream carries positions, not field names. print renders an indented text block,
 * toString captures that block as a String, and the copy constructor duplicates all twelve values.
 */
package com.huawei.network.qasn.m_q_iprpr;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnRPRLinkInfo implements FStruct
{
	/**
	 * Every field starts at -1. That is also the value left after deserialize when the decoder
	 * returns null for that position, so on a fresh object -1 means no value was received rather
	 * than a real id or bandwidth.
	 */
	public int neID = -1;
	public int slotID = -1;
	public int portID = -1;
	public int nodeID = -1;
	public int ring0SendLinkWeight = -1;
	public int ring1SendLinkWeight = -1;
	public int ring0AReservedBindWidth = -1;
	public int ring1AReservedBindWidth = -1;
	public int ring0AUsedBindWidth = -1;
	public int ring1AUsedBindWidth = -1;
	public int ring0BCirUsedBindWidth = -1;
	public int ring1BCirUsedBindWidth = -1;

	public QAsnRPRLinkInfo()
	{
	}

	/**
	 * Copies all twelve primitives, so later changes to either object do not affect the other; a
	 * null val throws NullPointerException on the first read.
	 */
	public QAsnRPRLinkInfo(QAsnRPRLinkInfo val)
	{
		neID = val.neID;
		slotID = val.slotID;
		portID = val.portID;
		nodeID = val.nodeID;
		ring0SendLinkWeight = val.ring0SendLinkWeight;
		ring1SendLinkWeight = val.ring1SendLinkWeight;
		ring0AReservedBindWidth = val.ring0AReservedBindWidth;
		ring1AReservedBindWidth = val.ring1AReservedBindWidth;
		ring0AUsedBindWidth = val.ring0AUsedBindWidth;
		ring1AUsedBindWidth = val.ring1AUsedBindWidth;
		ring0BCirUsedBindWidth = val.ring0BCirUsedBindWidth;
		ring1BCirUsedBindWidth = val.ring1BCirUsedBindWidth;
	}

	public void serialize(Encoder enc)throws FStruException
	{
		// The number returned by serializeSequence is passed back to finishedBy to close this same
		// sequence, so everything written in between belongs to it.
		int seq_nr = enc.serializeSequence();
		// Each int is widened to BigInteger because serializeInteger takes a BigInteger; fields
		// still at -1 are written as -1, not skipped.
		enc.serializeInteger(java.math.BigInteger.valueOf(neID));
		enc.serializeInteger(java.math.BigInteger.valueOf(slotID));
		enc.serializeInteger(java.math.BigInteger.valueOf(portID));
		enc.serializeInteger(java.math.BigInteger.valueOf(nodeID));
		enc.serializeInteger(java.math.BigInteger.valueOf(ring0SendLinkWeight));
		enc.serializeInteger(java.math.BigInteger.valueOf(ring1SendLinkWeight));
		enc.serializeInteger(java.math.BigInteger.valueOf(ring0AReservedBindWidth));
		enc.serializeInteger(java.math.BigInteger.valueOf(ring1AReservedBindWidth));
		enc.serializeInteger(java.math.BigInteger.valueOf(ring0AUsedBindWidth));
		enc.serializeInteger(java.math.BigInteger.valueOf(ring1AUsedBindWidth));
		enc.serializeInteger(java.math.BigInteger.valueOf(ring0BCirUsedBindWidth));
		enc.serializeInteger(java.math.BigInteger.valueOf(ring1BCirUsedBindWidth));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)throws FStruException
	{
		// Decoding is positional: the twelve deserializeInteger calls below must stay in the same
		// order as in serialize, or values land in the wrong fields with no error.
		int seq_nr = dec.deserializeSequence();
		java.math.BigInteger neIDValue = (java.math.BigInteger)dec.deserializeInteger();
		// A null result leaves the field as it was: -1 on a fresh object, or the old value when an
		// instance is decoded into twice.
		if(null != neIDValue)
		{
			// intValue keeps only the low 32 bits, so an out-of-range value wraps instead of
			// failing, e.g. 4294967301 (2^32 + 5) becomes 5.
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
		java.math.BigInteger ring0SendLinkWeightValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ring0SendLinkWeightValue)
		{
			ring0SendLinkWeight = ring0SendLinkWeightValue.intValue();
		}
		java.math.BigInteger ring1SendLinkWeightValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ring1SendLinkWeightValue)
		{
			ring1SendLinkWeight = ring1SendLinkWeightValue.intValue();
		}
		java.math.BigInteger ring0AReservedBindWidthValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ring0AReservedBindWidthValue)
		{
			ring0AReservedBindWidth = ring0AReservedBindWidthValue.intValue();
		}
		java.math.BigInteger ring1AReservedBindWidthValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ring1AReservedBindWidthValue)
		{
			ring1AReservedBindWidth = ring1AReservedBindWidthValue.intValue();
		}
		java.math.BigInteger ring0AUsedBindWidthValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ring0AUsedBindWidthValue)
		{
			ring0AUsedBindWidth = ring0AUsedBindWidthValue.intValue();
		}
		java.math.BigInteger ring1AUsedBindWidthValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ring1AUsedBindWidthValue)
		{
			ring1AUsedBindWidth = ring1AUsedBindWidthValue.intValue();
		}
		java.math.BigInteger ring0BCirUsedBindWidthValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ring0BCirUsedBindWidthValue)
		{
			ring0BCirUsedBindWidth = ring0BCirUsedBindWidthValue.intValue();
		}
		java.math.BigInteger ring1BCirUsedBindWidthValue = (java.math.BigInteger)dec.deserializeInteger();
		if(null != ring1BCirUsedBindWidthValue)
		{
			ring1BCirUsedBindWidth = ring1BCirUsedBindWidthValue.intValue();
		}
		// Closes the sequence opened at the top; the value it returns is not checked here.
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace is printed at the caller's current cursor. Field lines get indentLevel + 2
	 * spaces and the closing brace gets indentLevel, so at indentLevel 0 every field line starts
	 * with two spaces and the brace sits in column 0.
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
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ring0SendLinkWeight = ");
		os.print(ring0SendLinkWeight);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ring1SendLinkWeight = ");
		os.print(ring1SendLinkWeight);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ring0AReservedBindWidth = ");
		os.print(ring0AReservedBindWidth);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ring1AReservedBindWidth = ");
		os.print(ring1AReservedBindWidth);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ring0AUsedBindWidth = ");
		os.print(ring0AUsedBindWidth);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ring1AUsedBindWidth = ");
		os.print(ring1AUsedBindWidth);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ring0BCirUsedBindWidth = ");
		os.print(ring0BCirUsedBindWidth);
		os.println(',');
		for(int ii = 0; ii < indentLevel + 2; ++ii)
			os.print(' ');
		os.print("ring1BCirUsedBindWidth = ");
		os.print(ring1BCirUsedBindWidth);
		// The last field ends with a plain newline instead of a comma, so there is no trailing
		// separator.
		os.println();
		for(int ii = 0; ii < indentLevel; ++ii)
			os.print(' ');
		// The closing brace has no newline, so an enclosing print can append "," or a line break
		// right after it.
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}

	/**
	 * Prints into an in-memory stream. close flushes the PrintStream before the bytes become a
	 * String in the platform default charset.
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
