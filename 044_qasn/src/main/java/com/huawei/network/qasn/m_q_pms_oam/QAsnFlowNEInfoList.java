package com.huawei.network.qasn.m_q_pms_oam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Raw Vector whose elements are expected to be QAsnFlowNEInfo; any other type fails with
 * ClassCastException on serialize or print.
 */
public class QAsnFlowNEInfoList extends Vector implements FStruct {
	// Construct an empty instance.
    public QAsnFlowNEInfoList() {
		super();
	}

	// Construct an instance from another instance.
    public QAsnFlowNEInfoList(QAsnFlowNEInfoList arg) {
		super();
		Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			addElement((QAsnFlowNEInfo) e.nextElement());
		}
	}

	// Encode a struct onto stream.
    public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnFlowNEInfo) e.nextElement()).serialize(enc);
        }
		enc.finishedBy(seq_of_nr);
	}

	// Decode a struct from stream.
    public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnFlowNEInfo tmp = new QAsnFlowNEInfo();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}

	// Print a struct to an output stream.
    public void print(PrintStream os, final int indent) {
		// Prints a comma between elements and a newline only after the last; an empty list prints
		// just the braces.
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");

		final Enumeration e = elements();
		while (e.hasMoreElements()) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;

			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnFlowNEInfo) e.nextElement()).print(os, indent + 2);

			if (!e.hasMoreElements()) {
				os.println();
			}
		}

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');

	}

	// Print a struct to an output stream.
    public void print(PrintStream os) {
        print(os, 0);
    }

	// Convert message instance to human readable form.
	// Return the converted message.
    @Override
    public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);

		print(ps);

        ps.close();
        return baos.toString();
    }
}
