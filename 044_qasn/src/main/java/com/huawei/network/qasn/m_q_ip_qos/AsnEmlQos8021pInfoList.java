/*
 * Holds AsnEmlQos8021pInfo elements in a raw Vector and maps them to an FStru SEQUENCE OF.
 * serialize writes each element in index order between serializeSequenceOf and finishedBy;
 * deserialize appends newly decoded elements until finishedBy reports the end; print lists them as
 * indented text.
 */
package com.huawei.network.qasn.m_q_ip_qos;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class AsnEmlQos8021pInfoList extends Vector implements FStruct {

	public AsnEmlQos8021pInfoList() {
	}

	/**
	 * Adds the same element objects that arg holds, so the two lists share their elements but not
	 * the Vector itself.
	 */
	public AsnEmlQos8021pInfoList(AsnEmlQos8021pInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			addElement((AsnEmlQos8021pInfo) e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((AsnEmlQos8021pInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// finishedBy is the loop test, so an empty sequence adds nothing; decoded entries are
		// appended after any elements already present.
		while (! dec.finishedBy(seq_of_nr)) {
			AsnEmlQos8021pInfo tmp = new AsnEmlQos8021pInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	/**
	 * With two elements the output is the header line, the first element, a comma and newline, the
	 * second element, a newline, then indent spaces and a closing brace; an empty list prints only
	 * the header and the brace.
	 */
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnEmlQos8021pInfo)e.nextElement()).print(os, indent + 2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
		return baos.toString();
	}

}
