/*
 * A Vector of QAsn2544DelayResult encoded as a SEQUENCE OF. Elements are written in vector order,
 * and decoded elements are appended until the decoder closes the sequence. print shows them
 * comma-separated inside braces.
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

//QAsn2544DelayResultList:::=SEQUENCE  OF  QAsn2544DelayResult


public class QAsn2544DelayResultList extends Vector implements FStruct
{
	public QAsn2544DelayResultList()
	{
	}
	/**
	 * Copies element references, not records, so both lists then hold the same QAsn2544DelayResult
	 * objects.
	 */
	public QAsn2544DelayResultList(QAsn2544DelayResultList aObj)
	{
		Enumeration e = aObj.elements();
		while(e.hasMoreElements())	addElement((QAsn2544DelayResult)(QAsn2544DelayResult)e.nextElement());
	}
	/**
	 * If an element is not a QAsn2544DelayResult, the cast throws ClassCastException during
	 * encoding.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr= enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements())
		{
			((QAsn2544DelayResult)(QAsn2544DelayResult)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	} 
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr= dec.deserializeSequenceOf();
		// The end check runs before each element, so an empty sequence adds nothing. New elements
		// go after any the list already holds.
		while (!dec.finishedBy(seq_of_nr))
		{
			QAsn2544DelayResult tmp = new QAsn2544DelayResult();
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
			// A separator goes before every element except the first. The last element gets a
			// newline, and then the closing brace is written at the caller's indent.
			if(!nonePrinted) os.println(',');
			nonePrinted=false;
			for(int ii = 0; ii < indent + 2; ii++) os.print(' ');
			((QAsn2544DelayResult)(QAsn2544DelayResult)e.nextElement()).print(os,indent + 2);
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
