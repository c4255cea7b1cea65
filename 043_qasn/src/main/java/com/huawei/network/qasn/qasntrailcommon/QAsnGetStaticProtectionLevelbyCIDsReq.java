/*
 * Encodes and decodes a request holding a list and an int flag as one sequence, the list first and
 * then bestEffort. The copy constructor deep-copies the list and copies the int, and print and
 * toString show both fields as indented text.
 */
package com.huawei.network.qasn.qasntrailcommon;

import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnGetStaticProtectionLevelbyCIDsReq
implements FStruct {

	public QAsnTinyIntList cIDList = new QAsnTinyIntList();
	/**
	 * Holds -1 until set or decoded; a null decoded integer leaves it unchanged.
	 */
	public int bestEffort = -1;

	public QAsnGetStaticProtectionLevelbyCIDsReq() {
	}

	public QAsnGetStaticProtectionLevelbyCIDsReq(QAsnGetStaticProtectionLevelbyCIDsReq arg) {
		this.cIDList = new QAsnTinyIntList ( arg.cIDList );
		this.bestEffort = arg.bestEffort;
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.cIDList.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.bestEffort));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// Decodes into the list created at field initialisation, and must come before bestEffort
		// to match the order that serialize writes.
		this.cIDList.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if ( null != bi )
			this.bestEffort = bi.intValue();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("cIDList = ");
		// Nested values are printed with indent + 2, so their closing brace lines up under this
		// field's name.
		this.cIDList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ++ii)
			os.print(' ');
		os.print("bestEffort = ");
		os.print(this.bestEffort);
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
