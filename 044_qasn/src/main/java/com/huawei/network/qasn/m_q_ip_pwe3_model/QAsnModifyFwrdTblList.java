/*
 * Ordered list of QAsnModifyFwrdTbl records, encoded as a SEQUENCE OF in which each record encodes
 * itself in list order. The copy constructor, decoding and text layout follow
 * QAsnModifyAdminPwSwitchList.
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

public class QAsnModifyFwrdTblList extends Vector implements FStruct {
	
	public QAsnModifyFwrdTblList() {
	}
	/**
	 * Shallow copy: the elements are shared with arg, not cloned. An element of another type in
	 * arg makes the cast throw.
	 */
	public QAsnModifyFwrdTblList(QAsnModifyFwrdTblList arg) {
		Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			this.addElement((QAsnModifyFwrdTbl)e.nextElement());
		}
	}
	
	public void serialize(Encoder enc) throws FStruException {
		// Elements are written in list order between the open call and finishedBy. An empty list
		// still produces an empty SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();
		Enumeration e = elements();
		while(e.hasMoreElements()) {
			((QAsnModifyFwrdTbl)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	
	public void deserialize(Decoder dec) throws FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Decoded records are appended, so deserializing into a non-empty list keeps the old
		// elements ahead of the new ones.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnModifyFwrdTbl tmp = new QAsnModifyFwrdTbl();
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
			// A comma goes before each element after the first, and a newline follows only the
			// last.
			if(!nonePrinted) {
				os.println(',');
			} else {
				nonePrinted = false;
			}
			
			for(ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			((QAsnModifyFwrdTbl)e.nextElement()).print(os, indent + 2);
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
