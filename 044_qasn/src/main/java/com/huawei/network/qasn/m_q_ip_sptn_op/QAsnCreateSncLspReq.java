/*
 * Holds a create request made of an octet-string tunnel id strTnlUUID, an oSwitch structure, the
 * required lstSncLsp and lstSncRoute lists and two optional integers, and converts it to and from
 * one encoded SEQUENCE. Each nested structure encodes itself into the same Encoder, so the outer
 * sequence brackets all of them between serializeSequence and finishedBy. The optional integers
 * are null when absent and carry implicit tags built from (2,0) and (2,1). print and toString
 * render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncLspList;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncRouteList;
import com.huawei.network.qasn.m_q_ip_sptn_model.QAsnSncSwitch;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCreateSncLspReq implements FStruct {
	public byte[] strTnlUUID;

	public QAsnSncSwitch oSwitch;

	public QAsnSncLspList lstSncLsp;

	public QAsnSncRouteList lstSncRoute;

	public Integer poUserID;

	public Integer poInterfaceVer;

// Default constructor.
	public QAsnCreateSncLspReq() {
		this.oSwitch = new QAsnSncSwitch() ;
		this.lstSncLsp = new QAsnSncLspList() ;
		this.lstSncRoute = new QAsnSncRouteList() ;
		this.poUserID = null;
		this.poInterfaceVer = null;

	}

	// Copy constructor.
	public QAsnCreateSncLspReq(final QAsnCreateSncLspReq type) {
		// The tunnel id bytes are copied into a fresh array; the source strTnlUUID must be
		// non-null, or this line throws NullPointerException.
		this.strTnlUUID = new byte[type.strTnlUUID.length];
		System.arraycopy(type.strTnlUUID, 0, this.strTnlUUID, 0, type.strTnlUUID.length);

		this.oSwitch = new QAsnSncSwitch(type.oSwitch);
		this.lstSncLsp = new QAsnSncLspList(type.lstSncLsp);
		this.lstSncRoute = new QAsnSncRouteList(type.lstSncRoute);
		if (type.poUserID != null)
			this.poUserID = type.poUserID;
		if (type.poInterfaceVer != null)
			this.poInterfaceVer = type.poInterfaceVer;
	}
	

	public void serialize(Encoder enc)
		throws FStruException {

		// Field order here is the wire order; deserialize reads strTnlUUID, oSwitch, lstSncLsp and
		// lstSncRoute in exactly this sequence before it checks for the optional tags.
		int seq_nr = enc.serializeSequence(); 
		enc.serializeOctetString(strTnlUUID); 
		oSwitch.serialize(enc);
		lstSncLsp.serialize(enc);
		lstSncRoute.serialize(enc);
		if (poUserID != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
		 	enc.serializeInteger(BigInteger.valueOf(poUserID));
		}
		// poInterfaceVer can be written without poUserID, because each optional integer has its
		// own tag.
		if (poInterfaceVer != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
		 	enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
		}

		enc.finishedBy(seq_nr);

	}

	

	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence(); 
		strTnlUUID = dec.deserializeOctetString();
		oSwitch.deserialize(dec);
		lstSncLsp.deserialize(dec);
		lstSncRoute.deserialize(dec);
		// Presetting 0 means a null integer from the decoder leaves 0 in the field; a present
		// value outside the int range is cut to its low 32 bits by intValue.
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

	

	/**
	 * Each field line is printed at indent+2, so at indent 0 the field lines start with two spaces
	 * and the closing brace with none. The nested print calls receive the deeper indent for their
	 * own lines.
	 */
	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("strTnlUUID = ");
		os.print(FStruFormat.convertToString(strTnlUUID));
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("oSwitch = ");
		oSwitch.print(os, indent+2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("lstSncLsp = ");
		lstSncLsp.print(os, indent+2);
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
