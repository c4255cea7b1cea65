/*
 * Holds a report made of a required lstSncEline list and an optional lstSncRoute list, encodes or
 * decodes them as one SEQUENCE, and prints them as indented text. A null lstSncRoute expresses
 * absence. serialize then omits it and print skips it, and deserialize builds one only when the
 * decoder reports the tagged element.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncELineList;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncRouteList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnAddSncElineRpt implements FStruct {
	public QAsnSncELineList lstSncEline;

	public QAsnSncRouteList lstSncRoute;

// Default constructor.
	public QAsnAddSncElineRpt() {
		this.lstSncEline = new QAsnSncELineList() ;
		// Null marks the route list as absent, so serialize writes no element for it.
		this.lstSncRoute = null;
	}

	// Copy constructor.
	public QAsnAddSncElineRpt(final QAsnAddSncElineRpt type) {
		this.lstSncEline = new QAsnSncELineList(type.lstSncEline);
		if (type.lstSncRoute != null)
			this.lstSncRoute = new QAsnSncRouteList(type.lstSncRoute);
	}
	

	public void serialize(Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence(); 
		lstSncEline.serialize(enc);
		if (lstSncRoute != null) {
		 	// The implicit tag built from (2,0) must match the one deserialize checks for, or the
		 	// decoder will not recognise the route list.
		 	enc.setNextImplicit(Encoder.buildTag(2,0));
		 	lstSncRoute.serialize(enc);
		}

		enc.finishedBy(seq_nr);

	}

	

	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence(); 
		lstSncEline.deserialize(dec);
		// When the element is not reported, lstSncRoute keeps its current value, which is null on
		// a freshly built instance.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		 	lstSncRoute = new QAsnSncRouteList();
		 	dec.setNextImplicit(Decoder.buildTag(2,0));
		 	lstSncRoute.deserialize(dec);
		}
		dec.finishedBy(seq_nr);

	}

	

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstSncEline = ");
		lstSncEline.print(os, indent+2);
		os.println(',');

		if (lstSncRoute != null) {
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("lstSncRoute = ");
			lstSncRoute.print(os, indent+2);
			os.println();
		}

		for (ii = 0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	 

	public void print(PrintStream os) {
		print(os, 0);
	}

	

	public String toString() {
		ByteArrayOutputStream baos;
		PrintStream ps;

		baos = new ByteArrayOutputStream();
		ps = new PrintStream(baos);

		print(ps);
		ps.close();
		return baos.toString();
	}
}
