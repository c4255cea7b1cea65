/*
 * Carries an octet-string identifier and a BigInteger for a delete request, written and read as a
 * two-member sequence in fixed order, with a text form from print and toString.
 */
package com.huawei.network.qasn.m_q_northasonwdm;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FStruFormat;

public class QAsnDeleteOtnSrgByIDReq implements FStruct
{
	public byte[] srgOID;
	public BigInteger domainID;

	public QAsnDeleteOtnSrgByIDReq()
	{
		return;
	}

	/**
	 * srgOID is cloned into a new array, so arg.srgOID must not be null. domainID shares the
	 * reference, which is harmless because BigInteger is immutable.
	 */
	public QAsnDeleteOtnSrgByIDReq(QAsnDeleteOtnSrgByIDReq arg)
	{
		srgOID = new byte[arg.srgOID.length];
		System.arraycopy(arg.srgOID, 0,
		    srgOID, 0,
		    arg.srgOID.length);
		domainID = arg.domainID;
		return;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		// Both members are mandatory and untagged, so deserialize must read them in this same
		// order.
		enc.serializeOctetString(srgOID);
		enc.serializeInteger(domainID);
		enc.finishedBy(seq_nr);
		return;
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		srgOID = dec.deserializeOctetString();
		domainID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
		return;
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("srgOID = ");
		os.print(FStruFormat.convertToString(srgOID));
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("domainID = ");
		// print needs domainID to be set, since toString is called on it directly.
		os.print(domainID.toString());
		os.println();
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
		return;
	}

	public void print(PrintStream os)
	{
		print(os, 0);
		return;
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
