/*
 * Holds an ordered, growable list of QAsnEthTrailNode values and moves it through the FStruct
 * encoder and decoder as a SEQUENCE OF. Each element writes and reads itself in list order between
 * one opening call and its matching finishedBy. print lays the elements out between braces with
 * commas, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthTrailNodeList extends Vector implements FStruct 
{

	/* -- SEQUENCE OF -- */

	public QAsnEthTrailNodeList() {
	}
	
	// copycat constructor
	public QAsnEthTrailNodeList(QAsnEthTrailNodeList arg) {
		// The new list holds the same node objects as arg, not copies, so a change made to a node
		// shows through both lists.
		QAsnEthTrailNode item;
		for (Enumeration e= arg.elements(); e.hasMoreElements(); ) {
		item= (QAsnEthTrailNode) e.nextElement(); // conformant struct 
		addElement(item);
		}
	}

	// -- FStruct methods -----------------------------------------------------

	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr;
		QAsnEthTrailNode item;
		seq_of_nr= enc.serializeSequenceOf();
		for (Enumeration e= elements(); e.hasMoreElements(); ) {
		item= (QAsnEthTrailNode) e.nextElement(); // conformant struct 
		item.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Appends to whatever the list already holds. Before each element the decoder is asked whether
	 * the sequence is closed, so an empty sequence adds nothing.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr;
		QAsnEthTrailNode tmp;
		seq_of_nr= dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
		tmp= new QAsnEthTrailNode();
		tmp.deserialize(dec); // conformant struct 
		addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		int ii;
		QAsnEthTrailNode item;
		boolean nonePrinted= true;
		os.println("{ -- SEQUENCE OF --");
		// A comma ends every item line except the last, which gets a bare newline; an empty list
		// prints only the opening line and then the closing brace.
		for (Enumeration e= elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) { os.println(','); }
			nonePrinted= false;
			for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
			item= (QAsnEthTrailNode) e.nextElement(); // conformant struct 
			item.print(os, indent+2);
			if (!e.hasMoreElements()) os.println();
		}
		for (ii= 0;  ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		PrintStream ps= new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
