/*
 * Holds a request made of resID, bBatch and neID, all mandatory, encoded as a sequence in that
 * order with no tags. deserialize reads them back by position, so the writes and reads must stay
 * in the same order. print writes each field on its own indented line.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBrasQueryDomainUserInfoReq implements FStruct
 {
	/* default constructor */
	public QAsnBrasQueryDomainUserInfoReq()
	{
	}
	
	/* copy constructor */
	public QAsnBrasQueryDomainUserInfoReq(QAsnBrasQueryDomainUserInfoReq arg)
	{
		// resID is rebuilt through its own copy constructor, while bBatch and neID are primitives
		// copied by value.
		resID	=	new QAsnResourceIdentifier(arg.resID);
	
		this.bBatch	=	arg.bBatch;

		this.neID	=	arg.neID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		resID.serialize(enc);

		enc.serializeBoolean(bBatch);

		enc.serializeInteger(BigInteger.valueOf(neID));

		enc.finishedBy(seq_nr);		
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		resID.deserialize(dec);

		bBatch	=	dec.deserializeBoolean();

		BigInteger bi;
		// If the decoder returns no integer, neID keeps its previous value, which is -1 on a new
		// object. Larger values keep only their low 32 bits.
		if (null != (bi = dec.deserializeInteger()))
			neID = bi.intValue();

		dec.finishedBy(seq_nr);			
	}

	public void print(PrintStream os, int indent)
	{
	
		os.println("{ -- SEQUENCE --");
		
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("resID" + " = ");
			 
		resID.print(os, indent + 2);
		
		os.println(',');	 
	
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("bBatch" + " = ");
			 
		os.print(this.bBatch);
		
		os.println(',');	 
	
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID" + " = ");
			 
		os.print(this.neID);
		
		os.println();
		 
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
	 
	public QAsnResourceIdentifier				resID				=	new QAsnResourceIdentifier();
	/**
	 * Stays false until it is set or decoded.
	 */
	public boolean								bBatch				;
	public int								neID				=	-1;
 }
