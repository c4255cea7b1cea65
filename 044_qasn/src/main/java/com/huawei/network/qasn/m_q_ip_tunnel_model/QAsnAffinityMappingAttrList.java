/*
 * Holds a vector of affinity mapping attribute records and encodes, decodes and prints them as one
 * sequence-of, passing each element in vector order to the record's own serialize, deserialize or
 * print.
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

public class QAsnAffinityMappingAttrList extends Vector implements FStruct {

	public QAsnAffinityMappingAttrList() {
	}
	
	/**
	 * The new list holds the same element objects as arg, so both lists share their records.
	 */
	public QAsnAffinityMappingAttrList(QAsnAffinityMappingAttrList arg) {
		Enumeration e=arg.elements();
		while(e.hasMoreElements()) {
			this.addElement((QAsnAffinityMappingAttr)(QAsnAffinityMappingAttr) e.nextElement());
		}
	}

	public	void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e=elements();
		while(e.hasMoreElements()) {
			((QAsnAffinityMappingAttr)(QAsnAffinityMappingAttr)
					e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	} 

	public	void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads records until the decoder reports the end of the sequence-of opened above; decoded
		// records are appended after any the vector already holds.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnAffinityMappingAttr tmp = new QAsnAffinityMappingAttr(); 
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	} 

	/**
	 * Elements are separated by a comma and a newline, and a newline follows the last one; an
	 * empty list prints only the header line and the closing brace.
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
			((QAsnAffinityMappingAttr)(QAsnAffinityMappingAttr)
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
