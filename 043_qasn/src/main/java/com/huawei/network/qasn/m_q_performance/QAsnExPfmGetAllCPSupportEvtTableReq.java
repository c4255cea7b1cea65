/*
 * Request message carrying a single user ID, encoded as a one-field SEQUENCE and decoded back the
 * same way. It can also be printed as indented text.
 */
package com.huawei.network.qasn.m_q_performance;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnExPfmGetAllCPSupportEvtTableReq 
implements FStruct
{

    public int userID;

    public QAsnExPfmGetAllCPSupportEvtTableReq() {
	// -1 marks a user ID that has not been set or decoded.
	userID = -1;
    }

    public QAsnExPfmGetAllCPSupportEvtTableReq(QAsnExPfmGetAllCPSupportEvtTableReq arg) {
	userID = arg.userID;
    }

    public void serialize(Encoder enc) throws FStruException {
	int seq_nr = enc.serializeSequence();
	// The ID is widened to BigInteger because the encoder takes arbitrary-precision integers.
	enc.serializeInteger(BigInteger.valueOf(userID));
	enc.finishedBy(seq_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
	int seq_nr = dec.deserializeSequence();
	BigInteger bi = dec.deserializeInteger();
	// A null result keeps the previous userID. A decoded value outside int range keeps only its
	// low 32 bits.
	if (null != bi) userID = bi.intValue();
	dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
	os.println("{ -- SEQUENCE --");
	int ii;
	for (ii = 0; ii < indent+2; ++ii) os.print(' ');
	os.print("userID = ");
	os.print(userID);
	// With a single field there is no trailing comma, only a newline before the closing brace.
	os.println();
	for (ii = 0; ii < indent; ++ii) os.print(' ');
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
// end class QAsnExPfmGetAllCPSupportEvtTableReq
