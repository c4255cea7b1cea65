/*
 * Wraps a single user id as a one-INTEGER SEQUENCE, with a copy constructor, encode and decode
 * through the fstru Encoder and Decoder, and an indented text form that toString returns.
 */
package com.huawei.network.qasn.m_q_ip_dmf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * The user a DMF request is made for: a SEQUENCE holding the user's id.
 */
public class AsnDmfUserInfo implements FStruct
{
	/**
	 * Null until assigned, copied or decoded.
	 */
	public BigInteger iUserID;

	public AsnDmfUserInfo()
	{
	}

	/**
	 * BigInteger is immutable, so the id is shared with arg.
	 */
	public AsnDmfUserInfo(AsnDmfUserInfo arg)
	{
		iUserID = arg.iUserID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		enc.serializeInteger(iUserID);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Replaces iUserID with the INTEGER inside the next SEQUENCE, and finishedBy checks that the
	 * sequence ends there.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		iUserID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Output for indent 0 is "{ -- SEQUENCE --", then "  iUserID = 7" on the next line, then "}"
	 * with no trailing newline; a null id prints as "null".
	 */
	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ii++)
		{
			os.print(' ');
		}
		os.print("iUserID = ");
		os.print(iUserID);
		os.println();
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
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
}
