package com.huawei.network.qasn.m_q_ip_8021ag_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * This Class will Provide the services required for using the Structured
 * variable QAsnOldMDBaseList.
 */
public class QAsnOldMDBaseList extends Vector implements FStruct {

	/**
	 * Constructor
	 */
	public QAsnOldMDBaseList() { 
		super();

	}

	/**
	 * Copy Constructor. The elements are shared, not copied.
	 * @param arg
	 */
	public QAsnOldMDBaseList (QAsnOldMDBaseList arg) {
		 super();

		// This is a shallow copy: both lists hold the same QAsnOldMDBase objects.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnOldMDBase)e.nextElement());
		}
	}

	/**
	 * Serialize function for the structured variable QAsnOldMDBaseList.
	 * This function is used to BER encode the value of the structured variable.
	 * @throws FStruException
	 */
	public void serialize (Encoder enc) throws FStruException {
		int seq_of_nr;
		// Elements are written in Vector order, and deserialize appends them in the order read, so
		// order survives a round trip.
		seq_of_nr = enc.serializeSequenceOf();
		Enumeration enumObj = elements();
		while (enumObj.hasMoreElements()) {
			QAsnOldMDBase obj = (QAsnOldMDBase) enumObj.nextElement();
			obj.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);	
	}

	/**
	 * Deserialize function for the structured variable QAsnOldMDBaseList.
	 * This function is used to BER decode the value of the structured variable.
	 * @throws FStruException
	 */
	public void deserialize (Decoder dec) throws FStruException {
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		// Decoding continues until finishedBy reports the end of this SEQUENCE OF; each element is
		// a fresh QAsnOldMDBase with -1 defaults.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOldMDBase tmp = new QAsnOldMDBase();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Print function for the structured variable QAsnOldMDBaseList.
	 * This function is used to print the values of a structured variable with specified indentation.
	 */
	public void print (PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration enumObj =  this.elements();
		while (enumObj.hasMoreElements()) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) 
				os.print(' ');
			((QAsnOldMDBase)enumObj.nextElement()).print(os, indent + 2);
			// A comma goes before every element but the first, and a newline only after the last.
			if (! enumObj.hasMoreElements()) 
				os.println();
		}
		for (int ii = 0; ii < indent; ii++) 
			os.print(' ');
		os.print('}');
	}

	/**
	 * Print function for the structured variable QAsnOldMDBaseList.
	 * This function is used to print the value of a structured variable.
	 */
	public void print (PrintStream os) {
		print(os, 0);
	}

	/**
	 * ToString function for the structured variable QAsnOldMDBaseList.
	 * This function is used to obtain the value of a structured variable in string format.
	 */
	public String toString () {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
