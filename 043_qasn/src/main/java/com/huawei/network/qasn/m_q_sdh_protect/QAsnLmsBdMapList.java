/*
 * Stores QAsnLmsBdMap records in a growable list and converts the whole list as one sequence-of,
 * with each record encoding itself between serializeSequenceOf and the matching finishedBy.
 * Decoding appends new records until the decoder reports the sequence done. print and toString
 * produce the indented SEQUENCE OF dump.
 */
package com.huawei.network.qasn.m_q_sdh_protect;

public class QAsnLmsBdMapList 
	extends java.util.Vector
	implements net.quarania.fstru.FStruct {

	public QAsnLmsBdMapList() {}
	
	public QAsnLmsBdMapList(final QAsnLmsBdMapList arg) {
		final java.util.Enumeration e = arg.elements();
		while(e.hasMoreElements()) {
			// Shallow copy: both lists hold the same QAsnLmsBdMap objects.
			addElement((QAsnLmsBdMap)((QAsnLmsBdMap)e.nextElement()));
		}
	}

	public void serialize(final net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		final int seq_of_nr = enc.serializeSequenceOf();
		final java.util.Enumeration e = elements();
		while(e.hasMoreElements()) {
			((QAsnLmsBdMap)((QAsnLmsBdMap)e.nextElement())).serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}

	public void deserialize(final net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException { 
		final int seq_of_nr = dec.deserializeSequenceOf();
		// Each element decodes into a new QAsnLmsBdMap; this list is not cleared first, so decoded
		// records follow any that are already present.
		while(!dec.finishedBy(seq_of_nr)) {
			QAsnLmsBdMap tmp = new QAsnLmsBdMap();
			tmp.deserialize(dec);
			addElement(tmp);
		}
	}
	
	public void print(final java.io.PrintStream os, final int indent) {
		boolean nonePrinted = true;
		
		os.println("{ -- SEQUENCE OF --");
		final java.util.Enumeration e = elements();
		while(e.hasMoreElements()) {
			if(!nonePrinted) os.println(',');
			nonePrinted = false;
			for(int ii=0;ii<indent+2;ii++) os.print(' ');
			((QAsnLmsBdMap)((QAsnLmsBdMap)e.nextElement())).print(os, indent+2);
			if(!e.hasMoreElements()) os.println();
		}
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(final java.io.PrintStream os) {
		print(os, 0);
	}
  
	public String toString() {
		final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		final java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
