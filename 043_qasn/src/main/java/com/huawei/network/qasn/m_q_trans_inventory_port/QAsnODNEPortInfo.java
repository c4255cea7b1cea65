/*
 * Pairs an integer neID with a QAsnODPortWaveList and encodes or decodes them as a two-field
 * sequence: the integer first, then the list through its own serialize and deserialize. print
 * nests the list's text at indent + 2, and toString returns the whole text.
 */
package com.huawei.network.qasn.m_q_trans_inventory_port;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnODNEPortInfo implements FStruct {

	public QAsnODNEPortInfo() {}

	/**
	 * The copy constructor of QAsnODPortWaveList adds the same QAsnODPortWave objects rather than
	 * copies of them, so the new record and arg share those elements.
	 */
	public QAsnODNEPortInfo(QAsnODNEPortInfo arg) { neID = arg.neID; portList = new QAsnODPortWaveList(arg.portList); }

	public int neID = -1;
	public QAsnODPortWaveList portList = new QAsnODPortWaveList();

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(BigInteger.valueOf(neID));
		portList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		BigInteger bi;
		bi = dec.deserializeInteger();
		if (null != bi) {
			// Only the low 32 bits of the decoded value are kept; a null result leaves neID at -1
			// on a fresh object.
			neID = bi.intValue();
		}
		portList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("neID = "); os.print(neID); os.println(',');

		for (int ii = 0; ii < indent + 2; ii++) { os.print(' '); }
		os.print("portList = "); portList.print(os, indent + 2); os.println();

		for (int ii = 0; ii < indent; ii++) {
			os.print(' ');
		}
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

}
