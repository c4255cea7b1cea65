/*
 * Carries a request made of a channel identifier, two byte-array bandwidth values, two nested node
 * structures and an int mode. It converts the request to and from a SEQUENCE and writes it as
 * indented text. All six members are positional and untagged, so serialize and deserialize must
 * keep the same order. The nested srcNode and snkNode are created up front and handled through
 * their own serialize, deserialize and print methods.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.math.BigInteger;

public class QAsnAdjustChannelBandwidthReq
implements net.quarania.fstru.FStruct {

	public BigInteger channelID;
	public byte[] bandwidth;
	public byte[] adjustBandwidth;
	/**
	 * Created up front so that deserialize can fill both nodes in place.
	 */
	public QAsnFlexeNode srcNode = new QAsnFlexeNode();
	public QAsnFlexeNode snkNode = new QAsnFlexeNode();
	/**
	 * A primitive with no absent state. It starts at -1 and is always encoded, so an unset mode is
	 * sent as -1.
	 */
	public int adjustMode = -1;

	/**
	 * 默认构造方法
	 **/
	public QAsnAdjustChannelBandwidthReq() {
		super();
	}
	/**
	 * 拷贝构造方法
	 * @param arg QAsnAdjustChannelBandwidthReq - 被拷贝的对象
	 **/
	public QAsnAdjustChannelBandwidthReq(QAsnAdjustChannelBandwidthReq arg) {
		super();
		this.channelID = arg.channelID;
		// Expects both byte arrays to be non-null. The arrays are duplicated and both nodes are
		// deep-copied through QAsnFlexeNode's copy constructor.
		this.bandwidth = new byte[arg.bandwidth.length];
		System.arraycopy(arg.bandwidth,0,this.bandwidth,0,
				arg.bandwidth.length);
		this.adjustBandwidth = new byte[arg.adjustBandwidth.length];
		System.arraycopy(arg.adjustBandwidth,0,this.adjustBandwidth,0,
				arg.adjustBandwidth.length);
		this.srcNode = new QAsnFlexeNode(arg.srcNode);
		this.snkNode = new QAsnFlexeNode(arg.snkNode);
		this.adjustMode = arg.adjustMode;
	}
	/**
	 * 将对象输出到指定的编码器对象中
	 * @param enc Encoder - 编码器对象
	 * @exception FStruException 
	 **/
	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.channelID);
		enc.serializeOctetString(this.bandwidth);
		enc.serializeOctetString(this.adjustBandwidth);
		// The source node is written before the sink node, and deserialize reads them in the same
		// order.
		this.srcNode.serialize(enc);
		this.snkNode.serialize(enc);
		// valueOf turns the int into a BigInteger; for example, the default -1 is encoded as
		// INTEGER -1.
		enc.serializeInteger(BigInteger.valueOf(adjustMode));
		enc.finishedBy(seq_nr);
	}
	/**
	 * 从指定的解码器对象中取出数据并进行解码
	 * @param dec Decoder - 解码器对象
	 * @exception FStruException 
	 **/
	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException{
		int seq_nr = dec.deserializeSequence();
		this.channelID = dec.deserializeInteger();
		this.bandwidth = dec.deserializeOctetString();
		this.adjustBandwidth = dec.deserializeOctetString();
		this.srcNode.deserialize(dec);
		this.snkNode.deserialize(dec);
		// If deserializeInteger returns null, adjustMode keeps its current value, which is -1 on a
		// fresh object. Otherwise intValue keeps the low 32 bits.
		BigInteger bi = dec.deserializeInteger();
		if( null != bi ){
			adjustMode = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}
	/**
	 * To write an ASN.1 textual notation into an output stream. 
	 *
	 * @param os PrintStream - The output stream
	 * @param indent int - the indentation
	 **/
	public void print(java.io.PrintStream os,int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("channelID = ");
		os.print(this.channelID.toString());
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("bandwidth = ");
		os.print(net.quarania.util.FStruFormat.
				convertToString(this.bandwidth));
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("adjustBandwidth = ");
		os.print(net.quarania.util.FStruFormat.
				convertToString(this.adjustBandwidth));
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("srcNode = ");
		this.srcNode.print(os,indent+2);
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("snkNode = ");
		this.snkNode.print(os,indent+2);
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("adjustMode = ");
		// Printed as a plain int; the BigInteger members are printed through toString.
		os.print(this.adjustMode);
		os.println();
		for (int ii=0;ii<indent;ii++) { os.print(' '); }
		os.print('}');
	}
	public void print(java.io.PrintStream os) {
		this.print(os,0);
	}
	/**
	 * Returns the ASN.1 textual notation written by {@link #print(java.io.PrintStream) print}.
	 **/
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
