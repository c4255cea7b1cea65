package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Trail 标识列表.
 */
public class QAsnTrailFlagList extends java.util.Vector
		implements
      		FStruct {

	/** Public Constructor for QAsnTrailFlagList. */
	public QAsnTrailFlagList() {
		super();
	}

	/**
	 * Cloning Constructor for QAsnTrailFlagList.
	 *
	 * @param arg QAsnTrailFlagList
	 */
	public QAsnTrailFlagList(QAsnTrailFlagList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// The copy is shallow: the new list holds the same QAsnTrailFlag objects as arg, so
			// changing an element through either list shows in both.
			addElement((QAsnTrailFlag) e.nextElement());
		}
	}

	/**
	 * Write this QAsnTrailFlagList object as serialized data.
	 *
	 * @param enc the serializer
	 */
	public void serialize(Encoder enc) throws FStruException {
		// The sequence-of header must be opened before any element is written and closed by
		// finishedBy with the same number; an empty list still writes an empty sequence.
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			((QAsnTrailFlag) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Read a QAsnTrailFlagList object from serialized data.
	 *
	 * @param dec Decoder
	 *
	 * @throws FStruException Any kind of error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// Elements are read until the decoder reports the sequence opened above is finished, so an
		// empty sequence yields no elements and existing elements are kept, not replaced.
		while (!dec.finishedBy(seq_of_nr)) {
		
			QAsnTrailFlag tmp = new QAsnTrailFlag();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * Print this structure into string .
	 *
	 * @param os dest stream
	 *
	 * @see FStruct
	 */
	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			// A comma ends every element line except the last, which gets a plain newline instead.
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnTrailFlag) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/**
	 * Override of Object's toString(). Data is presented in a nicely
	 * formatted manner.
	 *
	 * @return formatted text containing Type specification and values.
	 */
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
