/*
 * Keeps QAsnOTNPathModeServiceRange records in a raw Vector and encodes them as one sequence-of,
 * in index order. deserialize decodes records one after another and appends them until the decoder
 * reports the end. Elements of any other type cause a ClassCastException in the copy constructor,
 * serialize and print.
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

public class QAsnOTNPathModeServiceRangeList extends Vector implements FStruct {
	
	public QAsnOTNPathModeServiceRangeList() {
	}
	
	/**
	 * Adds arg's element references rather than copies, so both lists point at the same
	 * QAsnOTNPathModeServiceRange objects.
	 */
	public QAsnOTNPathModeServiceRangeList(QAsnOTNPathModeServiceRangeList arg) {
	    Enumeration e = arg.elements();
	    while(e.hasMoreElements())
	    {
	        this.addElement((QAsnOTNPathModeServiceRange) ((QAsnOTNPathModeServiceRange)e.nextElement()));
	    }
    }
	
	
    public void serialize(Encoder enc) throws FStruException
    {
    	int seq_of_nr = enc.serializeSequenceOf();
    	Enumeration e = this.elements();
    	// Each element writes its own sequence directly inside the sequence-of with no extra tag.
    	// Zero elements give an empty sequence-of.
    	while(e.hasMoreElements())
    	{
			((QAsnOTNPathModeServiceRange)e.nextElement()).serialize(enc);
    	}
    	enc.finishedBy(seq_of_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
	int seq_of_nr = dec.deserializeSequenceOf();
	// The loop stops only when finishedBy returns true. Decoded records are appended after any
	// existing elements, so existing entries are kept ahead of them.
	while(!dec.finishedBy(seq_of_nr))
	{
	  QAsnOTNPathModeServiceRange tmp = new QAsnOTNPathModeServiceRange(); 
	  tmp.deserialize(dec);
	  this.addElement(tmp);
	}
    }

    public void print(PrintStream os, int indent)
    {
    	// nonePrinted puts a comma line between elements, never before the first one. A newline
    	// follows only the last element. When the list is empty, only the header and the closing
    	// brace are printed.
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
	    ((QAsnOTNPathModeServiceRange)e.nextElement()).print(os,indent + 2);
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
