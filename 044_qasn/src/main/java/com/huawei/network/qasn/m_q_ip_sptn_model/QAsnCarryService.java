/*
 * Holds two octet strings, serviceID and serviceType, and encodes them as a two-field sequence in
 * that order; deserialize reads them back in the same order. print writes an indented text block
 * and toString captures it as a string.
 */
package com.huawei.network.qasn.m_q_ip_sptn_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnCarryService
implements FStruct {
	public byte[] serviceID;
	public byte[] serviceType;

	public QAsnCarryService(){
	}

	/**
	 * Allocates new arrays for both fields, so arg0 must have both set or the copy throws
	 * NullPointerException.
	 */
	public QAsnCarryService(QAsnCarryService arg0){
		serviceID = new byte[arg0.serviceID.length];
		System.arraycopy(arg0.serviceID, 0, serviceID, 0, arg0.serviceID.length);
		serviceType = new byte[arg0.serviceType.length];
		System.arraycopy(arg0.serviceType, 0, serviceType, 0, arg0.serviceType.length);
	}

	public void serialize(Encoder codecOut) throws FStruException {
		// The number marks the open sequence and must reach finishedBy once both fields have been
		// written.
		int seq_nr = codecOut.serializeSequence();
		codecOut.serializeOctetString(serviceID);
		codecOut.serializeOctetString(serviceType);
		codecOut.finishedBy(seq_nr);
	}

	public void deserialize(Decoder codecIn) throws FStruException {
		int seq_nr = codecIn.deserializeSequence();
		// Neither field is tagged, so the read order must match the write order in serialize.
		serviceID = codecIn.deserializeOctetString();
		serviceType = codecIn.deserializeOctetString();
		codecIn.finishedBy(seq_nr);
	}

	/**
	 * Fields are indented by startSpace+2 and the closing brace by startSpace; with startSpace 0
	 * that gives two spaces, then an unindented brace with no trailing newline.
	 */
	public void print(PrintStream os, int startSpace) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("serviceID = ");
		os.print(FStruFormat.convertToString(serviceID));
		os.println(',');
		for (int ii = 0; ii < startSpace + 2; ii++)
			os.print(' ');
		os.print("serviceType = ");
		os.print(FStruFormat.convertToString(serviceType));
		os.println();
		for (int ii = 0; ii < startSpace; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		// Captures print(os, 0) in memory and returns it decoded with the default charset.
		ByteArrayOutputStream tmpStore = new ByteArrayOutputStream();
		PrintStream os = new PrintStream(tmpStore);
		print(os);
		os.close();
		return tmpStore.toString();
	}
}
