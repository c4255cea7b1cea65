/*
 * Holds two mandatory integers and two optional fields, a byte array and a 32-bit mask, and
 * encodes them as one SEQUENCE. Each optional field is written only when non-null, under its own
 * implicit tag: (2, 0) for postrVlanID and (2, 1) for poCompOperMask. deserialize checks those
 * same tags in the same order to decide whether to read each field. The mask is held as an Integer
 * but sent as an INTEGER built from a BigInteger, so it is converted in both directions.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQoSAppliedDsMapping implements FStruct
{

	public java.math.BigInteger iPackageType;

	public java.math.BigInteger iMode;

	public byte[] postrVlanID;

	public Integer poCompOperMask;

	public QAsnQoSAppliedDsMapping()
	{
		this.postrVlanID = null;
		this.poCompOperMask = null;
	}

	/**
	 * The byte array is copied so the new object owns its data. The Integer and BigInteger fields
	 * are immutable, so they are shared.
	 */
	public QAsnQoSAppliedDsMapping(QAsnQoSAppliedDsMapping arg)
	{
		this.iPackageType = arg.iPackageType;
		this.iMode = arg.iMode;
		if(arg.postrVlanID != null)
		{
			this.postrVlanID = new byte[arg.postrVlanID.length];
			System.arraycopy(arg.postrVlanID,0,this.postrVlanID,0,arg.postrVlanID.length);
		}
		if(arg.poCompOperMask != null)
		{
			this.poCompOperMask = arg.poCompOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iPackageType);

		enc.serializeInteger(iMode);

		if(postrVlanID != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(postrVlanID);
		}

		if(poCompOperMask != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			// Widens the mask to BigInteger, so -1 is encoded as the INTEGER -1, not as
			// 4294967295.
			enc.serializeInteger(java.math.BigInteger.valueOf(poCompOperMask.intValue()));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.iPackageType = dec.deserializeInteger();

		this.iMode = dec.deserializeInteger();

		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.postrVlanID = dec.deserializeOctetString();
		}

		if(!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			// The mask starts at 0, so it stays non-null and counts as present even if the decoder
			// returns null for the integer.
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			java.math.BigInteger bi = dec.deserializeInteger();
			// intValue keeps only the low 32 bits, so a decoded value of 4294967301 (2^32 + 5)
			// becomes 5.
			if(null != bi) poCompOperMask = bi.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iPackageType = ");
		os.print(iPackageType.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iMode = ");
		os.print(iMode.toString());
		os.println(',');
		if(postrVlanID != null)
		{
			for(int ii=0;ii<indent+2;++ii)
				os.print(' ');
			os.print("postrVlanID = ");
			os.print(FStruFormat.convertToString(postrVlanID));
			os.println(',');
		}
		if(poCompOperMask != null)
		{
			for(int ii=0;ii<indent+2;++ii)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(poCompOperMask.toString());
			os.println();
		}
		for(int ii=0;ii<indent;++ii)
			os.print(' ');
		os.print('}');

	}

	public void print(java.io.PrintStream os)
	{
		print(os,0);
	}

	public String toString()
	{
		java.io.ByteArrayOutputStream  baos = new java.io.ByteArrayOutputStream(); 
		java.io.PrintStream ps = new java.io.PrintStream(baos); 
		print(ps); 
		ps.close(); 
		return baos.toString(); 
	}
}
