/*
 * Keeps an ordered list of QAsnEPGInfo protection group records and writes it to, or reads it
 * from, the codec as one sequence-of block in list order. print nests each record's own indented
 * text inside braces with commas between records, and toString captures that output as a String.
 */
package com.huawei.network.qasn.m_q_sdh_devprotect;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 保护组的信息列表。
 * <br>
 *  SEQUENCE OF
 */
public class QAsnEPGInfoList extends Vector implements FStruct {

	public QAsnEPGInfoList(){
	}

	/**
	 * The elements are added by reference: the QAsnEPGInfo copy constructor is not called, so both
	 * lists share the same records.
	 */
	public QAsnEPGInfoList(QAsnEPGInfoList arg){
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnEPGInfo)(QAsnEPGInfo)e.nextElement());
		}
	}

	// Serializer
	public void serialize(Encoder enc)
		throws FStruException 
	{
		// The returned number must reach finishedBy after the last record so the block is closed;
		// an empty list still writes the empty block.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();

		while (e.hasMoreElements()) {
			((QAsnEPGInfo)(QAsnEPGInfo)e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}


	// Deserialize
	public void deserialize(Decoder dec)
		throws FStruException 
	{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each record starts as a new QAsnEPGInfo with -1 integers and empty lists, and is
		// appended after any records already in this list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnEPGInfo tmp = new QAsnEPGInfo();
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
			if (!nonePrinted) os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent+2; ii++) os.print(' ');
			((QAsnEPGInfo)(QAsnEPGInfo)e.nextElement()).print(os, indent + 2);
			// A newline is printed only after the last record, so the closing brace always starts
			// on its own line.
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
