/*
 * Holds a measurement outcome of two mandatory integers, result and iEndType, and six optional
 * parts: a string list, a reason byte string, an integer poIsFinish, two result-info lists and an
 * attribute list. It is encoded as one sequence: the two integers first, then each non-null
 * optional field under implicit tag 0 through 5 in declaration order. deserialize mirrors that
 * order exactly. A null optional field is absent everywhere: serialize skips it, print omits it
 * and the copy constructor leaves it null.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnStrList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnOAMMeasureStatistic
		implements FStruct
{

	public int result;

	public int iEndType;

	public QAsnStrList polstMeasureResult;

	public byte [] poReason;

	public Integer poIsFinish;

	public QAsnEthDmResultInfoList polstDmResult;

	public QAsnEthLmResultInfoList polstLmResult;

	public QAsnNVSList poExAttrList;

	public QAsnOAMMeasureStatistic() {
		// Both integers start at -1 and every optional field at null, so a fresh instance encodes
		// as just the two integers.
		this.result = -1;
		this.iEndType = -1;
		this.polstMeasureResult = null;
		this.poReason = null;
		this.poIsFinish = null;
		this.polstDmResult = null;
		this.polstLmResult = null;
		this.poExAttrList = null;
	}

	//
	// deep copy constructor
	//
	public QAsnOAMMeasureStatistic(QAsnOAMMeasureStatistic arg) {
		this.result = arg.result;
		this.iEndType = arg.iEndType;
		if (arg.polstMeasureResult != null)
			this.polstMeasureResult = new QAsnStrList(arg.polstMeasureResult);
		// The reason bytes go into a new array, so later changes to the source array do not reach
		// the copy.
		if (arg.poReason != null) {
			this.poReason = new byte[ arg.poReason.length];
			System.arraycopy(arg.poReason, 0, this.poReason, 0, arg.poReason.length);
		}
		if (arg.poIsFinish != null)
			this.poIsFinish = arg.poIsFinish;
		if (arg.polstDmResult != null)
			this.polstDmResult =
					new QAsnEthDmResultInfoList(arg.polstDmResult);
		if (arg.polstLmResult != null)
			this.polstLmResult =
					new QAsnEthLmResultInfoList(arg.polstLmResult);
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
	}

	//
	// implements interface FStruct
	//
	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.result));
		enc.serializeInteger(BigInteger.valueOf(this.iEndType));
		// The tag numbers 0 to 5 follow field order, and the decoder checks them in the same
		// order. For example, an instance with only poReason and poExAttrList set writes tag (2,
		// 1) and then tag (2, 5).
		if (this.polstMeasureResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			this.polstMeasureResult.serialize(enc);
		}
		if (this.poReason != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeOctetString(this.poReason);
		}
		if (this.poIsFinish != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(this.poIsFinish.intValue()));
		}
		if (this.polstDmResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			this.polstDmResult.serialize(enc);
		}
		if (this.polstLmResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			this.polstLmResult.serialize(enc);
		}
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			this.poExAttrList.serialize(enc);
		}

		enc.finishedBy(seq_nr);

	} // end of serialize

	//
	// 'construct' this instance from the values decoded by 'dec'.
	//
	public void deserialize(Decoder dec) throws FStruException {

		// variable declarations for extracting any primitive values from the
		// instance 'dec'.
		BigInteger biResult;
		BigInteger biEndType;
		int seq_nr = dec.deserializeSequence();
		// A null integer from the decoder leaves result at -1 on a fresh instance; iEndType below
		// behaves the same way.
		biResult = dec.deserializeInteger();
		if (null != biResult)
			this.result = biResult.intValue();
		biEndType = dec.deserializeInteger();
		if (null != biEndType)
			this.iEndType = biEndType.intValue();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.polstMeasureResult = new QAsnStrList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.polstMeasureResult.deserialize(dec);
		}
		// Unlike the boxed integer below, poReason gets no preset value; it takes whatever
		// deserializeOctetString returns.
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poReason = dec.deserializeOctetString();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			// Pre-set to 0, so a present tag whose integer decodes as null yields 0 rather than
			// null.
			this.poIsFinish = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger biIsFinish = dec.deserializeInteger();
			if (null != biIsFinish)
				this.poIsFinish = biIsFinish.intValue();
		}
		// The two result lists are checked in tag order 3 then 4, so a stream that carries only
		// tag 4 leaves polstDmResult null and fills polstLmResult.
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.polstDmResult =
					new QAsnEthDmResultInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			this.polstDmResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			this.polstLmResult =
					new QAsnEthLmResultInfoList();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			this.polstLmResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			this.poExAttrList.deserialize(dec);
		}
		// Closes the sequence opened at the start; the result of finishedBy is ignored here.
		dec.finishedBy(seq_nr);

	} // end of deserialize

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		os.print(this.result);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iEndType = ");
		os.print(this.iEndType);
		os.println(',');
		if (this.polstMeasureResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("polstMeasureResult = ");
			this.polstMeasureResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.poReason != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poReason = ");
			os.print(FStruFormat.convertToString(this.poReason));
			os.println(',');
		}
		if (this.poIsFinish != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIsFinish = ");
			os.print(this.poIsFinish.toString());
			os.println(',');
		}
		if (this.polstDmResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("polstDmResult = ");
			this.polstDmResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.polstLmResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("polstLmResult = ");
			this.polstLmResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			this.poExAttrList.print(os, indent + 2);
			// Only this last optional field ends without a comma, so when it is absent the
			// preceding printed field keeps its comma before the brace.
			os.println();
		}

		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');

	} // end of print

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

} // end of class QAsnOAMMeasureStatistic
