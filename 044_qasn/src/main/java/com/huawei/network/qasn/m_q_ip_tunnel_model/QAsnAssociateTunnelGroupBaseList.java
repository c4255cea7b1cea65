/*
 * Wraps a vector of tunnel group base records. It writes them as one sequence-of on encode, reads
 * one back on decode and prints it, each time passing the elements in vector order to the record's
 * own methods.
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

public class QAsnAssociateTunnelGroupBaseList extends Vector
		implements FStruct {

	public QAsnAssociateTunnelGroupBaseList() {
	}
	
	/**
	 * The new vector refers to the same records as arg, so a change made to one record shows in
	 * both lists.
	 */
	public QAsnAssociateTunnelGroupBaseList(QAsnAssociateTunnelGroupBaseList arg) {
		Enumeration e=arg.elements();
		while(e.hasMoreElements()) {
			this.addElement((QAsnAssociateTunnelGroupBase)(QAsnAssociateTunnelGroupBase) e.nextElement());
		}
	}

	public	void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		Enumeration e=elements();
		while(e.hasMoreElements()) {
			((QAsnAssociateTunnelGroupBase)(QAsnAssociateTunnelGroupBase)
					e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	} 

	public	void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass decodes one record into a fresh object; the loop ends when finishedBy reports
		// the sequence-of is done, and new records go after any already present.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnAssociateTunnelGroupBase tmp = new QAsnAssociateTunnelGroupBase(); 
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	} 

	/**
	 * A comma ends the line between records and a bare newline follows the last one; the closing
	 * brace is indented by indent.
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
			((QAsnAssociateTunnelGroupBase)(QAsnAssociateTunnelGroupBase)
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
