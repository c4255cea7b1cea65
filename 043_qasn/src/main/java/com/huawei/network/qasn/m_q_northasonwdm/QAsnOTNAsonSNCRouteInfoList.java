/*
 * Ordered list of SNC route entries on top of Vector. It is encoded as a sequence-of whose
 * elements are serialized in list order. Decoding appends freshly built entries until the decoder
 * reports the sequence finished. print and toString give an indented text form.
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
public class QAsnOTNAsonSNCRouteInfoList extends Vector implements FStruct {
		public QAsnOTNAsonSNCRouteInfoList() {
		}
		/**
		 * Shallow copy: the new list holds the same entry objects as arg.
		 */
		public QAsnOTNAsonSNCRouteInfoList(QAsnOTNAsonSNCRouteInfoList arg) {
			Enumeration e = arg.elements();
			while(e.hasMoreElements()) {
				addElement((QAsnOTNAsonSNCRouteInfo)e.nextElement());
			}
		}
		public void serialize(Encoder enc) throws FStruException {
			int seq_of_nr = enc.serializeSequenceOf();
			Enumeration e = elements();
			while (e.hasMoreElements()) {
				((QAsnOTNAsonSNCRouteInfo)e.nextElement()).serialize(enc);
			}
			enc.finishedBy(seq_of_nr);
		}
		public void deserialize(Decoder dec) throws FStruException {
			int seq_of_nr = dec.deserializeSequenceOf();
			while (!dec.finishedBy(seq_of_nr)) {
				QAsnOTNAsonSNCRouteInfo tmp = new QAsnOTNAsonSNCRouteInfo();
				tmp.deserialize(dec);
				addElement(tmp);
			}
		}
		/**
		 * At indent 0, two entries print as the header line, then two spaces plus entry one, a
		 * comma line, two spaces plus entry two, a newline and the brace. An empty list prints
		 * only the header and the brace.
		 */
		public void print(PrintStream os,int indent) {
			boolean nonePrinted = true;
			os.println("{ -- SEQUENCE OF --");
			Enumeration e = elements();
			while (e.hasMoreElements()) {
				if (!nonePrinted) os.println(',');
				nonePrinted=false;
			for(int ii = 0; ii < indent+2; ++ii)os.print(' ');
				((QAsnOTNAsonSNCRouteInfo)e.nextElement()).print(os,indent+2);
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
