/*
 * Holds a request made of a userID, an optional progress block, a query type and a board list,
 * encoded as a SEQUENCE in that order. progress is written under an implicit tag only when
 * non-null, and deserialize creates it only when that tag is found. The other three fields are
 * always written and read. print follows the same field order and skips the progress line when
 * progress is null.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_common.ems_common.AsnNESlotList;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSeverityGetReq implements FStruct
{
	// Component declarations
	public int userID;
	/**
	 * null means progress is absent from the encoding.
	 */
	public AsnAlmProgress progress = null;
	/**
	 * qryType and brdList start as empty objects, so deserialize fills them in place and serialize
	 * calls them without checks.
	 */
	public AsnQryTypeEnum qryType = new AsnQryTypeEnum();
	public AsnNESlotList brdList = new AsnNESlotList();

	// Constructors
	public AsnSeverityGetReq() {}

	/**
	 * Builds new qryType and brdList objects from the source's ones through their copy
	 * constructors.
	 */
	public AsnSeverityGetReq(AsnSeverityGetReq arg)
	{
		// userID
		this.userID = arg.userID;
		// progress
		this.progress = new AsnAlmProgress(arg.progress);
		// qryType
		this.qryType = new AsnQryTypeEnum(arg.qryType);
		// brdList
		this.brdList = new AsnNESlotList(arg.brdList);
	}

	// Methods
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		// userID
		enc.serializeInteger(userID);
		// progress
		if (progress != null)
		{
			// The implicit tag applies only to the next value written, and serialize and
			// deserialize both use the same buildTag(2, 0).
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			progress.serialize(enc);
		}
		// qryType
		qryType.serialize(enc);
		// brdList
		brdList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Reads in serialize's order: userID, the optional progress, qryType, then brdList.
		int seq_nr = dec.deserializeSequence();
		// userID
		userID = dec.deserializeIntegerAsInt();
		// progress
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
		{
			// Reached only when isNextOptional reports the tagged element present; otherwise
			// progress keeps its prior value, which is null on a fresh instance.
			progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			progress.deserialize(dec);
		}
		// qryType
		qryType.deserialize(dec);
		// brdList
		brdList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnSeverityGetReq --");
		os.println("{ -- SEQUENCE --");
		// userID
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		// progress
		if (progress != null)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("progress = ");
			progress.print(os, indent + 2);
		}
		os.println(',');
		// qryType
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("qryType = ");
		// Nested values get indent + 2 as their base, so their own lines sit two spaces deeper
		// than this level's field names.
		qryType.print(os, indent + 2);
		os.println(',');
		// brdList
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("brdList = ");
		brdList.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ++ii)
		{
			os.print(' ');
		}
		os.print('}');
	}

	public void print(java.io.PrintStream os)
	{
		print(os, 0);
	}
}
