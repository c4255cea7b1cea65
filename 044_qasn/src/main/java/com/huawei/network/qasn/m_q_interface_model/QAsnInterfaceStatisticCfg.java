/*
 * Holds one interface statistics configuration record and converts it to and from the fstru
 * encoding as a SEQUENCE. The record has three mandatory parts in fixed order (portIndex,
 * operResult, vlanID), followed by up to three optional parts, each marked by its own implicit
 * tag. serialize and deserialize must visit the fields in the same order with the same tags. print
 * renders the same structure as indented text, and toString captures that text.
 */
package com.huawei.network.qasn.m_q_interface_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnSingleReturn;
import com.huawei.network.qasn.m_q_common.QAsnStrList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnInterfaceStatisticCfg implements FStruct {

	/**
	 * The nested parts start as empty objects so that deserialize can fill them in place; vlanID
	 * stays null until it is set or decoded.
	 */
	public QAsnUniResID portIndex = new QAsnUniResID();
	public QAsnSingleReturn operResult = new QAsnSingleReturn();
	public byte[] vlanID;

	/**
	 * Optional parts: null means absent, so serialize omits them and print skips them.
	 */
	public QAsnStrList polstQinQVlanID = null;
	public QAsnNVSList poExAttrList = null;
	public Integer poOperMask = null;

	public QAsnInterfaceStatisticCfg() {
	}

	/**
	 * Deep copy. Nested parts are cloned through their own copy constructors, and the vlanID bytes
	 * are copied, so arg.vlanID must be non-null. The Integer is immutable, so it can be shared.
	 */
	public QAsnInterfaceStatisticCfg(QAsnInterfaceStatisticCfg arg) {
		portIndex = new QAsnUniResID(arg.portIndex);
		operResult = new QAsnSingleReturn(arg.operResult);

		vlanID = new byte[arg.vlanID.length];
		System.arraycopy(arg.vlanID, 0, vlanID, 0, arg.vlanID.length);

		if (arg.polstQinQVlanID != null) {
			this.polstQinQVlanID = new QAsnStrList(arg.polstQinQVlanID);
		}
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poOperMask != null) {
			this.poOperMask = arg.poOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException {

		// The returned number identifies the open sequence and must be handed to finishedBy to
		// close it.
		int seq_nr = enc.serializeSequence();

		portIndex.serialize(enc);

		operResult.serialize(enc);

		enc.serializeOctetString(vlanID);

		// Each optional field is written only when it is non-null, behind implicit tag 0, 1 or 2
		// in field order; deserialize tests the same numbers.
		if (polstQinQVlanID != null) {
			enc.setNextImplicit(Encoder.buildTag(
					2, 0));
			polstQinQVlanID.serialize(enc);
		}

		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(
					2, 1));
			poExAttrList.serialize(enc);
		}

		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(
					2, 2));
			enc.serializeInteger(BigInteger.valueOf(poOperMask));
		}

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		portIndex.deserialize(dec);

		operResult.deserialize(dec);

		vlanID = dec.deserializeOctetString();

		// A part is decoded only when isNextOptional reports false for its tag; otherwise the
		// field keeps its current value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				0))) {
			polstQinQVlanID = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2,
					0));
			polstQinQVlanID.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2,
				1))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,
					1));
			poExAttrList.deserialize(dec);
		}

		if (!dec.isNextOptional(Decoder.buildTag(2,
				2))) {

			// Set first so that a null from deserializeInteger still leaves the mask present as 0.
			// intValue keeps only the low 32 bits, so 4294967301 (2^32 + 5) becomes 5.
			poOperMask = new Integer(0);

			dec.setNextImplicit(Decoder.buildTag(2,
					2));
			BigInteger poOperMaskValue = dec.deserializeInteger();
			if (null != poOperMaskValue) {
				poOperMask = poOperMaskValue.intValue();
			}
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields go on their own lines at indent + 2, and nested values get indent + 2 as well. The
	 * closing brace has no newline, so the caller can append a comma.
	 */
	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("portIndex = ");
		portIndex.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("operResult = ");
		operResult.print(os, indent + 2);
		os.println(',');

		for (int ii = 0; ii < indent + 2; ii += 1)
			os.print(' ');
		os.print("vlanID = ");
		os.print(FStruFormat.convertToString(vlanID));

		os.println(',');

		if (this.polstQinQVlanID != null) {
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			os.print("polstQinQVlanID = ");
			this.polstQinQVlanID.print(os, indent + 2);

			os.println(',');
		}

		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);

			os.println(',');
		}

		if (this.poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii += 1)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());

			os.println();
		}

		for (int ii = 0; ii < indent; ii += 1)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Closing the PrintStream flushes it before the bytes become a String in the platform default
	 * charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
