/*
 * Groups four integers, encodes them as one SEQUENCE of INTEGERs and decodes them back, with a
 * text dump for logging. All four fields are mandatory and appear in the same order in serialize,
 * deserialize and print.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIUnifyQueryRet implements FStruct
{

	public java.math.BigInteger iStartRow;

	public java.math.BigInteger iRowCount;

	public java.math.BigInteger iTotalCount;

	public java.math.BigInteger iCurrentRow;

	public QAsnNBIUnifyQueryRet()
	{
	}

	/**
	 * Copies references only. BigInteger values are immutable, so the two objects cannot affect
	 * each other through them.
	 */
	public QAsnNBIUnifyQueryRet(QAsnNBIUnifyQueryRet arg)
	{
		this.iStartRow = arg.iStartRow;
		this.iRowCount = arg.iRowCount;
		this.iTotalCount = arg.iTotalCount;
		this.iCurrentRow = arg.iCurrentRow;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iStartRow);

		enc.serializeInteger(iRowCount);

		enc.serializeInteger(iTotalCount);

		enc.serializeInteger(iCurrentRow);

		enc.finishedBy(seq_nr);
	}

	/**
	 * Fields are read by position, so the encoded data must hold the four integers in the order
	 * serialize writes them.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.iStartRow = dec.deserializeInteger();

		this.iRowCount = dec.deserializeInteger();

		this.iTotalCount = dec.deserializeInteger();

		this.iCurrentRow = dec.deserializeInteger();

		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field must be non-null. At indent 0, a total of 25 prints as "  iTotalCount = 25,", and
	 * the last field has no trailing comma.
	 */
	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iStartRow = ");
		os.print(iStartRow.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iRowCount = ");
		os.print(iRowCount.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iTotalCount = ");
		os.print(iTotalCount.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iCurrentRow = ");
		os.print(iCurrentRow.toString());
		os.println();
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
