/*
 * Holds one address section of a pool record, encoded as a sequence in a fixed order: index, then
 * optional poOperEnum tagged (2, 0), then strStartIP and strEndIP, then optional poiIPCount tagged
 * (2, 1). The untagged fields are mandatory and are written and read by position, so serialize and
 * deserialize must keep the same order. print writes the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnBrasIPSectionStandInfo implements FStruct
 {	
	 /* default constructor */
	 public QAsnBrasIPSectionStandInfo()
	 {
	 }
	 
	 /* copy constructor */
	 public QAsnBrasIPSectionStandInfo(QAsnBrasIPSectionStandInfo arg)
	 {
		 // arg.strStartIP and arg.strEndIP must be non-null, because their lengths are read
		 // without a check. Both arrays are duplicated, so the copy owns its own bytes.
		 this.index			=	arg.index;
	
		 if (arg.poOperEnum != null)
			 this.poOperEnum	=	(Integer)arg.poOperEnum;
	
		this.strStartIP	=	new byte[arg.strStartIP.length];
		System.arraycopy(arg.strStartIP, 0, this.strStartIP, 0, arg.strStartIP.length);
	
		this.strEndIP	=	new byte[arg.strEndIP.length];
		System.arraycopy(arg.strEndIP, 0, this.strEndIP, 0, arg.strEndIP.length);
	
		 if (arg.poiIPCount != null)
			 this.poiIPCount	=	(Integer)arg.poiIPCount;
	 }

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		// index is written even at its default of -1, as an untagged integer.
		enc.serializeInteger(BigInteger.valueOf(index));
	
		if (poOperEnum != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(poOperEnum.intValue()));
		}
	
		enc.serializeOctetString(strStartIP);
	
		enc.serializeOctetString(strEndIP);
	
		if (poiIPCount != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poiIPCount.intValue()));
		}
	
		enc.finishedBy(seq_nr);		
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// If deserializeInteger returns null, index keeps its previous value, which is -1 on a new
		// object. bi is reused for the two optional integers below.
		BigInteger bi;
		if (null != (bi = dec.deserializeInteger()))
			index = bi.intValue();
		
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
		{
			// Preset to 0, so the field is still marked present if the decoder returns no integer.
			poOperEnum = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			if (null != (bi = dec.deserializeInteger()))
				poOperEnum = Integer.valueOf(bi.intValue());
		}

		// Both addresses are read by position with no presence check, which matches serialize
		// writing them every time.
		strStartIP	=	dec.deserializeOctetString();

		strEndIP	=	dec.deserializeOctetString();


		if (dec.isNextOptional(Decoder.buildTag(2, 1)) == false)
		{
			poiIPCount = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			if (null != (bi = dec.deserializeInteger()))
				poiIPCount = Integer.valueOf(bi.intValue());
		}

		dec.finishedBy(seq_nr);		
	}

	public void print(PrintStream os, int indent)
	{
	 
		os.println("{ -- SEQUENCE --");
		 
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("index" + " = ");
			 
		os.print(this.index);
		
		os.println(',');	 
	 
		if (this.poOperEnum != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			 os.print(' ');
			os.print("poOperEnum" + " = ");
			 
			os.print(this.poOperEnum.toString());
			
			os.println(',');
		}	 
	 
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strStartIP" + " = ");
			 
		os.print(FStruFormat.convertToString(this.strStartIP));
		
		os.println(',');	 
	 
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("strEndIP" + " = ");
			 
		os.print(FStruFormat.convertToString(this.strEndIP));
		
		os.println(',');	 
	 
		if (this.poiIPCount != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poiIPCount" + " = ");
			 
			os.print(this.poiIPCount.toString());
			
			os.println();
		}
		 
		 for (int ii = 0; ii < indent; ++ii)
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
		PrintStream			  ps   = new PrintStream(baos);
		 
		print(ps);
		 
		ps.close();
		 
		return baos.toString();
	}
	 
	 /**
	  * -1 stands for an index not yet set or decoded, and it is encoded as is.
	  */
	 public int								index					=	-1;
	 public Integer								poOperEnum					=	null;
	 public byte[]								strStartIP				=	null;
	 public byte[]								strEndIP				=	null;
	 public Integer								poiIPCount				=	null;
 }
