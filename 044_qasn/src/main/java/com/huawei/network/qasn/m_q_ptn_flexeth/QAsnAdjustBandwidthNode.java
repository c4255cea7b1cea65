/*
 * Holds one record made of two mandatory integers and six optional byte-array or integer fields.
 * It converts the record to and from a SEQUENCE through the encoder and decoder, and writes it as
 * indented ASN.1-style text. serialize writes neId and channelId first without tags. It then
 * writes each non-null optional field under its own implicit tag, (2,0) through (2,5). deserialize
 * must read in that same order, probing each tag first so that absent fields are skipped. toString
 * reuses print by capturing its output in memory.
 */
package com.huawei.network.qasn.m_q_ptn_flexeth;

import java.math.BigInteger;

/** ASN descriptor: SEQUENCE asnAdjustBandwidthNode */
public class QAsnAdjustBandwidthNode
implements net.quarania.fstru.FStruct {

	/**
	 * Mandatory field: serialize, deserialize and print always handle it, so it must be set before
	 * encoding or printing.
	 */
	public BigInteger neId;
	public BigInteger channelId;
	/**
	 * From here down every field is optional, and a null reference marks it absent in encoding,
	 * decoding and printing.
	 */
	public byte[] peerIp = null;
	/**
	 * A boxed Integer so that it can be null; it is decoded from a BigInteger through intValue.
	 */
	public Integer roleType = null;
	public Integer direction = null;
	public byte[] inInterfaceName = null;
	public byte[] outInterfaceName = null;
	public Integer deployStatus = null;

	/**
	 * 默认构造方法
	 */
	public QAsnAdjustBandwidthNode() {
		super();
	}
	/**
	 * 拷贝构造方法
	 * @param arg QAsnAdjustBandwidthNode - 被拷贝的对象
	 */
	public QAsnAdjustBandwidthNode(QAsnAdjustBandwidthNode arg) {
		super();
		// BigInteger and Integer values are immutable, so sharing the references is enough. Only
		// the byte arrays are duplicated, so later edits to one object's arrays do not show in the
		// other.
		this.neId = arg.neId;
		this.channelId = arg.channelId;
		// A null array in the source stays null in the copy rather than becoming an empty array.
		if (arg.peerIp != null) {
			this.peerIp = new byte[arg.peerIp.length];
			System.arraycopy(arg.peerIp,0,this.peerIp,0,
			arg.peerIp.length);
		}
		if (arg.roleType != null) {
			this.roleType = arg.roleType;
		}
		if (arg.direction != null) {
			this.direction = arg.direction;
		}
		if (arg.inInterfaceName != null) {
			this.inInterfaceName = new byte[arg.inInterfaceName.length];
			System.arraycopy(arg.inInterfaceName,0,this.inInterfaceName,0,
			arg.inInterfaceName.length);
		}
		if (arg.outInterfaceName != null) {
			this.outInterfaceName = new byte[arg.outInterfaceName.length];
			System.arraycopy(arg.outInterfaceName,0,this.outInterfaceName,0,
			arg.outInterfaceName.length);
		}
		if (arg.deployStatus != null) {
			this.deployStatus = arg.deployStatus;
		}
	}
	/**
	 * 将对象输出到指定的编码器对象中
	 * @param enc Encoder - 编码器对象
	 * @exception FStruException 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
	throws net.quarania.fstru.FStruException{
		// serializeSequence returns a handle that finishedBy later uses to close this SEQUENCE.
		// Every element written between the two calls belongs to it.
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.neId);
		enc.serializeInteger(this.channelId);
		if (this.peerIp != null) {
			// setNextImplicit must come right before the value call so that the tag applies to
			// that one element. The tag numbers 0 to 5 must match the ones probed in deserialize.
			enc.setNextImplicit(net.quarania.fstru.Encoder.
			buildTag(2,0));
			enc.serializeOctetString(this.peerIp);
		}
		if (this.roleType != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.
			buildTag(2,1));
			// serializeInteger takes a BigInteger, so the Integer is wrapped with valueOf; for
			// example, 3 becomes BigInteger 3.
			enc.serializeInteger(BigInteger.valueOf(this.roleType.intValue()));
		}
		if (this.direction != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.
			buildTag(2,2));
			enc.serializeInteger(BigInteger.valueOf(this.direction.intValue()));
		}
		if (this.inInterfaceName != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.
			buildTag(2,3));
			enc.serializeOctetString(this.inInterfaceName);
		}
		if (this.outInterfaceName != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.
			buildTag(2,4));
			enc.serializeOctetString(this.outInterfaceName);
		}
		if (this.deployStatus != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.
			buildTag(2,5));
			enc.serializeInteger(BigInteger.valueOf(this.deployStatus.intValue()));
		}
		enc.finishedBy(seq_nr);
	}
	/**
	 * 从指定的解码器对象中取出数据并进行解码
	 * @param dec Decoder - 解码器对象
	 * @exception FStruException 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
	throws net.quarania.fstru.FStruException{
		// Reads the members in exactly the order serialize writes them: the untagged integers
		// first, then each optional field behind its tag probe.
		int seq_nr = dec.deserializeSequence();
		this.neId = dec.deserializeInteger();
		this.channelId = dec.deserializeInteger();
		// peerIp (OPTIONAL)
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.
		buildTag(2,0))) {
			// Reached only when isNextOptional returns false for tag (2,0). Otherwise peerIp keeps
			// its current value, which is null on a fresh object.
			dec.setNextImplicit(net.quarania.fstru.Decoder.
			buildTag(2,0));
			this.peerIp = dec.deserializeOctetString();
		}
		// roleType (OPTIONAL)
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.
		buildTag(2,1))) {
			// Set to 0 before reading, so a present element for which deserializeInteger returns
			// null still yields 0. intValue keeps only the low 32 bits; for example, 4294967301
			// (2^32+5) becomes 5.
			this.roleType = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.
			buildTag(2,1));
			BigInteger bi = dec.deserializeInteger();
			if( null != bi ){
				this.roleType = bi.intValue();
			}
		}
		// direction (OPTIONAL)
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.
		buildTag(2,2))) {
			// Same pattern as roleType: default 0, then low 32 bits of the decoded value.
			this.direction = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.
			buildTag(2,2));
			BigInteger bi = dec.deserializeInteger();
			if( null != bi ){
				this.direction = bi.intValue();
			}
		}
		// inInterfaceName (OPTIONAL)
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.
		buildTag(2,3))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.
			buildTag(2,3));
			// Same probe-then-implicit pattern as peerIp, under tag (2,3).
			this.inInterfaceName = dec.deserializeOctetString();
		}
		// outInterfaceName (OPTIONAL)
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.
		buildTag(2,4))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.
			buildTag(2,4));
			this.outInterfaceName = dec.deserializeOctetString();
		}
		// deployStatus (OPTIONAL)
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.
		buildTag(2,5))) {
			// Same default-0 pattern, under tag (2,5).
			this.deployStatus = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.
			buildTag(2,5));
			BigInteger bi = dec.deserializeInteger();
			if( null != bi ){
				this.deployStatus = bi.intValue();
			}
		}
		// Closes the SEQUENCE opened by deserializeSequence, using the same handle.
		dec.finishedBy(seq_nr);
	}
	/**
	 * To write an ASN.1 textual notation into an output stream. 
	 *
	 * @param os PrintStream - The output stream
	 * @param indent int - the indentation
	 */
	public void print(java.io.PrintStream os,int indent) {
		// Prints the opening brace at the current cursor position. Callers, such as a list
		// printer, have already written any indent, and the member lines use indent+2.
		os.println("{ -- SEQUENCE --");
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("neId = ");
		// The mandatory fields are printed without null checks.
		os.print(this.neId.toString());
		os.println(',');
		for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("channelId = ");
		os.print(this.channelId.toString());
		os.println(',');
		// Optional fields are printed only when non-null. Byte arrays are rendered through
		// FStruFormat.convertToString.
		if (this.peerIp != null) {
			for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("peerIp = ");
			os.print(net.quarania.util.FStruFormat.
			convertToString(this.peerIp));
			os.println(',');
		}
		if (this.roleType != null) {
			for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("roleType = ");
			os.print(this.roleType.toString());
			os.println(',');
		}
		if (this.direction != null) {
			for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("direction = ");
			os.print(this.direction.toString());
			os.println(',');
		}
		if (this.inInterfaceName != null) {
			for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("inInterfaceName = ");
			os.print(net.quarania.util.FStruFormat.
			convertToString(this.inInterfaceName));
			os.println(',');
		}
		if (this.outInterfaceName != null) {
			for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("outInterfaceName = ");
			os.print(net.quarania.util.FStruFormat.
			convertToString(this.outInterfaceName));
			os.println(',');
		}
		if (this.deployStatus != null) {
			for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("deployStatus = ");
			os.print(this.deployStatus.toString());
			// deployStatus is the last member, so its line ends with a newline and no comma.
			os.println();
		}
		// The closing brace is indented by indent only and is not followed by a newline, so the
		// caller adds any separator.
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
		// Output goes to an in-memory buffer. Closing the PrintStream flushes it before
		// baos.toString decodes the bytes with the platform default charset.
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}
