/*
 * Holds one record with two integers (neId, physicalId) and two byte arrays (neName, neType), all
 * of them required. serialize and deserialize handle the fields in one fixed order inside one
 * sequence: neId, neName, physicalId, neType. print writes one field per line, with a comma after
 * every field except the last.
 */
package com.huawei.network.qasn.m_q_unitedmgr_ne;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnNeBaseInfo implements FStruct
{

	public BigInteger neId;
	public byte[] neName;
	public BigInteger physicalId;
	public byte[] neType;

	public QAsnNeBaseInfo() {
	}
	/**
	 * Both byte arrays are copied into new arrays, so the copy and arg can be changed
	 * independently. The BigInteger fields are shared. arg.neName and arg.neType must not be null.
	 */
	public QAsnNeBaseInfo(QAsnNeBaseInfo arg) {
		neId = arg.neId;
		neName = new byte[arg.neName.length];
		System.arraycopy(arg.neName, 0, neName, 0, arg.neName.length);
		physicalId = arg.physicalId;
		neType = new byte[arg.neType.length];
		System.arraycopy(arg.neType, 0, neType, 0, arg.neType.length);
	}

	public void serialize(Encoder enc) throws FStruException {
					// Reordering these writes without changing deserialize the same way would make
					// the decoder read the fields into the wrong members.
					int seq_nr = enc.serializeSequence();
enc.serializeInteger(neId);
enc.serializeOctetString(neName);
enc.serializeInteger(physicalId);
enc.serializeOctetString(neType);
 enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException {
		int seq_nr = dec.deserializeSequence();
		neId = dec.deserializeInteger();
		neName = dec.deserializeOctetString();
		physicalId = dec.deserializeInteger();
		neType = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent) {
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neId = ");
		// neId and physicalId must not be null, because toString is called on them.
		os.print(neId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neName = ");
		os.print(FStruFormat.convertToString(neName));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("physicalId = ");
		os.print(physicalId.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ii++) os.print(' ');
		os.print("neType = ");
		os.print(FStruFormat.convertToString(neType));
		// No comma after neType, because it is the last field.
		os.println();
		for (int ii = 0; ii < indent; ii++) os.print(' ');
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
		return (baos.toString());
	}
}
