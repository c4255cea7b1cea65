/*
 * Holds the run status of one object: a key, an overall status code and an optional list of
 * sub-object statuses. It converts them to and from an encoded SEQUENCE. The status is kept as an
 * int but encoded as an integer through BigInteger. The sub-object list is written only when
 * non-null, under an implicit tag built from (2, 0), and on decoding it is created only when that
 * tag comes next.
 */
package com.huawei.network.qasn.m_q_ipbase;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnObjRunStatus implements FStruct {
	public QAsnUniResID objKey = new QAsnUniResID();
	/**
	 * -1 remains when a decoded integer comes back null, and it is what a new object prints and
	 * encodes before the status is set.
	 */
	public int totalStatus = -1;
	public QAsnSubObjRunStatusList poSubObjList = null;

	public QAsnObjRunStatus() {
	}
	
	/**
	 * The key and the sub-object list go through their own copy constructors, and a null list in
	 * arg stays null here.
	 */
	public QAsnObjRunStatus(QAsnObjRunStatus arg) {
		objKey = new QAsnUniResID(arg.objKey);
		totalStatus = arg.totalStatus;
		if (arg.poSubObjList != null)
			poSubObjList = new QAsnSubObjRunStatusList(arg.poSubObjList);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		this.objKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.totalStatus));
		if (poSubObjList != null) {
			enc.setNextImplicit(
					Encoder.buildTag(2, 0));
			poSubObjList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		this.objKey.deserialize(dec);
		
		// intValue keeps only the low 32 bits, so a decoded value outside int range wraps; for
		// example 2^32 + 5 becomes 5.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.totalStatus = bi.intValue();
		}

		if (!dec.isNextOptional(
				Decoder.buildTag(2, 0))) {
			// A fresh list is made before decoding, so decoded elements go onto a new list and not
			// onto one left from an earlier decode.
			this.poSubObjList = new QAsnSubObjRunStatusList();
			dec.setNextImplicit(
					Decoder.buildTag(2, 0));
			this.poSubObjList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("objKey = ");
		this.objKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("totalStatus = ");
		os.print(this.totalStatus);
		os.println(',');
		if (poSubObjList != null) {
			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("poSubObjList = ");
			this.poSubObjList.print(os, indent + 2);
			os.println();
		}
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
