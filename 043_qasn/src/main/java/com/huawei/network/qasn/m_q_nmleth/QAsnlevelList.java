package com.huawei.network.qasn.m_q_nmleth;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 级别列表.
 */
public class QAsnlevelList extends java.util.Vector
		implements
      		FStruct {

	/** Public Constructor for QAsnlevelList. */
	public QAsnlevelList() {
		super();
	}

	/**
	 * Cloning Constructor for QAsnlevelList.
	 *
	 * @param arg QAsnlevelList
	 */
	public QAsnlevelList(QAsnlevelList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Integer is immutable, so this shallow copy still gives an independent list.
			addElement((Integer) e.nextElement());
		}
	}

	/**
	 * Write this QAsnlevelList object as serialized data.
	 *
	 * @param enc the serializer
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
		
			// Each element is unboxed and widened to BigInteger for encoding; a null element fails
			// here with an exception.
			enc.serializeInteger(BigInteger.valueOf(
				((Integer) e.nextElement()).intValue()));
		}
		enc.finishedBy(seq_of_nr);
	}

	/**
	 * Read a QAsnlevelList object from serialized data.
	 *
	 * @param dec Decoder
	 *
	 * @throws FStruException Any kind of error
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		
		while (!dec.finishedBy(seq_of_nr)) {
		
			// An element the decoder returns as null is stored as -1 rather than skipped, so the
			// list length always matches the encoded count.
			Integer tmp = new Integer(-1);
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				tmp = bi.intValue();
			}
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
		// With no elements the output is the header line followed directly by the closing brace.
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = this.elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print(((Integer) e.nextElement()).toString());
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
