/*
 * Carries a request made of three integers and a nested QAsnEthermpID, encoded as one SEQUENCE
 * through the FStruct encoder and decoded back in the same field order. Each integer starts at -1
 * and keeps that value through decoding whenever the decoder yields no value for its slot. print
 * nests the srcMPID output two spaces deeper, and toString returns the printed text.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtherQueryPFMtestReq implements FStruct 
{

	/* -- SEQUENCE -- */
	public int userID= -1; /* INTEGER */
	public int neID= -1; /* INTEGER */
	public int slotID= -1; /* INTEGER */
	public QAsnEthermpID srcMPID= new QAsnEthermpID(); /* conformant struct */

	public QAsnEtherQueryPFMtestReq() {
	}

	// copycat constructor
	public QAsnEtherQueryPFMtestReq(QAsnEtherQueryPFMtestReq arg) {
		this.userID= arg.userID; // INTEGER natiu
		this.neID= arg.neID; // INTEGER natiu
		this.slotID= arg.slotID; // INTEGER natiu
		this.srcMPID= new QAsnEthermpID(arg.srcMPID); // conformant struct 
	}

	// -- FStruct methods -----------------------------------------------------

	public void serialize(Encoder enc) throws FStruException {
		// The number returned by serializeSequence is passed to finishedBy after the last field,
		// closing the sequence it opened. The field order here must match the reading order in
		// deserialize.
		int seq_nr;
		seq_nr= enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(userID)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(neID)); // INTEGER natiu
		enc.serializeInteger(BigInteger.valueOf(slotID)); // INTEGER natiu
		srcMPID.serialize(enc); // conformant struct 
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr;
		BigInteger tmp;
		seq_nr= dec.deserializeSequence();
		// A null result leaves the field at its current value. intValue keeps only the low 32
		// bits, so a decoded 4294967297 becomes 1.
		tmp= dec.deserializeInteger();
		if (null != tmp) userID= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) neID= tmp.intValue(); // INTEGER natiu
		tmp= dec.deserializeInteger();
		if (null != tmp) slotID= tmp.intValue(); // INTEGER natiu
		srcMPID.deserialize(dec); // conformant struct 
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("userID = ");
		os.print(userID); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("neID = ");
		os.print(neID); // INTEGER natiu
		os.println(','); 
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("slotID = ");
		os.print(slotID); // INTEGER natiu
		os.println(','); 
		// srcMPID is the last field, so it is followed by a newline instead of a comma.
		for (ii= 0;  ii < indent+2; ii++) { os.print(' '); }
		os.print("srcMPID = ");
		srcMPID.print(os, indent+2); // conformant struct 
		os.println(); 
		for (ii= 0;  ii < indent; ii++) { os.print(' '); }
		os.print('}');
	}

	public void print(PrintStream os) {
		print(os, 0);
	}

	public String toString() {
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		PrintStream ps= new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
