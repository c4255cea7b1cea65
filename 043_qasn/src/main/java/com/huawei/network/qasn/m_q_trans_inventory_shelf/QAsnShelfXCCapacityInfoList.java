/*
 * Keeps an ordered, growable list of shelf capacity records by extending Vector, and encodes it as
 * a sequence-of by serializing each element in turn between opening and closing. deserialize
 * appends records until the decoder reports the sequence finished. print writes the records
 * comma-separated inside braces.
 */
package com.huawei.network.qasn.m_q_trans_inventory_shelf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnShelfXCCapacityInfoList extends Vector implements FStruct{

	public QAsnShelfXCCapacityInfoList(){
		super();
	}
	public QAsnShelfXCCapacityInfoList(QAsnShelfXCCapacityInfoList arg){
		super();
		Enumeration e = arg.elements();
		while(e.hasMoreElements()){
			// The copy is shallow: the same element objects are added, and an element of any other
			// type raises ClassCastException.
			this.addElement((QAsnShelfXCCapacityInfo)e.nextElement() );
		}
	}

public void serialize(Encoder enc)
			throws FStruException {
				
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = this.elements();
		while(e.hasMoreElements()){
			((QAsnShelfXCCapacityInfo)e.nextElement() ).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);

		return;
	}
	public void deserialize(Decoder dec)
			throws FStruException {
				
		int seq_of_nr = dec.deserializeSequenceOf();
		// The end check runs before each element, so an empty encoding adds nothing. Decoded
		// records are appended after any already held.
		while(!dec.finishedBy(seq_of_nr)){
		QAsnShelfXCCapacityInfo tmp = new QAsnShelfXCCapacityInfo();
		tmp.deserialize(dec);
		this.addElement(tmp);
		}

		return;
	}
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while(e.hasMoreElements()){
			if(!nonePrinted)os.println(',');
			nonePrinted=false;
			for(int ii=0; ii<(indent+2);ii++) os.print(' ');
			((QAsnShelfXCCapacityInfo)e.nextElement() ).print(os, indent+2);
			// A newline follows only the last element, so with no elements the closing brace comes
			// straight after the header line.
			if(!e.hasMoreElements()) os.println();
		}

		for(int ii=0; ii<indent; ii++) os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) {
		print(os,0);
	}
	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
