/*
 * Pairs an int iPGOID with a nested QAsnSdnTunnelPGBase inside one encoded sequence. serialize
 * writes the integer first and then lets the nested struct encode itself. deserialize reads back
 * in that order, and the two must stay in step. print renders the integer and the nested struct at
 * the next indent level.
 */
package com.huawei.network.qasn.m_q_sdn_e2e_model;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnSdnOIDAndTunnelPGBase implements FStruct {

	public int iPGOID = -1;
	/**
	 * Starts as a new QAsnSdnTunnelPGBase, so each struct owns a separate nested object.
	 */
	public QAsnSdnTunnelPGBase oPGBase = new QAsnSdnTunnelPGBase();

	public QAsnSdnOIDAndTunnelPGBase() {
	}

	public QAsnSdnOIDAndTunnelPGBase(QAsnSdnOIDAndTunnelPGBase arg) {
		this.iPGOID = arg.iPGOID;
		// A new nested object is built through its copy constructor rather than sharing arg's
		// instance.
		this.oPGBase = new QAsnSdnTunnelPGBase(arg.oPGBase);
	}

	public void serialize(Encoder enc) throws FStruException {
		int seqNr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(iPGOID));
		oPGBase.serialize(enc);
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seqNr = dec.deserializeSequence();
		BigInteger pgOid = dec.deserializeInteger();
		if (null != pgOid) {
			iPGOID = pgOid.intValue();
		}
		// Decodes into the existing oPGBase after the integer, mirroring the order in serialize.
		oPGBase.deserialize(dec);
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
		}
		os.print("iPGOID");
		os.print(" = ");
		os.print(iPGOID);
		os.println(',');
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
		}
		os.print("oPGBase");
		os.print(" = ");
		oPGBase.print(os, indent + 2);
		os.println();
		for (int i = 0; i < indent; i++)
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
