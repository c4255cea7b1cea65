/*
 * Holds a request with a user ID, a best-effort integer and a list of port resource IDs, and
 * converts it to and from an encoded sequence in that order. iBestEffort is a plain int that is
 * always encoded and defaults to -1.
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

public class QAsnQueryPortQosReq implements FStruct {
	public int iUserID;
	public int iBestEffort;
	public QAsnUniResIDList lstPortList;

	public QAsnQueryPortQosReq() {
		iUserID = -1;
		iBestEffort = -1;
		lstPortList = new QAsnUniResIDList();
	}

	/**
	 * Copies the two integers and builds a new port list from the source's through its copy
	 * constructor, so the source list must be non-null.
	 */
	public QAsnQueryPortQosReq(final QAsnQueryPortQosReq arg) {
		iUserID = arg.iUserID;
		iBestEffort = arg.iBestEffort;
		lstPortList = new QAsnUniResIDList(arg.lstPortList);
	}

	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(iUserID));
		enc.serializeInteger(BigInteger.valueOf(iBestEffort));
		lstPortList.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	/**
	 * The order must match serialize: two integers, then the list. An integer that decodes to null
	 * leaves its field at its current value.
	 */
	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi)
			iUserID = bi.intValue();
		bi = dec.deserializeInteger();
		if (null != bi)
			iBestEffort = bi.intValue();
		lstPortList.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field line gets indent + 2 spaces and ends with a comma, except the last. The nested
	 * list is passed indent + 2 so that its content sits one level deeper.
	 */
	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");

		// iUserID
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("iUserID = ");
			os.print(iUserID);
			os.println(',');
		}

		// iBestEffort
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("iBestEffort = ");
			os.print(iBestEffort);
			os.println(',');
		}

		// lstPortList
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("lstPortList = ");
			lstPortList.print(os, indent + 2);
			os.println();
		}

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
