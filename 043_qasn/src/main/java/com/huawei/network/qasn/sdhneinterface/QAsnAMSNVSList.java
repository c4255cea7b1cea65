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
 * QAsnAMSNVSList structure
 * 
 * <pre>
 * 
 *  QAsnAMSNVSList ::= SEQUENCE OF QAsnAMSNameAndStringValue; 
 * 
 * </pre>
 */
public class QAsnAMSNVSList extends Vector implements FStruct {
	// constructors

	/**
	 * Default constructor. Constructs an object of type QAsnAMSNVSList
	 */
	public QAsnAMSNVSList() {
	}

	/**
	 * Copy constructor. Constructs an object of type QAsnAMSNVSList and adds
	 * the elements of a given QAsnAMSNVSList object.
	 * 
	 * @param arg
	 *            : A QAsnAMSNVSList object, which elements are added to the
	 *            constructed object.
	 */
	public QAsnAMSNVSList(QAsnAMSNVSList arg) {
		// The name/value pairs are shared with the source list; their byte arrays are not copied.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnAMSNameAndStringValue) e.nextElement());
		}
	}

	// method section

	/**
	 * Serializes QAsnAMSNVSList object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be a QAsnAMSNameAndStringValue, or the cast throws
		// ClassCastException.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnAMSNameAndStringValue) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes QAsnAMSNVSList object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Decoded pairs are appended to the existing contents.
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until the decoder reports the end of the sequence; an empty sequence adds nothing.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnAMSNameAndStringValue tmp;
			tmp = new QAsnAMSNameAndStringValue();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints contents of object type QAsnAMSNVSList to PrintStream.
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
			// A comma goes between entries, and a newline follows only the last one.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			((QAsnAMSNameAndStringValue) e.nextElement()).print(os,
					(indent + 2));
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
	 * Returns a string representing object of type QAsnAMSNVSList.
	 * 
	 * @return A string representing QAsnAMSNVSList object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
