/*
 * A Vector of QAsnAsonNodeInfo that encodes itself as a sequence-of, with each element encoded in
 * list order. Decoding appends one new element for each entry until the decoder reports that the
 * sequence-of is finished. Every stored element must be a QAsnAsonNodeInfo, or the casts in
 * serialize and print fail.
 */
package com.huawei.network.qasn.qnmlasoncommon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAsonNodeInfoList extends Vector implements FStruct
{
	public QAsnAsonNodeInfoList(){
		super();
	}

	public QAsnAsonNodeInfoList(QAsnAsonNodeInfoList arg){
		super();
		// elements are shared with the source list, not copied
		for(Enumeration e = arg.elements(); e.hasMoreElements(); ){
			addElement((QAsnAsonNodeInfo)e.nextElement());
		}
	}

	/**
	 * An empty list still writes an opening and a closing for the sequence-of.
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e = elements(); e.hasMoreElements(); ){
			((QAsnAsonNodeInfo)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy acts as the loop test here. An empty sequence-of ends the loop at once, and
		// items are appended after any elements the list already holds.
		while( !dec.finishedBy(seq_of_nr) ){
			QAsnAsonNodeInfo tmp = new QAsnAsonNodeInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Places a comma before every element except the first, and a newline after the last. An empty
	 * list prints the header line followed directly by the closing brace.
	 */
	public void print(PrintStream os, int indent){
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e = elements(); e.hasMoreElements(); ){
			if (!nonePrinted) { os.println(','); }
			nonePrinted = false;
			for(int ii=0; ii<(indent + 2); ii++){ os.print(' '); }
			((QAsnAsonNodeInfo)e.nextElement()).print(os, (indent + 2));
			if (!e.hasMoreElements()) { os.println(); }
		}
		for(int ii=0; ii<indent; ii++){ os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os){ print(os, 0); }

	public String toString(){
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
