/*
 * Holds an ordered list of QAsnOTNCPXCLevelLimit records and encodes or decodes it as a SEQUENCE
 * OF. Each entry is handled by its own serialize or deserialize, in list order. print and toString
 * render the list as indented text.
 */
package com.huawei.network.qasn.m_q_otnxc;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnOTNCPXCLevelLimitList extends java.util.Vector
 implements FStruct {	/* SEQUENCE OF */
    public QAsnOTNCPXCLevelLimitList(){
    }
    
    /**
     * Shallow copy: the new list holds the same QAsnOTNCPXCLevelLimit objects as arg.
     */
    public QAsnOTNCPXCLevelLimitList(QAsnOTNCPXCLevelLimitList arg){
	for(java.util.Enumeration e = arg.elements(); e.hasMoreElements(); ){
		addElement((QAsnOTNCPXCLevelLimit)e.nextElement());
	}
    }

    public void serialize(Encoder enc) throws FStruException {
	/* Start sequence of */
	int seq_of_nr = enc.serializeSequenceOf();
	/* do all entries in the list */
	for(java.util.Enumeration e = elements(); e.hasMoreElements(); ){
		((QAsnOTNCPXCLevelLimit)e.nextElement()).serialize(enc);
	}
	enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	/* Start sequence of */
	int seq_of_nr = dec.deserializeSequenceOf();
	do{
		if(dec.finishedBy(seq_of_nr)) break;
		/* Parse 1 entry */
		QAsnOTNCPXCLevelLimit tmp = new QAsnOTNCPXCLevelLimit();
		tmp.deserialize(dec);
		addElement(tmp);
	} while(true);
    }

    
    /**
     * At indent 0 with two entries, the output is the header line, then two spaces and entry one,
     * then a comma line, then two spaces and entry two, then a newline, then '}' with no trailing
     * newline. An empty list prints just the header line and '}'.
     */
    public void print(java.io.PrintStream os, int indent){
	boolean nonePrinted = true;
	os.println("{ -- SEQUENCE OF --");
	for(java.util.Enumeration e=elements(); e.hasMoreElements(); ){
		if(!nonePrinted) os.println(',');
		nonePrinted=false;
		int ii;
		for(ii=0;ii< indent + 2;ii++) os.print(' ');
		((QAsnOTNCPXCLevelLimit)e.nextElement()).print(os, indent + 2);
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
