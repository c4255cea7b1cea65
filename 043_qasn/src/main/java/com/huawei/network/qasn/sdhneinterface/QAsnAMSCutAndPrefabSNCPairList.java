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
 * QAsnAMSCutAndPrefabSNCPairList structure
 * 
 * <pre>
 * 
 *  QAsnAMSCutAndPrefabSNCPairList ::= SEQUENCE OF QAsnAMSCutAndPrefabSNCPair; 
 * 
 * </pre>
 */
public class QAsnAMSCutAndPrefabSNCPairList extends Vector implements FStruct {
	// constructors

	/**
	 * Default constructor. Constructs an object of type
	 * QAsnAMSCutAndPrefabSNCPairList
	 */
	public QAsnAMSCutAndPrefabSNCPairList() {
	}

	/**
	 * Copy constructor. Constructs an object of type
	 * QAsnAMSCutAndPrefabSNCPairList and adds the elements of a given
	 * QAsnAMSCutAndPrefabSNCPairList object.
	 * 
	 * @param arg
	 *            : A QAsnAMSCutAndPrefabSNCPairList object, which elements are
	 *            added to the constructed object.
	 */
	public QAsnAMSCutAndPrefabSNCPairList(QAsnAMSCutAndPrefabSNCPairList arg) {
		// Elements are shared with the source list, not copied, so a change to one pair shows up
		// in both lists.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			addElement((QAsnAMSCutAndPrefabSNCPair) e.nextElement());
		}
	}

	// method section

	/**
	 * Serializes QAsnAMSCutAndPrefabSNCPairList object.
	 * 
	 * @param enc
	 *            : Encoder object.
	 * @throws FStruException
	 *             If any serialization error occurs.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		// Every element must be a QAsnAMSCutAndPrefabSNCPair; any other type added through the
		// Vector API causes a ClassCastException.
		for (Enumeration e = elements(); e.hasMoreElements();) {
			((QAsnAMSCutAndPrefabSNCPair) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Deserializes QAsnAMSCutAndPrefabSNCPairList object.
	 * 
	 * @param dec
	 *            : Decoder object.
	 * @throws FStruException
	 *             If any deserialization error occurs.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		// Entries are appended to the current contents, so deserializing into a non-empty list
		// keeps the old elements.
		int seq_of_nr = dec.deserializeSequenceOf();
		// Loops until the decoder reports the end of the sequence; zero encoded elements leave the
		// list unchanged.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnAMSCutAndPrefabSNCPair tmp;
			tmp = new QAsnAMSCutAndPrefabSNCPair();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Prints contents of object type QAsnAMSCutAndPrefabSNCPairList to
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
			// Separators go between elements only; the last element is followed by a newline
			// instead of a comma.
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (int ii = 0; ii < (indent + 2); ii++)
				os.print(' ');
			((QAsnAMSCutAndPrefabSNCPair) e.nextElement()).print(os,
					(indent + 2));
			if (!e.hasMoreElements())
				os.println();
		}
		// When the list is empty, the closing brace follows the header line directly.
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a string representing object of type
	 * QAsnAMSCutAndPrefabSNCPairList.
	 * 
	 * @return A string representing QAsnAMSCutAndPrefabSNCPairList object.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
