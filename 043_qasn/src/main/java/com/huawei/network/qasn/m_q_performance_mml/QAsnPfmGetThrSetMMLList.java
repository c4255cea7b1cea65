/*
 * A Vector of QAsnPfmGetThrSetMML elements that is encoded as a sequence-of container. serialize
 * writes each element in list order between the container marker and finishedBy. deserialize keeps
 * decoding elements until the decoder reports the container finished. print lists the elements one
 * per indented line, separated by commas.
 */
package com.huawei.network.qasn.m_q_performance_mml;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnPfmGetThrSetMMLList extends java.util.Vector implements FStruct{
	
	public QAsnPfmGetThrSetMMLList(){
		super();
	}
	
	public QAsnPfmGetThrSetMMLList(QAsnPfmGetThrSetMMLList arg){
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Adds the same element objects that arg holds, so the two lists share elements and a
			// change to one element shows in both.
			addElement((QAsnPfmGetThrSetMML)(QAsnPfmGetThrSetMML)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()){
			((QAsnPfmGetThrSetMML)(QAsnPfmGetThrSetMML)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end of the container, not a count, stops the loop, so an empty container adds
		// nothing; new elements go after any the list already holds.
		while(!dec.finishedBy(seq_of_nr)){
			QAsnPfmGetThrSetMML tmp = new QAsnPfmGetThrSetMML();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os,int indent){
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			// Every element line except the last ends with a comma; two elements at indent 0 print
			// the header, "  a,", "  b" and "}".
			if (!nonePrinted) {
			os.println(',');	
			}
			else{
				nonePrinted = false;
			}		
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnPfmGetThrSetMML)(QAsnPfmGetThrSetMML)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}		
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}
	
	public void print(PrintStream os) {
		 print(os, 0);
	}
	 
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
 }
