/*
 * Carries a mandatory result code, seven optional integer measurements and an optional attribute
 * list, and encodes them as one sequence. Null marks an optional member as absent in three places:
 * serialize skips it, deserialize leaves it untouched unless isNextOptional returns false for its
 * tag, and print leaves out its line. Each optional member has its own tag, built from 2 and its
 * position 0 through 7. The encoder and decoder must pair the same tag with the same member and
 * visit the members in the same order.
 */
package com.huawei.network.qasn.m_q_ip_tpoam_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnTPOamLBStatistic implements FStruct {

	/**
	 * Defaults to -1 and keeps that value if the decoded integer is null.
	 */
	public int result = -1;

	/**
	 * Integer rather than int, so that null can mean the measurement is absent.
	 */
	public Integer poSentPacketNum = null;

	public Integer poRecPacketNum = null;

	public Integer poLostPacketNum = null;

	public Integer poLossRate = null;

	public Integer poMaxDelayTime = null;

	public Integer poAvDelayTime = null;

	public Integer poMinDelayTime = null;

	public QAsnNVSList poExAttrList = null;

	public QAsnTPOamLBStatistic() {
		//empty
	}

	/**
	 * Integer objects are immutable, so sharing the reference gives the copy the same value. The
	 * attribute list is rebuilt through QAsnNVSList's copy constructor.
	 */
	public QAsnTPOamLBStatistic(QAsnTPOamLBStatistic copy) {
		result = copy.result;
		if (copy.poSentPacketNum != null) {
			poSentPacketNum = copy.poSentPacketNum;
		}
		if (copy.poRecPacketNum != null) {
			poRecPacketNum = copy.poRecPacketNum;
		}
		if (copy.poLostPacketNum != null) {
			poLostPacketNum = copy.poLostPacketNum;
		}
		if (copy.poLossRate != null) {
			poLossRate = copy.poLossRate;
		}
		if (copy.poMaxDelayTime != null) {
			poMaxDelayTime = copy.poMaxDelayTime;
		}
		if (copy.poAvDelayTime != null) {
			poAvDelayTime = copy.poAvDelayTime;
		}
		if (copy.poMinDelayTime != null) {
			poMinDelayTime = copy.poMinDelayTime;
		}
		if (copy.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(copy.poExAttrList);
		}
	}

	public void serialize(Encoder encoder) throws FStruException {
		int seq_nr = encoder.serializeSequence();
		// result is written first and untagged, ahead of every optional member, and deserialize
		// reads it at the same position.
		encoder.serializeInteger(BigInteger.valueOf(result));
		if (poSentPacketNum != null) {
			// Tag numbers 0 to 7 follow field order. Giving two members the same number, or
			// swapping them, would make the decoder file a value under the wrong member.
			encoder.setNextImplicit(Encoder.buildTag(2, 0));
			encoder.serializeInteger(BigInteger.valueOf(poSentPacketNum.intValue()));
		}
		if (poRecPacketNum != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 1));
			encoder.serializeInteger(BigInteger.valueOf(poRecPacketNum.intValue()));
		}
		if (poLostPacketNum != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 2));
			encoder.serializeInteger(BigInteger.valueOf(poLostPacketNum.intValue()));
		}
		if (poLossRate != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 3));
			encoder.serializeInteger(BigInteger.valueOf(poLossRate.intValue()));
		}
		if (poMaxDelayTime != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 4));
			encoder.serializeInteger(BigInteger.valueOf(poMaxDelayTime.intValue()));
		}
		if (poAvDelayTime != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 5));
			encoder.serializeInteger(BigInteger.valueOf(poAvDelayTime.intValue()));
		}
		if (poMinDelayTime != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 6));
			encoder.serializeInteger(BigInteger.valueOf(poMinDelayTime.intValue()));
		}
		if (poExAttrList != null) {
			encoder.setNextImplicit(Encoder.buildTag(2, 7));
			poExAttrList.serialize(encoder);
		}
		encoder.finishedBy(seq_nr);
	}

	public void deserialize(Decoder decoder) throws FStruException {
		int seq_nr = decoder.deserializeSequence();
		{
			BigInteger tmp = decoder.deserializeInteger();
			if (null != tmp)
				result = tmp.intValue();
		}
		// This block runs only when isNextOptional returns false for tag (2, 0). When it is
		// skipped, the member keeps its prior value, which is null on a fresh object.
		if (!decoder.isNextOptional(Decoder.buildTag(2, 0))) {
			// The member is set to 0 before reading. If the decoder returns a null integer, the
			// member is still non-null with value 0, and a later serialize writes it out as
			// present.
			poSentPacketNum = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag(2, 0));
			{
				BigInteger tmp = decoder.deserializeInteger();
				// The int is autoboxed into an Integer, and intValue keeps only the low 32 bits,
				// as with the int fields.
				if (null != tmp)
					poSentPacketNum = tmp.intValue();
			}
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 1))) {
			poRecPacketNum = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag(2, 1));
			{
				BigInteger tmp = decoder.deserializeInteger();
				if (null != tmp)
					poRecPacketNum = tmp.intValue();
			}
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 2))) {
			poLostPacketNum = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag(2, 2));
			{
				BigInteger tmp = decoder.deserializeInteger();
				if (null != tmp)
					poLostPacketNum = tmp.intValue();
			}
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 3))) {
			poLossRate = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag(2, 3));
			{
				BigInteger tmp = decoder.deserializeInteger();
				if (null != tmp)
					poLossRate = tmp.intValue();
			}
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 4))) {
			poMaxDelayTime = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag(2, 4));
			{
				BigInteger tmp = decoder.deserializeInteger();
				if (null != tmp)
					poMaxDelayTime = tmp.intValue();
			}
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 5))) {
			poAvDelayTime = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag(2, 5));
			{
				BigInteger tmp = decoder.deserializeInteger();
				if (null != tmp)
					poAvDelayTime = tmp.intValue();
			}
		}
		if (!decoder.isNextOptional(Decoder.buildTag(2, 6))) {
			poMinDelayTime = new Integer(0);
			decoder.setNextImplicit(Decoder.buildTag(2, 6));
			{
				BigInteger tmp = decoder.deserializeInteger();
				if (null != tmp)
					poMinDelayTime = tmp.intValue();
			}
		}
		// The attribute list is checked last, with tag (2, 7), after all seven integer tags have
		// been tried.
		if (!decoder.isNextOptional(Decoder.buildTag(2, 7))) {
			poExAttrList = new QAsnNVSList();
			decoder.setNextImplicit(Decoder.buildTag(2, 7));
			poExAttrList.deserialize(decoder);
		}
		// This closes the sequence opened at the top, so it must come after every member read.
		decoder.finishedBy(seq_nr);
	}

	/**
	 * Only non-null optional members get a line. For example, with result 0 and poLossRate 5 at
	 * indent 0, the output is "{ -- SEQUENCE --", "  result = 0,", "  poLossRate = 5,", then "}"
	 * with no trailing newline.
	 */
	public void print(PrintStream ps, int startIndent) {
		ps.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < startIndent + 2; ii++)
			ps.print(' ');
		ps.print("result = ");
		ps.print(result);
		ps.println(',');
		if (poSentPacketNum != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poSentPacketNum = ");
			ps.print(poSentPacketNum.toString());
			ps.println(',');
		}
		if (poRecPacketNum != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poRecPacketNum = ");
			ps.print(poRecPacketNum.toString());
			ps.println(',');
		}
		if (poLostPacketNum != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poLostPacketNum = ");
			ps.print(poLostPacketNum.toString());
			ps.println(',');
		}
		if (poLossRate != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poLossRate = ");
			ps.print(poLossRate.toString());
			ps.println(',');
		}
		if (poMaxDelayTime != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poMaxDelayTime = ");
			ps.print(poMaxDelayTime.toString());
			ps.println(',');
		}
		if (poAvDelayTime != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poAvDelayTime = ");
			ps.print(poAvDelayTime.toString());
			ps.println(',');
		}
		if (poMinDelayTime != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poMinDelayTime = ");
			ps.print(poMinDelayTime.toString());
			ps.println(',');
		}
		if (poExAttrList != null) {
			for (int ii = 0; ii < startIndent + 2; ii++)
				ps.print(' ');
			ps.print("poExAttrList = ");
			poExAttrList.print(ps, startIndent + 2);
			ps.println();
		}
		for (int ii = 0; ii < startIndent; ii++)
			ps.print(' ');
		ps.print('}');
	}

	public void print(PrintStream ps) {
		print(ps, 0);
	}

	/**
	 * print runs at indent 0 into a byte buffer. Closing the stream flushes it before the text is
	 * taken out.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
