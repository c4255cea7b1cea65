/*
 * Pairs a list of resource identifiers with a BigInteger object type and converts them as one
 * sequence, list first and type second; deserialize must read them in that same order. print shows
 * the list through the list's own print and shows the type as decimal text.
 */
package com.huawei.network.qasn.m_uuid_fdn;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnFdn2UuidReq implements FStruct
{
	/**
	 * Initialized empty because deserialize fills this instance in place instead of replacing it.
	 */
	public QAsnUniResIDList lstFdn = new QAsnUniResIDList();
	public BigInteger objectType;

	public QAsnFdn2UuidReq()
	{
		super();
	}

	public QAsnFdn2UuidReq(QAsnFdn2UuidReq copy) 
	{
		this.lstFdn = new QAsnUniResIDList( copy.lstFdn );
		// BigInteger is immutable, so sharing the reference is enough for an independent copy.
		this.objectType = copy.objectType;
	}
	
	public void serialize(Encoder enc) throws FStruException 
	{
		int _SEQ_ = enc.serializeSequence();
		lstFdn.serialize(enc);
		enc.serializeInteger(objectType);
		enc.finishedBy(_SEQ_);
	}

	public void deserialize(Decoder dec) throws FStruException 
	{
		int _SEQ_ = dec.deserializeSequence();
		lstFdn.deserialize(dec);
		objectType = dec.deserializeInteger();
		dec.finishedBy(_SEQ_);
	}

	public void print(PrintStream os, int indent) 
	{
		os.println( "{ -- SEQUENCE --");
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("lstFdn = ");
		lstFdn.print( os, indent+2 );
		os.println(',');
		for (int ii = 0; ii < indent+2; ii++) os.print(' ');
		os.print("objectType = ");
		os.print(objectType.toString());
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) 
	{
		this.print(os,0);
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
