/*
 * Carries a request to delete static MAC entries from an ELAN: user ID, NE ID, the ELAN index and
 * a list of static MAC entries, inside one encoded sequence. serialize and deserialize must handle
 * the four fields in the same order, and print writes them out as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 入参：删除ELAN下的静态MAC表项<br/>
 */
@Deprecated
public class AsnEthPtnDelElanStaticMacCFDBReq implements FStruct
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
	 * 映射的FS为AsnEthPtnElanStaticMacCFDBList
	 */
	public AsnEthPtnElanStaticMacCFDBList staticMacCFDBList = new AsnEthPtnElanStaticMacCFDBList();

	/**
	 * The two integers start null and print would throw NullPointerException on them; the index
	 * and the entry list start as empty instances.
	 */
	public AsnEthPtnDelElanStaticMacCFDBReq()
	{
	}

	public AsnEthPtnDelElanStaticMacCFDBReq(final AsnEthPtnDelElanStaticMacCFDBReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
		// Both nested members are rebuilt through their copy constructors, so the copy does not
		// hold the source's objects.
		this.staticMacCFDBList = new AsnEthPtnElanStaticMacCFDBList(arg.staticMacCFDBList);
	}

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.neID);
		this.elanIndex.serialize(enc);
		this.staticMacCFDBList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException
	{
		// Decoding replaces the integers with new values but fills the nested objects in place, so
		// any reference already held to elanIndex or the list sees the decoded content.
		final int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neID = dec.deserializeInteger();
		this.elanIndex.deserialize(dec);
		this.staticMacCFDBList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Every line after the header is indented by indent plus two spaces, and the last field ends
	 * with a plain newline instead of a comma before the closing brace.
	 */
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
		os.print("staticMacCFDBList = ");
		this.staticMacCFDBList.print(os, indent + 2);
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
