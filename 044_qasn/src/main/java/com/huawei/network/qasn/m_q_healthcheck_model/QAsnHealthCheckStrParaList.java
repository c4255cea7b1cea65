/*
 * Keeps an ordered list of byte arrays, maps it to an encoded sequence-of octet strings and back,
 * and renders it as indented text for print and toString.
 */
package com.huawei.network.qasn.m_q_healthcheck_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnHealthCheckStrParaList extends Vector
implements FStruct
{
	public QAsnHealthCheckStrParaList()
	{
	}
		
	public QAsnHealthCheckStrParaList(QAsnHealthCheckStrParaList arg)
	{
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
		    addElement(((byte[])e.nextElement()));
	}
		
    	public void serialize(Encoder enc)
    	throws FStruException
     	{
     		// The number from serializeSequenceOf must be passed to finishedBy after the last
     		// element, so the encoder knows which sequence to close.
     		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		    enc.serializeOctetString(((byte[])e.nextElement()));
		enc.finishedBy(seq_of_nr);
	}
		
	public void deserialize(Decoder dec)
	throws FStruException
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr))
			{
				byte[] tmp = dec.deserializeOctetString();
				this.addElement(tmp);
			}
	}
		
	public void print(PrintStream os, int indent)
	{
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements())
		    {
			// A comma goes before every element except the first. With elements a and b at indent
			// 0, the output is "{ -- SEQUENCE OF --", then "  a,", then "  b", then "}" on its own
			// line.
			if (!nonePrinted)
			    os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			os.print(FStruFormat.convertToString(((byte[])e.nextElement())));
			if (!e.hasMoreElements())
			    os.println();
		    }
		// For an empty list the loop body never runs, so the closing brace comes straight after
		// the header line.
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os)
        {
		print(os, 0);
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
