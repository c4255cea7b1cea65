/*
 * Holds a response made of a result object and a big-integer domain ID, encoded as one sequence
 * with the result first and the ID second. deserialize reads them in that same order, and print
 * and toString render them as indented text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetSNCDomainInfoRsp
implements FStruct {

	/**
	 * Created up front so deserialize can decode into it directly without a null check.
	 */
	public QAsnSingleReturn result = new QAsnSingleReturn();
	public BigInteger domainID;

	public QAsnGetSNCDomainInfoRsp() {
	}

	public QAsnGetSNCDomainInfoRsp(QAsnGetSNCDomainInfoRsp arg) {
		this.result = new QAsnSingleReturn ( arg.result );
		// BigInteger values are immutable, so sharing the reference with arg still gives an
		// independent copy.
		this.domainID = arg.domainID;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.result.serialize(enc);
		enc.serializeInteger(this.domainID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.result.deserialize(dec);
		this.domainID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("result = ");
		this.result.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("domainID = ");
		// toString is called on domainID, so domainID must be set before printing.
		os.print(this.domainID.toString());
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
