/*
 * Describes one tunnel LSP: a key, a type, its ordered list of route hops and four optional
 * fields, with conversion to and from the FStruct encoding and an indented dump. serialize writes
 * the key, type and hop list untagged, then each non-null optional field under implicit tags 0 to
 * 3, and deserialize reads them back in that same order. The key and hop list are created up front
 * so decoding can fill them in place. Optional fields are created only when their tag is found.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_model;

import com.huawei.network.qasn.m_q_common.QAsnErrInfo;
import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 路由隧道数据
 */

public class QAsnRouteLsp implements FStruct {

	// LSP KEY
	public QAsnLspKey oLspKey = new QAsnLspKey();
	// LSP隧道类型
	public int iTnlLspType = -1;
	// 路由跳转hop列表
	public QAsnRouteHopList lstRouteHop = new QAsnRouteHopList();
	// 操作掩码 可选
	public Integer poOperMask = null;
	// 隧道标识 可选
	public QAsnUniResID poTunnelKey = null;
	// 操作结果 可选
	public QAsnErrInfo poOperResult = null;
	// 是否为当前使用的LSP 可选
	public Integer poIsCurrentLsp = null;

	public QAsnRouteLsp() {

	}

	/**
	 * The key, tunnel key and operation result go through their own copy constructors, while the
	 * hop list copy shares its QAsnRouteHop objects with value.
	 */
	public QAsnRouteLsp(QAsnRouteLsp value) {
		this.oLspKey = new QAsnLspKey(value.oLspKey);
		iTnlLspType = value.iTnlLspType;
		this.lstRouteHop = new QAsnRouteHopList(value.lstRouteHop);

		if (value.poOperMask != null) {
			poOperMask = value.poOperMask;
		}
		if (value.poTunnelKey != null) {
			poTunnelKey = new QAsnUniResID(value.poTunnelKey);
		}
		if (value.poOperResult != null) {
			poOperResult = new QAsnErrInfo(value.poOperResult);
		}
		if (value.poIsCurrentLsp != null) {
			poIsCurrentLsp = value.poIsCurrentLsp;
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();

		this.oLspKey.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(this.iTnlLspType));
		// The hop list is written as a nested sequence-of inside this sequence, with each hop as
		// its own sequence.
		this.lstRouteHop.serialize(enc);

		if (this.poOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc
					.serializeInteger(BigInteger.valueOf(this.poOperMask
							.intValue()));
		}
		if (this.poTunnelKey != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			this.poTunnelKey.serialize(enc);
		}
		if (this.poOperResult != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 2));
			this.poOperResult.serialize(enc);
		}
		if (this.poIsCurrentLsp != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 3));
			enc.serializeInteger(BigInteger.valueOf(this.poIsCurrentLsp
					.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();

		this.oLspKey.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		if (null != bi) {
			this.iTnlLspType = bi.intValue();
		}
		// Decoded hops are appended to lstRouteHop, so calling deserialize twice on one object
		// collects the hops from both streams.
		this.lstRouteHop.deserialize(dec);
		// Optional fields are probed by tag in the same order serialize wrote them. An Integer is
		// pre-set to 0, so it stays present if the decoder yields a null integer.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			this.poOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			BigInteger bi1 = dec.deserializeInteger();
			if (null != bi1) {
				this.poOperMask = bi1.intValue();
			}
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			this.poTunnelKey = new QAsnUniResID();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			this.poTunnelKey.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
			this.poOperResult = new QAsnErrInfo();
			dec.setNextImplicit(Decoder.buildTag(2, 2));
			this.poOperResult.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
			this.poIsCurrentLsp = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2, 3));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2) {
				this.poIsCurrentLsp = bi2.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Nested structures print at indent + 2 and leave their closing brace unterminated, so the
	 * following println(',') completes the line. When present, poIsCurrentLsp is the only field
	 * line without a trailing comma.
	 */
	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("oLspKey = ");
		this.oLspKey.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("iTnlLspType = ");
		os.print(this.iTnlLspType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstRouteHop = ");
		this.lstRouteHop.print(os, indent + 2);
		os.println(',');
		if (this.poOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperMask = ");
			os.print(this.poOperMask.toString());
			os.println(',');
		}
		if (this.poTunnelKey != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTunnelKey = ");
			this.poTunnelKey.print(os, indent + 2);
			os.println(',');
		}
		if (this.poOperResult != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poOperResult = ");
			this.poOperResult.print(os, indent + 2);
			os.println(',');
		}
		if (this.poIsCurrentLsp != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poIsCurrentLsp = ");
			os.print(this.poIsCurrentLsp.toString());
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
	 * Builds the text with print(os) into a byte buffer and decodes it with the platform default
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
