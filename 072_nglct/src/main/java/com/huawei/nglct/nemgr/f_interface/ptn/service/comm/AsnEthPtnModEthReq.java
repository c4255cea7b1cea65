/*
 * Carries a request to modify Ethernet services (userID, neID and a serviceList of base-info
 * entries), encoded as an fstru SEQUENCE in that order. deserialize fills the existing serviceList
 * object instead of creating one, so it relies on the field being non-null, as the initializer
 * makes it.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.comm;

import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 名称：AsnEthPtnModEthReq<br>
 * <p>描述：Ethernet服务修改请求</p>
 * <br>
 * 
 *
 */
@Deprecated
public class AsnEthPtnModEthReq implements FStruct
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
	 * <p>描述：serviceList</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnL2ServiceBaseInfoList serviceList = new AsnEthPtnL2ServiceBaseInfoList();


	/**
	 * <p>描述：Constructor</p>
	 * <br>
	 * 
	 */
	public AsnEthPtnModEthReq()
	{
	}


	/**
	 * <p>描述：Copy constructor</p>
	 * <br>
	 * 
	 * @param arg 参数
	 */
	public AsnEthPtnModEthReq(AsnEthPtnModEthReq arg)
	{
		userID = arg.userID;
		neID = arg.neID;
		// The integers are shared with arg, which is harmless because BigInteger is immutable;
		// serviceList is rebuilt through its copy constructor.
		serviceList = new AsnEthPtnL2ServiceBaseInfoList(arg.serviceList);
	}


	/** {@inheritDoc} */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(userID);
		enc.serializeInteger(neID);
		serviceList.serialize(enc);
		enc.finishedBy(seq_nr);
	}


	/** {@inheritDoc} */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();

		userID = dec.deserializeInteger();
		neID = dec.deserializeInteger();
		// serviceList is decoded in place after the two integers, matching the order in which
		// serialize writes them.
		this.serviceList.deserialize(dec);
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
		// userID and neID must be non-null because toString is called on them; serviceList prints
		// itself one level deeper, at indent + 2.
		os.print(userID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID.toString());
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("serviceList = ");
		this.serviceList.print(os, indent + 2);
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
