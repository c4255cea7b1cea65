/*
 * Holds a request for a list of VPLS CTP keys, with an operation type, user ID and task flag, plus
 * two optional parts: a best-effort integer and a CTP status list. serialize writes the four
 * required fields in order and then each optional field only when it is non-null, each under its
 * own implicit tag. The tags built from (2, 0) and (2, 1) let deserialize tell the two optional
 * fields apart and skip whichever is missing. print shows optional fields only when present, and
 * toString returns the printed text.
 */
package com.huawei.network.qasn.m_q_ip_vpls_op;

public class QAsnEnableVplsCtpReq implements net.quarania.fstru.FStruct {
	public com.huawei.network.qasn.m_q_common.QAsnUniResIDList lstVplsCtp;  // VPLS CTP主键列表

	public int iOperType;                                                    // 操作类型

	public int iUserID;                                                      // 用户ID

	public byte []strTaskFlag;                                              // 任务头，存放任务信息

	/**
	 * Null means absent; when present its value is written as an integer.
	 */
	public Integer poBestEffort;                                             // Best effort，可选

	public com.huawei.network.qasn.m_q_ip_common_model.QAsnVplsKeyStatusInfoList poCtpStatusList;  // CTP状态列表，可选

	/**
	 * Both optional fields start as null, so a fresh request encodes without them. strTaskFlag is
	 * also left null here.
	 */
	public QAsnEnableVplsCtpReq() {
		lstVplsCtp = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList();
		iOperType = -1;
		iUserID = -1;
		poBestEffort = null;
		poCtpStatusList = null;
	}

	/**
	 * Required fields are always copied, with the task-flag bytes placed in a new array. Each
	 * optional field is copied only when arg has it, so an absent field stays null in the copy.
	 */
	public QAsnEnableVplsCtpReq(QAsnEnableVplsCtpReq arg) {
		lstVplsCtp = new com.huawei.network.qasn.m_q_common.QAsnUniResIDList(arg.lstVplsCtp);
		iOperType = arg.iOperType;
		iUserID = arg.iUserID;
		strTaskFlag = new byte[arg.strTaskFlag.length];
		System.arraycopy(arg.strTaskFlag, 0, strTaskFlag, 0, arg.strTaskFlag.length);
		if (arg.poBestEffort != null) {
			poBestEffort = arg.poBestEffort;
		}
		if (arg.poCtpStatusList != null) {
			poCtpStatusList = new com.huawei.network.qasn.m_q_ip_common_model.QAsnVplsKeyStatusInfoList(arg.poCtpStatusList);
		}
	}

	public void serialize(net.quarania.fstru.Encoder enc)
			throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		lstVplsCtp.serialize(enc);
		enc.serializeInteger(java.math.BigInteger.valueOf(iOperType));
		enc.serializeInteger(java.math.BigInteger.valueOf(iUserID));
		enc.serializeOctetString(strTaskFlag);
		// Each optional field gets its own tag so the decoder can match it even when the other one
		// is omitted.
		if (poBestEffort != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 0));
			enc.serializeInteger(java.math.BigInteger.valueOf(poBestEffort.intValue()));
		}
		if (poCtpStatusList != null) {
			enc.setNextImplicit(net.quarania.fstru.Encoder.buildTag(2, 1));
			poCtpStatusList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(net.quarania.fstru.Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		lstVplsCtp.deserialize(dec);
		{
			java.math.BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) {
				iOperType = tmp.intValue();
			}
		}
		{
			java.math.BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) {
				iUserID = tmp.intValue();
			}
		}
		strTaskFlag = dec.deserializeOctetString();
		// When the tagged element is present, poBestEffort is first set to 0 and then replaced by
		// the decoded value. A null decode therefore leaves it at 0, not null.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 0))) {
			poBestEffort = new Integer(0);
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 0));
			java.math.BigInteger tmp = dec.deserializeInteger();
			if (null != tmp) {
				poBestEffort = tmp.intValue();
			}
		}
		// A new status list is created only when its tagged element is present. Otherwise
		// poCtpStatusList keeps its current value.
		if (!dec.isNextOptional(net.quarania.fstru.Decoder.buildTag(2, 1))) {
			poCtpStatusList = new com.huawei.network.qasn.m_q_ip_common_model.QAsnVplsKeyStatusInfoList();
			dec.setNextImplicit(net.quarania.fstru.Decoder.buildTag(2, 1));
			poCtpStatusList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("lstVplsCtp = ");
		lstVplsCtp.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iOperType = ");
		os.print(iOperType);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("strTaskFlag = ");
		os.print(net.quarania.util.FStruFormat.convertToString(strTaskFlag));
		os.println(',');
		// Optional lines appear only for non-null fields, which keeps the printed layout in line
		// with what serialize would emit.
		if (poBestEffort != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poBestEffort = ");
			os.print(poBestEffort.toString());
			os.println(',');
		}
		if (poCtpStatusList != null) {
			for (int ii = 0; ii < indent + 2; ++ii) {
				os.print(' ');
			}
			os.print("poCtpStatusList = ");
			poCtpStatusList.print(os, indent + 2);
			os.println();
		}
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
