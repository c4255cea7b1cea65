/*
 * Describes one monitored object as a SEQUENCE of seven integer fields, of which cpType is
 * optional. Fields start at -1, and cpType at null, so an unset value is visible. serialize writes
 * them in declaration order, with cpType under an implicit tag only when it is non-null.
 * deserialize reads the same order back and checks the decoder before the optional field. print
 * lists the fields as indented text and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/*
*
* oneID：物理框ID
* neID：网元ID
* slotID：槽道号
* cpType：CP类型（可选）
* portID：端口ID
* fbID1：子光功率端口ID
* fbID2：COP端口ID
*/
public class QAsnPfmRmonMonObj implements FStruct 
{
	public int oneID;
	public int neID;
	public int slotID;
	/**
	 * Null means the optional field is absent, so it is left out of the encoding and of the
	 * printed text.
	 */
	public Integer cpType;
	public int portID;
	public int fbID1;
	public int fbID2;
	
	public QAsnPfmRmonMonObj()
	{	oneID = -1;
		neID = -1;
		slotID = -1;
		cpType = null;
		portID = -1;
		fbID1 = -1;
		fbID2 = -1;
	}
	
	public QAsnPfmRmonMonObj(QAsnPfmRmonMonObj arg)
	{
		oneID = arg.oneID;
		neID = arg.neID;
		slotID = arg.slotID;
		// When arg.cpType is null this field keeps its default null; otherwise both objects hold
		// the same Integer.
		if (arg.cpType != null)
		{
			cpType = arg.cpType;
		}
		portID = arg.portID;
		fbID1 = arg.fbID1;
		fbID2 = arg.fbID2;
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Each value is widened to long and wrapped in BigInteger for serializeInteger. The write
		// order here must match the read order in deserialize.
		enc.serializeInteger(BigInteger.valueOf((long) oneID));
		enc.serializeInteger(BigInteger.valueOf((long) neID));
		enc.serializeInteger(BigInteger.valueOf((long) slotID));
		if (cpType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf((long) cpType.intValue()));
		}
		enc.serializeInteger(BigInteger.valueOf((long) portID));
		enc.serializeInteger(BigInteger.valueOf((long) fbID1));
		enc.serializeInteger(BigInteger.valueOf((long) fbID2));
		enc.finishedBy(seq_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi0 = dec.deserializeInteger();
		// A null result leaves the field at its current value, which is -1 on a fresh object.
		// intValue keeps only the low 32 bits if the decoded number does not fit an int.
		if (null != bi0)
		{
			oneID = bi0.intValue();
		}
		BigInteger bi1 = dec.deserializeInteger();
		if (null != bi1)
		{
			neID = bi1.intValue();
		}
		BigInteger bi2 = dec.deserializeInteger();
		if (null != bi2)
		{
			slotID = bi2.intValue();
		}
		if (! dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			// Set to 0 first so that the field is present even if the decoder returns null for the
			// value.
			cpType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger biCpType = dec.deserializeInteger();
			if (null != biCpType)
			{
				cpType = biCpType.intValue();
			}
		}
		BigInteger bi3 = dec.deserializeInteger();
		if (null != bi3)
		{
			portID = bi3.intValue();
		}
		BigInteger bi4 = dec.deserializeInteger();
		if (null != bi4)
		{
			fbID1 = bi4.intValue();
		}
		BigInteger bi5 = dec.deserializeInteger();
		if (null != bi5)
		{
			fbID2 = bi5.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("oneID = ");
		os.print(oneID);
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("slotID = ");
		os.print(slotID);
		os.println(',');
		if (cpType != null)
		{
			for (int ii=0; ii< indent + 2; ii++)
			{os.print(' ');
			}
			os.print("cpType = ");
			os.print(cpType.toString());
			os.println(',');
		}
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("portID = ");
		os.print(portID);
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("fbID1 = ");
		os.print(fbID1);
		os.println(',');
		for (int ii=0; ii< indent + 2; ii++)
		{os.print(' ');
		}
		os.print("fbID2 = ");
		os.print(fbID2);
		os.println();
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
