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
 * A Vector of QAsnIgmpSnpMulCastPort elements encoded as SEQUENCE OF. Any other element type
 * causes a ClassCastException when encoding or printing.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class QAsnIgmpSnpMulCastPortList extends Vector implements FStruct {
	
	/**
	 * Constructor with no parameters. Just reserves memory
	 * for the structure components.
	 */
	public QAsnIgmpSnpMulCastPortList() {
	}
	
	
	/**
	 * Copy constructor for the structure.
	 */
	public QAsnIgmpSnpMulCastPortList(QAsnIgmpSnpMulCastPortList arg) {
		// Shallow copy: the element objects are shared with arg, not cloned.
		for (Enumeration e = arg.elements(); e.hasMoreElements();) {
			this.addElement((QAsnIgmpSnpMulCastPort) ((QAsnIgmpSnpMulCastPort) e
				.nextElement()));
		}
	}
	
	
	/**
	 * Serializes the structure to an output stream encoder.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			((QAsnIgmpSnpMulCastPort) e.nextElement()).serialize(enc);
		}
		
		enc.finishedBy(seq_of_nr);
	}
	
	
	/**
	 * Reads the object state from an input stream decoder.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		
		// finishedBy both checks for the end and closes the SEQUENCE OF. An empty list decodes to
		// no elements, and new elements are appended after any existing ones.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnIgmpSnpMulCastPort tmp = new QAsnIgmpSnpMulCastPort();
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
		
		os.println("{ -- SEQUENCE OF --");
		
		// The comma goes before every element except the first, so no trailing comma follows the
		// last one.
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (!nonePrinted)
				os.println(',');
			nonePrinted = false;
			for (ii = 0; ii < (indent + 2); ++ii)
				os.print(' ');
			((QAsnIgmpSnpMulCastPort) e.nextElement()).print(os, indent + 2);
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
