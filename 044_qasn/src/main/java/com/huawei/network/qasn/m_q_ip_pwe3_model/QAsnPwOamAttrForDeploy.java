/*
 * Carries a byte array recvLsrID, an int sendPwID and an optional QAsnNVSList poExAttrList, and
 * moves them to and from an encoder/decoder sequence in that order. The list rides under an
 * implicit tag built from (2, 0), which deserialize also uses to detect it. print renders the
 * bytes through FStruFormat and skips the list line when the list is absent, and toString captures
 * that output.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_model;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnPwOamAttrForDeploy implements FStruct {
	/**
	 * Stays null until assigned or decoded; serialize passes it directly to serializeOctetString.
	 */
	public byte[]							recvLsrID		= null;
	public int								sendPwID		= -1;
	public com.huawei.network.qasn.m_q_common.QAsnNVSList		poExAttrList	= null;
	public QAsnPwOamAttrForDeploy() {
	}
	public QAsnPwOamAttrForDeploy(QAsnPwOamAttrForDeploy arg) {
		// Copies the bytes into a new array so the two objects do not share one; arg.recvLsrID
		// must be non-null here.
		recvLsrID = new byte[arg.recvLsrID.length];
		System.arraycopy(arg.recvLsrID, 0, recvLsrID, 0, arg.recvLsrID.length);
		sendPwID = arg.sendPwID;
		if (arg.poExAttrList != null) {
			poExAttrList = new QAsnNVSList(arg.poExAttrList);
		}
	}
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(recvLsrID);
		// BigInteger.valueOf keeps the sign, so the default -1 is encoded as -1.
		enc.serializeInteger(java.math.BigInteger.valueOf(sendPwID));
		if (poExAttrList != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			poExAttrList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}
	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		recvLsrID = dec.deserializeOctetString();
		java.math.BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
		  // A decoded value outside the int range keeps only its low 32 bits, for example 2^32 + 7
		  // gives 7.
		  sendPwID = bi.intValue();
		}
		// The list object is created only when the tagged element is present, and otherwise
		// poExAttrList is left unchanged.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			poExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poExAttrList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}
	public void print(java.io.PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		int ii;
		for (ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("recvLsrID = "); //$NON-NLS-1$
		// Passing the array to PrintStream.print directly would print only its type and hash, so
		// the bytes go through convertToString.
		os.print(FStruFormat.convertToString(recvLsrID));
		os.println(',');
		for (ii=0;ii<indent+2;ii++) { os.print(' '); }
		os.print("sendPwID = "); //$NON-NLS-1$
		os.print(sendPwID);
		os.println(',');
		if (poExAttrList != null) {
			for (ii=0;ii<indent+2;ii++) { os.print(' '); }
			os.print("poExAttrList = "); //$NON-NLS-1$
			poExAttrList.print(os, indent+2);
			os.println();
		}
		for (ii=0;ii<indent;ii++) { os.print(' '); }
		os.print('}');
	}
	public void print(java.io.PrintStream os) {
		print(os, 0);
	}
	public String toString() {
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
