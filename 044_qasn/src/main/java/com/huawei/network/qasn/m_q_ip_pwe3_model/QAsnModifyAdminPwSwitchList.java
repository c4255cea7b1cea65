/*
 * Ordered list of QAsnModifyAdminPwSwitch records, encoded as a SEQUENCE OF in which each element
 * encodes itself in list order. deserialize appends decoded records to whatever the list already
 * holds. print lays the records out one per entry, separated by commas.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyAdminPwSwitchList extends Vector implements FStruct {
	
	public QAsnModifyAdminPwSwitchList() {
	}
	/**
	 * Copies only the list: the new list holds the same element objects as arg, so a change to an
	 * element through one list shows in the other.
	 */
	public QAsnModifyAdminPwSwitchList(QAsnModifyAdminPwSwitchList arg) {
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			this.addElement((QAsnModifyAdminPwSwitch)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			((QAsnModifyAdminPwSwitch)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads records until finishedBy reports the end of the SEQUENCE OF. If it is already true
		// on the first check, nothing is added.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnModifyAdminPwSwitch tmp = new QAsnModifyAdminPwSwitch();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		Enumeration e = elements();
		int ii;
		
		while(e.hasMoreElements()) {
			// A comma goes before every element except the first, and a newline follows only the
			// last. An empty list therefore prints just the header line and the closing brace.
			if(!nonePrinted) {
				os.println(',');
			} else {
				nonePrinted = false;
			}
			
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnModifyAdminPwSwitch)e.nextElement()).print(os, indent + 2);
			if(!e.hasMoreElements()) {
				os.println();
			}
		}
		for(ii = 0; ii < indent; ii++) {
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
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
