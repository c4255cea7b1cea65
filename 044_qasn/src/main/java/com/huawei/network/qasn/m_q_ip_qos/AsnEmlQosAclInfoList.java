/*
 * Holds AsnEmlQosAclInfo entries in a raw Vector and maps them to an FStru SEQUENCE OF. Encoding
 * writes the entries in index order inside one serializeSequenceOf/finishedBy pair, decoding
 * builds a new entry for each element until finishedBy reports the end, and print lists them with
 * one more indent level than the list itself.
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

public class AsnEmlQosAclInfoList extends Vector implements FStruct {

	public AsnEmlQosAclInfoList() {
	}

	/**
	 * Copies references only, so changing an entry through either list is visible in both.
	 */
	public AsnEmlQosAclInfoList(AsnEmlQosAclInfoList arg) {
		for (Enumeration e = arg.elements(); e.hasMoreElements(); ) {
			addElement((AsnEmlQosAclInfo) e.nextElement());
		}
	}


	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			((AsnEmlQosAclInfo) e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Each pass builds a fresh AsnEmlQosAclInfo, so decoded entries never share state with
		// each other.
		while (! dec.finishedBy(seq_of_nr)) {
			AsnEmlQosAclInfo tmp = new AsnEmlQosAclInfo();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		// nonePrinted puts a comma only between entries, and the last entry is followed by a
		// newline instead of a comma.
		for (Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((AsnEmlQosAclInfo)e.nextElement()).print(os, indent + 2);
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
