/*
 * Holds a request with a list of resource IDs, a query type and a user ID, and converts it to and
 * from an encoded sequence in that field order. print and toString render it as indented text. The
 * copy constructor builds a separate list through the list's own copy constructor.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnQueryOptPowerReq implements FStruct {
	public QAsnUniResIDList infList;
	public int queryType;
	public int iUserID;

	/**
	 * queryType and iUserID start at -1 and keep that value after deserialize if the decoder
	 * returns null for them.
	 */
	public QAsnQueryOptPowerReq() {
		infList = new QAsnUniResIDList();
		queryType = -1;
		iUserID = -1;
	}

	public QAsnQueryOptPowerReq(final QAsnQueryOptPowerReq arg) {
		infList = new QAsnUniResIDList(arg.infList);
		queryType = arg.queryType;
		iUserID = arg.iUserID;
	}

	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		infList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(queryType));
		enc.serializeInteger(BigInteger.valueOf(iUserID));

		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in the order serialize wrote them. intValue keeps only the low 32 bits, so
	 * a decoded 2^32 + 5 becomes 5.
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		infList.deserialize(dec);
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			queryType = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			iUserID = bi.intValue();

		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");

		// infList
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("infList = ");
			infList.print(os, indent + 2);
			os.println(',');
		}

		// queryType
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("queryType = ");
			os.print(queryType);
			os.println(',');
		}

		// iUserID
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("iUserID = ");
			os.print(iUserID);
			os.println();
		}

		// The closing brace goes at the caller's indent with no newline, so indent 2 puts the
		// field lines at 4 spaces and the brace at 2.
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(final PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
