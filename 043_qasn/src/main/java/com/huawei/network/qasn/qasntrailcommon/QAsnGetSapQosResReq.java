/*
 * Represents a request with an int user ID, a list of resource IDs and an int resource type,
 * written and read as one sequence in exactly that order. The int fields cross the wire as
 * BigInteger, while lstSapKey encodes and decodes itself. print lists all three fields two spaces
 * further in than the caller's indent, and toString returns that text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSapQosResReq
implements FStruct {

	public int iUserID = -1;
	/**
	 * Not null by default; deserialize decodes into this existing instance.
	 */
	public QAsnUniResIDList lstSapKey = new QAsnUniResIDList();
	public int iResType = -1;

	public QAsnGetSapQosResReq() {
	}

	public QAsnGetSapQosResReq(QAsnGetSapQosResReq arg) {
		this.iUserID = arg.iUserID;
		// Deep-copies the list through its copy constructor, so the two requests do not share it.
		this.lstSapKey = new QAsnUniResIDList ( arg.lstSapKey );
		this.iResType = arg.iResType;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.iUserID));
		this.lstSapKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.iResType));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A null from the decoder leaves the field at its current value, which is -1 on a new
		// object.
		BigInteger bi = dec.deserializeInteger();
		if ( null != bi )
			this.iUserID = bi.intValue();
		this.lstSapKey.deserialize(dec);
		bi = dec.deserializeInteger();
		if ( null != bi )
			this.iResType = bi.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("iUserID = ");
		os.print(this.iUserID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("lstSapKey = ");
		this.lstSapKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("iResType = ");
		os.print(this.iResType);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
