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
 * variable QAsnOldMAModelList.
 */
public class QAsnOldMAModelList extends Vector implements FStruct {

	/**
	 * Constructor
	 */
	public QAsnOldMAModelList() { 
		super();

	}

	/**
	 * Copy Constructor. The elements are shared, not copied.
	 * @param arg
	 */
	public QAsnOldMAModelList (QAsnOldMAModelList arg) {
		 super();

		// Elements are added by reference, so changes to an element are seen through both lists.
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnOldMAModel)e.nextElement());
		}
	}

	/**
	 * Serialize function for the structured variable QAsnOldMAModelList.
	 * This function is used to BER encode the value of the structured variable.
	 * @throws FStruException
	 */
	public void serialize (Encoder enc) throws FStruException {
		int seq_of_nr;
		// Each element is encoded as a full QAsnOldMAModel sequence, and the element count comes
		// from the encoded length, not a separate count field.
		seq_of_nr = enc.serializeSequenceOf();
		Enumeration enumObj = elements();
		while (enumObj.hasMoreElements()) {
			QAsnOldMAModel obj = (QAsnOldMAModel) enumObj.nextElement();
			obj.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);	
	}

	/**
	 * Deserialize function for the structured variable QAsnOldMAModelList.
	 * This function is used to BER decode the value of the structured variable.
	 * @throws FStruException
	 */
	public void deserialize (Decoder dec) throws FStruException {
		int seq_of_nr;
		seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is used as the loop test, so elements are decoded until the SEQUENCE OF
		// started above is exhausted; an empty sequence yields an empty list.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnOldMAModel tmp = new QAsnOldMAModel();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	/**
	 * Print function for the structured variable QAsnOldMAModelList.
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
			((QAsnOldMAModel)enumObj.nextElement()).print(os, indent + 2);
			// A newline follows the last element and a comma-newline separates the others, so an
			// empty list prints the header line followed by the closing brace.
			if (! enumObj.hasMoreElements()) 
				os.println();
		}
		for (int ii = 0; ii < indent; ii++) 
			os.print(' ');
		os.print('}');
	}

	/**
	 * Print function for the structured variable QAsnOldMAModelList.
	 * This function is used to print the value of a structured variable.
	 */
	public void print (PrintStream os) {
		print(os, 0);
	}

	/**
	 * ToString function for the structured variable QAsnOldMAModelList.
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
