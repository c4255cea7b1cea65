/*
 * Holds one resource ID together with a BigInteger value and encodes them as a two-field SEQUENCE.
 * serialize and deserialize both handle resourceID first and iExist second. That order must stay
 * the same on both sides, or the decoder reads the fields into the wrong places.
 */
package com.huawei.network.qasn.m_q_pms_e2e;

import com.huawei.network.qasn.m_q_common.QAsnUniResID;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsnResInstExistInfo implements FStruct
{

	public QAsnResInstExistInfo()
	{
		// iExist is left null here, and print then fails on iExist.toString(), so set it or
		// deserialize before printing.
		resourceID = new QAsnUniResID();
	}

	public QAsnResInstExistInfo(QAsnResInstExistInfo arg)
	{
		resourceID = new QAsnUniResID(arg.resourceID);
		// Sharing the reference is enough, since BigInteger is immutable.
		iExist = arg.iExist;
	}

	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		resourceID.serialize(enc);
		enc.serializeInteger(iExist);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();
		resourceID.deserialize(dec);
		iExist = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		int ii;
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("resourceID = ");
		resourceID.print(os, indent + 2);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');

		os.print("iExist = ");
		os.print(iExist.toString());
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');

		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}

	public QAsnUniResID resourceID;
	public BigInteger iExist;
}
