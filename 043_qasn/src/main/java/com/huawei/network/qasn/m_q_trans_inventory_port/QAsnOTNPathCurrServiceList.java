/*
 * Keeps QAsnOTNPathCurrService records in a raw Vector and encodes them as one sequence-of,
 * element by element, in Vector order. Decoding appends new records until the decoder reports that
 * the sequence-of has ended. Elements of any other type cause a ClassCastException in the copy
 * constructor, serialize and print.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNPathCurrServiceList extends Vector implements FStruct {
	
	public QAsnOTNPathCurrServiceList() {
	}
	
	/**
	 * Adds the same element references as arg, so both lists share their QAsnOTNPathCurrService
	 * objects. A change made to an element is seen through both lists.
	 */
	public QAsnOTNPathCurrServiceList(QAsnOTNPathCurrServiceList arg) {
	    Enumeration e = arg.elements();
	    while(e.hasMoreElements())
	    {
	        this.addElement((QAsnOTNPathCurrService) ((QAsnOTNPathCurrService)e.nextElement()));
	    }
    }
	
	
    public void serialize(Encoder enc) throws FStruException
    {
    	int seq_of_nr = enc.serializeSequenceOf();
    	Enumeration e = this.elements();
    	// The elements are written in index order with no tag of their own. An empty list produces
    	// an empty sequence-of.
    	while(e.hasMoreElements())
    	{
			((QAsnOTNPathCurrService)e.nextElement()).serialize(enc);
    	}
    	enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// Each pass decodes one record and appends it. New records are added after any elements the
	// list already holds, so decoding into a non-empty list keeps the old entries in front.
	while(!dec.finishedBy(seq_of_nr))
	{
	  QAsnOTNPathCurrService tmp = new QAsnOTNPathCurrService(); 
	  tmp.deserialize(dec);
	  this.addElement(tmp);
	}
    }

    public void print(PrintStream os, int indent)
    {
    	// A comma line is printed before every element except the first, and a newline only after
    	// the last. An empty list prints the header line and then the indented closing brace.
    	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	Enumeration e = this.elements();
	while(e.hasMoreElements())
	{
	    if(!nonePrinted)
	    {
			os.println(',');
	    }
	    nonePrinted = false;
	    for(int ii = 0;ii < (indent + 2);ii++) os.print(' ');
	    ((QAsnOTNPathCurrService)e.nextElement()).print(os,indent + 2);
	    if(!e.hasMoreElements())	os.println();
	    
	}
	for(int ii = 0;ii < (indent);ii++) os.print(' ');
	os.print('}');
    }
    
    public void print(PrintStream os)
    {
    	print(os,0);
    }
    
    public String toString() {
      	ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}
