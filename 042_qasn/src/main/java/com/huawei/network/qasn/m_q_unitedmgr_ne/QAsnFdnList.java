/*
 * Holds an ordered list of byte arrays, encoded as a sequence-of octet strings. serialize writes
 * each array in list order between serializeSequenceOf and finishedBy. deserialize appends each
 * octet string it reads until the decoder reports that the sequence has ended. print shows each
 * array through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnFdnList extends Vector implements FStruct
{

	public QAsnFdnList() {}
	/**
	 * The arrays are added by reference and are not copied, so writing into one of them changes it
	 * in arg as well.
	 */
	public QAsnFdnList(QAsnFdnList arg) {
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((byte[])((byte[])e.nextElement()));
		}
	}

	public void serialize(Encoder enc) throws FStruException {
					int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			enc.serializeOctetString((byte[])((byte[])e.nextElement()));
		}
 enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// New entries go after any entries the list already holds, so reuse an instance only if
		// those entries should be kept.
		while (!dec.finishedBy(seq_of_nr)) {
			byte[] tmp = dec.deserializeOctetString();
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
			// The array is not printed as raw bytes; its text comes from
			// FStruFormat.convertToString.
			os.print(FStruFormat.convertToString((byte[])e.nextElement()));
			if (!e.hasMoreElements()) os.println();
		}
		for (int ii = 0; ii < indent; ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}
}
