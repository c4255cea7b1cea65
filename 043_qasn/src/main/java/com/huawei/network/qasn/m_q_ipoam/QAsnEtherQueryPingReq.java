/*
 * Holds a request of three integers followed by a nested QAsnEthermpID, passed to the FStruct
 * encoder as one SEQUENCE and read back field by field in that order. Defaults of -1 mark integers
 * never set, and they remain -1 when decoding supplies nothing for them. print writes one field
 * per line at two extra spaces of indent, and toString returns that output.
 */
package com.huawei.network.qasn.m_q_ipoam;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnEtherQueryPingReq implements FStruct 
{

	/* -- SEQUENCE -- */
	public int userID= -1; /* INTEGER */
	public int neID= -1; /* INTEGER */
	public int slotID= -1; /* INTEGER */
	public QAsnEthermpID srcMPID= new QAsnEthermpID(); /* conformant struct */

	public QAsnEtherQueryPingReq() {
	}

	// copycat constructor
	public QAsnEtherQueryPingReq(QAsnEtherQueryPingReq arg) {
		this.userID= arg.userID; // INTEGER natiu
		this.neID= arg.neID; // INTEGER natiu
		this.slotID= arg.slotID; // INTEGER natiu
		this.srcMPID= new QAsnEthermpID(arg.srcMPID); // conformant struct 
	}

	// -- FStruct methods -----------------------------------------------------

	public void serialize(Encoder enc) throws FStruException {
		// The sequence number obtained here closes the SEQUENCE in finishedBy, so every field
		// written in between belongs to this request.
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
		// Each integer is taken only when the decoder returns a non-null value. intValue wraps
		// larger values, so a decoded 2147483648 becomes -2147483648.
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
		// At indent 0 each field line starts with two spaces, as in "  userID = -1,", and the
		// closing brace has none.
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

	/**
	 * The PrintStream is closed before the buffer is read, so all printed output is in baos.
	 * toString then decodes it with the platform's default charset.
	 */
	public String toString() {
		ByteArrayOutputStream baos= new ByteArrayOutputStream();
		PrintStream ps= new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
