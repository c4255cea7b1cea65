/*
 * Holds one outcome record: two integers, a byte-array name, an integer code and a nested
 * error-info structure. It converts the record to and from a SEQUENCE and writes it as indented
 * text. All five members are mandatory and untagged, so serialize and deserialize rely only on
 * position, and the order must stay identical in both. The nested result object is written and
 * read by its own serialize and deserialize calls inside this SEQUENCE.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn;

import java.math.BigInteger;

/** ASN descriptor: SEQUENCE asnAdjustBandwidthResult */
public class QAsnAdjustBandwidthResult
implements net.quarania.fstru.FStruct {

	public BigInteger neId;
	public BigInteger channelId;
	public byte[] interfaceName;
	public BigInteger retCode;
	/**
	 * Created up front because deserialize fills it in place rather than assigning a new instance.
	 */
	public QAsnErrInfoReturn result = new QAsnErrInfoReturn();

	/**
	 * 默认构造方法
	 */
	public QAsnAdjustBandwidthResult() {
		super();
	}
	/**
	 * 拷贝构造方法
	 * @param arg QAsnAdjustBandwidthResult - 被拷贝的对象
	 */
	public QAsnAdjustBandwidthResult(QAsnAdjustBandwidthResult arg) {
		super();
		this.neId = arg.neId;
		this.channelId = arg.channelId;
		// Expects arg.interfaceName to be non-null. The array is duplicated, while the immutable
		// BigIntegers are shared.
		this.interfaceName = new byte[arg.interfaceName.length];
		System.arraycopy(arg.interfaceName,0,this.interfaceName,0,
		arg.interfaceName.length);
		this.retCode = arg.retCode;
		// Deep copy through the nested type's copy constructor, so the two objects do not share
		// error info.
		this.result = new com.huawei.network.qasn.m_q_common.QAsnErrInfoReturn(arg.result);
	}
	/**
	 * 将对象输出到指定的编码器对象中
	 * @param enc Encoder - 编码器对象
	 * @exception FStruException 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
	throws net.quarania.fstru.FStruException{
		// No member is optional, so every field must be non-null before encoding.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.neId);
		enc.serializeInteger(this.channelId);
		enc.serializeOctetString(this.interfaceName);
		enc.serializeInteger(this.retCode);
		// The nested structure writes its own encoding inside this SEQUENCE before finishedBy
		// closes it.
		this.result.serialize(enc);
		enc.finishedBy(seq_nr);
	}
	/**
	 * 从指定的解码器对象中取出数据并进行解码
	 * @param dec Decoder - 解码器对象
	 * @exception FStruException 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
	throws net.quarania.fstru.FStruException{
		int seq_nr = dec.deserializeSequence();
		this.neId = dec.deserializeInteger();
		this.channelId = dec.deserializeInteger();
		this.interfaceName = dec.deserializeOctetString();
		this.retCode = dec.deserializeInteger();
		// Fills the pre-created result object in place, in the same position where serialize wrote
		// it.
		this.result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}
	/**
	 * To write an ASN.1 textual notation into an output stream. 
	 *
	 * @param os PrintStream - The output stream
	 * @param indent int - the indentation
	 */
	public void print(java.io.PrintStream os,int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("neId = ");
		os.print(this.neId.toString());
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("channelId = ");
		os.print(this.channelId.toString());
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("interfaceName = ");
		os.print(net.quarania.util.FStruFormat.
		convertToString(this.interfaceName));
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("retCode = ");
		os.print(this.retCode.toString());
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("result = ");
		// Passes indent+2, so the nested printer indents its own lines relative to this member's
		// line.
		this.result.print(os,indent+2);
		// result is the last member, so a newline follows its closing brace instead of a comma.
		os.println();
		for (int ii=0;ii<indent;ii++) { os.print(' '); }
		os.print('}');
	}
	public void print(java.io.PrintStream os) {
		this.print(os,0);
	}
	/**
	 * Returns the ASN.1 textual notation written by {@link #print(java.io.PrintStream) print}.
	 */
	public String toString() {
		// Captures the print output in memory and flushes it on close before converting it to a
		// String.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
