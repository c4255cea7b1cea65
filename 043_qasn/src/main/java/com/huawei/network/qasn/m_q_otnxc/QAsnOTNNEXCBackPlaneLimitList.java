/*
 * Holds an ordered list of QAsnOTNNEXCBackPlaneLimit records and encodes or decodes it as a
 * SEQUENCE OF, calling each record's serialize or deserialize in list order. print and toString
 * render the list as indented text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNNEXCBackPlaneLimitList extends java.util.Vector
 implements FStruct {	/* SEQUENCE OF */
    public QAsnOTNNEXCBackPlaneLimitList(){
    }
    
    /**
     * Only element references are copied, not the records, so a change to a record shows through
     * both lists.
     */
    public QAsnOTNNEXCBackPlaneLimitList(QAsnOTNNEXCBackPlaneLimitList arg){
	for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ){
		addElement((QAsnOTNNEXCBackPlaneLimit)e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	/* Start sequence of */
	int seq_of_nr = enc.serializeSequenceOf();
	/* do all entries in the list */
	for(java.util.Enumeration e = elements(); e.hasMoreElements(); ){
		((QAsnOTNNEXCBackPlaneLimit)e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* Start sequence of */
	int seq_of_nr = dec.deserializeSequenceOf();
	do{
		// Reading stops as soon as the decoder reports the SEQUENCE OF finished. New records are
		// appended after any existing elements, so decode into an empty list to get only what was
		// read.
		if(dec.finishedBy(seq_of_nr)) break;
		/* Parse 1 entry */
		QAsnOTNNEXCBackPlaneLimit tmp = new QAsnOTNNEXCBackPlaneLimit();
		tmp.deserialize(dec);
		addElement(tmp);
	} while(true);
    }

    
    public void print(java.io.PrintStream os, int indent){
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	for(java.util.Enumeration e=elements(); e.hasMoreElements(); ){
		if(!nonePrinted) os.println(',');
		nonePrinted=false;
		int ii;
		for(ii=0;ii< indent + 2;ii++) os.print(' ');
		((QAsnOTNNEXCBackPlaneLimit)e.nextElement()).print(os, indent + 2);
		if(!e.hasMoreElements()) os.println();
	}
	for(int ii=0;ii< indent;ii++) os.print(' ');
	os.print('}');
    }

    public void print(java.io.PrintStream os){
	print(os, 0);
    }

    public String toString(){
	java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
	java.io.PrintStream ps = new java.io.PrintStream(baos);
	print(ps);
	ps.close();
	return baos.toString();
    }

}
