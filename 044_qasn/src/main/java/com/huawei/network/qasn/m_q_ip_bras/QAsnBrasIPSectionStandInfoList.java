/*
 * Holds an ordered list of section entries, used as a pool record's poIPSectionStandInfoList and
 * encoded as a sequence-of QAsnBrasIPSectionStandInfo values in list order. deserialize appends to
 * the current contents. print shows one entry per block, with commas between entries.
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

public class QAsnBrasIPSectionStandInfoList extends Vector implements FStruct
 {
	public QAsnBrasIPSectionStandInfoList()
	{
		super();
	}

	/**
	 * Only the list itself is new: it shares its entry objects with arg instead of copying them.
	 */
	public QAsnBrasIPSectionStandInfoList(QAsnBrasIPSectionStandInfoList arg)
	{
		super();		

		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnBrasIPSectionStandInfo)e.nextElement());
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e = elements();
		while (e.hasMoreElements())
			((QAsnBrasIPSectionStandInfo)e.nextElement()).serialize(enc);

		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();

		// Loops until finishedBy reports that the sequence-of is done, decoding one new entry on
		// each pass.
		while (dec.finishedBy(seq_of_nr) == false)
		{
			QAsnBrasIPSectionStandInfo tmp	=	new QAsnBrasIPSectionStandInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			if(nonePrinted == false)
				os.println(',');
			nonePrinted = false;
				
			for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');

			((QAsnBrasIPSectionStandInfo)e.nextElement()).print(os, indent + 2);

			// Ends the line after the last entry, so the closing brace starts on a line of its
			// own.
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
