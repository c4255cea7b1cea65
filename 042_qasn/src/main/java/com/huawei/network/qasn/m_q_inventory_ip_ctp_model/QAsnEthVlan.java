/*
 * Describes a VLAN setting as one sequence: a required VLAN ID list and a broadcast-suppression
 * flag, followed by thirteen optional members. It encodes, decodes and prints them in that fixed
 * order. Each optional member is written only when non-null and is tagged by buildTag(2, n), with
 * n running 0 through 12 in declaration order; the decoder checks for the same n before reading.
 * poOperPri nests a QAsnEthPri, and the list members delegate to QAsnTinyIntList and QAsnNVSList,
 * whose own methods are called after the tag is set. Adding or reordering a member means changing
 * the constructor, serialize, deserialize and print together, with the tag numbers kept matched.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_common.QAsnTinyIntList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEthVlan implements FStruct
{
	/**
	 * Required: it is encoded even when empty, and deserialize fills this list in place rather
	 * than replacing it.
	 */
	public QAsnTinyIntList vlanIDList = new QAsnTinyIntList();
	/**
	 * Required primitive flag, encoded as a boolean; it is separate from the optional integer
	 * posuppressBroadcast, which is carried under tag 8.
	 */
	public boolean suppressBroadcast;
	/**
	 * Tag 0. Like every po-prefixed member here, null means absent: it is skipped when encoding
	 * and printing, and is set only when the decoder finds its tag.
	 */
	public Integer posuppressBroadcastThreshold = null;
	// vlan类型
	public Integer poVlanType = null;
	// vlan属性
	public Integer poVlanProperty = null;
	public Integer poOperMask = null;
	/**
	 * Tag 4 holds a whole nested QAsnEthPri sequence rather than an integer, so it is written
	 * through that class's own serialize.
	 */
	public QAsnEthPri poOperPri = null;
	public Integer poUnknownUnicastSuppression = null;
	public Integer posuppressUnknownP2PThreshold = null;
	public Integer posuppressUnknownP2MThreshold = null;
	public Integer posuppressBroadcast = null;
	/**
	 * Tags 9 through 12 carry list members; for each one that is present, deserialize creates a
	 * fresh list before filling it.
	 */
	public QAsnNVSList poExAttrList = null;
	public QAsnTinyIntList poReWriteVlanList = null;
	// 添加VLAN 列表
	public QAsnTinyIntList poAddVlanIDList = null;
	// 删除VLAN 列表
	public QAsnTinyIntList poDelVlanIDList = null;

	public QAsnEthVlan() {
	}

	/**
	 * Integer members are assigned directly because Integer is immutable, while the nested
	 * QAsnEthPri and the list members get new objects from their copy constructors.
	 */
	public QAsnEthVlan(QAsnEthVlan arg) {
		vlanIDList = new QAsnTinyIntList(arg.vlanIDList);
		suppressBroadcast = arg.suppressBroadcast;
		if (arg.posuppressBroadcastThreshold != null) {
			posuppressBroadcastThreshold = arg.posuppressBroadcastThreshold;
		}
		if (arg.poVlanType != null) {
			poVlanType = arg.poVlanType;
		}
		if (arg.poVlanProperty != null) {
			poVlanProperty = arg.poVlanProperty;
		}
		if (arg.poOperMask != null) {
			poOperMask = arg.poOperMask;
		}
		if (arg.poOperPri != null) {
			poOperPri = new QAsnEthPri(arg.poOperPri);
		}
		if (arg.poUnknownUnicastSuppression != null) {
			poUnknownUnicastSuppression = arg.poUnknownUnicastSuppression;
		}
		if (arg.posuppressUnknownP2PThreshold != null) {
			posuppressUnknownP2PThreshold = arg.posuppressUnknownP2PThreshold;
		}
		if (arg.posuppressUnknownP2MThreshold != null) {
			posuppressUnknownP2MThreshold = arg.posuppressUnknownP2MThreshold;
		}
		if (arg.posuppressBroadcast != null) {
			posuppressBroadcast = arg.posuppressBroadcast;
		}
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
		if (arg.poReWriteVlanList != null) {
			poReWriteVlanList = new QAsnTinyIntList(arg.poReWriteVlanList);
		}
		if (arg.poAddVlanIDList != null) {
			poAddVlanIDList = new QAsnTinyIntList(arg.poAddVlanIDList);
		}
		if (arg.poDelVlanIDList != null) {
			poDelVlanIDList = new QAsnTinyIntList(arg.poDelVlanIDList);
		}
	}

	/**
	 * The number returned by serializeSequence is passed to finishedBy to close the sequence. Each
	 * optional member is tagged by setNextImplicit just before it is written, so the tag attaches
	 * to that value.
	 */
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		vlanIDList.serialize(enc);
		enc.serializeBoolean(suppressBroadcast);
		if (posuppressBroadcastThreshold != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(BigInteger.valueOf(posuppressBroadcastThreshold.intValue()));
		}
		if (poVlanType != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(BigInteger.valueOf(poVlanType.intValue()));
		}
		if (poVlanProperty != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			enc.serializeInteger(BigInteger.valueOf(poVlanProperty.intValue()));
		}
		if (poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(poOperMask.intValue()));
		}
		// The tag set here applies to the sequence that QAsnEthPri.serialize opens, so the nested
		// structure goes out under tag 4.
		if (poOperPri != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 4));
			poOperPri.serialize(enc);
		}
		if (poUnknownUnicastSuppression != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 5));
			enc.serializeInteger(BigInteger.valueOf(poUnknownUnicastSuppression.intValue()));
		}
		if (posuppressUnknownP2PThreshold != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 6));
			enc.serializeInteger(BigInteger.valueOf(posuppressUnknownP2PThreshold.intValue()));
		}
		if (posuppressUnknownP2MThreshold != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 7));
			enc.serializeInteger(BigInteger.valueOf(posuppressUnknownP2MThreshold.intValue()));
		}
		if (posuppressBroadcast != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 8));
			enc.serializeInteger(BigInteger.valueOf(posuppressBroadcast.intValue()));
		}
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 9));
			poExAttrList.serialize(enc);
		}
		if (poReWriteVlanList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 10));
			poReWriteVlanList.serialize(enc);
		}
		if (poAddVlanIDList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 11));
			poAddVlanIDList.serialize(enc);
		}
		if (poDelVlanIDList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 12));
			poDelVlanIDList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads in exactly the order serialize writes. The required list and flag come first with no
	 * tag check, then each optional member is read only if its tag is found. Members whose tag is
	 * not found are left as they were, not reset to null, so decoding into a reused object keeps
	 * their earlier values.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		vlanIDList.deserialize(dec);
		suppressBroadcast = dec.deserializeBoolean();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			// Set to 0 first, so a present tag 0 whose integer comes back null still marks the
			// member present, holding 0.
			posuppressBroadcastThreshold = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				posuppressBroadcastThreshold = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			poVlanType = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poVlanType = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			poVlanProperty = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poVlanProperty = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poOperMask = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
			// A new QAsnEthPri is created for the nested sequence, and the tag is set just before
			// its deserialize opens that sequence.
			poOperPri = new QAsnEthPri();
			dec.setNextImplicit(Decoder.buildTag(2, 4));
			poOperPri.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
			poUnknownUnicastSuppression = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 5));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				poUnknownUnicastSuppression = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
			posuppressUnknownP2PThreshold = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 6));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				posuppressUnknownP2PThreshold = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
			posuppressUnknownP2MThreshold = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 7));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				posuppressUnknownP2MThreshold = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
			posuppressBroadcast = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 8));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi) {
				posuppressBroadcast = bi.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 9));
			poExAttrList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
			poReWriteVlanList = new QAsnTinyIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 10));
			poReWriteVlanList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
			poAddVlanIDList = new QAsnTinyIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 11));
			poAddVlanIDList.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
			poDelVlanIDList = new QAsnTinyIntList();
			dec.setNextImplicit(Decoder.buildTag(2, 12));
			poDelVlanIDList.deserialize(dec);
		}
		// Closes the sequence opened at the start, after all thirteen optional checks have run.
		dec.finishedBy(seq_nr);
	}

	/**
	 * The opening brace is printed without leading spaces, so the caller positions it. Fields go
	 * at indent+2, and the closing brace goes at indent with no trailing newline, which lets the
	 * caller append a comma, as this method does after poOperPri.print.
	 */
	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("vlanIDList = ");
		vlanIDList.print(os, indent+2);
		os.println(',');
		for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
		os.print("suppressBroadcast = ");
		os.print(suppressBroadcast);
		os.println(',');
		if (posuppressBroadcastThreshold != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("posuppressBroadcastThreshold = ");
			os.print(posuppressBroadcastThreshold.toString());
			os.println(',');
		}
		if (poVlanType != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poVlanType = ");
			os.print(poVlanType.toString());
			os.println(',');
		}
		if (poVlanProperty != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poVlanProperty = ");
			os.print(poVlanProperty.toString());
			os.println(',');
		}
		if (poOperMask != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poOperMask = ");
			os.print(poOperMask.toString());
			os.println(',');
		}
		if (poOperPri != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poOperPri = ");
			// Passing indent+2 makes the nested fields print two spaces deeper than this member's
			// name.
			poOperPri.print(os, indent+2);
			os.println(',');
		}
		if (poUnknownUnicastSuppression != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poUnknownUnicastSuppression = ");
			os.print(poUnknownUnicastSuppression.toString());
			os.println(',');
		}
		if (posuppressUnknownP2PThreshold != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("posuppressUnknownP2PThreshold = ");
			os.print(posuppressUnknownP2PThreshold.toString());
			os.println(',');
		}
		if (posuppressUnknownP2MThreshold != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("posuppressUnknownP2MThreshold = ");
			os.print(posuppressUnknownP2MThreshold.toString());
			os.println(',');
		}
		if (posuppressBroadcast != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("posuppressBroadcast = ");
			os.print(posuppressBroadcast.toString());
			os.println(',');
		}
		if (poExAttrList != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poExAttrList = ");
			poExAttrList.print(os, indent+2);
			os.println(',');
		}
		if (poReWriteVlanList != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poReWriteVlanList = ");
			poReWriteVlanList.print(os, indent+2);
			os.println(',');
		}
		if (poAddVlanIDList != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poAddVlanIDList = ");
			poAddVlanIDList.print(os, indent+2);
			os.println(',');
		}
		if (poDelVlanIDList != null) {
			for(int ii = 0; ii < indent+2; ++ii) os.print(' ');
			os.print("poDelVlanIDList = ");
			poDelVlanIDList.print(os, indent+2);
			os.println();
		}
		for(int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		// print writes into an in-memory buffer; closing the PrintStream flushes it before the
		// bytes become a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
