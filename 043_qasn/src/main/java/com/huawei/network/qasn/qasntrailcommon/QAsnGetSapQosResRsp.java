/*
 * Models a response carrying a list of resource info entries, an int resource type and an
 * error-return object, encoded as one sequence in that order and decoded in the same order. Both
 * object fields are built at construction, so deserialize fills them in place, and the copy
 * constructor deep-copies each through its own copy constructor. print renders the three fields
 * with commas between them, and toString returns that text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSapQosResRsp
implements FStruct {

	public QAsnResInfoList lstQosResInfo = new QAsnResInfoList();
	public int iResType = -1;
	public QAsnErrInfoReturn oReturn = new QAsnErrInfoReturn();

	public QAsnGetSapQosResRsp() {
	}

	public QAsnGetSapQosResRsp(QAsnGetSapQosResRsp arg) {
		this.lstQosResInfo = new QAsnResInfoList ( arg.lstQosResInfo );
		this.iResType = arg.iResType;
		this.oReturn = new QAsnErrInfoReturn ( arg.oReturn );
	}

	public void serialize(Encoder enc)
			throws FStruException {
		// The number from serializeSequence goes back to finishedBy after the last field, so every
		// field written in between belongs to this sequence.
		int seq_nr = enc.serializeSequence();
		this.lstQosResInfo.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.iResType));
		this.oReturn.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.lstQosResInfo.deserialize(dec);
		// Keeps iResType at -1 when no integer is decoded.
		BigInteger bi = dec.deserializeInteger();
		if ( null != bi )
			this.iResType = bi.intValue();
		this.oReturn.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("lstQosResInfo = ");
		this.lstQosResInfo.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("iResType = ");
		os.print(this.iResType);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("oReturn = ");
		this.oReturn.print(os, indent + 2);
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
