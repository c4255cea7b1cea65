/*
 * Carries a report made of an LDP tunnel list and an optional task flag, and turns it into a
 * sequence and back through the fstru Encoder and Decoder. The list is encoded every time, and the
 * flag is encoded only when non-null, under an implicit tag. Both directions handle the fields in
 * the same order. print and toString give an indented text view of the same fields.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelList;

public class QAsnCreateLDPTunnelRpt implements net.quarania.fstru.FStruct {

	public QAsnLDPTunnelList lstLDPTunnel;

	public byte[] strTaskFlag;


	public QAsnCreateLDPTunnelRpt() {
		lstLDPTunnel = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelList();
		strTaskFlag = null;
	}

	/**
	 * The flag bytes are copied into a fresh array, so the copy and the source do not share it;
	 * the list is copied by its own copy constructor.
	 */
	public QAsnCreateLDPTunnelRpt(QAsnCreateLDPTunnelRpt arg) {
		lstLDPTunnel = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelList(arg.lstLDPTunnel);
		if(arg.strTaskFlag != null) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstLDPTunnel.serialize(enc);
		if(strTaskFlag != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstLDPTunnel.deserialize(dec);
		// Reads the flag only when isNextOptional returns false for the (2, 0) tag. If the flag is
		// skipped, any value left from an earlier decode stays in place.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("lstLDPTunnel = ");
		lstLDPTunnel.print(os, indent + 2);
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
