/*
 * Carries a QAsnRMEPModelList and an optional byte flag, and encodes or decodes them as a SEQUENCE
 * using the FStruct encoder and decoder. The list is always written first. taskFlag follows only
 * when non-null, under implicit tag number 0, and deserialize looks for it at the same position.
 * print and toString give an indented text view of both members.
 */
package com.huawei.network.qasn.m_q_ip_8021ag_op;

import com.huawei.network.qasn.m_q_ip_8021ag_model.QAsnRMEPModelList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnRMEPCreateRpt implements FStruct {
	public QAsnRMEPModelList lstRMEP;
	/**
	 * Null means absent; absent flags are left out of the encoding.
	 */
	public byte[] taskFlag;

	public QAsnRMEPCreateRpt() {
		lstRMEP = new QAsnRMEPModelList();
		this.taskFlag = null;
	}

	/**
	 * The list is copied through its own copy constructor and taskFlag is cloned into a new array,
	 * so the two objects share no byte storage.
	 */
	public QAsnRMEPCreateRpt(QAsnRMEPCreateRpt arg) {
		lstRMEP = new QAsnRMEPModelList(arg.lstRMEP);
		if (arg.taskFlag != null) {
			this.taskFlag = new byte[arg.taskFlag.length];
			System.arraycopy(arg.taskFlag, 0, this.taskFlag, 0, arg.taskFlag.length);
		}

	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		lstRMEP.serialize(enc);
		if (this.taskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(this.taskFlag);
		}
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		lstRMEP.deserialize(dec);
		// When tag 0 is missing, taskFlag keeps its previous value, which is null for a new
		// object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			this.taskFlag = dec.deserializeOctetString();
		}
		dec.finishedBy(seq_nr);
	}

	@Override
	public void print(java.io.PrintStream os, int indent) {
		// A null taskFlag prints nothing, and the closing brace still gets indent spaces.
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("lstRMEP = ");
		lstRMEP.print(os, indent + 2);
		os.println(',');
		if (this.taskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("taskFlag = ");
			os.print(FStruFormat.convertToString(this.taskFlag));
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(java.io.PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}
