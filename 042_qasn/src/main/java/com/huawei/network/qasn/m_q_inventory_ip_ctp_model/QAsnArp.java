/*
 * Carries eleven optional settings (nine integers, one octet string and one QAsnNVSList) as a
 * sequence in which each present member gets its own implicit tag, numbered 0 to 10 in field
 * order. serialize skips null fields, deserialize probes each tag in the same order and fills only
 * the members it finds, and print lists only non-null members. A new member needs a new tag number
 * and the same position in serialize, deserialize and print, because the decoder walks the tags in
 * sequence.
 */
package com.huawei.network.qasn.m_q_inventory_ip_ctp_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnArp implements FStruct {
	public Integer poArpBroadcastState; // 广播开关(ARP)
	public Integer poArpAgent; // ARP服务器
	public Integer poArpBackupProfile; // 备份配置模板
	public byte[] poArpBackupProfileStr; // 备份配置副本
	public QAsnNVSList poExAttrList; // 特殊网管参数 
	public Integer poArpProxy; // 是否支持ARP代理
	public Integer poCompOperMask; // 对配置的支持冲突控制
	public Integer poRateLimit; // 广播速率限制值
	public Integer poDistributeEnable;
	public Integer poHostCollectEnable;
	public Integer poLocalProxyEnable;

	/**
	 * serialize skips every null member, so a freshly built object encodes as an empty sequence.
	 */
	public QAsnArp() {
		this.poArpBroadcastState = null;
		this.poArpAgent = null;
		this.poArpBackupProfile = null;
		this.poArpBackupProfileStr = null;
		this.poExAttrList = null;
		this.poArpProxy = null;
		this.poCompOperMask = null;
		this.poRateLimit = null;
		this.poDistributeEnable = null;
		this.poHostCollectEnable = null;
		this.poLocalProxyEnable = null;
	}

	/**
	 * Integer members share references with arg. The byte array is copied with System.arraycopy,
	 * so changing it on the copy leaves arg untouched. The attribute list goes through the
	 * QAsnNVSList copy constructor. Members that are null in arg stay null here.
	 */
	public QAsnArp(QAsnArp arg) {
		if (arg.poArpBroadcastState != null)
			this.poArpBroadcastState = arg.poArpBroadcastState;
		if (arg.poArpAgent != null)
			this.poArpAgent = arg.poArpAgent;
		if (arg.poArpBackupProfile != null)
			this.poArpBackupProfile = arg.poArpBackupProfile;
		if (arg.poArpBackupProfileStr != null) {
			this.poArpBackupProfileStr = new byte[arg.poArpBackupProfileStr.length];
			System.arraycopy(arg.poArpBackupProfileStr, 0, this.poArpBackupProfileStr, 0, arg.poArpBackupProfileStr.length);
		}
		if (arg.poExAttrList != null)
			this.poExAttrList = new QAsnNVSList(arg.poExAttrList);
		if (arg.poArpProxy != null)
			this.poArpProxy = arg.poArpProxy;
		if (arg.poCompOperMask != null)
			this.poCompOperMask = arg.poCompOperMask;
		if (arg.poRateLimit != null)
			this.poRateLimit = arg.poRateLimit;
		if (arg.poDistributeEnable != null)
			this.poDistributeEnable = arg.poDistributeEnable;
		if (arg.poHostCollectEnable != null)
			this.poHostCollectEnable = arg.poHostCollectEnable;
		if (arg.poLocalProxyEnable != null)
			this.poLocalProxyEnable = arg.poLocalProxyEnable;
	}

	public void serialize(Encoder enc) throws FStruException {
		final int seq_nr = enc.serializeSequence();
		// The tag number pairs this member with the matching isNextOptional check in deserialize,
		// so changing it on one side only breaks decoding.
		if (this.poArpBroadcastState != null) {
			enc.setNextImplicit(Encoder.buildTag(2,0));
			enc.serializeInteger(BigInteger.valueOf(this.poArpBroadcastState.intValue()));
		}
		if (this.poArpAgent != null) {
			enc.setNextImplicit(Encoder.buildTag(2,1));
			enc.serializeInteger(BigInteger.valueOf(this.poArpAgent.intValue()));
		}
		if (this.poArpBackupProfile != null) {
			enc.setNextImplicit(Encoder.buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(this.poArpBackupProfile.intValue()));
		}
		if (this.poArpBackupProfileStr != null) {
			enc.setNextImplicit(Encoder.buildTag(2,3));
			enc.serializeOctetString(this.poArpBackupProfileStr);
		}
		// The nested list is written under tag (2,4) through its own serialize, with no extra
		// wrapper added here.
		if (this.poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2,4));
			this.poExAttrList.serialize(enc);
		}
		if (this.poArpProxy != null) {
			enc.setNextImplicit(Encoder.buildTag(2,5));
			enc.serializeInteger(BigInteger.valueOf(this.poArpProxy.intValue()));
		}
		if (this.poCompOperMask != null) {
			enc.setNextImplicit(Encoder.buildTag(2,6));
			enc.serializeInteger(BigInteger.valueOf(this.poCompOperMask.intValue()));
		}
		if (this.poRateLimit != null) {
			enc.setNextImplicit(Encoder.buildTag(2,7));
			enc.serializeInteger(BigInteger.valueOf(this.poRateLimit.intValue()));
		}
		if (this.poDistributeEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2,8));
			enc.serializeInteger(BigInteger.valueOf(this.poDistributeEnable.intValue()));
		}
		if (this.poHostCollectEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2,9));
			enc.serializeInteger(BigInteger.valueOf(this.poHostCollectEnable.intValue()));
		}
		if (this.poLocalProxyEnable != null) {
			enc.setNextImplicit(Encoder.buildTag(2,10));
			enc.serializeInteger(BigInteger.valueOf(this.poLocalProxyEnable.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	/**
	 * Each block runs only when isNextOptional returns false for its tag. Otherwise the member
	 * keeps its current value, which is null on a fresh object.
	 */
	public void deserialize(Decoder dec) throws FStruException {
		final int seq_nr = dec.deserializeSequence();
		if (dec.isNextOptional(Decoder.buildTag(2,0)) == false) {
			// Presetting 0 means a present tag whose integer decodes to null yields 0, not null,
			// and print then shows "poArpBroadcastState = 0".
			this.poArpBroadcastState = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,0));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				this.poArpBroadcastState = bi.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2,1)) == false) {
			this.poArpAgent = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,1));
			BigInteger bi = dec.deserializeInteger();
			if (null != bi)
				this.poArpAgent = bi.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2,2)) == false) {
			this.poArpBackupProfile = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,2));
			BigInteger bi2 = dec.deserializeInteger();
			if (null != bi2)
				this.poArpBackupProfile = bi2.intValue();
		}
		// Unlike the integer members, this one has no preset, so the array is whatever
		// deserializeOctetString returns.
		if (dec.isNextOptional(Decoder.buildTag(2,3)) == false) {
			dec.setNextImplicit(Decoder.buildTag(2,3));
			this.poArpBackupProfileStr = dec.deserializeOctetString();
		}
		// A new list is created before reading, so decoding replaces any list the object already
		// held.
		if (dec.isNextOptional(Decoder.buildTag(2,4)) == false) {
			this.poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2,4));
			this.poExAttrList.deserialize(dec);
		}
		if (dec.isNextOptional(Decoder.buildTag(2,5)) == false) {
			this.poArpProxy = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,5));
			BigInteger bi3 = dec.deserializeInteger();
			if (null != bi3)
				this.poArpProxy = bi3.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2,6)) == false) {
			this.poCompOperMask = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,6));
			BigInteger bi4 = dec.deserializeInteger();
			if (null != bi4)
				this.poCompOperMask = bi4.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2,7)) == false) {
			this.poRateLimit = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,7));
			BigInteger bi5 = dec.deserializeInteger();
			if (null != bi5)
				this.poRateLimit = bi5.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2,8)) == false) {
			this.poDistributeEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,8));
			BigInteger bi6 = dec.deserializeInteger();
			if (null != bi6)
				this.poDistributeEnable = bi6.intValue();
		}
		if (dec.isNextOptional(Decoder.buildTag(2,9)) == false) {
			this.poHostCollectEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,9));
			BigInteger bi7 = dec.deserializeInteger();
			if (null != bi7)
				this.poHostCollectEnable = bi7.intValue();
		}
		// Tag 10 is the last one probed, and finishedBy then closes the sequence opened at the
		// start.
		if (dec.isNextOptional(Decoder.buildTag(2,10)) == false) {
			this.poLocalProxyEnable = new Integer(0);
			dec.setNextImplicit(Decoder.buildTag(2,10));
			BigInteger bi8 = dec.deserializeInteger();
			if (null != bi8)
				this.poLocalProxyEnable = bi8.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os,
	int indent) {
		// Every present member prints on its own line at indent + 2 followed by a comma; only
		// poLocalProxyEnable ends with a bare newline. With only poArpAgent = 3 at indent 0, the
		// output is "{ -- SEQUENCE --", then "  poArpAgent = 3,", then "}" with no trailing
		// newline.
		os.println("{ -- SEQUENCE --");
		if (this.poArpBroadcastState != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poArpBroadcastState = ");
			os.print(this.poArpBroadcastState.toString());
			os.println(',');
		}
		if (this.poArpAgent != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poArpAgent = ");
			os.print(this.poArpAgent.toString());
			os.println(',');
		}
		if (this.poArpBackupProfile != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poArpBackupProfile = ");
			os.print(this.poArpBackupProfile.toString());
			os.println(',');
		}
		if (this.poArpBackupProfileStr != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poArpBackupProfileStr = ");
			// The byte array is rendered through FStruFormat.convertToString rather than printed
			// raw.
			os.print(FStruFormat.convertToString(this.poArpBackupProfileStr));
			os.println(',');
		}
		if (this.poExAttrList != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poExAttrList = ");
			// The nested list prints at indent + 2, so its closing brace lines up with the start
			// of this member's name.
			this.poExAttrList.print(os, indent + 2);
			os.println(',');
		}
		if (this.poArpProxy != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poArpProxy = ");
			os.print(this.poArpProxy.toString());
			os.println(',');
		}
		if (this.poCompOperMask != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poCompOperMask = ");
			os.print(this.poCompOperMask.toString());
			os.println(',');
		}
		if (this.poRateLimit != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poRateLimit = ");
			os.print(this.poRateLimit.toString());
			os.println(',');
		}
		if (this.poDistributeEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poDistributeEnable = ");
			os.print(this.poDistributeEnable.toString());
			os.println(',');
		}
		if (this.poHostCollectEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poHostCollectEnable = ");
			os.print(this.poHostCollectEnable.toString());
			os.println(',');
		}
		if (this.poLocalProxyEnable != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poLocalProxyEnable = ");
			os.print(this.poLocalProxyEnable.toString());
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os,0);
	}

	/**
	 * print writes into an in-memory buffer. Closing the PrintStream flushes it before the bytes
	 * become a String in the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}

}
