/*
 * Describes a link between two endpoints, made of integer attributes, a byte-array name and two
 * nested QAsnSinglePort values, and converts it to and from one encoded sequence. serialize and
 * deserialize walk the fields in the same fixed order: the two ports are handed to their own
 * methods in second and third place, and name is written as an octet string right after
 * activateState. print produces indented text with each port's output nested one level deeper, and
 * toString returns that text.
 */
package com.huawei.network.qasn.m_q_iprpr;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRPRLink implements FStruct {
	public int linkID;
	/**
	 * Both constructors create this port, so deserialize and print can call into it without
	 * checking for null.
	 */
	public QAsnSinglePort srcNode;
	public QAsnSinglePort dstNode;
	public int ringLetID;
	public int srcLinkEnd;
	public int dstLinkEnd;
	public int srcNodeID;
	public int dstNodeID;
	public int activateState;
	/**
	 * Stays null after the default constructor; unlike the integer fields it has no -1 marker.
	 */
	public byte[] name;
	public int linkLevel;
	public int pathNum;
	public int sendLinkWeight;
	public int aBandWidth;
	public int aoBandWidth;
	public int bcirBandWidth;

	/**
	 * The integer fields start at -1, and both ports start as fresh objects that deserialize later
	 * fills in place.
	 */
	public QAsnRPRLink() {
		this.linkID = -1;
		this.srcNode = new QAsnSinglePort();
		this.dstNode = new QAsnSinglePort();
		this.ringLetID = -1;
		this.srcLinkEnd = -1;
		this.dstLinkEnd = -1;
		this.srcNodeID = -1;
		this.dstNodeID = -1;
		this.activateState = -1;
		this.linkLevel = -1;
		this.pathNum = -1;
		this.sendLinkWeight = -1;
		this.aBandWidth = -1;
		this.aoBandWidth = -1;
		this.bcirBandWidth = -1;
	}

	public QAsnRPRLink(QAsnRPRLink arg) {
		this.linkID = arg.linkID;
		// Each port is copied through its own copy constructor, so it is not shared with arg.
		this.srcNode = new QAsnSinglePort(arg.srcNode);
		this.dstNode = new QAsnSinglePort(arg.dstNode);
		this.ringLetID = arg.ringLetID;
		this.srcLinkEnd = arg.srcLinkEnd;
		this.dstLinkEnd = arg.dstLinkEnd;
		this.srcNodeID = arg.srcNodeID;
		this.dstNodeID = arg.dstNodeID;
		this.activateState = arg.activateState;
		// The name bytes go into a new array, so later changes to arg.name do not appear here. A
		// null name stays null.
		if (arg.name != null) {
			this.name = new byte[arg.name.length];
			System.arraycopy(arg.name, 0, this.name, 0, arg.name.length);
		}
		this.linkLevel = arg.linkLevel;
		this.pathNum = arg.pathNum;
		this.sendLinkWeight = arg.sendLinkWeight;
		this.aBandWidth = arg.aBandWidth;
		this.aoBandWidth = arg.aoBandWidth;
		this.bcirBandWidth = arg.bcirBandWidth;
	}

	/**
	 * The write order here must match the read order in deserialize field by field; moving one
	 * call shifts every field after it in the encoded sequence.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(this.linkID));
		this.srcNode.serialize(enc);
		this.dstNode.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.ringLetID));
		enc.serializeInteger(BigInteger.valueOf(this.srcLinkEnd));
		enc.serializeInteger(BigInteger.valueOf(this.dstLinkEnd));
		enc.serializeInteger(BigInteger.valueOf(this.srcNodeID));
		enc.serializeInteger(BigInteger.valueOf(this.dstNodeID));
		enc.serializeInteger(BigInteger.valueOf(this.activateState));
		enc.serializeOctetString(this.name);
		enc.serializeInteger(BigInteger.valueOf(this.linkLevel));
		enc.serializeInteger(BigInteger.valueOf(this.pathNum));
		enc.serializeInteger(BigInteger.valueOf(this.sendLinkWeight));
		enc.serializeInteger(BigInteger.valueOf(this.aBandWidth));
		enc.serializeInteger(BigInteger.valueOf(this.aoBandWidth));
		enc.serializeInteger(BigInteger.valueOf(this.bcirBandWidth));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// A null from the decoder keeps the current value, which is -1 on a fresh object. Values
		// beyond int range are cut to their low 32 bits by intValue.
		BigInteger linkIDValue = dec.deserializeInteger();
		if (null != linkIDValue) {
			this.linkID = linkIDValue.intValue();
		}

		// The ports read their contents from the decoder at this point in the sequence, reusing
		// the objects from the constructor rather than allocating new ones.
		this.srcNode.deserialize(dec);
		this.dstNode.deserialize(dec);
		BigInteger ringLetIDValue = dec.deserializeInteger();
		if (null != ringLetIDValue) {
			this.ringLetID = ringLetIDValue.intValue();
		}

		BigInteger srcLinkEndValue = dec.deserializeInteger();
		if (null != srcLinkEndValue) {
			this.srcLinkEnd = srcLinkEndValue.intValue();
		}

		BigInteger dstLinkEndValue = dec.deserializeInteger();
		if (null != dstLinkEndValue) {
			this.dstLinkEnd = dstLinkEndValue.intValue();
		}

		BigInteger srcNodeIDValue = dec.deserializeInteger();
		if (null != srcNodeIDValue) {
			this.srcNodeID = srcNodeIDValue.intValue();
		}

		BigInteger dstNodeIDValue = dec.deserializeInteger();
		if (null != dstNodeIDValue) {
			this.dstNodeID = dstNodeIDValue.intValue();
		}

		BigInteger activateStateValue = dec.deserializeInteger();
		if (null != activateStateValue) {
			this.activateState = activateStateValue.intValue();
		}

		// Unlike the integer fields, name takes whatever the decoder returns with no null check,
		// and this replaces any previous array.
		this.name = dec.deserializeOctetString();
		BigInteger linkLevelValue = dec.deserializeInteger();
		if (null != linkLevelValue) {
			this.linkLevel = linkLevelValue.intValue();
		}

		BigInteger pathNumValue = dec.deserializeInteger();
		if (null != pathNumValue) {
			this.pathNum = pathNumValue.intValue();
		}

		BigInteger sendLinkWeightValue = dec.deserializeInteger();
		if (null != sendLinkWeightValue) {
			this.sendLinkWeight = sendLinkWeightValue.intValue();
		}

		BigInteger aBandWidthValue = dec.deserializeInteger();
		if (null != aBandWidthValue) {
			this.aBandWidth = aBandWidthValue.intValue();
		}

		BigInteger aoBandWidthValue = dec.deserializeInteger();
		if (null != aoBandWidthValue) {
			this.aoBandWidth = aoBandWidthValue.intValue();
		}

		BigInteger bcirBandWidthValue = dec.deserializeInteger();
		if (null != bcirBandWidthValue) {
			this.bcirBandWidth = bcirBandWidthValue.intValue();
		}

		dec.finishedBy(seq_nr);
	}

	/**
	 * Scalar fields print as "label = value". Each port prints its own block after its label with
	 * indent + 2, so its lines can nest one level deeper, and the comma follows that block.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("linkID = ");
		os.print(this.linkID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("srcNode = ");
		this.srcNode.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("dstNode = ");
		this.dstNode.print(os, indent + 2);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("ringLetID = ");
		os.print(this.ringLetID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("srcLinkEnd = ");
		os.print(this.srcLinkEnd);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("dstLinkEnd = ");
		os.print(this.dstLinkEnd);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("srcNodeID = ");
		os.print(this.srcNodeID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("dstNodeID = ");
		os.print(this.dstNodeID);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("activateState = ");
		os.print(this.activateState);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("name = ");
		os.print(FStruFormat.convertToString(this.name));
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("linkLevel = ");
		os.print(this.linkLevel);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("pathNum = ");
		os.print(this.pathNum);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("sendLinkWeight = ");
		os.print(this.sendLinkWeight);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("aBandWidth = ");
		os.print(this.aBandWidth);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("aoBandWidth = ");
		os.print(this.aoBandWidth);
		os.println(',');

		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}

		os.print("bcirBandWidth = ");
		os.print(this.bcirBandWidth);
		// bcirBandWidth is the last field, so it ends with a bare newline instead of a comma. The
		// closing brace that follows has no newline, which lets an enclosing printer add its own
		// separator.
		os.println();

		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	/**
	 * Renders through print(os, 0) into an in-memory buffer. Closing the stream flushes it before
	 * the bytes are decoded with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
