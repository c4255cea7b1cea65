/*
 * Represents a report of an RSVP tunnel info list plus an optional task flag byte string, encoded
 * and decoded as one sequence through the fstru Encoder and Decoder. The list always comes first,
 * and the flag follows under an implicit tag only when it is non-null. Because deserialize
 * consumes the fields in the order serialize produces them, the two must stay in step. print and
 * toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList;

public class QAsnCreateRSVPTunnelRpt implements net.quarania.fstru.FStruct {

	public QAsnRSVPTunnelInfoList lstRSVPTunnelInfo;

	public byte[] strTaskFlag;


	public QAsnCreateRSVPTunnelRpt() {
		lstRSVPTunnelInfo = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList();
		strTaskFlag = null;
	}

	/**
	 * Duplicates the flag into a new array of the same length, so the two objects never share flag
	 * bytes; a null flag is left null.
	 */
	public QAsnCreateRSVPTunnelRpt(QAsnCreateRSVPTunnelRpt arg) {
		lstRSVPTunnelInfo = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnRSVPTunnelInfoList(arg.lstRSVPTunnelInfo);
		if(arg.strTaskFlag != null) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstRSVPTunnelInfo.serialize(enc);
		if(strTaskFlag != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstRSVPTunnelInfo.deserialize(dec);
		// The flag is decoded only if isNextOptional returns false for the (2, 0) tag; otherwise
		// the field is left untouched.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("lstRSVPTunnelInfo = ");
		lstRSVPTunnelInfo.print(os, indent + 2);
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
