/*
 * Holds a delete request made of a required lstSncEline string list and an optional poInterfaceVer
 * integer, encoded and decoded as one SEQUENCE and printed as indented text. Here poInterfaceVer
 * uses the implicit tag built from (2,0), not (2,1) as in the create requests.
 */
package com.huawei.network.qasn.m_q_ip_sptn_op;

import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnDeleteSncElineReq implements FStruct {
	public QAsnStrList lstSncEline;

	public Integer poInterfaceVer;

// Default constructor.
	public QAsnDeleteSncElineReq() {
		this.lstSncEline = new QAsnStrList() ;
		this.poInterfaceVer = null;
	}

	// Copy constructor.
	public QAsnDeleteSncElineReq(final QAsnDeleteSncElineReq type) {
		this.lstSncEline = new QAsnStrList(type.lstSncEline);
		if (type.poInterfaceVer != null)
			this.poInterfaceVer = type.poInterfaceVer;
	}
	

	public void serialize(Encoder enc)
		throws FStruException {

		int seq_nr = enc.serializeSequence(); 
		lstSncEline.serialize(enc);
		// A null poInterfaceVer writes no element; any set value, zero included, is written.
		if (poInterfaceVer != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
		 	enc.serializeInteger(BigInteger.valueOf(poInterfaceVer));
		}

		enc.finishedBy(seq_nr);

	}

	

	public void deserialize(Decoder dec)
		throws FStruException {

		int seq_nr = dec.deserializeSequence(); 
		lstSncEline.deserialize(dec);
		// If the tagged element is present but deserializeInteger returns null, poInterfaceVer
		// ends as 0; otherwise it takes the low 32 bits of the decoded value.
		if(!dec.isNextOptional(Decoder.buildTag(2,0))) {
		 	poInterfaceVer = 0;
		 	dec.setNextImplicit(Decoder.buildTag(2,0));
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

		if (poInterfaceVer != null) {
			for (ii = 0; ii < indent + 2; ii++) os.print(' ');
			os.print("poInterfaceVer = ");
			os.print(poInterfaceVer.toString());
			os.println();
		}

		// The closing brace is indented by the caller's indent, which lines it up with the line
		// where the caller printed the field name.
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
