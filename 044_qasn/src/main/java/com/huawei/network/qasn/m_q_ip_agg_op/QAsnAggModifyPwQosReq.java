/*
 * Carries an integer user ID, an optional byte-string flag and a QAsnModifyPwQosList, and moves
 * them to and from an encoded sequence through the given Encoder or Decoder. serialize and
 * deserialize walk the fields in one fixed order. Each closes the sequence with the number its
 * opening returned, so the two methods must change together. print builds an indented text form
 * that toString captures as a string.
 */
package com.huawei.network.qasn.m_q_ip_agg_op;

import com.huawei.network.qasn.m_q_ip_pwe3_model.QAsnModifyPwQosList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnAggModifyPwQosReq implements FStruct {
	/**
	 * The default of -1 is what gets encoded when nothing has been set.
	 */
	public int userID = -1;
	public byte[] poTaskFlag = null;
	public QAsnModifyPwQosList pwQosList = new QAsnModifyPwQosList();

	public QAsnAggModifyPwQosReq() {
	}

	public QAsnAggModifyPwQosReq(QAsnAggModifyPwQosReq arg) {
		this.userID = arg.userID;
		if (arg.poTaskFlag != null) {
			this.poTaskFlag = new byte[arg.poTaskFlag.length];
			System.arraycopy(arg.poTaskFlag, 0, this.poTaskFlag, 0,
					arg.poTaskFlag.length);
		}
		this.pwQosList = new QAsnModifyPwQosList(arg.pwQosList);
	}

	@Override
	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID));
		if (poTaskFlag != null) {
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeOctetString(poTaskFlag);
		}
		pwQosList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	@Override
	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			// intValue keeps only the low 32 bits, so a decoded 2^32 + 5 becomes 5.
			userID = bi.intValue();
		}
		// The flag is read only when isNextOptional is false for this tag; otherwise poTaskFlag
		// keeps its earlier value, which is null on a fresh object.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			poTaskFlag = dec.deserializeOctetString();
		}
		pwQosList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		// Fields sit at indent + 2: with indent 0 they get two spaces and the closing brace gets
		// none.
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("userID = ");
		os.print(this.userID);
		os.println(',');
		if (poTaskFlag != null) {
			for (int ii = 0; ii < indent + 2; ii++) {
				os.print(' ');
			}
			os.print("poTaskFlag = ");
			os.print(FStruFormat.convertToString(poTaskFlag));
			os.println(',');
		}
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}
		os.print("pwQosList = ");
		pwQosList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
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
		return baos.toString();
	}
}
