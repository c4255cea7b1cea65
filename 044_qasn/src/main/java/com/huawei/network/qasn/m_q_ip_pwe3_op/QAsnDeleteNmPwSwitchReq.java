/*
 * Carries a delete request with a userID, an optional byte flag poTaskFlag, a mandatory
 * QAsnUniResIDList of keys and an optional QAsnMsPwDeployStatusList, and moves it through the
 * fstru Encoder and Decoder as one sequence. The two optional fields get different implicit tags,
 * built from (2, 0) and (2, 1), and serialize writes each one only when it is non-null.
 * deserialize reads the same order and checks each tag with isNextOptional before reading. print
 * and toString render the fields as indented text.
 */
package com.huawei.network.qasn.m_q_ip_pwe3_op;

import com.huawei.network.qasn.m_q_common.QAsnUniResIDList;
import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnMsPwDeployStatusList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteNmPwSwitchReq implements FStruct {

	public int userID = -1;
	public byte[] poTaskFlag = null;
	public QAsnUniResIDList pwSwitchKeyList = new QAsnUniResIDList();
	/**
	 * null means absent, and then neither serialize nor print emits it.
	 */
	public QAsnMsPwDeployStatusList poMsPwDeploy = null;

	public QAsnDeleteNmPwSwitchReq() {
	}

	/**
	 * The flag bytes go into a new array, the key list is rebuilt through its copy constructor,
	 * and the deploy list is copied only when it exists.
	 */
	public QAsnDeleteNmPwSwitchReq(QAsnDeleteNmPwSwitchReq arg) {
		userID = arg.userID;
		if (arg.poTaskFlag != null) {
			poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		pwSwitchKeyList = new QAsnUniResIDList(arg.pwSwitchKeyList);
		if (arg.poMsPwDeploy != null) {
			poMsPwDeploy = new QAsnMsPwDeployStatusList(arg.poMsPwDeploy);
		}
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The untagged userID is matched by position alone and must be written first.
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwSwitchKeyList.serialize(enc);
		if (poMsPwDeploy != null) {
			// (2, 1) differs from the flag's (2, 0), which lets deserialize tell the two optional
			// fields apart.
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			poMsPwDeploy.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger userIdValue = dec.deserializeInteger();
		if (null != userIdValue) {
			// intValue wraps any value beyond int range; a null result leaves -1.
			userID = userIdValue.intValue();
		}
		// When the (2, 0) tag is reported absent, poTaskFlag keeps its current value.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		// The mandatory key list sits between the two optional fields and is filled in place.
		pwSwitchKeyList.deserialize(dec);
		if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
			// A new list is created only when the (2, 1) tag is present, so a reused request keeps
			// its old value otherwise.
			poMsPwDeploy = new QAsnMsPwDeployStatusList();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			poMsPwDeploy.deserialize(dec);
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
		os.print("pwSwitchKeyList = ");
		pwSwitchKeyList.print(os, indent + 2);
		os.println(',');
		// When poMsPwDeploy is null, the key list line still ends with a comma before the closing
		// brace.
		if (poMsPwDeploy != null) {
			for (int ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("poMsPwDeploy = ");
			poMsPwDeploy.print(os, indent + 2);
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
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return (baos.toString());
	}
}
