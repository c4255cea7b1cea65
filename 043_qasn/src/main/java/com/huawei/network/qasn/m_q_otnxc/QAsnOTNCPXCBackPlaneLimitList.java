/*
 * Holds an ordered list of QAsnSlotIDList entries and moves it to and from an encoder or decoder
 * as a SEQUENCE OF. Each entry is written and read by its own serialize and deserialize, in list
 * order. print renders the list as indented text, and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_otnxc;

import com.huawei.network.qasn.m_q_common.QAsnSlotIDList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNCPXCBackPlaneLimitList extends java.util.Vector
 implements FStruct {	/* SEQUENCE OF */
    public QAsnOTNCPXCBackPlaneLimitList(){
    }
    
    /**
     * Copies references only, so the new list shares its QAsnSlotIDList objects with arg. Any
     * element of another type in arg throws ClassCastException.
     */
    public QAsnOTNCPXCBackPlaneLimitList(QAsnOTNCPXCBackPlaneLimitList arg){
	for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ){
		addElement((QAsnSlotIDList)e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	/* Start sequence of */
	int seq_of_nr = enc.serializeSequenceOf();
	/* do all entries in the list */
	for(java.util.Enumeration e = elements(); e.hasMoreElements(); ){
		((QAsnSlotIDList)e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* Start sequence of */
	int seq_of_nr = dec.deserializeSequenceOf();
	do{
		// The end test runs before each read, so an empty SEQUENCE OF adds nothing. Decoded
		// entries are appended after whatever the list already holds.
		if(dec.finishedBy(seq_of_nr)) break;
		/* Parse 1 entry */
		QAsnSlotIDList tmp = new QAsnSlotIDList();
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
		((QAsnSlotIDList)e.nextElement()).print(os, indent + 2);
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
