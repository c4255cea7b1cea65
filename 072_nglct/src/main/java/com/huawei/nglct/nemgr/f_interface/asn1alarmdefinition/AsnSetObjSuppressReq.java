/*
 * Holds a request made of a userID, an optional progress block and an object list, encoded as a
 * SEQUENCE. progress is written under an implicit tag only when non-null. On decode it is created
 * only when the decoder finds that tag, so null here means absent from the encoding. Fields are
 * written and read in the order userID, progress, objList, and print follows the same layout.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetObjSuppressReq implements FStruct
{
	// Component declarations
	public int userID;
	/**
	 * null marks progress as absent; serialize then writes nothing for it.
	 */
	public AsnAlmProgress progress = null;
	public AsnObjSuppressSeqOf objList = new AsnObjSuppressSeqOf();

	// Constructors
	public AsnSetObjSuppressReq() {}

	/**
	 * Calls the AsnAlmProgress copy constructor only if the source's progress is present.
	 */
	public AsnSetObjSuppressReq(AsnSetObjSuppressReq arg)
	{
		// userID
		this.userID = arg.userID;
		// progress
		this.progress = (arg.progress == null) ? null : new AsnAlmProgress(arg.progress);
		// objList
		this.objList = new AsnObjSuppressSeqOf(arg.objList);
	}

	// Methods
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// The returned number is given to finishedBy after objList to close this SEQUENCE.
		int seq_nr = enc.serializeSequence();
		// userID
		enc.serializeInteger(userID);
		// progress (optional)
		if (progress != null)
		{
			// The tag set here covers only the next value, so it must sit directly before
			// progress.serialize and match the buildTag(2, 0) used in deserialize.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			progress.serialize(enc);
		}
		// objList
		objList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// userID
		userID = dec.deserializeIntegerAsInt();
		// progress (optional)
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
		{
			// isNextOptional returning false means the tagged element is present. Only then is a
			// new AsnAlmProgress built and the implicit tag set before reading; otherwise progress
			// keeps its current value.
			progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			progress.deserialize(dec);
		}
		// objList
		objList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Starts straight with the opening brace line, with no header line; field names are indented
	 * indent + 2 spaces and the closing brace indent spaces.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		// userID
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		// progress (always optional)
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
		// objList
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("objList = ");
		objList.print(os, indent + 2);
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
