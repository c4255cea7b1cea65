/*
 * Holds a report made of a tunnel group info list and an optional task flag byte string, and moves
 * it to and from one sequence through the fstru Encoder and Decoder. serialize writes the list
 * first and the flag second, and deserialize reads them back in that same order, so a field added
 * to one method must go at the same position in the other. print renders the same fields as
 * indented text, and toString captures that text as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelGroupInfoList;

public class QAsnCreateLDPTnlGroupInfoRpt implements net.quarania.fstru.FStruct {

	public QAsnLDPTunnelGroupInfoList lstLDPTnlGroupInfo;

	public byte[] strTaskFlag;


	public QAsnCreateLDPTnlGroupInfoRpt() {
		lstLDPTnlGroupInfo = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelGroupInfoList();
		strTaskFlag = null;
	}

	/**
	 * Copies the list through its own copy constructor and the flag bytes into a new array, so
	 * later edits to one object's flag array do not show in the other; a null flag stays null.
	 */
	public QAsnCreateLDPTnlGroupInfoRpt(QAsnCreateLDPTnlGroupInfoRpt arg) {
		lstLDPTnlGroupInfo = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelGroupInfoList(arg.lstLDPTnlGroupInfo);
		if(arg.strTaskFlag != null) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstLDPTnlGroupInfo.serialize(enc);
		if(strTaskFlag != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstLDPTnlGroupInfo.deserialize(dec);
		// The flag is read only when isNextOptional returns false for its tag; otherwise
		// strTaskFlag keeps its earlier value, which is null for a freshly built object.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("lstLDPTnlGroupInfo = ");
		lstLDPTnlGroupInfo.print(os, indent + 2);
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
