/*
 * Holds a create request with a required lstSncTunnel list, a required lstSncRoute list and the
 * optional integers poUserID and poInterfaceVer, and encodes or decodes it as one SEQUENCE. The
 * two lists are always present; the integers are written only when non-null, under implicit tags
 * built from (2,0) and (2,1), and deserialize expects the same order and tags. print and toString
 * produce an indented text form.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncRouteList;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncTunnelList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnCreateSncTunnelReq implements FStruct {
	public QAsnSncTunnelList lstSncTunnel;

	public QAsnSncRouteList lstSncRoute;

	public Integer poUserID;

	public Integer poInterfaceVer;

// Default constructor.
	public QAsnCreateSncTunnelReq() {
		this.lstSncTunnel = new QAsnSncTunnelList() ;
		this.lstSncRoute = new QAsnSncRouteList() ;
		this.poUserID = null;
		this.poInterfaceVer = null;
	}

	// Copy constructor.
	public QAsnCreateSncTunnelReq(final QAsnCreateSncTunnelReq type) {
		this.lstSncTunnel = new QAsnSncTunnelList(type.lstSncTunnel);
		this.lstSncRoute = new QAsnSncRouteList(type.lstSncRoute);
		// Integer values are immutable, so the reference is shared; a null in the source leaves
		// this field null.
		if (type.poUserID != null)
			this.poUserID = type.poUserID;
		if (type.poInterfaceVer != null)
			this.poInterfaceVer = type.poInterfaceVer;
	}
	

	public void serialize(Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence(); 
		lstSncTunnel.serialize(enc);
		lstSncRoute.serialize(enc);
		// Skipping a null poUserID makes it absent in the encoding; 0 is still written, because
		// only null means absent.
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
		lstSncTunnel.deserialize(dec);
		lstSncRoute.deserialize(dec);
		// Before decoding, the field is set to 0 so a null from deserializeInteger yields 0.
		// intValue truncates larger values to 32 bits, for example 2^32 + 7 becomes 7.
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
		os.print("lstSncTunnel = ");
		lstSncTunnel.print(os, indent+2);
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
	 * Captures print(os, 0) in a byte buffer; closing the PrintStream flushes it before the bytes
	 * are turned into a String.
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
