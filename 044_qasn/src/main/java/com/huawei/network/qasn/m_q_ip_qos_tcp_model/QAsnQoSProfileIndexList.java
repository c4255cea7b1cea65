/*
 * Holds an ordered list of QAsnQoSProfileIndex elements and converts it to and from the encoded
 * form as a sequence-of. serialize writes each element in list order between the sequence start
 * and finishedBy. deserialize builds and reads fresh elements until the decoder says the sequence
 * is done. print and toString give the indented text dump.
 */
package com.huawei.network.qasn.m_q_ip_qos_tcp_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQoSProfileIndexList extends Vector implements FStruct {
    

	public QAsnQoSProfileIndexList()
    {
    }
	
	/**
	 * Copies references only: both lists end up holding the same QAsnQoSProfileIndex objects in
	 * the same order.
	 */
	public QAsnQoSProfileIndexList(QAsnQoSProfileIndexList arg)
	{
		QAsnQoSProfileIndex tmp_tobuild;
		Enumeration e = arg.elements();
	    while (e.hasMoreElements()) 
	    {
	        tmp_tobuild = (QAsnQoSProfileIndex)e.nextElement();
	        this.addElement(tmp_tobuild);
	    }
	}

	
	public void serialize(Encoder enc) throws FStruException{
        int seq_of_nr = enc.serializeSequenceOf();
		QAsnQoSProfileIndex tmp_enc;
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
        	tmp_enc = (QAsnQoSProfileIndex)e.nextElement();
        	tmp_enc.serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
        return;
    }
	
	public void deserialize(Decoder dec) throws FStruException{
        int seq_of_nr = dec.deserializeSequenceOf();
        QAsnQoSProfileIndex tmp;

        // Each pass creates a fresh element before decoding into it, so decoded elements never
        // share state. Entries already in this list are kept, and the new ones are appended after
        // them.
        while (false == dec.finishedBy(seq_of_nr))
        {
        	tmp = new QAsnQoSProfileIndex();
        	tmp.deserialize(dec);
        	this.addElement(tmp);
        }
        return;
	}
	
	public void print(PrintStream os, int indent){
		int i;
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
        Enumeration e = this.elements();
        while (e.hasMoreElements())
        {
        	if(!nonePrinted)
            	os.println(',');
            nonePrinted = false;
            for(int ii = 0; ii < indent + 2; ++ii)
            {
            	os.print(' ');
            }
	        ((QAsnQoSProfileIndex)e.nextElement()).print(os, indent + 2);
	        if(!e.hasMoreElements())
	        	os.println();
        }
        // With no elements the loop is skipped, so the output is just the header line and a
        // closing brace.
        for(i=0 ; i<indent ; ++i)
        	os.print(' ');
        os.print('}');
		
	}
	
	public void print(PrintStream os){
        this.print(os, 0);
    }
	
	public String toString(){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        this.print(ps);
        ps.close();
        return baos.toString();
    }
    
    
}
