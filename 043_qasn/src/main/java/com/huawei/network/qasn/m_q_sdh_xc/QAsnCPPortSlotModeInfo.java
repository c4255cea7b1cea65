/*
 * Holds three mandatory int fields and three optional Integer fields and converts them to and from
 * one sequence in declaration order: neID, shelfID, slotID, subSlotID, portID, slotMode. The
 * optional fields use implicit tags (2, 0), (2, 1) and (2, 2) in that order. deserialize tests
 * each tag at the same position, so an absent optional is skipped between the mandatory integers.
 * print shows only the optional fields that are non-null.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCPPortSlotModeInfo implements FStruct
{

	public int neID = -1;		//M
	/**
	 * Optional fields use null for absent; any non-null value, including 0, is encoded with its
	 * tag.
	 */
	public Integer shelfID = null;		//O
	public int slotID = -1;		//M
	public Integer subSlotID = null;		//O
	public Integer portID = null;		//O
	public int slotMode = -1;		//M
	
	public QAsnCPPortSlotModeInfo()
	{
		
	}
	/**
	 * Integers are immutable, so copying the references gives an independent copy; null optionals
	 * stay null because the fields start null.
	 */
	public QAsnCPPortSlotModeInfo(QAsnCPPortSlotModeInfo arg) {
		neID = arg.neID;
		if (arg.shelfID != null)
			shelfID = arg.shelfID;
		slotID = arg.slotID;
		if (arg.subSlotID != null)
			subSlotID = arg.subSlotID;
		if (arg.portID != null)
			portID = arg.portID;
		slotMode = arg.slotMode;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID)); // M

		if (shelfID != null)
		{
			enc.setNextImplicit(Encoder.buildTag((byte)2, 0)); 
			enc.serializeInteger(BigInteger.valueOf(shelfID.intValue()));
		}
		enc.serializeInteger(BigInteger.valueOf(slotID)); // M

		if (subSlotID != null)
		{
			enc.setNextImplicit(Encoder.buildTag((byte)2, 1)); 
			enc.serializeInteger(BigInteger.valueOf(subSlotID.intValue()));
		}
		if (portID != null)
		{
			enc.setNextImplicit(Encoder.buildTag((byte)2, 2)); 
			enc.serializeInteger(BigInteger.valueOf(portID.intValue()));
		}
		enc.serializeInteger(BigInteger.valueOf(slotMode)); // M

		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seqNr = dec.deserializeSequence();
		BigInteger bi0 = dec.deserializeInteger();
		if(null != bi0)
			neID = bi0.intValue();

		if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0))) 
		{
			// Presence is set to 0 before decoding, so a null integer from the decoder still
			// leaves shelfID non-null.
			shelfID= new Integer(0);
			dec.setNextImplicit(Decoder.buildTag((byte)2, 0));
			bi0 = dec.deserializeInteger();
			if(null != bi0)
				shelfID = bi0.intValue();
		}
		bi0 = dec.deserializeInteger();
		if(null != bi0)
			slotID = bi0.intValue();

		// Each optional field is decoded only when isNextOptional returns false for its tag;
		// otherwise the field keeps its current value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag((byte)2, 1))) 
		{
			subSlotID= new Integer(0);
			dec.setNextImplicit(Decoder.buildTag((byte)2, 1));
			bi0 = dec.deserializeInteger();
			if(null != bi0)
				subSlotID = bi0.intValue();
		}
		if (!dec.isNextOptional(Decoder.buildTag((byte)2, 2))) 
		{
			portID= new Integer(0);
			dec.setNextImplicit(Decoder.buildTag((byte)2, 2));
			bi0 = dec.deserializeInteger();
			if(null != bi0)
				portID = bi0.intValue();
		}
		bi0 = dec.deserializeInteger();
		if(null != bi0)
			slotMode = bi0.intValue();

		// finishedBy closes the sequence opened at the start, using the number that was returned
		// when it was opened.
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println(',');

		if (shelfID != null)
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("shelfID = ");
			os.print(shelfID.toString());
			os.println(',');
		}
		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');

		if (subSlotID != null)
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("subSlotID = ");
			os.print(subSlotID.toString());
			os.println(',');
		}
		if (portID != null)
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("portID = ");
			os.print(portID.toString());
			os.println(',');
		}
		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("slotMode = ");
		os.print(slotMode);
		// slotMode is the last field, so its line ends without a comma.
		os.println();

		for (int i = 0; i < indent; i++)
			os.print(' ');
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
