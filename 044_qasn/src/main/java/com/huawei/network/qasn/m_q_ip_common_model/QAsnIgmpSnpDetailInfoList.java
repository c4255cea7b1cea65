package com.huawei.network.qasn.m_q_ip_common_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * A Vector of QAsnIgmpSnpDetailInfo elements encoded as SEQUENCE OF. Any other element type causes
 * a ClassCastException in serialize or print.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class QAsnIgmpSnpDetailInfoList extends Vector implements FStruct {
	
	/**
	 * Constructor with no parameters. Just reserves memory
	 * for the structure components.
	 */
	public QAsnIgmpSnpDetailInfoList() {
	}
	
	
	/**
	 * Copy constructor for the structure.
	 */
	public QAsnIgmpSnpDetailInfoList(QAsnIgmpSnpDetailInfoList arg) {
		// Shallow copy: the same element objects are added, so changes to an element show in both
		// lists.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((QAsnIgmpSnpDetailInfo) ((QAsnIgmpSnpDetailInfo) e
				.nextElement()));
		}
	}
	
	
	/**
	 * Serializes the structure to an output stream encoder.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnIgmpSnpDetailInfo) e.nextElement()).serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}
	
	
	/**
	 * Reads the object state from an input stream decoder.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// Decodes elements until the SEQUENCE OF ends, so an empty encoding gives an empty list.
		// Elements are appended to any already present.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIgmpSnpDetailInfo tmp = new QAsnIgmpSnpDetailInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	
	
	/**
	 * Prints the object to a print stream. Indents each row with
	 * <code>indent</code> spaces.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		boolean nonePrinted = true;
		
		// Elements are separated by a comma and newline. Only the last element gets a bare
		// newline, and an empty list prints just the two brace lines.
		os.println("{ -- SEQUENCE OF --");
		
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			((QAsnIgmpSnpDetailInfo) e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements())
				os.println();
		}
		
		for (ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}
	
	
	/**
	 * Prints the object to a print stream without indents.
	 */
	public void print(PrintStream os) {
		print(os, 0);
	}
	
	
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
	
}
