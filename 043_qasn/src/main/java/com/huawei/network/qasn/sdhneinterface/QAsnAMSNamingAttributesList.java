package com.huawei.network.qasn.sdhneinterface;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSNamingAttributesList structure
 * 
 * <pre>
 * 
 *  QAsnAMSNamingAttributesList ::= SEQUENCE OF QAsnAMSNVSList; 
 * 
 * </pre>
 */
public class QAsnAMSNamingAttributesList extends Vector implements FStruct {
	// constructors

/**
 * Default constructor. Constructs an object of type QAsnAMSNamingAttributesList
 */
	public QAsnAMSNamingAttributesList() {
	}

	/**
	 * Copy constructor. Constructs an object of type
	 * QAsnAMSNamingAttributesList and adds the elements of a given
	 * QAsnAMSNamingAttributesList object.
	 * 
	 * @param arg
	 *            : A QAsnAMSNamingAttributesList object, which elements are
	 *            added to the constructed object.
	 */
	public QAsnAMSNamingAttributesList(QAsnAMSNamingAttributesList arg) {
		// The inner lists are shared with the source, so editing a nested QAsnAMSNVSList affects
		// both copies.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnAMSNVSList) e.nextElement());
		}
	}

	// method section

	/**
	 * Serializes QAsnAMSNamingAttributesList object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Each element is itself a list and writes its own nested SEQUENCE OF.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnAMSNVSList) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes QAsnAMSNamingAttributesList object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Decoded inner lists are appended after any existing elements.
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each loop pass reads one complete inner list; an empty outer sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnAMSNVSList tmp;
			tmp = new QAsnAMSNVSList();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints contents of object type QAsnAMSNamingAttributesList to
	 * PrintStream.
	 * 
	 * @param os
	 *            : PrintStream.
	 * @param indent
	 *            : Number of blanks used for indent if any line.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			((QAsnAMSNVSList) e.nextElement()).print(os, (indent + 2));
			if (!e.hasMoreElements())
				os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type
	 * QAsnAMSNamingAttributesList.
	 * 
	 * @return A string representing QAsnAMSNamingAttributesList object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
