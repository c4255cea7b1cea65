/*
 * Keeps QAsnSubmapTab elements in a Vector and encodes them as a SEQUENCE OF. It writes each
 * element in iteration order, and it decodes elements until the decoder reports the sequence
 * finished. print lists the elements inside braces, and toString returns that text.
 */
package com.huawei.network.qasn.m_q_inventory_nm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSubmapTabList extends Vector implements FStruct {
	public QAsnSubmapTabList() {
		//empty body
	}

	/**
	 * Adds the same element references as from, not copies, so both lists share their
	 * QAsnSubmapTab objects. An element that is not a QAsnSubmapTab throws ClassCastException.
	 */
	public QAsnSubmapTabList(QAsnSubmapTabList from) {
		Enumeration iter = from.elements();
		while (iter.hasMoreElements()) {
			addElement((QAsnSubmapTab) iter.nextElement());
		}
	}

	public void serialize(Encoder encoder) throws FStruException {
		int enc_seq_NR0 = encoder.serializeSequenceOf();
		Enumeration iter = elements();
		while (iter.hasMoreElements()) {
			((QAsnSubmapTab) iter.nextElement()).serialize(encoder);
		}
		encoder.finishedBy(enc_seq_NR0);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		int dec_seq_NR0 = decoder.deserializeSequenceOf();
		// Decoded elements are appended after any already in the list, since the list is not
		// cleared first; an empty SEQUENCE OF adds nothing.
		while (!decoder.finishedBy(dec_seq_NR0)) {
			QAsnSubmapTab elem = new QAsnSubmapTab();
			elem.deserialize(decoder);
			addElement(elem);
		}
	}

	public void print(PrintStream outStream, int prefix) {
		boolean printComma0 = true;
		outStream.println("{ -- SEQUENCE OF --");
		Enumeration iter = elements();
		while (iter.hasMoreElements()) {
			// A comma line comes before every element but the first, and the last element is
			// followed by a bare newline. An empty list prints only the header line and "}".
			if (!printComma0) {
				outStream.println(',');
			}
			printComma0 = false;
			for (int i = 0; i < prefix + 2; i++) {
				outStream.print(' ');
			}
			((QAsnSubmapTab) iter.nextElement()).print(outStream, prefix + 2);
			if (!iter.hasMoreElements()) {
				outStream.println();
			}
		}
		for (int i = 0; i < prefix; i++) {
			outStream.print(' ');
		}
		outStream.print('}');
	}

	public void print(PrintStream outStream) {
		print(outStream, 0);
	}

	public String toString() {
		ByteArrayOutputStream str_stream = new ByteArrayOutputStream();
		PrintStream str_out = new PrintStream(str_stream);
		print(str_out);
		str_out.close();
		return str_stream.toString();
	}
}
