/*
 * Carries a delete request with a userID, an optional byte flag poTaskFlag, a mandatory
 * QAsnUniResIDList of service keys and an optional QAsnPwe3DeployStatusList, and moves it through
 * the fstru Encoder and Decoder as one sequence. The two optional fields use distinct implicit
 * tags, built from (2, 0) and (2, 1), and are written only when non-null. deserialize mirrors that
 * order and uses isNextOptional to decide whether each one is present. print and toString render
 * the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnPwe3DeployStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteNmPwe3ServiceReq implements FStruct {

	public int userID = -1;
	public byte[] poTaskFlag = null;
	public QAsnUniResIDList serviceKeyList = new QAsnUniResIDList();
	/**
	 * null means absent, so serialize and print skip it.
	 */
	public QAsnPwe3DeployStatusList poPwe3Deploy = null;

	public QAsnDeleteNmPwe3ServiceReq() {
	}

	/**
	 * The copy gets its own flag array and key list; the deploy list is copied only if the source
	 * has one.
	 */
	public QAsnDeleteNmPwe3ServiceReq(QAsnDeleteNmPwe3ServiceReq arg) {
		userID = arg.userID;

		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		serviceKeyList = new QAsnUniResIDList(arg.serviceKeyList);
		if (arg.poPwe3Deploy != null) {
			poPwe3Deploy = new QAsnPwe3DeployStatusList(arg.poPwe3Deploy);
		}

	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// userID carries no tag, so its first position must match deserialize.
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		serviceKeyList.serialize(enc);
		if (poPwe3Deploy != null) {
			// This tag differs from the flag's, so the decoder can tell which optional field
			// follows the key list.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poPwe3Deploy.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger userIdValue = dec.deserializeInteger();
		if (null != userIdValue) {
			// intValue keeps the low 32 bits; a null result leaves -1 in place.
			userID = userIdValue.intValue();
		}
		// If the (2, 0) tag is not reported, poTaskFlag keeps what it had (null on a new object).
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		// The mandatory key list is decoded into the existing object, between the two optional
		// checks.
		serviceKeyList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// Allocated only when present, so an absent tag on a reused request leaves the earlier
			// deploy list.
			poPwe3Deploy = new QAsnPwe3DeployStatusList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poPwe3Deploy.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}

		for (int ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("serviceKeyList = ");
		serviceKeyList.print(os, indent + 2);
		os.println(',');
		// With indent 0, the deploy list prints at two spaces with nested indent 2, and the
		// closing brace returns to column 0.
		if (poPwe3Deploy != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poPwe3Deploy = ");
			poPwe3Deploy.print(os, indent + 2);
			os.println();
		}
		for (int ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Closing the stream flushes it before baos is turned into a String with the platform's
		// default charset.
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}
}
