/*
 * Groups five integers, a QAsnIntList and an optional integer, and encodes them as one SEQUENCE.
 * The five integers and the list are mandatory and are written in a fixed order. iDevType is
 * encoded only when it is non-null and decoded only when the decoder finds it present. The default
 * constructor builds lstRowList ahead of time because deserialize fills that object in place
 * rather than replacing it.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNBIQueryCommon implements FStruct
{

	public java.math.BigInteger iIsSaveLocalMem;

	public java.math.BigInteger iStartRow;

	public java.math.BigInteger iRowCount;

	public java.math.BigInteger iCurrentRow;

	public java.math.BigInteger iIsQuery;

	public QAsnIntList lstRowList;

	public java.math.BigInteger iDevType;

	public QAsnNBIQueryCommon()
	{
		this.lstRowList = new QAsnIntList();
		this.iDevType = null;
	}

	/**
	 * lstRowList is copied through the QAsnIntList copy constructor, so the two objects do not
	 * share a list. The integers are shared, which is harmless because BigInteger is immutable.
	 */
	public QAsnNBIQueryCommon(QAsnNBIQueryCommon arg)
	{
		this.iIsSaveLocalMem = arg.iIsSaveLocalMem;
		this.iStartRow = arg.iStartRow;
		this.iRowCount = arg.iRowCount;
		this.iCurrentRow = arg.iCurrentRow;
		this.iIsQuery = arg.iIsQuery;
		this.lstRowList = new QAsnIntList(arg.lstRowList);
		if(arg.iDevType != null)
		{
			this.iDevType = arg.iDevType;
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(iIsSaveLocalMem);

		enc.serializeInteger(iStartRow);

		enc.serializeInteger(iRowCount);

		enc.serializeInteger(iCurrentRow);

		enc.serializeInteger(iIsQuery);

		lstRowList.serialize(enc);

		if(iDevType != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(iDevType);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		this.iIsSaveLocalMem = dec.deserializeInteger();

		this.iStartRow = dec.deserializeInteger();

		this.iRowCount = dec.deserializeInteger();

		this.iCurrentRow = dec.deserializeInteger();

		this.iIsQuery = dec.deserializeInteger();

		// Fills the existing list, so lstRowList must not be null here; the default constructor
		// ensures this.
		lstRowList.deserialize(dec);

		// iDevType is read only when isNextOptional returns false for the same tag serialize uses.
		// Otherwise the field keeps its current value, which is null after the default
		// constructor.
		if(!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.iDevType = dec.deserializeInteger();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * All mandatory fields must be non-null. At indent 0, a start row of 0 prints as "  iStartRow
	 * = 0,". The nested row list is printed with indent 2, right after its label on the same line.
	 */
	public void print(java.io.PrintStream os,int indent)
	{
		os.println("{ -- SEQUENCE --");
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iIsSaveLocalMem = ");
		os.print(iIsSaveLocalMem.toString());
		os.println(',');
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
		os.print("iCurrentRow = ");
		os.print(iCurrentRow.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("iIsQuery = ");
		os.print(iIsQuery.toString());
		os.println(',');
		for(int ii=0;ii<indent+2;++ii)
			os.print(' ');
		os.print("lstRowList = ");
		lstRowList.print(os,indent+2);
		os.println(',');
		if(iDevType != null)
		{
			for(int ii=0;ii<indent+2;++ii)
				os.print(' ');
			os.print("iDevType = ");
			os.print(iDevType.toString());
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
