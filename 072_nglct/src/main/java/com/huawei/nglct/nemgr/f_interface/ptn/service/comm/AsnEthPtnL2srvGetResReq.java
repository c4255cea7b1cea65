/*
 * Carries a two-field query request, userID and neID, and writes or reads it as an fstru SEQUENCE
 * of two integers in that order; print gives an indented text form of the same fields.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 名称：AsnEthPtnL2srvGetResReq<br>
 * <p>描述：L2业务消息查询请求</p>
 * <br>
 * 
 *
 */
@Deprecated
public class AsnEthPtnL2srvGetResReq implements FStruct
{
	/**
	 * <p>描述：用户ID</p>
	 * <br>
	 * 
	 */
	public BigInteger userID;


	/**
	 * <p>描述：网元ID</p>
	 * <br>
	 * 
	 */
	public BigInteger neID;


	/**
	 * <p>描述：Constructor</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2srvGetResReq()
	{
	}


	/**
	 * <p>描述：Copy constructor</p>
	 * <br>
	 * 
	 * @param arg 参数
	 */
	public AsnEthPtnL2srvGetResReq(AsnEthPtnL2srvGetResReq arg)
	{
		// Both values are shared with arg, and because BigInteger is immutable the copy cannot be
		// changed through the original.
		userID = arg.userID;
		neID = arg.neID;
	}


	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		enc.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		// The read order must match serialize: userID first, then neID.
		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		dec.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void print(PrintStream os, int indent)
	{
		int ii;

		os.println("{ -- SEQUENCE --");

		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("userID = ");
		// Both fields must be set before printing, because toString is called on them; the last
		// field ends with a newline instead of a comma.
		os.print(userID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println();

		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}


	/** {@inheritDoc} */
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
