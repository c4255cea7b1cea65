/*
 * Describes one VC trunk with three int fields, two lists of bind paths and a final int, encoded
 * as a six-element SEQUENCE. serialize and deserialize walk the fields in declaration order. Each
 * QAsnNWATMBindPathList writes or reads its own SEQUENCE OF between the integers, so active comes
 * after both lists on the wire. Objects of this type are the elements of QAsnNWATMVCTrunkList,
 * which creates one for each decoded entry.
 */
package com.huawei.network.qasn.m_q_nw_atmvctrunkbind;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNWATMVCTrunk implements FStruct
{
	public int portNO = -1;

	public int trunkNO = -1;

	public int level = -1;

	/**
	 * Both lists start empty and non-null. An empty list still writes its open and close markers,
	 * so serialize always emits all six fields.
	 */
	public QAsnNWATMBindPathList upBindList = new QAsnNWATMBindPathList();

	public QAsnNWATMBindPathList downBindList = new QAsnNWATMBindPathList();

	public int active = -1;


	public QAsnNWATMVCTrunk()
	{
	}


	public QAsnNWATMVCTrunk(QAsnNWATMVCTrunk arg)
	{
		portNO = arg.portNO;
		trunkNO = arg.trunkNO;
		level = arg.level;
		// Each list is copied into a new list object, but those lists share their
		// QAsnNWATMBindPath elements with arg's lists.
		upBindList = new QAsnNWATMBindPathList(arg.upBindList);
		downBindList = new QAsnNWATMBindPathList(arg.downBindList);
		active = arg.active;
	}


	public void serialize(Encoder enc)
		throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(portNO));
		enc.serializeInteger(BigInteger.valueOf(trunkNO));
		enc.serializeInteger(BigInteger.valueOf(level));
		upBindList.serialize(enc);
		downBindList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(active));
		enc.finishedBy(seq_nr);
	}


	public void deserialize(Decoder dec)
		throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		BigInteger bi = dec.deserializeInteger();
		if(null != bi)
		{
			portNO = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			trunkNO = bi.intValue();
		}

		bi = dec.deserializeInteger();
		if(null != bi)
		{
			level = bi.intValue();
		}

		upBindList.deserialize(dec);

		downBindList.deserialize(dec);

		// Read only after both lists have consumed their elements, matching the point where
		// serialize writes active.
		bi = dec.deserializeInteger();
		if(null != bi)
		{
			active = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}


	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("portNO = ");
		os.print(portNO);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("trunkNO = ");
		os.print(trunkNO);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("level = ");
		os.print(level);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("upBindList = ");
		upBindList.print(os, indent+2);
		// The upBindList and downBindList lines end with a comma because another field follows.
		// Only active, the last field, ends with a plain newline.
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("downBindList = ");
		downBindList.print(os, indent+2);
		os.println(',');

		for(int ii=0; ii<indent+2; ++ii) os.print(' ');
		os.print("active = ");
		os.print(active);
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
