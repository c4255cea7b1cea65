/*
 * Keeps a vector of affinity mapping records and converts it to and from one sequence-of, handing
 * each element, in vector order, to the record's serialize, deserialize or print.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAffinityMappingList extends Vector implements FStruct {
	
	public QAsnAffinityMappingList() {
	}
	
	/**
	 * The new list refers to the very same record objects as arg; no element is copied.
	 */
	public QAsnAffinityMappingList(QAsnAffinityMappingList arg) {
		Enumeration e=arg.elements();
		while(e.hasMoreElements()) {
			this.addElement((QAsnAffinityMapping)(QAsnAffinityMapping) e.nextElement());
		}
	}

	public	void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e=elements();
		while(e.hasMoreElements()) {
			((QAsnAffinityMapping)(QAsnAffinityMapping)
					e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	} 

	public	void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until finishedBy reports that the sequence-of is consumed; an encoded empty list
		// adds nothing, and results are appended to the existing contents.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnAffinityMapping tmp = new QAsnAffinityMapping(); 
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	} 

	/**
	 * For two elements at indent 0 the output is the header, then the first record indented two
	 * spaces and followed by a comma, then the second followed by a newline, then the closing
	 * brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
			os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			if(!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for(int ii = 0; ii < (indent + 2); ii++) os.print(' ');
			((QAsnAffinityMapping)(QAsnAffinityMapping)
					e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements()) {
				os.println();
			}
		}

		for(int ii = 0; ii < indent; ii++) os.print(' ');
			os.print('}');
	} 

	public	void print(PrintStream os) {
		print(os, 0);
	} 

    @Override
    public	String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	} 

}
