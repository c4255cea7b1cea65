/*
 * Holds a request with a trail OAM info list, an optional task-flag byte array and a user ID, and
 * encodes, decodes and prints it as one sequence. The optional task flag is written only when it
 * is non-null and carries an implicit tag built from (2, 0), and deserialize reads it only when
 * that tagged element is present. Both methods therefore depend on keeping the same tag and field
 * order.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

public class QAsnEnableVPLSTPOamInfoReq implements net.quarania.fstru.FStruct {
	public com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTrailTPOamInfoList tpOamInfoList;  // VPLSTPOamInfo内部消息
	public byte []poTaskFlg;                                                                  // 任务头，存放任务信息，可选
	public int iUserID;                                                                       // 用户ID

	public QAsnEnableVPLSTPOamInfoReq() {
		tpOamInfoList = new com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTrailTPOamInfoList();
		// A null poTaskFlg means absent: it is then left out of the encoding and of printed
		// output.
		poTaskFlg = null;
		iUserID = -1;
	}

	public QAsnEnableVPLSTPOamInfoReq(QAsnEnableVPLSTPOamInfoReq arg) {
		tpOamInfoList = new com.huawei.network.qasn.m_q_ip_tpoam_model.QAsnTrailTPOamInfoList(arg.tpOamInfoList);
		// The bytes are copied only when present, so a copy of a request without a task flag keeps
		// null.
		if (arg.poTaskFlg != null) {
			poTaskFlg = new byte[arg.poTaskFlg.length];
			System.arraycopy(arg.poTaskFlg, 0, poTaskFlg, 0, arg.poTaskFlg.length);
		}
		iUserID = arg.iUserID;
	}

	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		tpOamInfoList.serialize(enc);
		// When poTaskFlg is null nothing is written between the list and iUserID, so a decoder
		// sees the integer next.
		if (poTaskFlg != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlg);
		}
		enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		tpOamInfoList.deserialize(dec);
		// If isNextOptional returns true the tagged element is treated as absent and poTaskFlg
		// keeps its current value. Otherwise the same (2, 0) tag is set before the octet string is
		// read.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			poTaskFlg = dec.deserializeOctetString();
		}
		{
			java.math.BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) {
				iUserID = tmp.intValue();
			}
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("tpOamInfoList = ");
		tpOamInfoList.print(os, indent + 2);
		os.println(',');
		// The task-flag line is printed only when the field is present.
		if (poTaskFlg != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poTaskFlg = ");
			os.print(net.quarania.util.FStruFormat.convertToString(poTaskFlg));
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println();
		for (int ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream tmp = new java.io.PrintStream(bos);
		print(tmp);
		tmp.close();
		return bos.toString();
	}

}
