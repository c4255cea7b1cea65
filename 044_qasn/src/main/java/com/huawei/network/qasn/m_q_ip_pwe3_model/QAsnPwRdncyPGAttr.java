/*
 * Models a redundancy protection group attribute record with two required integers and two
 * optional parts. The required integers are written and read as plain integers in a fixed order.
 * After them come poExAttrList under implicit tag (2, 0) and poCompOperMask under (2, 1). Each
 * optional part is written only when it is non-null, and read only when the decoder reports its
 * tag present. print and toString render the same fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/********************************************************************************
 * struct QAsnPwRdncyPGAttr 
 * { 
 * long          protectMode,
 * long          pgID,
 * QAsnNVSList   poExAttrList,--optional
 * INTEGER       poCompOperMask --optional
 * }
 ********************************************************************************/
public class QAsnPwRdncyPGAttr implements FStruct {
	public int protectMode;

	public int pgID;

	public QAsnNVSList poExAttrList;// =0

	public BigInteger poCompOperMask;// =1

	/**
	 * -1 marks the required integers as unset; deserialize overwrites them only when the decoded
	 * integer is non-null.
	 */
	public QAsnPwRdncyPGAttr() {
		protectMode = -1;
		pgID = -1;
		poExAttrList = null;
		poCompOperMask = null;

	}

	public QAsnPwRdncyPGAttr(QAsnPwRdncyPGAttr arg) {
		this.protectMode = arg.protectMode;
		this.pgID = arg.pgID;
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList((QAsnNVSList) arg.poExAttrList);
		// BigInteger is immutable, so sharing arg's instance is enough here, whereas the list part
		// is rebuilt through its own copy constructor.
		if (arg.poCompOperMask != null)
			this.poCompOperMask = arg.poCompOperMask;

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// An int widens to a BigInteger exactly; for example, the unset value -1 is encoded as the
		// integer -1.
		enc.serializeInteger(BigInteger.valueOf(protectMode));
		enc.serializeInteger(BigInteger.valueOf(pgID));

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		if (poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(poCompOperMask);
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// intValue keeps only the low 32 bits, so a decoded value beyond int range, such as 2^32 +
		// 5, becomes 5.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi)
			protectMode = bi.intValue();

		bi = dec.deserializeInteger();
		if (null != bi)
			pgID = bi.intValue();

		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		// The mask is a bare integer rather than an object with its own deserialize, so it is read
		// straight from the decoder once the implicit tag has been set.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poCompOperMask = dec.deserializeInteger();
		}

		dec.finishedBy(seq_nr);

	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("protectMode = ");
		os.print(protectMode);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("pgID = ");
		os.print(pgID);
		os.println(',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		// The mask is the last field, so it ends with a line break and no comma.
		if (poCompOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(poCompOperMask.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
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

}// class
