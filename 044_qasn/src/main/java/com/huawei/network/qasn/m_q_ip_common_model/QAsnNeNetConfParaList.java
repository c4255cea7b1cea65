/*
 * Keeps an ordered list of QAsnNeNetConfPara entries and moves it through the FStruct codec as a
 * SEQUENCE OF. serialize opens the sequence, has each element encode itself in list order, then
 * closes it with the number the opening call returned. deserialize reads elements until the
 * decoder reports that same number finished. toString captures the indented text from print in
 * memory.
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

public class QAsnNeNetConfParaList extends Vector implements FStruct
{
	public QAsnNeNetConfParaList()
	{ 
	}
	
	/**
	 * Shallow copy: the same element objects are added, not clones. Any element of another type
	 * fails the cast with ClassCastException.
	 */
	public QAsnNeNetConfParaList(QAsnNeNetConfParaList arg)
	{ 
	    Enumeration iter = arg.elements() ;
	    while(iter.hasMoreElements()){
		    addElement((QAsnNeNetConfPara)iter.nextElement());
	    }
	}

	public void serialize(Encoder enc) throws FStruException
	{
        int seq_of_nr = enc.serializeSequenceOf();
        
	  	Enumeration iter = this.elements();
	    while(iter.hasMoreElements()){
	        QAsnNeNetConfPara tmp=(QAsnNeNetConfPara)iter.nextElement();
		    tmp.serialize(enc );
	    } 

        enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
      	int seq_of_nr=dec.deserializeSequenceOf(); 
      	// The end test runs before each element, so an empty sequence adds nothing. Decoded
      	// entries are appended after whatever the list already holds.
      	while(!dec.finishedBy(seq_of_nr)) {
      		QAsnNeNetConfPara tmp= new QAsnNeNetConfPara();
      		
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
            // A comma goes before every element except the first, and a newline follows only the
            // last one. An empty list prints just the header line and the closing brace.
            if(!nonePrinted) os.println(',');

            nonePrinted = false ;
            for(int ii=0; ii<indent+2; ii++) os.print(' ');
            ((QAsnNeNetConfPara)iter.nextElement()).print(os,indent+2);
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
