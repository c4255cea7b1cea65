/*
 * Holds an ordered list of pool records, encoded as a sequence-of whose elements each encode
 * themselves in list order. deserialize appends the decoded records to the current contents. print
 * shows one record per block, with commas between records.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnBrasIPPoolStandInfoList extends Vector implements FStruct
 {
	public QAsnBrasIPPoolStandInfoList()
	{
		super();
	}

	/**
	 * Copies the list but not its entries: the new list holds the same QAsnBrasIPPoolStandInfo
	 * objects as arg, so a change to an entry is seen through both lists.
	 */
	public QAsnBrasIPPoolStandInfoList(QAsnBrasIPPoolStandInfoList arg)
	{
		super();		

		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnBrasIPPoolStandInfo)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnBrasIPPoolStandInfo)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// finishedBy is checked before each element, and reading stops once the sequence-of is
		// used up. An empty one adds nothing.
		while (dec.finishedBy(seq_of_nr) == false)
		{
			QAsnBrasIPPoolStandInfo tmp	=	new QAsnBrasIPPoolStandInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		
		// An empty list prints this header line and then only the closing brace at indent.
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if(nonePrinted == false)
				os.println(',');
			nonePrinted = false;
				
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');

			((QAsnBrasIPPoolStandInfo)e.nextElement()).print(os, indent + 2);

			if (e.hasMoreElements() == false)
				os.println();
		}
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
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
 }
