/*
 * Holds one NE's attribute record and converts it to and from a SEQUENCE with the fstru Encoder
 * and Decoder, and can print it as indented text. The fixed fields are written untagged in
 * declaration order, and gateWaySetting is nested as its own SEQUENCE. usedAsExtendedShelf and
 * neShelfType are optional: each is written with tag (2, 0) or (2, 1) only when it is not -1.
 * nExAttribList is always written under tag (2, 2), and result comes last, untagged. serialize,
 * deserialize and print must keep this same order.
 */
package com.huawei.trans.asn.base.data.configuration;

import com.huawei.network.qasn.asnutil.AsnSingleReturn;
import com.huawei.trans.asn.common.AsnNVSList;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

public class AsnGetOneNEAttrib implements FStruct
{
	public int neID;

	public int type;

	public byte[] name;

	public byte[] memo;
	
	public int slotMode;

	/**
	 * Starts as an empty setting, so deserialize and print can call into it without a null check.
	 */
	public AsnGateWaySetting gateWaySetting = new AsnGateWaySetting();

	public boolean isPreConfig;

	public long neVersion;
	
	// 可选：作为扩展子架的标识
	public int usedAsExtendedShelf = -1;
	
	// 可选：网元子架类型
	public int neShelfType = -1;
	
	public AsnNVSList nExAttribList = new AsnNVSList();
	
	public AsnSingleReturn result = new AsnSingleReturn();

	public AsnGetOneNEAttrib()
	{
	}

	/**
	 * name and memo are copied without a null check, so arg must have both arrays set or this
	 * constructor throws NullPointerException. Nested objects are copied through their own copy
	 * constructors, so the copy shares no mutable parts with arg except what those constructors
	 * share.
	 */
	public AsnGetOneNEAttrib(AsnGetOneNEAttrib arg)
	{
		neID = arg.neID;
		type = arg.type;

		name = new byte[arg.name.length];
		System.arraycopy(arg.name, 0, name, 0, arg.name.length);

		memo = new byte[arg.memo.length];
		System.arraycopy(arg.memo, 0, memo, 0, arg.memo.length);
		
		slotMode = arg.slotMode;

		gateWaySetting = new AsnGateWaySetting(arg.gateWaySetting);

		isPreConfig = arg.isPreConfig;

		neVersion = arg.neVersion;

		usedAsExtendedShelf = arg.usedAsExtendedShelf;
		
		neShelfType = arg.neShelfType;

		nExAttribList = new AsnNVSList(arg.nExAttribList);
		
		result = new AsnSingleReturn(arg.result);
	}

	/**
	 * Mandatory values are written untagged in a fixed order, and the decoder reads them back
	 * purely by position.
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();

		enc.serializeInteger(neID);
		enc.serializeInteger(type);
		enc.serializeOctetString(name);
		enc.serializeOctetString(memo);
		enc.serializeInteger(slotMode);
		// Writes a complete nested SEQUENCE, with its own optional fields, inside this one.
		gateWaySetting.serialize(enc);
		enc.serializeBoolean(isPreConfig);
		enc.serializeInteger(neVersion);
		if (usedAsExtendedShelf != -1)
		{
			//可选
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			enc.serializeInteger(usedAsExtendedShelf);
		}
		
		if (neShelfType != -1)
		{
			//可选
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			enc.serializeInteger(neShelfType);
		}
		
		// The tag (2, 2) is set on every call, even though the list is mandatory, and deserialize
		// expects it unconditionally.
		enc.setNextImplicit(Encoder.buildTag(2, 2));
		nExAttribList.serialize(enc);
		result.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	/**
	 * Reads in exactly the order serialize writes. The two optional integers are read only when
	 * their tags are present; otherwise they keep their current values, which are -1 on a fresh
	 * object.
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr = dec.deserializeSequence();

		neID = dec.deserializeIntegerAsInt();
		type = dec.deserializeIntegerAsInt();
		name = dec.deserializeOctetString();
		memo = dec.deserializeOctetString();
		slotMode = dec.deserializeIntegerAsInt();
		// Decodes into the existing gateWaySetting object, whose own optional fields behave as
		// they do in AsnGateWaySetting.deserialize.
		gateWaySetting.deserialize(dec);
		isPreConfig = dec.deserializeBoolean();
		neVersion = dec.deserializeIntegerAsLong();
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			usedAsExtendedShelf = dec.deserializeIntegerAsInt();
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			neShelfType = dec.deserializeIntegerAsInt();
		}
		// The tag must be set right before the list is decoded so that it matches the implicit tag
		// (2, 2) used by serialize.
		dec.setNextImplicit(Decoder.buildTag(2, 2));
		nExAttribList.deserialize(dec);
		result.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Mandatory fields are always printed. Each optional field prints only when it is not -1, but
	 * its comma line still appears. Nested objects print at indent + 2, and their closing brace is
	 * followed by this method's comma.
	 */
	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neID = ");
		os.print(neID);
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("type = ");
		os.print(type);
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("name = ");
		try
		{
			(new FormatedOutputStream(os)).write(name);
		}
		catch (IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("memo = ");
		try
		{
			(new FormatedOutputStream(os)).write(memo);
		}
		catch (IOException ex)
		{
			os.print("( unprintable OCTET STRING value )");
		}
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("slotMode = ");
		os.print(slotMode);
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("gateWaySetting = ");
		gateWaySetting.print(os, indent + 2);
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("isPreConfig = ");
		os.print(isPreConfig);
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("neVersion = ");
		os.print(neVersion);
		
		os.println(',');
		if (usedAsExtendedShelf != -1)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("usedAsExtendedShelf = ");
			os.print(usedAsExtendedShelf);
		}
		
		os.println(',');
		if (neShelfType != -1)
		{
			for (ii = 0; ii < indent + 2; ii++)
				os.print(' ');
			os.print("neShelfType = ");
			os.print(neShelfType);
		}
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("nExAttribList = ");
		nExAttribList.print(os, indent + 2);
		
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("result = ");
		result.print(os, indent + 2);
		
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
