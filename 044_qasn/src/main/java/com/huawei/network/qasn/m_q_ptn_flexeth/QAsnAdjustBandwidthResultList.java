package com.huawei.network.qasn.m_q_ptn_flexeth;

/** ASN descriptor: SEQUENCE OF asnAdjustBandwidthResult */
public class QAsnAdjustBandwidthResultList extends java.util.Vector
implements net.quarania.fstru.FStruct {

	/**
	 * 默认构造方法
	 */
	public QAsnAdjustBandwidthResultList() {
		super();
	}
	/**
	 * 拷贝构造方法
	 * @param arg QAsnAdjustBandwidthResultList - 被拷贝的对象
	 */
	public QAsnAdjustBandwidthResultList(QAsnAdjustBandwidthResultList arg) {
		super();
		// Shallow copy: both lists share the same QAsnAdjustBandwidthResult objects, and each
		// element must be of that type or the cast fails.
		for (java.util.Enumeration e = arg.elements();e.hasMoreElements();) {
			this.addElement((QAsnAdjustBandwidthResult) e.nextElement());
		}
	}
	/**
	 * 将对象输出到指定的编码器对象中
	 * @param enc Encoder - 编码器对象
	 * @exception FStruException 
	 */
	public void serialize(net.quarania.fstru.Encoder enc)
	throws net.quarania.fstru.FStruException{
		// The number returned here must reach finishedBy after all elements so the encoder can
		// close this SEQUENCE OF.
		int seq_of_nr = enc.serializeSequenceOf();
		for (java.util.Enumeration e = this.elements();e.hasMoreElements();) {
			QAsnAdjustBandwidthResult el = (QAsnAdjustBandwidthResult) e.nextElement();
			el.serialize(enc);
		}
		enc.finishedBy(seq_of_nr);
	}
	/**
	 * 从指定的解码器对象中取出数据并进行解码
	 * @param dec Decoder - 解码器对象
	 * @exception FStruException 
	 */
	public void deserialize(net.quarania.fstru.Decoder dec)
	throws net.quarania.fstru.FStruException{
		int seq_of_nr = dec.deserializeSequenceOf();
		// Reads results until the decoder reports the end of this sequence and appends them after
		// any existing entries.
		while (!dec.finishedBy(seq_of_nr)) {
			QAsnAdjustBandwidthResult tmp = new QAsnAdjustBandwidthResult();
			tmp.deserialize(dec);
			this.addElement(tmp);
		}
	}
	/**
	 * To write an ASN.1 textual notation into an output stream. 
	 *
	 * @param os PrintStream - The output stream
	 * @param indent int - the indentation
	 */
	public void print(java.io.PrintStream os,int indent) {
		boolean first = true;
		os.println("{ -- SEQUENCE OF --");
		for (java.util.Enumeration e = this.elements();e.hasMoreElements();) {
			// A comma goes between elements and a newline follows only the last one, so an empty
			// list prints just the braces.
			if (!first) { os.println(','); }
			first = false;
			for (int ii=0;ii<indent+2;ii++) { os.print(' '); }
			QAsnAdjustBandwidthResult el = (QAsnAdjustBandwidthResult) e.nextElement();
			el.print(os,indent+2);
			if(!e.hasMoreElements()) {
				os.println();
			}
		}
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
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}


}
