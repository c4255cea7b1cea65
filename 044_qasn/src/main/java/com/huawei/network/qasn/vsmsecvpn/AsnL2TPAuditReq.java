/*
 * Carries a single service id as an arbitrary-precision integer and writes or reads it as a
 * one-field sequence through the Encoder and Decoder. print and toString give an indented text
 * form of it.
 */
package com.huawei.network.qasn.vsmsecvpn;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

//
// The ASN-1 definition that this class implements:
//	AsnL2TPAuditReq ::= SEQUENCE {
//		nServiceId	INTEGER
//	}
//

public class AsnL2TPAuditReq implements FStruct{
	public BigInteger nServiceId;

	public AsnL2TPAuditReq() { }
	/**
	 * Sharing the reference is enough, because BigInteger is immutable.
	 */
	public AsnL2TPAuditReq(AsnL2TPAuditReq arg) {
		nServiceId = arg.nServiceId;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(nServiceId);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		nServiceId = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * nServiceId must be set before printing, or its toString call throws NullPointerException.
	 * With indent 2, the field line gets four leading spaces and the closing brace gets two.
	 */
	public void print(PrintStream os, int indent) {
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nServiceId = ");
		os.print(nServiceId.toString());
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}
	public void print(PrintStream os) { print(os, 0); }
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
