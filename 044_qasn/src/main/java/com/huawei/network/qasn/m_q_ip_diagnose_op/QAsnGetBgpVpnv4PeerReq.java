/*
 * Builds a request made of a user number, an NE identifier list, an optional integer and a query
 * number, and encodes it as one sequence. The optional integer sits between the list and
 * querySymbol. It is written with an implicit tag only when it is non-null, and it is read only
 * after the decoder's check for that tag, so the mandatory fields around it keep their positions.
 * userID and querySymbol default to -1 and change on decode only when a value is returned.
 */
package com.huawei.network.qasn.m_q_ip_diagnose_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetBgpVpnv4PeerReq implements FStruct {

	public int userID;

	public QAsnNEIDList neIDList;

	/**
	 * null marks the value as absent, and it is then skipped in serialize and print.
	 */
	public Integer poBestEffort;

	public int querySymbol;



	public QAsnGetBgpVpnv4PeerReq() {
		super();
		userID = (int) -1;
		neIDList = new QAsnNEIDList();
		poBestEffort = null;
		querySymbol = (int) -1;

	}



	/**
	 * The optional Integer is shared rather than copied, which is enough since Integer is
	 * immutable. A null on arg leaves it null here.
	 */
	public QAsnGetBgpVpnv4PeerReq(QAsnGetBgpVpnv4PeerReq arg) {
		super();
		this.userID = arg.userID;
		neIDList = new QAsnNEIDList(arg.neIDList);
		if (null != arg.poBestEffort) {
			this.poBestEffort = arg.poBestEffort;

		}

		this.querySymbol = arg.querySymbol;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.userID));
		this.neIDList.serialize(enc);
			// The tag from buildTag(2, 0) must equal the one checked in deserialize at the same
			// position, between neIDList and querySymbol.
			if (null != this.poBestEffort) {
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				enc.serializeInteger(BigInteger.valueOf(this.poBestEffort));
			}
		enc.serializeInteger(BigInteger.valueOf(this.querySymbol));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger userIDValue = dec.deserializeInteger();
		if (null != userIDValue) {
			this.userID = userIDValue.intValue();
		}

		this.neIDList.deserialize(dec);
		// When isNextOptional returns true, nothing is read and poBestEffort keeps its prior
		// value. If the value is read but decodes to null, it becomes 0.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {

			this.poBestEffort = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger poBestEffortValue = dec.deserializeInteger();
			if (null != poBestEffortValue) {
				this.poBestEffort = poBestEffortValue.intValue();
			}
		}
		// querySymbol is read whether or not the optional value was present, because it is
		// mandatory.
		BigInteger querySymbolValue = dec.deserializeInteger();
		if (null != querySymbolValue) {
			this.querySymbol = querySymbolValue.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = "); //$NON-NLS-1$
		os.print(this.userID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neIDList = "); //$NON-NLS-1$
		this.neIDList.print(os, indent + 2);
		os.println(',');
		if (null != this.poBestEffort) {
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poBestEffort = "); //$NON-NLS-1$
			os.print(this.poBestEffort.toString());
			// This line ends with a comma because querySymbol is always printed after it.
			os.println(',');
		}
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("querySymbol = "); //$NON-NLS-1$
		os.print(this.querySymbol);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
