/*
 * Keeps an ordered list of QAsnTransResSource entries and writes it to, or reads it from, the
 * codec as a single sequence-of block, one entry after another. print writes a braced, indented
 * text form with commas between entries, and toString collects that text into a String.
 */
package com.huawei.network.qasn.m_q_rmon;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 转换资源信息列表。
 * <br>
 *  SEQUENCE OF
 */
public class QAsnTransResSourceLst extends Vector implements FStruct {

	public QAsnTransResSourceLst(){
	}

	/**
	 * Only references are copied: the new list holds the same element objects as arg, so a change
	 * to an element shows up in both lists.
	 */
	public QAsnTransResSourceLst(QAsnTransResSourceLst arg){
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnTransResSource)(QAsnTransResSource)e.nextElement());
		}
	}

	// Serializer
	public void serialize(Encoder enc)
		throws FStruException 
	{
		// The number returned here has to be handed back to finishedBy after the last element to
		// close the block; an empty list still opens and closes it.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((QAsnTransResSource)(QAsnTransResSource)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}


	// Deserialize
	public void deserialize(Decoder dec)
		throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each decoded element is appended after anything already in this list, so reusing a
		// non-empty list keeps its old entries.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTransResSource tmp = new QAsnTransResSource();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}


	// Print

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			// A comma goes before every element except the first.
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnTransResSource)(QAsnTransResSource)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}


}
