/*
 * Holds a create request with two required lists, lstSncEline and lstSncRoute, and two optional
 * integers, poUserID and poInterfaceVer, and maps it to one encoded SEQUENCE and back. The
 * optional integers use null for absence and are written under implicit tags built from (2,0) and
 * (2,1). serialize and deserialize must keep the same field order and tags. print and toString
 * give an indented text view of the fields that are present.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncELineList;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncRouteList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateSncElineReq implements FStruct {
	public QAsnSncELineList lstSncEline;

	public QAsnSncRouteList lstSncRoute;

	public Integer poUserID;

	public Integer poInterfaceVer;

// Default constructor.
	public QAsnCreateSncElineReq() {
		this.lstSncEline = new QAsnSncELineList() ;
		this.lstSncRoute = new QAsnSncRouteList() ;
		this.poUserID = null;
		this.poInterfaceVer = null;
	}

	// Copy constructor.
	public QAsnCreateSncElineReq(final QAsnCreateSncElineReq type) {
		this.lstSncEline = new QAsnSncELineList(type.lstSncEline);
		this.lstSncRoute = new QAsnSncRouteList(type.lstSncRoute);
		// Integer is immutable, so the source reference is shared; a null source value leaves this
		// field null.
		if (type.poUserID != null)
			this.poUserID = type.poUserID;
		if (type.poInterfaceVer != null)
			this.poInterfaceVer = type.poInterfaceVer;
	}
	

	public void serialize(Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence(); 
		lstSncEline.serialize(enc);
		lstSncRoute.serialize(enc);
		// A null poUserID writes nothing, so the field is absent from the encoding rather than
		// encoded as zero.
		if (poUserID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
		 	enc.serializeInteger(BigInteger.valueOf(poUserID));
		}
		if (poInterfaceVer != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
		 	enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
		}

		enc.finishedBy(seq_nr);

	}

	

	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence(); 
		lstSncEline.deserialize(dec);
		lstSncRoute.deserialize(dec);
		// The field is set to 0 first so that a null result from deserializeInteger yields 0, not
		// null. intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) would decode as 5.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		 	poUserID = 0;
		 	dec.setNextImplicit(Decoder.buildTag(2,0));
		 	BigInteger bi = dec.deserializeInteger();
		 	if (null != bi) {
		 		poUserID = bi.intValue();
		 	}
		}
		if(!dec.isNextOptional(Decoder.buildTag(2,1))) {
		 	poInterfaceVer = 0;
		 	dec.setNextImplicit(Decoder.buildTag(2,1));
		 	BigInteger bi = dec.deserializeInteger();
		 	if (null != bi) {
		 		poInterfaceVer = bi.intValue();
		 	}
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
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstSncRoute = ");
		lstSncRoute.print(os, indent+2);
		os.println(',');

		if (poUserID != null) {
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poUserID = ");
			os.print(poUserID.toString());
			os.println(',');
		}

		if (poInterfaceVer != null) {
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poInterfaceVer = ");
			os.print(poInterfaceVer.toString());
			os.println();
		}

		for (ii = 0; ii < indent ; ii++) os.print(' ');
		os.print('}');
	}

	 

	public void print(PrintStream os) {
		print(os, 0);
	}

	

	/**
	 * Runs print(os, 0) into an in-memory buffer and turns the bytes into a String with the
	 * platform default charset.
	 */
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
