/*
 * Holds a request to create protection groups: a list of protection group info, a user id, an
 * optional task flag and an optional best effort integer. serialize writes them into one sequence
 * in that order, giving each optional field its own implicit tag and leaving out null ones.
 * deserialize mirrors that order, so the two methods have to change together. print lists the
 * fields as indented text, showing the optional ones only when set, and toString returns that
 * text.
 */
package com.huawei.network.qasn.m_q_ip_tunnel_op;

import com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList;

public class QAsnCreateProtectionGroupReq implements net.quarania.fstru.FStruct {

	public QAsnTunnelPGInfoList lstProtectionGroupInfo;

	public int iUserID;

	public byte[] strTaskFlag;

	public Integer bestEffort;


	public QAsnCreateProtectionGroupReq() {
		lstProtectionGroupInfo = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList();
		// -1 marks a user id that was never set; a decode that yields a null integer also leaves
		// it unchanged.
		iUserID = -1;
		strTaskFlag = null;
		bestEffort = null;
	}

	public QAsnCreateProtectionGroupReq(QAsnCreateProtectionGroupReq arg) {
		lstProtectionGroupInfo = new com.huawei.network.qasn.m_q_ip_tunnel_model.QAsnTunnelPGInfoList(arg.lstProtectionGroupInfo);
		iUserID = arg.iUserID;
		if(arg.strTaskFlag != null) {
			strTaskFlag = new byte[arg.strTaskFlag.length];
			System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		}
		// Integer values are immutable, so sharing the same object with the source is enough here,
		// unlike the flag array, which gets its own copy.
		if(arg.bestEffort != null) {
			bestEffort = arg.bestEffort;
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstProtectionGroupInfo.serialize(enc);
		// The user id has no tag and no null check, so it is encoded on every call, and a default
		// of -1 goes out as a negative integer.
		enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
		if(strTaskFlag != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(strTaskFlag);
		}
		if(bestEffort != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			enc.serializeInteger(java.math.BigInteger.valueOf(bestEffort.intValue()));
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstProtectionGroupInfo.deserialize(dec);
		java.math.BigInteger biIUserID = dec.deserializeInteger();
		// intValue drops all bits above the low 32, so a decoded 4294967296 (2^32) would set
		// iUserID to 0.
		if(null != biIUserID)
            iUserID = biIUserID.intValue();
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			strTaskFlag = dec.deserializeOctetString();
		}
		if(!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			// Pre-setting 0 means that once the (2, 1) tag is present, bestEffort ends up non-null
			// even if the decoder returns no integer.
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
		os.print("lstProtectionGroupInfo = ");
		lstProtectionGroupInfo.print(os, indent + 2);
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
