/*
 * Holds a request made of one remote tunnel label info object and an optional task flag, and
 * writes and reads it as a sequence through the fstru Encoder and Decoder. The label info is
 * encoded first, and then the flag under an implicit tag, but only when the flag is non-null.
 * deserialize follows that same order, so the two methods must change together. print shows the
 * fields as indented text, and toString returns that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo;

public class QAsnCreateRemoteTnlLabelReq implements net.quarania.fstru.FStruct {

	public QAsnRemoteTnlLabelInfo remoteTnlLabel;

	public byte[] strTaskFlag;


	public QAsnCreateRemoteTnlLabelReq() {
		remoteTnlLabel = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo();
		strTaskFlag = null;
	}

	/**
	 * The label info is copied by its own copy constructor, and the flag bytes are copied into a
	 * new array, so the flag is not shared with the source.
	 */
	public QAsnCreateRemoteTnlLabelReq(QAsnCreateRemoteTnlLabelReq arg) {
		remoteTnlLabel = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRemoteTnlLabelInfo(arg.remoteTnlLabel);
		if(arg.strTaskFlag != null) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		remoteTnlLabel.serialize(enc);
		if(strTaskFlag != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		remoteTnlLabel.deserialize(dec);
		// Only a flag that the decoder reports as present is read; when it is absent, strTaskFlag
		// keeps its previous value, which is null for a new object.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("remoteTnlLabel = ");
		remoteTnlLabel.print(os, indent + 2);
		os.println(',');
		if(strTaskFlag != null) {
			for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("strTaskFlag = ");
			os.print(net.quarania.util.FStruFormat.convertToString(strTaskFlag));
			os.println();
		}
		for(int ii=0; ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
