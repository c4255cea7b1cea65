/*
 * Carries one record of an optional error result, a ring key, a path list, optional extra
 * attributes and an optional mask, and converts it to and from the fstru encoding and to indented
 * text. serialize and deserialize visit the fields in one fixed order and mark each optional field
 * with its own implicit tag. Nested types do their own encoding, copying and printing.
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

public class QAsnSPRingPathInfo implements FStruct{

	/**
	 *
	 * @see QAsnErrInfo
	 * @see QAsnUniResID
	 * @see QAsnSPRingPathBaseList
	 * @see QAsnNVSList
	 */

	public QAsnErrInfo poResult = null;
	public QAsnUniResID ringKey = new QAsnUniResID();
	public QAsnSPRingPathBaseList pathList = new QAsnSPRingPathBaseList();
	public QAsnNVSList poExAttrList = null;
	public Integer poCompOperMask = null;


	public QAsnSPRingPathInfo() {}

	/**
	 * Each nested object is rebuilt through its type's copy constructor, so arg and its ringKey
	 * and pathList must be non-null. The Integer mask is shared, which is harmless because Integer
	 * is immutable.
	 */
	public QAsnSPRingPathInfo(QAsnSPRingPathInfo arg) {
		if (arg.poResult != null) {
			this.poResult = new QAsnErrInfo(arg.poResult);
		}
		this.ringKey = new QAsnUniResID(arg.ringKey);
		this.pathList = new QAsnSPRingPathBaseList(arg.pathList);
		if (arg.poExAttrList != null) {
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poCompOperMask != null) {
			this.poCompOperMask = arg.poCompOperMask;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		if (this.poResult != null) {
			// The optional fields use implicit tags 0, 1 and 2, which must match the tags
			// deserialize tests, or present values are misread.
			enc.setNextImplicit(Encoder.buildTag(2, 0x0));
			this.poResult.serialize(enc);
		}
		this.ringKey.serialize(enc);
		this.pathList.serialize(enc);
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0x1));
			this.poExAttrList.serialize(enc);
		}
		if (this.poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0x2));
			enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads the fields in exactly the order serialize writes them. An optional field that is
	 * absent from the input keeps its current value rather than becoming null.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x0))) {
			this.poResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 0x0));
			this.poResult.deserialize(dec);
		}
		this.ringKey.deserialize(dec);
		this.pathList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x1))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0x1));
			this.poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 0x2))) {
			// The mask starts at 0, so a null result from deserializeInteger leaves it at 0.
			// intValue keeps only the low 32 bits, so 2^32 + 5 becomes 5.
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0x2));
			BigInteger maskValue = dec.deserializeInteger();
			if (null != maskValue) {
				this.poCompOperMask = maskValue.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each present field goes on its own line at indent + 2. The closing '}' gets no newline, so
	 * an enclosing print can append its comma.
	 */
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
		os.print("pathList = ");
		this.pathList.print(os, indent+2);
		os.println(',');
		if (this.poExAttrList != null) {
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (this.poCompOperMask != null) {
			for (int ii = 0;  ii < indent+2;  ii++) {
				os.print(' ');
			}
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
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
