package com.huawei.network.qasn.sdhneinterface;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * QAsnAMSResourceList definition.
 * 
 */
public class QAsnAMSResourceList extends java.util.Vector implements FStruct {
	// constructor
	public QAsnAMSResourceList() {
		super();
	}

	// copy constructor
	public QAsnAMSResourceList(QAsnAMSResourceList arg) {
		super();
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			// Each element is itself a QAsnAMSNVSList, and the copy shares those inner lists with
			// the source.
			addElement((QAsnAMSNVSList) e.nextElement());
		}
	}

	/**
	 * Methods
	 */

	/* Try to serialize */
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();

		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnAMSNVSList) e.nextElement()).serialize(enc);
		}

		enc.finishedBy(seq_of_nr);
	}

	/* Try to deserialize */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();

		// Each entry decodes as a nested SEQUENCE OF, and the loop appends until the outer end
		// marker, keeping any existing entries.
		while (dec.finishedBy(seq_of_nr) == false) {
			QAsnAMSNVSList tmp;
			tmp = new QAsnAMSNVSList();

			tmp.deserialize(dec);

			addElement(tmp);
		}
	}

	/* Dumps this FStruct object */
	public void print(java.io.PrintStream os, int indent) {
		boolean none_printed = true;

		os.println("{ -- SEQUENCE OF --");

		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			// add the ',' only after the first element
			if (none_printed == false) {
				os.println(',');
			}
			none_printed = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnAMSNVSList) e.nextElement()).print(os, indent + 2);

			// A newline is emitted only after the last inner list, so the closing brace of the
			// outer list starts a new line.
			if (e.hasMoreElements() == false) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	/* Dumps this FStruct object without indentation */
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	/* return the dump of this FStruct object in a string */
	@Override
	public String toString() {
		// print out the structure to a byte array output stream
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}

} /* end of QAsnAMSResourceList */
