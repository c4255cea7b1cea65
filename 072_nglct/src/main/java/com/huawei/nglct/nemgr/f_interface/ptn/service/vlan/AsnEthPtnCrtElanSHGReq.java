/*
 * Carries a request to create a split-horizon group under an ELAN as one encoded sequence of four
 * fields: user ID, NE ID, ELAN index and the SHG definition. serialize, deserialize and print all
 * visit these fields in the same fixed order, and they hand the two nested structures to those
 * structures' own FStruct methods.
 */
package com.huawei.nglct.nemgr.f_interface.ptn.service.vlan;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 创建ELAN下SHG的请求ASN对象，对应FS结构体<br/>
 */
@Deprecated
public class AsnEthPtnCrtElanSHGReq implements FStruct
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
	 * 映射的FS为AsnEthPtnElanSHG
	 */
	public AsnEthPtnElanSHG elanSHG = new AsnEthPtnElanSHG();

	/**
	 * userID and neID stay null here and print calls toString on them, so print throws
	 * NullPointerException until both are set or decoded.
	 */
	public AsnEthPtnCrtElanSHGReq()
	{
	}

	/**
	 * The integers are shared, which is harmless because BigInteger is immutable, while both
	 * nested members are rebuilt through their copy constructors.
	 */
	public AsnEthPtnCrtElanSHGReq(final AsnEthPtnCrtElanSHGReq arg)
	{
		this.userID = arg.userID;
		this.neID = arg.neID;
		this.elanIndex = new AsnEthPthElanIndex(arg.elanIndex);
		this.elanSHG = new AsnEthPtnElanSHG(arg.elanSHG);
	}

	public void serialize(final Encoder enc) throws FStruException
	{
		final int seq_nr = enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.neID);
		this.elanIndex.serialize(enc);
		this.elanSHG.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(final Decoder dec) throws FStruException
	{
		// Reads the fields in exactly the order serialize writes them, so changing the order in
		// one method without the other would load wrong values into each field.
		final int seq_nr = dec.deserializeSequence();
		this.userID = dec.deserializeInteger();
		this.neID = dec.deserializeInteger();
		this.elanIndex.deserialize(dec);
		this.elanSHG.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * With indent 0, each field line starts with two spaces, nested members print at indent 2, and
	 * the closing brace sits at the margin with no newline after it.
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
		os.print("elanSHG = ");
		this.elanSHG.print(os, indent + 2);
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
