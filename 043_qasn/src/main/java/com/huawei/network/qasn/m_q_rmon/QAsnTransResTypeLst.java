/*
 * Keeps an ordered list of QAsnTransResType entries and writes it to, or reads it from, the codec
 * as one sequence-of block, each entry encoding itself in list order. print writes each entry two
 * spaces deeper than the braces around them, and toString turns that output into a String.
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
 *  转换资源类型列表。
 * <br>
 *  SEQUENCE OF
 */
public class QAsnTransResTypeLst extends Vector implements FStruct {

	public QAsnTransResTypeLst(){
	}

	/**
	 * The entries are shared with arg, not cloned, so changing mainType on an element changes it
	 * in both lists.
	 */
	public QAsnTransResTypeLst(QAsnTransResTypeLst arg){
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnTransResType)(QAsnTransResType)e.nextElement());
		}
	}

	// Serializer
	public void serialize(Encoder enc)
		throws FStruException 
	{
		// This number is passed back to finishedBy once all elements are written, which closes the
		// block even when the list is empty.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((QAsnTransResType)(QAsnTransResType)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}


	// Deserialize
	public void deserialize(Decoder dec)
		throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// New elements go after any existing ones, so deserializing into a reused list does not
		// clear it first.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTransResType tmp = new QAsnTransResType();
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
			// With no elements the loop never runs, so at indent 0 the output is the opening line
			// followed directly by "}".
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnTransResType)(QAsnTransResType)e.nextElement()).print(os, indent + 2);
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
