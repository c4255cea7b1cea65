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
 * QAsnAMSIdlePortAndTSList structure
 * 
 * <pre>
 * 
 *  QAsnAMSIdlePortAndTSList ::= SEQUENCE OF QAsnAMSIdlePortAndTS; 
 * 
 * </pre>
 */
public class QAsnAMSIdlePortAndTSList extends Vector implements FStruct {
	// constructors

	/**
	 * Default constructor. Constructs an object of type
	 * QAsnAMSIdlePortAndTSList
	 */
	public QAsnAMSIdlePortAndTSList() {
	}

	/**
	 * Copy constructor. Constructs an object of type QAsnAMSIdlePortAndTSList
	 * and adds the elements of a given QAsnAMSIdlePortAndTSList object.
	 * 
	 * @param arg
	 *            : A QAsnAMSIdlePortAndTSList object, which elements are added
	 *            to the constructed object.
	 */
	public QAsnAMSIdlePortAndTSList(QAsnAMSIdlePortAndTSList arg) {
		// Elements are shared with the source list, not cloned.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnAMSIdlePortAndTS) e.nextElement());
		}
	}

	// method section

	/**
	 * Serializes QAsnAMSIdlePortAndTSList object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be a QAsnAMSIdlePortAndTS, or the cast throws ClassCastException.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnAMSIdlePortAndTS) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes QAsnAMSIdlePortAndTSList object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Decoded entries are appended after any elements already present.
		int seq_of_nr = dec.deserializeSequenceOf();
		// Stops when the decoder reports the end of the sequence; an empty sequence yields no
		// elements.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnAMSIdlePortAndTS tmp;
			tmp = new QAsnAMSIdlePortAndTS();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints contents of object type QAsnAMSIdlePortAndTSList to PrintStream.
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
			// Each element except the first is preceded by a comma and line break.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			((QAsnAMSIdlePortAndTS) e.nextElement()).print(os, (indent + 2));
			if (!e.hasMoreElements())
				os.println();
		}
		// The closing brace is indented to the caller's level, while elements are indented two
		// spaces further.
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type QAsnAMSIdlePortAndTSList.
	 * 
	 * @return A string representing QAsnAMSIdlePortAndTSList object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
