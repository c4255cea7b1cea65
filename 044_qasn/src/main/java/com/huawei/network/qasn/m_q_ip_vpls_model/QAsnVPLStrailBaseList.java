/*
 * Keeps an ordered, growable list of QAsnVPLStrailBase records in a raw Vector. It encodes the
 * list as a sequence-of, one element after another, through the fstru Encoder and Decoder.
 * deserialize appends decoded elements to whatever the list already holds.
 */
package com.huawei.network.qasn.m_q_ip_vpls_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnVPLStrailBaseList extends Vector implements FStruct
{
	public QAsnVPLStrailBaseList(){
	}
	
	/**
	 * Adds the very same element objects, so both lists share them; an element of any other type
	 * makes the cast throw ClassCastException.
	 */
	public QAsnVPLStrailBaseList(QAsnVPLStrailBaseList arg){
		Enumeration e = arg.elements();
		while (e.hasMoreElements())
			addElement((QAsnVPLStrailBase) e.nextElement());
	}
	
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = elements();
		while (e.hasMoreElements()){
			((QAsnVPLStrailBase) e.nextElement()).serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy serves as the loop test, so elements are decoded until the sequence-of opened
		// at seq_of_nr is done; an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnVPLStrailBase tmp = new QAsnVPLStrailBase();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma goes before every element but the first, and only the last is followed by a
			// newline; an empty list prints the header line and then the closing brace.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			// Print element:
			for (int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			((QAsnVPLStrailBase) e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}
	
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
