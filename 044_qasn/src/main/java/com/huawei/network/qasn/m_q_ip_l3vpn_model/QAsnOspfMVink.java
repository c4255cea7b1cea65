/*
 * Defines a record made of a byte-string identifier and an integer, followed by two optional
 * fields, and encodes it as an fstru sequence. The mandatory fields come first; the attribute list
 * uses context tag 0 and the integer mask uses tag 1, each written only when non-null. deserialize
 * reads the same order back, and print and toString render the record as indented text.
 */
package com.huawei.network.qasn.m_q_ip_l3vpn_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOspfMVink implements FStruct {
	/**
	 * Must be non-null before the copy constructor runs, since it reads its length to duplicate
	 * it.
	 */
	public byte[] vinkNbID;
	/**
	 * The -1 default stays when the decoder returns no integer for this field.
	 */
	public int instanceID = -1;
	public QAsnNVSList poExAttrList = null;
	/**
	 * Optional, null means absent; it is encoded as an integer under context tag 1.
	 */
	public Integer poCompOperMask = null;

	public QAsnOspfMVink() {
	}

	/**
	 * Duplicates the byte array, copies the attribute list through its own copy constructor, and
	 * shares the immutable Integer; null optional fields stay null.
	 */
	public QAsnOspfMVink(QAsnOspfMVink arg) {
		vinkNbID = new byte[arg.vinkNbID.length];
		System.arraycopy(arg.vinkNbID, 0, vinkNbID, 0, arg.vinkNbID.length);
		instanceID = arg.instanceID;
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poCompOperMask != null) {
			poCompOperMask = arg.poCompOperMask;
		}
	}

	/**
	 * The two optional fields must stay in tag order, 0 then 1, because deserialize checks for
	 * them in that order.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(vinkNbID);
		enc.serializeInteger(BigInteger.valueOf(instanceID));
		if (poExAttrList != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		if (poCompOperMask != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poCompOperMask.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		vinkNbID = dec.deserializeOctetString();
		// For example, an encoded 3 sets instanceID to 3, while a null result keeps -1 on a fresh
		// object.
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			instanceID = bi.intValue();
		}
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		// Presetting 0 means that a present tag whose integer decodes to null leaves
		// poCompOperMask at 0 rather than null.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			poCompOperMask = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				poCompOperMask = bi1.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * poExAttrList ends with a comma and poCompOperMask with a plain newline, so if only the
	 * attribute list is present, its line still carries a trailing comma.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("vinkNbID = ");
		os.print(FStruFormat.convertToString(vinkNbID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("instanceID = ");
		os.print(instanceID);
		os.println(',');
		if (poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent + 2);
			os.println(',');
		}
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
		print(os, 0);
	}

	/**
	 * Builds the string by printing with indent 0 into an in-memory buffer and decoding it with
	 * the platform default charset.
	 */
	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
