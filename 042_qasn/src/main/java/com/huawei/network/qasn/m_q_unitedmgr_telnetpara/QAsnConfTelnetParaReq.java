/*
 * Holds a request made of a BigInteger user ID, a list of device IDs and a template name as raw
 * bytes, and converts it to and from the fstru wire form as one sequence. serialize and
 * deserialize walk the three fields in the same order, so the decoder reads back exactly what the
 * encoder wrote. print renders the same fields as indented text, and toString captures that text
 * as a String.
 */
package com.huawei.network.qasn.m_q_unitedmgr_telnetpara;

import com.huawei.network.qasn.m_q_common.QAsnIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnConfTelnetParaReq implements FStruct {

	public BigInteger iUserID;
	public QAsnIntList lstDevID = new QAsnIntList();
	public byte[] strTemplateName;

	public QAsnConfTelnetParaReq() {
	}

	/**
	 * Copies the template bytes into a new array and builds a new QAsnIntList from arg's list, but
	 * shares the BigInteger reference, which is immutable; a null strTemplateName in arg throws
	 * NullPointerException.
	 */
	public QAsnConfTelnetParaReq(QAsnConfTelnetParaReq arg) {
		iUserID = arg.iUserID;
		lstDevID = new QAsnIntList(arg.lstDevID);
		strTemplateName = new byte[arg.strTemplateName.length];
		System.arraycopy(arg.strTemplateName, 0, strTemplateName, 0,
				arg.strTemplateName.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		// The number returned here marks this sequence and is passed back to finishedBy once all
		// three fields are written.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		lstDevID.serialize(enc);
		enc.serializeOctetString(strTemplateName);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		lstDevID.deserialize(dec);
		strTemplateName = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;

		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID.toString());
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print(("lstDevID = "));
		lstDevID.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("strTemplateName = ");
		os.print((FStruFormat.convertToString(strTemplateName)));
		os.println();

		for (ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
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
