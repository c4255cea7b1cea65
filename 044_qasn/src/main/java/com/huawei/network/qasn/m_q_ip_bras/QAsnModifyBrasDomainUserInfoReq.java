/*
 * Wraps a domain user info record and an element id into one request and encodes it as a sequence
 * of the nested record followed by the integer. serialize and deserialize must keep that order,
 * since the nested record reads and writes its own fields on the same encoder or decoder. print
 * nests the record's own dump at indent+2.
 */
package com.huawei.network.qasn.m_q_ip_bras;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnModifyBrasDomainUserInfoReq implements FStruct 
{
	public QAsnBrasDomainUserInfo domainUserInfo;

	public int neID;

	public QAsnModifyBrasDomainUserInfoReq() {
		// The nested record is created up front so deserialize can fill it in place; neID stays -1
		// until set or decoded.
		domainUserInfo = new QAsnBrasDomainUserInfo();
		neID = -1;
	}

	public QAsnModifyBrasDomainUserInfoReq(QAsnModifyBrasDomainUserInfoReq arg) {
		// The nested record is rebuilt from arg's through that type's own copy constructor rather
		// than shared by reference.
		domainUserInfo = new QAsnBrasDomainUserInfo(arg.domainUserInfo);
		neID = arg.neID;
	}

	public void serialize(Encoder enc) throws FStruException {
		int seq_nr = enc.serializeSequence();
		domainUserInfo.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(neID));
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec)
			throws net.quarania.fstru.FStruException {
		int seq_nr = dec.deserializeSequence();
		// The nested record consumes its encoded fields here, before the integer can be read.
		domainUserInfo.deserialize(dec);
		BigInteger bi = dec.deserializeInteger();
		// A null integer leaves neID unchanged, at -1 on a fresh object.
		if (null != bi) {
			neID = bi.intValue();
		}
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("domainUserInfo = ");
		domainUserInfo.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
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
