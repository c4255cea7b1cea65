/*
 * Keeps an ordered, growable list of QAsnPortContainFB elements and moves it through the fstru
 * Encoder and Decoder as one SEQUENCE OF block, with a text dump for debugging. serialize and
 * deserialize each open the block with a call that returns a sequence number and close it with
 * finishedBy on that same number. toString captures print's output.
 */
package com.huawei.network.qasn.m_q_inventory_innerportinfo;

public class QAsnPortContainFBList extends java.util.Vector implements net.quarania.fstru.FStruct {

	public QAsnPortContainFBList() {
	}
	
	/**
	 * The new list holds the same QAsnPortContainFB instances as arg, not copies of them.
	 */
	public QAsnPortContainFBList(QAsnPortContainFBList arg) {
		java.util.Enumeration e = arg.elements();
		while (e.hasMoreElements()) {
			this.addElement((QAsnPortContainFB)e.nextElement());
		}
	}
	
	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_of_nr = enc.serializeSequenceOf();
		java.util.Enumeration e = elements();
		while (e.hasMoreElements()) {
			((QAsnPortContainFB)e.nextElement()).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_of_nr = dec.deserializeSequenceOf();
		// Items are added after whatever the list already holds, and finishedBy decides when the
		// block has no more elements.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnPortContainFB tmp = new QAsnPortContainFB();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}

	public void print(java.io.PrintStream os, int indent) {
		boolean nonePrinted = true;
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = elements(); e.hasMoreElements(); ) {
			if (!nonePrinted) {
				os.println(',');
			}
			nonePrinted = false;
			for (int ii=0; ii<indent+2; ii++) {
				os.print(' ');
			}
			((QAsnPortContainFB)e.nextElement()).print(os, indent+2);
			if (!e.hasMoreElements()) {
				os.println();
			}
		}
		for (int ii=0; ii<indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		// Closing the PrintStream flushes it into baos, and the bytes become a String in the
		// platform default charset.
		ps.close();
		return baos.toString();
	}

};
