/*
 * Holds a request made of a device group name in raw bytes and a list of network element IDs, and
 * turns it into and out of an encoded sequence. serialize and deserialize handle the two fields in
 * the same order inside one sequence. The number returned when the sequence opens is passed to
 * finishedBy to close it. print renders a nested text form, and toString captures that form into a
 * string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_common.QAsnNEIDList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnQueryOccupiedLabelReq implements FStruct {
	public byte[] strDevGroupName;
	public QAsnNEIDList lstNeID;

	public QAsnQueryOccupiedLabelReq() {
		lstNeID = new QAsnNEIDList();
	}

	/**
	 * Deep-copies the source: the name bytes go into a new array and the ID list is rebuilt
	 * through its own copy constructor. The source's name must be non-null, because its length is
	 * read.
	 */
	public QAsnQueryOccupiedLabelReq(final QAsnQueryOccupiedLabelReq arg) {
		strDevGroupName = new byte[arg.strDevGroupName.length];
		System.arraycopy(arg.strDevGroupName, 0, strDevGroupName, 0,
				arg.strDevGroupName.length);
		lstNeID = new QAsnNEIDList(arg.lstNeID);
	}

	public void serialize(final Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();

		enc.serializeOctetString(strDevGroupName);
		lstNeID.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();

		strDevGroupName = dec.deserializeOctetString();
		lstNeID.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(final PrintStream os, final int indent) {
		os.println("{ -- SEQUENCE --");

		// strDevGroupName
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("strDevGroupName = ");
			os.print(FStruFormat.convertToString(strDevGroupName));
			os.println(',');
		}

		// lstNeID
		{
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("lstNeID = ");
			lstNeID.print(os, indent + 2);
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
