/*
 * Holds a synchronization response made of a QSingleResult error code, a QAsnNeResultList and an
 * optional-looking byte array. All three are encoded as one SEQUENCE in that fixed order. The two
 * structured fields are created up front so they can decode into themselves, while syncAddInfo is
 * replaced by whatever array the decoder returns. print nests the two structured fields and
 * formats the byte array through FStruFormat.
 */
package com.huawei.network.qasn.m_q_trans_ne_syncstate;

import com.huawei.network.qasn.m_q_common.QAsnNeResultList;
import com.huawei.network.qasn.m_q_common.QSingleResult;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNESrvSyncRsp implements FStruct {


	public QSingleResult errorCode;


	public QAsnNeResultList resultList;


	/**
	 * Stays null until it is assigned or decoded. The copy constructor reads its length, so a
	 * source object needs a non-null array.
	 */
	public byte[] syncAddInfo;

	public QAsnNESrvSyncRsp() {
		errorCode = new QSingleResult();
		resultList = new QAsnNeResultList();
	}

	public QAsnNESrvSyncRsp(QAsnNESrvSyncRsp init_arg) {
		// Both structured fields are rebuilt through their own copy constructors rather than
		// shared.
		errorCode = new QSingleResult(init_arg.errorCode);
		resultList = new QAsnNeResultList(init_arg.resultList);
		// The bytes are copied into a new array, so changing the copy's array does not affect
		// init_arg.
		syncAddInfo = new byte[init_arg.syncAddInfo.length];
		System.arraycopy(init_arg.syncAddInfo, 0, syncAddInfo, 0,
				init_arg.syncAddInfo.length);
	}

	public void serialize(Encoder enc)
			throws FStruException {
		int seq_nr = enc.serializeSequence();
		// The write order errorCode, resultList, syncAddInfo must match the read order in
		// deserialize, or the decoder will read the fields out of step.
		errorCode.serialize(enc);
		resultList.serialize(enc);
		enc.serializeOctetString(syncAddInfo);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(
			Decoder dec)
			throws FStruException {
		int seq_nr = dec.deserializeSequence();
		errorCode.deserialize(dec);
		resultList.deserialize(dec);
		// The old array reference is discarded and replaced with the decoded array.
		syncAddInfo = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("errorCode = ");
		// Each nested field prints its own block indented by indent+2, and a comma is then added
		// after its closing brace.
		errorCode.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("resultList = ");
		resultList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("syncAddInfo = ");
		os.print(FStruFormat.convertToString(syncAddInfo));
		os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	/**
	 * Returns a printable representation
	 * 
	 * @return printable string
	 */
	public String toString() {
		// dump to byte array stream and convert to string
		// no system resources to close here.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
