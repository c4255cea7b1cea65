/*
 * Holds an optional error result, a ring key, two integer switch fields and optional extra
 * attributes, and converts them to and from the fstru encoding and to indented text. serialize and
 * deserialize share one field order. The optional fields carry implicit tags 0 and 1, while
 * switchType and switchDirection are plain untagged integers.
 */
package com.huawei.network.qasn.m_q_ip_spring_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSPRingSwitch implements FStruct{

	/**
	 *
	 * @see QAsnErrInfo
	 * @see QAsnUniResID
	 * @see QAsnNVSList
	 */

	public QAsnErrInfo poResult = null;
	public QAsnUniResID ringKey = new QAsnUniResID();
	/**
	 * Both ints start at -1, and deserialize leaves them unchanged when the decoder yields null,
	 * so -1 persists on a fresh instance.
	 */
	public int switchType = -1;
	public int switchDirection = -1;
	public QAsnNVSList poExAttrList = null;


	public QAsnSPRingSwitch() {}

	/**
	 * Nested objects come from their copy constructors and the two ints are copied by value, so
	 * arg and its ringKey must be non-null.
	 */
	public QAsnSPRingSwitch(QAsnSPRingSwitch arg) {
		if (arg.poResult != null) {
			this.poResult = new QAsnErrInfo(arg.poResult);
		}
		this.ringKey = new QAsnUniResID(arg.ringKey);
		this.switchType = arg.switchType;
		this.switchDirection = arg.switchDirection;
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (this.poResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0x0));
			this.poResult.serialize(enc);
		}
		this.ringKey.serialize(enc);
		// Both ints are always written, -1 included. They must stay in this order because
		// deserialize reads type before direction.
		enc.serializeInteger(BigInteger.valueOf(this.switchType));
		enc.serializeInteger(BigInteger.valueOf(this.switchDirection));
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0x1));
			this.poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x0))) {
			this.poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0x0));
			this.poResult.deserialize(dec);
		}
		this.ringKey.deserialize(dec);
		// intValue keeps only the low 32 bits, so an encoded 2^32 + 7 decodes as 7.
		BigInteger typeValue = dec.deserializeInteger();
		if (null != typeValue) {
			this.switchType = typeValue.intValue();
		}
		BigInteger directionValue = dec.deserializeInteger();
		if (null != directionValue) {
			this.switchDirection = directionValue.intValue();
		}
		// An absent poExAttrList leaves the field as it was rather than resetting it to null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x1))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0x1));
			this.poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		if (this.poResult != null) {
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			os.print("poResult = ");
			this.poResult.print(os, indent+2);
			os.println(',');
		}
		for (int ii = 0;  ii < indent+2;  ii++) {
			os.print(' ');
		}
		os.print("ringKey = ");
		this.ringKey.print(os, indent+2);
		os.println(',');
		for (int ii = 0;  ii < indent+2;  ii++) {
			os.print(' ');
		}
		os.print("switchType = ");
		os.print(this.switchType);
		os.println(',');
		for (int ii = 0;  ii < indent+2;  ii++) {
			os.print(' ');
		}
		os.print("switchDirection = ");
		os.print(this.switchDirection);
		os.println(',');
		// poExAttrList, when present, is the one field line that ends without a comma. The closing
		// '}' is printed with no newline, leaving the line ending to the caller.
		if (this.poExAttrList != null) {
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent+2);
			os.println();
		}
		for (int ii = 0;  ii < indent;  ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

};
