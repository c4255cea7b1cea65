/*
 * Keeps an ordered list of the record type and encodes it as a sequence-of, with each element
 * writing itself in turn. deserialize creates a fresh element for each entry until the decoder
 * reports the sequence finished. print and toString show the elements inside braces, separated by
 * commas.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ne;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNEECCTypeList extends Vector implements FStruct{
	public QAsnNEECCTypeList() {
	}

	/**
	 * Adds the same element references, so the copy and the source share element objects; a
	 * non-record element makes the cast throw ClassCastException.
	 */
	public QAsnNEECCTypeList(QAsnNEECCTypeList source){
		Enumeration enu = source.elements();
		while( enu.hasMoreElements() ) {
			addElement((QAsnNEECCType)enu.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration enu = elements();
		while( enu.hasMoreElements() ) {
			((QAsnNEECCType)enu.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		QAsnNEECCType tmp;
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test here, so an empty encoded list adds nothing; decoded
		// elements are appended after any already held.
		while( !dec.finishedBy(seq_of_nr) ) {
			tmp = new QAsnNEECCType();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration enu = elements();
		while( enu.hasMoreElements() ) {
			if(!nonePrinted){os.println(',');}
			nonePrinted = false;
			for (int i = 0;i<indent+2;i++){os.print(' ');}
			((QAsnNEECCType)enu.nextElement()).print(os,indent+2);
			if(!enu.hasMoreElements()){os.println();}
		}
		for (int i = 0;i<indent;i++){os.print(' ');} os.print('}');
	}
	public void print(PrintStream os) {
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
