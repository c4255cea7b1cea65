/*
 * A Vector of QAsnAsonPfmData encoded as a sequence-of, with the elements written in list order.
 * Decoding creates and appends one element per entry until the decoder reports the end. Every
 * stored element must be a QAsnAsonPfmData, since serialize and print cast each element to that
 * type.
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

public class QAsnAsonPfmDataList extends Vector implements FStruct
{
	public QAsnAsonPfmDataList(){
		super();
	}

	public QAsnAsonPfmDataList(QAsnAsonPfmDataList arg){
		super();
		// elements are shared with the source list, not copied
		for(Enumeration e = arg.elements(); e.hasMoreElements(); ){
			addElement((QAsnAsonPfmData)e.nextElement());
		}
	}

	/**
	 * Each element encodes its own inner sequence, and the returned handle closes the outer
	 * sequence-of after the last one.
	 */
	public void serialize(Encoder enc) throws FStruException{
		int seq_of_nr = enc.serializeSequenceOf();
		for(Enumeration e = elements(); e.hasMoreElements(); ){
			((QAsnAsonPfmData)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// The loop ends when finishedBy reports the end of the sequence-of. Decoded elements are
		// appended after whatever the list already contains.
		while( !dec.finishedBy(seq_of_nr) ){
			QAsnAsonPfmData tmp = new QAsnAsonPfmData();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * A comma comes before each element after the first, and a newline after the last. For two
	 * elements the output is: header, first element followed by a comma, second element followed
	 * by a newline, closing brace.
	 */
	public void print(PrintStream os, int indent){
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for(Enumeration e = elements(); e.hasMoreElements(); ){
			if (!nonePrinted) { os.println(','); }
			nonePrinted = false;
			for(int ii=0; ii<(indent + 2); ii++){ os.print(' '); }
			((QAsnAsonPfmData)e.nextElement()).print(os, (indent + 2));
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
