/*
 * A raw Vector of QAsnPWPath entries that encodes as an fstru sequence-of, each element written by
 * its own serialize in list order. deserialize reads new paths until the decoder reports the
 * sequence-of consumed, appending each one. print lists the elements inside braces, separated by
 * commas.
 */
package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPWPathList extends Vector implements FStruct
{


	public QAsnPWPathList() { ; }
	public QAsnPWPathList(QAsnPWPathList arg)
	{
		super();
		Enumeration e = arg.elements();
		while(e.hasMoreElements())
		  addElement((QAsnPWPath)e.nextElement());
	}
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr;
		QAsnPWPath tmp;
		seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()) {
		   tmp =  (QAsnPWPath)e.nextElement();
		   tmp.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test here, so an empty encoded list adds nothing; decoded paths
		// are appended after any elements already present.
		while(!dec.finishedBy(seq_of_nr)) {
		   QAsnPWPath  tmp= new QAsnPWPath();
		   tmp.deserialize(dec);
		   addElement(tmp);
		}
	}
	public void print(PrintStream os, int indent)
	{
		boolean none_printed = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements()) {
		   // A comma goes before every element but the first, and a newline only after the last,
		   // so an empty list prints the opening line followed directly by the closing brace.
		   if (!none_printed) os.println(',');
		   else none_printed = false; 
		   for(ii=0;ii<indent + 2;ii++) os.print(' ');
		   ((QAsnPWPath)e.nextElement()).print(os,indent + 2);
		   if (!e.hasMoreElements()) os.println();
		}
		for(ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os)
	{
		print(os,0);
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
