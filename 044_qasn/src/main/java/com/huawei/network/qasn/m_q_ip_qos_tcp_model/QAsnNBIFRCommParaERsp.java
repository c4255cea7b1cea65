/*
 * Carries an integer result and an optional list of QAsnNBIFRCommParaCRsp entries, and encodes and
 * decodes them as one SEQUENCE. A null poLstParaDataOpt means the list is absent, so encoding
 * leaves it out. Decoding creates the list only when the decoder finds it present.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIFRCommParaERsp implements FStruct
{

	public java.math.BigInteger iResult;

	public QAsnNBIFRCommParaERspSeqOf poLstParaDataOpt;

	public QAsnNBIFRCommParaERsp()
	{
		this.poLstParaDataOpt = null;
	}

	/**
	 * The list is copied through the SeqOf copy constructor, which builds a new Vector. iResult is
	 * shared, which is harmless because BigInteger is immutable.
	 */
	public QAsnNBIFRCommParaERsp(QAsnNBIFRCommParaERsp arg)
	{
		this.iResult = arg.iResult;
		if(arg.poLstParaDataOpt != null)
		{
			this.poLstParaDataOpt = new QAsnNBIFRCommParaERspSeqOf(arg.poLstParaDataOpt);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iResult);

		if(poLstParaDataOpt != null)
		{
			// This implicit tag must match the one deserialize checks, or the list will not be
			// recognised on decoding.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poLstParaDataOpt.serialize(enc);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.iResult = dec.deserializeInteger();

		// The list is read only when isNextOptional returns false for this tag. Otherwise
		// poLstParaDataOpt keeps its current value, which is null after the default constructor.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			this.poLstParaDataOpt = new QAsnNBIFRCommParaERspSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poLstParaDataOpt.deserialize(dec);
		}

		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iResult = ");
		os.print(iResult.toString());
		os.println(',');
		if(poLstParaDataOpt != null)
		{
			for(int ii=0;ii<indent+2;++ii)
				os.print(' ');
			os.print("poLstParaDataOpt = ");
			poLstParaDataOpt.print(os,indent+2);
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
