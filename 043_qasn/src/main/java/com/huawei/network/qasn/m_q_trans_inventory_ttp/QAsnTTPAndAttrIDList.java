/*
 * Holds an ordered list of QAsnTTPAndAttrID elements and carries it to and from an Encoder or
 * Decoder as a SEQUENCE OF. serialize opens a container, writes each element in list order, then
 * closes the container with the same handle. deserialize appends decoded elements until the
 * decoder reports the container is done. print and toString render the same list as an indented
 * text block.
 */
package com.huawei.network.qasn.m_q_trans_inventory_ttp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTTPAndAttrIDList extends Vector implements FStruct {

	public QAsnTTPAndAttrIDList() {
		super();
	}

	/**
	 * Only the element references are copied, so both lists then share the same QAsnTTPAndAttrID
	 * objects. An element of any other type makes the cast throw ClassCastException.
	 */
	public QAsnTTPAndAttrIDList(QAsnTTPAndAttrIDList init_arg) {
		this();

		for (Enumeration e$ = init_arg.elements(); e$.hasMoreElements();) {
			addElement((QAsnTTPAndAttrID) ((QAsnTTPAndAttrID) e$
					.nextElement()));
		}
	}

	public void serialize(Encoder enc)
			throws FStruException {
		// The handle returned here names the open container, and it must go back to finishedBy
		// only after every element has been written.
		int seq_of_nr = enc.serializeSequenceOf();

		for (Enumeration e$ = elements(); e$.hasMoreElements();) {
			((QAsnTTPAndAttrID) (QAsnTTPAndAttrID) e$.nextElement())
					.serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		// Decoded elements are added after whatever the list already holds, because the list is
		// not cleared first.
		int seq_of_nr = dec.deserializeSequenceOf();

		while (!dec.finishedBy(seq_of_nr)) {
			QAsnTTPAndAttrID tmp = new QAsnTTPAndAttrID();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean none_printed = true;
		os.println("{ -- SEQUENCE OF --");

		for (Enumeration e$ = elements(); e$.hasMoreElements();) {
			// The separator goes before each element except the first. With indent 0 and elements
			// A and B, the output lines are "{ -- SEQUENCE OF --", "  A,", "  B" and "}".
			if (!none_printed) {
				os.println(',');
			}
			none_printed = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}

			((QAsnTTPAndAttrID) (QAsnTTPAndAttrID) e$.nextElement()).print(os,
					indent + 2);

			if (!e$.hasMoreElements()) {
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		// No newline follows the brace, so an enclosing print can add its own comma or line end.
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a printable representation
	 * 
	 * @return printable string
	 */
	public String toString() {
		// dump to byte array stream and convert to string
		// no system resources to close here.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

} // com.huawei.network.qasn.m_q_trans_inventory_ttp.QAsnTTPAndAttrIDList
