/*
 * Carries a request to delete ELAN networks: user ID, NE ID and mission ID as integers, then a
 * list of ELAN indexes, all inside one encoded sequence. serialize, deserialize and print visit
 * these fields in the same order, and the list encodes and prints itself.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 入参：删除ELAN网络<br/>
 */
@Deprecated
public class AsnEthPtnDelElanReq implements FStruct
{
	/**
	 * 映射的FS为Integer
	 */
	public java.math.BigInteger userID;
	/**
	 * 映射的FS为Integer
	 */
	public java.math.BigInteger neID;
	/**
	 * 映射的FS为Integer
	 */
	public java.math.BigInteger missionID;
	/**
	 * 映射的FS为AsnEthPthElanIndexList
	 */
	public AsnEthPthElanIndexList elanIndexList = new AsnEthPthElanIndexList();

	/**
	 * All three integer fields start null, so print would throw NullPointerException until they
	 * are set or decoded; the index list starts empty.
	 */
	public AsnEthPtnDelElanReq()
	{
	}

	public AsnEthPtnDelElanReq(final AsnEthPtnDelElanReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.missionID = arg.missionID;
		// The list gets a new instance from its own copy constructor instead of sharing the
		// source's list.
		this.elanIndexList = new AsnEthPthElanIndexList(arg.elanIndexList);
	}

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.neID);
		enc.serializeInteger(this.missionID);
		this.elanIndexList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException
	{
		// The number returned when the sequence opens goes to finishedBy after the list is read,
		// so the decoder closes the same sequence it opened; the field order must match serialize.
		final int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neID = dec.deserializeInteger();
		this.missionID = dec.deserializeInteger();
		this.elanIndexList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(final java.io.PrintStream os, final int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(this.userID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("neID = ");
		os.print(this.neID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("missionID = ");
		os.print(this.missionID.toString());
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("elanIndexList = ");
		this.elanIndexList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		os.print('}');
	}

	public void print(final java.io.PrintStream os)
	{
		this.print(os, 0);
	}

}
