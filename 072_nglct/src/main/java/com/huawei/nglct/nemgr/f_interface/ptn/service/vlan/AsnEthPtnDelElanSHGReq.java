/*
 * Carries a request to delete split-horizon groups from one ELAN: user ID, NE ID, the ELAN index
 * and a list of SHG IDs, packed as one encoded sequence. Encoding, decoding and printing all go
 * through the four fields in this order, and they hand the index and the ID list to their own
 * FStruct methods.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 入参：删除ELAN下的SHG<br/>
 */
@Deprecated
public class AsnEthPtnDelElanSHGReq implements FStruct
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
	 * 映射的FS为AsnEthPthElanIndex
	 */
	public AsnEthPthElanIndex elanIndex = new AsnEthPthElanIndex();
	/**
	 * 映射的FS为AsnEthPtnElanSHGIDList
	 */
	public AsnEthPtnElanSHGIDList splitHorizonGroupIDList = new AsnEthPtnElanSHGIDList();

	/**
	 * userID and neID stay null until they are assigned or decoded, and print calls toString on
	 * them, so it throws NullPointerException on a fresh instance.
	 */
	public AsnEthPtnDelElanSHGReq()
	{
	}

	public AsnEthPtnDelElanSHGReq(final AsnEthPtnDelElanSHGReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
		// The ID list is rebuilt through its copy constructor, so the copy gets its own list
		// object; the integers are shared, which is harmless because BigInteger is immutable.
		this.splitHorizonGroupIDList = new AsnEthPtnElanSHGIDList(arg.splitHorizonGroupIDList);
	}

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.neID);
		this.elanIndex.serialize(enc);
		this.splitHorizonGroupIDList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException
	{
		final int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neID = dec.deserializeInteger();
		this.elanIndex.deserialize(dec);
		this.splitHorizonGroupIDList.deserialize(dec);
		// Closing with the number returned at the start marks the end of the sequence this method
		// opened.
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
		os.print("elanIndex = ");
		this.elanIndex.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("splitHorizonGroupIDList = ");
		this.splitHorizonGroupIDList.print(os, indent + 2);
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
