/*
 * Keeps an ordered list of QAsnUpePeer entries in a raw Vector and encodes it as a sequence-of.
 * serialize writes each peer in list order, and deserialize appends decoded peers until the
 * decoder reports that the sequence is finished. print shows the peers as one nested block.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnUpePeerList extends Vector implements FStruct{
	public QAsnUpePeerList(){
	}
	/**
	 * Adds the same peer objects as the source, so both lists share their elements; an element
	 * that is not a QAsnUpePeer throws ClassCastException.
	 */
	public QAsnUpePeerList(QAsnUpePeerList arg){
		Enumeration e = arg.elements();
		while(e.hasMoreElements())  {
			addElement((QAsnUpePeer)e.nextElement());
		}
	}
	public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while(e.hasMoreElements())  {
			((QAsnUpePeer) e.nextElement()).serialize(enc);
		}		
		enc.finishedBy(seq_of_nr);
	}
	/**
	 * Appends to whatever the list already holds; finishedBy is checked before each element, so an
	 * empty sequence adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while(!dec.finishedBy(seq_of_nr))  {
			QAsnUpePeer tmp = new QAsnUpePeer();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	/**
	 * Peers are separated by a comma and a newline, and the last one is followed by a plain
	 * newline; an empty list prints the header line and then the closing brace.
	 */
	public void print(PrintStream os, int indent){
		boolean nonePrinted = true;
		int ii;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while(e.hasMoreElements())  {
			if (!nonePrinted){
				os.println(',');
			}
			nonePrinted = false;
			for(ii=0; ii<indent+2; ii++) { os.print(' '); }
			((QAsnUpePeer) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for(ii=0; ii<indent; ii++) { os.print(' '); }
		os.print('}');
	}
	public void print(PrintStream os){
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
