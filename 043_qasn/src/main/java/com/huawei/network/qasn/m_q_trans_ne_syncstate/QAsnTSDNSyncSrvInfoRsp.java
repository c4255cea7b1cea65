/*
 * Holds the reply to a service sync request: an error code, a result list and raw extra bytes,
 * written as one SEQUENCE in that order. The two nested structures encode and print themselves,
 * receiving the same Encoder or Decoder and an indent two spaces deeper. The byte field is handled
 * directly.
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

public class QAsnTSDNSyncSrvInfoRsp implements FStruct {

	/**
	 * Both nested structures start as fresh instances, so deserialize fills them in place instead
	 * of assigning new ones.
	 */
	public QSingleResult errorCode = new QSingleResult();

	public QAsnNeResultList resultList = new QAsnNeResultList();

	public byte[] syncAddInfo;

	public QAsnTSDNSyncSrvInfoRsp() {
	}

	public QAsnTSDNSyncSrvInfoRsp(QAsnTSDNSyncSrvInfoRsp arg) {
		// Uses the copy constructors of the nested types and a new array for syncAddInfo, which
		// must be non-null in arg.
		this.errorCode = new QSingleResult(arg.errorCode);
		this.resultList = new QAsnNeResultList(arg.resultList);
		this.syncAddInfo = new byte[(arg.syncAddInfo).length];
		System.arraycopy(arg.syncAddInfo, 0, this.syncAddInfo, 0,
				(arg.syncAddInfo).length);
	}

	public void serialize(Encoder enc) throws FStruException {

		int seq_nr = enc.serializeSequence();

		this.errorCode.serialize(enc);
		this.resultList.serialize(enc);
		enc.serializeOctetString(this.syncAddInfo);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		this.errorCode.deserialize(dec);
		this.resultList.deserialize(dec);
		this.syncAddInfo = dec.deserializeOctetString();

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("errorCode = ");
		// The nested structure prints its own braces at indent + 2, and the comma after it
		// separates it from the next field.
		this.errorCode.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("resultList = ");
		this.resultList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) {
			os.print(' ');
		}

		os.print("syncAddInfo = ");

		os.print(FStruFormat.convertToString(this.syncAddInfo));
		os.println();
		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}

		os.print('}');

	}

	public void print(PrintStream os) {

		print(os, 0);

	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
