/*
 * Wraps a Vector of QAsnPTNMCSPInfo records so the whole set encodes and decodes as one SEQUENCE
 * OF. Each record handles its own fields while this class only opens the sequence, iterates and
 * closes it with the matching number. print lays the records out inside a bracketed block, and
 * toString buffers that output.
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

public class QAsnPTNMCSPInfoist extends Vector implements FStruct
{
	public QAsnPTNMCSPInfoist()
	{ 
	}
	
	/**
	 * Element references are copied, not the records, so both lists point at the same
	 * QAsnPTNMCSPInfo objects.
	 */
	public QAsnPTNMCSPInfoist(QAsnPTNMCSPInfoist arg)
	{ 
	    Enumeration iter = arg.elements() ;
	    while(iter.hasMoreElements()){
		    addElement((QAsnPTNMCSPInfo)iter.nextElement());
	    }
	}

	public void serialize(Encoder enc) throws FStruException
	{
        int seq_of_nr = enc.serializeSequenceOf();
        
	  	Enumeration iter = this.elements();
	    while(iter.hasMoreElements()){
	        QAsnPTNMCSPInfo tmp=(QAsnPTNMCSPInfo)iter.nextElement();
		    tmp.serialize(enc );
	    } 

        enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
      	int seq_of_nr=dec.deserializeSequenceOf(); 
      	// An empty sequence ends the loop at once. Decoded records are appended to any already in
      	// the list.
      	while(!dec.finishedBy(seq_of_nr)) {
      		QAsnPTNMCSPInfo tmp= new QAsnPTNMCSPInfo();
      		
	   	    tmp.deserialize(dec );
    	    addElement(tmp );
    	    
    	}
	}
	
	public void print(PrintStream os, int indent)
	{
	    boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");

        Enumeration iter = this.elements();
        while(iter.hasMoreElements()){
            // Comma-before-next plus newline-after-last keeps the closing brace on its own line
            // whenever the list has at least one element.
            if(!nonePrinted) os.println(',');

            nonePrinted = false ;
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnPTNMCSPInfo)iter.nextElement()).print(os,indent+2);
            if(!iter.hasMoreElements())
				os.println();
        }

        for(int ii=0; ii<indent; ii++) os.print(' ');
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
