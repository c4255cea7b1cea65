/*
 * Ordered list of route-all-info entries, built on Vector. It encodes as a sequence-of with each
 * element serialized in list order. It decodes by appending new elements until the decoder reports
 * the sequence finished. print lists the elements inside braces, one per line.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@SuppressWarnings("unlikely-arg-type")
public class QAsnOTNAsonSNCRouteAllInfoList extends Vector implements FStruct {
		public QAsnOTNAsonSNCRouteAllInfoList() {
		}
		/**
		 * Copies element references only, so both lists share the same entry objects.
		 */
		public QAsnOTNAsonSNCRouteAllInfoList(QAsnOTNAsonSNCRouteAllInfoList arg) {
			Enumeration e = arg.elements();
			while(e.hasMoreElements()) {
				addElement((QAsnOTNAsonSNCRouteAllInfo)e.nextElement());
			}
		}
		public void serialize(Encoder enc) throws FStruException {
			int seq_of_nr = enc.serializeSequenceOf();
			Enumeration e = elements();
			while (e.hasMoreElements()) {
				((QAsnOTNAsonSNCRouteAllInfo)e.nextElement()).serialize(enc);
			}
			enc.finishedBy(seq_of_nr);
		}
		public void deserialize(Decoder dec) throws FStruException {
			int seq_of_nr = dec.deserializeSequenceOf();
			// finishedBy is the loop test here. Entries are appended to whatever the list already
			// holds, so decoding into a non-empty list mixes old and new entries.
			while (!dec.finishedBy(seq_of_nr)) {
				QAsnOTNAsonSNCRouteAllInfo tmp = new QAsnOTNAsonSNCRouteAllInfo();
				tmp.deserialize(dec);
				addElement(tmp);
			}
		}
		public void print(PrintStream os,int indent) {
			boolean nonePrinted = true;
			os.println("{ -- SEQUENCE OF --");
			Enumeration e = elements();
			while (e.hasMoreElements()) {
				if (!nonePrinted) os.println(',');
				nonePrinted=false;
			for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				((QAsnOTNAsonSNCRouteAllInfo)e.nextElement()).print(os,indent+2);
				if (!e.hasMoreElements()) { os.println(); }
			}
			for(int ii = 0; ii < indent; ++ii)os.print(' ');
			os.print('}');
		}
		public void print(PrintStream os){
			print(os,0);
		}
		@Override
		public String toString() {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			print(ps);
			ps.close();
			return baos.toString();
		}
	}
