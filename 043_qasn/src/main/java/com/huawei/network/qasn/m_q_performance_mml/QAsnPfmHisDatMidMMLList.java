/*
 * A Vector of QAsnPfmHisDatMidMML records that is encoded as one sequence-of container. serialize
 * writes the records in list order between the container's opening call and finishedBy.
 * deserialize creates, decodes and appends a record on each pass until the decoder says the
 * container is done. print puts one record on each indented line, with commas between them.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmHisDatMidMMLList extends java.util.Vector implements FStruct{

	public QAsnPfmHisDatMidMMLList(){
		super();
	}
	
	public QAsnPfmHisDatMidMMLList(QAsnPfmHisDatMidMMLList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Elements are added by reference, so this copy and arg hold the same record objects.
			addElement((QAsnPfmHisDatMidMML)(QAsnPfmHisDatMidMML)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPfmHisDatMidMML)(QAsnPfmHisDatMidMML)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	  
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The decoder's end-of-container check drives this loop, and records are appended after
		// any already present.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnPfmHisDatMidMML tmp = new QAsnPfmHisDatMidMML();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	  
	public void print(java.io.PrintStream os,int indent){
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			else {
				nonePrinted = false;
			}
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnPfmHisDatMidMML)(QAsnPfmHisDatMidMML)e.nextElement()).print(os, indent + 2);
			// Only the last record gets a bare newline, so no comma trails it; an empty list
			// prints just the header line and the closing brace.
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	  
	public void print(java.io.PrintStream os) {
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
