/*
 * Wraps one byte array, taskId, in a SEQUENCE with no optional part: serialize writes it as an
 * octet string between the sequence start and finishedBy, deserialize replaces taskId with the
 * array the decoder returns, and print shows it through FStruFormat.convertToString.
 */
package com.huawei.network.qasn.m_q_inventory_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

/**
 * 查询网元亚健康阈值任务结果
 * <p>
 * QAsnGetNeSubhealthThresholdTaskResultReq ::= SEQUENCE{<br>
 * taskId OCTET STRING<br> 
 * }<br>
 */
public class QAsnGetNeSubhealthThresholdTaskResultReq implements FStruct {
	public QAsnGetNeSubhealthThresholdTaskResultReq() {
	}

	/**
	 * Gives the copy its own array with the same length and content; arg.taskId is read with no
	 * null check, so it must already be set.
	 */
	public QAsnGetNeSubhealthThresholdTaskResultReq(QAsnGetNeSubhealthThresholdTaskResultReq arg) {
		this.taskId = new byte[arg.taskId.length];
        	System.arraycopy(arg.taskId, 0, this.taskId, 0, arg.taskId.length);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeOctetString(this.taskId);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		// The decoded array replaces any previous taskId rather than being copied into it.
		this.taskId = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");

		int ii;
		for (ii = 0; ii < indent + 2; ++ii) {
			os.print(' ');
		}
		os.print("taskId = ");
		os.print(FStruFormat.convertToString(this.taskId));
		os.println();

		for (ii = 0; ii < indent; ++ii) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os) {
		this.print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

	/**
	 * Has no initializer, so it is null until it is assigned or deserialized.
	 */
	public byte[] taskId;
}
