/*
 * Pairs an endpoint identifier with one QAsnCarPolicyQos, and encodes the nested record as its own
 * sequence inside the outer sequence. Decoding reads the identifier, then fills the existing
 * nested object in place. print indents the nested record two spaces deeper than this one.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnEpCarPolicyQos
implements FStruct {
	public byte[] epRmuid;
	/**
	 * Created up front so deserialize can fill it in place rather than allocate it.
	 */
	public QAsnCarPolicyQos qosPolicy = new QAsnCarPolicyQos();

	public QAsnEpCarPolicyQos(){
	}

	public QAsnEpCarPolicyQos(QAsnEpCarPolicyQos arg0){
		epRmuid = new byte[arg0.epRmuid.length];
		System.arraycopy(arg0.epRmuid, 0, epRmuid, 0, arg0.epRmuid.length);
		// Uses the nested copy constructor, so the copy holds its own arrays and never shares the
		// nested record.
		qosPolicy = new QAsnCarPolicyQos( arg0.qosPolicy);
	}

	public void serialize(Encoder codecOut) throws FStruException {
		int seq_nr = codecOut.serializeSequence();
		codecOut.serializeOctetString(epRmuid);
		// The nested record opens and closes its own sequence, so here it sits as a single field
		// after epRmuid.
		qosPolicy.serialize(codecOut);
		codecOut.finishedBy(seq_nr);
	}

	public void deserialize(Decoder codecIn) throws FStruException {
		int seq_nr = codecIn.deserializeSequence();
		epRmuid = codecIn.deserializeOctetString();
		// Overwrites the fields of the current qosPolicy object, so any other holder of that
		// reference sees the decoded values.
		qosPolicy.deserialize(codecIn);
		codecIn.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int startSpace) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("epRmuid = ");
		os.print(FStruFormat.convertToString(epRmuid));
		os.println(',');
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("qosPolicy = ");
		// Passing startSpace+2 places the nested fields at startSpace+4 and its closing brace at
		// startSpace+2.
		qosPolicy.print(os,startSpace + 2);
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
