/*
 * A Vector of QAsn2544CaseAgeTime encoded as a SEQUENCE OF. serialize writes each element in
 * vector order between the open and finish calls, and deserialize appends decoded elements until
 * the decoder reports the end. print lists the elements separated by commas.
 */
package com.huawei.network.qasn.m_q_nml_rfc2544_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//QAsn2544CaseAgeTimeList:::=SEQUENCE  OF  QAsn2544CaseAgeTime


public class QAsn2544CaseAgeTimeList extends Vector implements FStruct
{
	public QAsn2544CaseAgeTimeList()
	{
	}
	/**
	 * Adds the same element references as aObj, so both lists share the same QAsn2544CaseAgeTime
	 * objects and a change to one element shows in both.
	 */
	public QAsn2544CaseAgeTimeList(QAsn2544CaseAgeTimeList aObj)
	{
		Enumeration e = aObj.elements();
		while(e.hasMoreElements())	addElement((QAsn2544CaseAgeTime)(QAsn2544CaseAgeTime)e.nextElement());
	}
	/**
	 * Every element must be a QAsn2544CaseAgeTime, or the cast throws ClassCastException.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr= enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsn2544CaseAgeTime)(QAsn2544CaseAgeTime)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	} 
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr= dec.deserializeSequenceOf();
		// finishedBy is checked before each element, so an empty SEQUENCE OF yields no elements.
		// Decoded elements are appended after any the list already holds.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsn2544CaseAgeTime tmp = new QAsn2544CaseAgeTime();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e=elements();
		while(e.hasMoreElements())
		{
			// Commas go between elements only, and a newline follows the last element. An empty
			// list prints just the header and the closing brace.
			if(!nonePrinted) os.println(',');
			nonePrinted=false;
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsn2544CaseAgeTime)(QAsn2544CaseAgeTime)e.nextElement()).print(os,indent + 2);
			if(!e.hasMoreElements()) 
			 { 
				 os.println();
			 }
		
		}
		for(int ii = 0; ii < (indent); ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os,0);
	}
	public String toString()
	{
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps);
		ps.close();
		return(baos.toString());
	}
}
