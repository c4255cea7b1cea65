/*
 * Holds a request with a tunnel list, a user id, an optional task flag and an optional best effort
 * value, and encodes and decodes it as one sequence through the fstru Encoder and Decoder. The
 * list and user id are written every time, while the flag and best effort value are written only
 * when non-null, each under its own implicit tag. deserialize reads the fields in the order
 * serialize writes them. Any new field must go at the same position in both methods.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelList;

public class QAsnCreateLDPTunnelReq implements net.quarania.fstru.FStruct {

	public QAsnLDPTunnelList lstLDPTunnel;

	public int iUserID;

	public byte[] strTaskFlag;

	public Integer bestEffort;


	public QAsnCreateLDPTunnelReq() {
		lstLDPTunnel = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelList();
		// -1 is the value iUserID keeps when it is never set, and also after a decode whose
		// integer comes back null.
		iUserID = -1;
		strTaskFlag = null;
		bestEffort = null;
	}

	public QAsnCreateLDPTunnelReq(QAsnCreateLDPTunnelReq arg) {
		lstLDPTunnel = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnLDPTunnelList(arg.lstLDPTunnel);
		iUserID = arg.iUserID;
		if(arg.strTaskFlag != null) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		}
		if(arg.bestEffort != null) {
			bestEffort = arg.bestEffort;
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstLDPTunnel.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
		if(strTaskFlag != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		if(bestEffort != null) {
			// The tag built from (2, 1) differs from the flag's (2, 0), and that difference is
			// what lets the decoder tell the two optional fields apart.
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(bestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstLDPTunnel.deserialize(dec);
		java.math.BigInteger biIUserID = dec.deserializeInteger();
		// A null integer leaves iUserID unchanged. intValue keeps only the low 32 bits, so a
		// decoded 4294967301 (2^32 + 5) becomes 5.
		if(null != biIUserID)
            iUserID = biIUserID.intValue();
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			// Set to 0 before decoding, so a present tag whose integer decodes as null still
			// leaves bestEffort non-null, with the value 0.
			bestEffort = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			java.math.BigInteger biBestEffort = dec.deserializeInteger();
			if(null != biBestEffort)
            bestEffort = biBestEffort.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("lstLDPTunnel = ");
		lstLDPTunnel.print(os, indent + 2);
		os.println(',');
		for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		if(strTaskFlag != null) {
			for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("strTaskFlag = ");
			os.print(net.quarania.util.FStruFormat.convertToString(strTaskFlag));
			os.println(',');
		}
		if(bestEffort != null) {
			for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
			os.print("bestEffort = ");
			os.print(bestEffort.toString());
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
