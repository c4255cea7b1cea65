/*
 * Wraps a protection group info list and an optional task flag as a report that the fstru Encoder
 * and Decoder can write and read as one sequence. serialize puts the list first and adds the flag
 * under an implicit tag only when it is non-null. deserialize reads in that same order and reads
 * the flag only when the decoder reports it is there. print gives an indented text form, and
 * toString returns that form as a string.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList;

public class QAsnCreateProtectionGroupRpt implements net.quarania.fstru.FStruct {

	public QAsnTunnelPGInfoList lstProtectionGroupInfo;

	public byte[] strTaskFlag;


	public QAsnCreateProtectionGroupRpt() {
		lstProtectionGroupInfo = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList();
		strTaskFlag = null;
	}

	/**
	 * The new object gets its own flag array, so edits to one object's bytes do not reach the
	 * other; a null flag stays null.
	 */
	public QAsnCreateProtectionGroupRpt(QAsnCreateProtectionGroupRpt arg) {
		lstProtectionGroupInfo = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList(arg.lstProtectionGroupInfo);
		if(arg.strTaskFlag != null) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstProtectionGroupInfo.serialize(enc);
		if(strTaskFlag != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstProtectionGroupInfo.deserialize(dec);
		// When isNextOptional returns true for the flag's tag, nothing is read and strTaskFlag
		// keeps whatever it held before the call.
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for(int ii=0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("lstProtectionGroupInfo = ");
		lstProtectionGroupInfo.print(os, indent + 2);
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
