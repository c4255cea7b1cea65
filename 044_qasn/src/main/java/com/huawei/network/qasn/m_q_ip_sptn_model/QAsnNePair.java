/*
 * Holds two arbitrary-size integers, neIdA and neIdB, and encodes them as a two-integer sequence
 * in that order. deserialize reads them back in the same order, and print writes both values in an
 * indented block.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnNePair
implements FStruct {
	public BigInteger neIdA;
	public BigInteger neIdB;

	public QAsnNePair(){
	}

	/**
	 * Shares the BigInteger references, which cannot change, so the copy is still independent of
	 * arg0.
	 */
	public QAsnNePair(QAsnNePair arg0){
		neIdA = arg0.neIdA;
		neIdB = arg0.neIdB;
	}

	public void serialize(Encoder codecOut) throws FStruException {
		// The number marks the open sequence and must reach finishedBy after both integers.
		int seq_nr = codecOut.serializeSequence();
		codecOut.serializeInteger(neIdA);
		codecOut.serializeInteger(neIdB);
		codecOut.finishedBy(seq_nr);
	}

	public void deserialize(Decoder codecIn) throws FStruException {
		int seq_nr = codecIn.deserializeSequence();
		// Neither integer is tagged, so the read order must match serialize.
		neIdA = codecIn.deserializeInteger();
		neIdB = codecIn.deserializeInteger();
		codecIn.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int startSpace) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("neIdA = ");
		// toString is called on both values, so both must be set before printing.
		os.print(neIdA.toString());
		os.println(',');
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("neIdB = ");
		os.print(neIdB.toString());
		os.println();
		for (int ii = 0; ii < startSpace; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream tmpStore = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(tmpStore);
		print(os);
		os.close();
		return tmpStore.toString();
	}

}
