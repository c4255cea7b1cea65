/*
 * Holds QAsnOSPFRouteProcessInfo entries in insertion order and encodes them as one SEQUENCE OF
 * through the FStruct codec. The number from serializeSequenceOf or deserializeSequenceOf ties the
 * open call to its closing finishedBy, and every element is encoded or decoded in between by its
 * own methods. print writes a brace-delimited block with elements indented two spaces deeper, and
 * toString returns that text.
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

public class QAsnOSPFRouteProcessInfoList extends Vector implements FStruct
{
	public QAsnOSPFRouteProcessInfoList()
	{ 
	}
	
	/**
	 * Copies references only: the new list and arg share the same element objects. A foreign
	 * element type throws ClassCastException at the cast.
	 */
	public QAsnOSPFRouteProcessInfoList(QAsnOSPFRouteProcessInfoList arg)
	{ 
	    Enumeration iter = arg.elements() ;
	    while(iter.hasMoreElements()){
		    addElement((QAsnOSPFRouteProcessInfo)iter.nextElement());
	    }
	}

	public void serialize(Encoder enc) throws FStruException
	{
        int seq_of_nr = enc.serializeSequenceOf();
        
	  	Enumeration iter = this.elements();
	    while(iter.hasMoreElements()){
	        QAsnOSPFRouteProcessInfo tmp=(QAsnOSPFRouteProcessInfo)iter.nextElement();
		    tmp.serialize(enc );
	    } 

        enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
      	int seq_of_nr=dec.deserializeSequenceOf(); 
      	// Elements are read until finishedBy reports the sequence closed, so zero elements is
      	// valid. New items append to existing contents, which are not cleared first.
      	while(!dec.finishedBy(seq_of_nr)) {
      		QAsnOSPFRouteProcessInfo tmp= new QAsnOSPFRouteProcessInfo();
      		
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
            // Separators are printed between elements only, so for two items the first line ends
            // with a comma and the second with a plain newline.
            if(!nonePrinted) os.println(',');

            nonePrinted = false ;
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnOSPFRouteProcessInfo)iter.nextElement()).print(os,indent+2);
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
