/*
 * Holds a request made of an integer userID, an optional progress block and a record-type list,
 * and converts it to and from an encoded SEQUENCE through the Encoder and Decoder, with print
 * giving a text dump. serialize and deserialize walk the fields in the same fixed order. progress
 * is written only when non-null and is read only when the decoder reports its tag, so the two
 * methods must stay in step. The copy constructor builds new progress and list objects from the
 * source's ones.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRecordTypeSetReq implements FStruct
{
	// Component declarations
	public int userID;
	/**
	 * null means the optional progress element is absent; serialize then skips it, and print
	 * leaves out its field line.
	 */
	public AsnAlmProgress progress = null;
	public AsnRecordTypeList recordTypeList = new AsnRecordTypeList();

	// Constructors
	public AsnRecordTypeSetReq() {}

	/**
	 * Copies progress through its copy constructor only when the source holds one; an absent
	 * progress stays null.
	 */
	public AsnRecordTypeSetReq(AsnRecordTypeSetReq arg)
	{
		// userID
		this.userID = arg.userID;
		// progress
		this.progress = arg.progress == null ? null : new AsnAlmProgress(arg.progress);
		// recordTypeList
		this.recordTypeList = new AsnRecordTypeList(arg.recordTypeList);
	}

	// Methods
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// The number returned here is passed to finishedBy at the end, so the encoder closes this
		// same SEQUENCE after all three fields.
		int seq_nr = enc.serializeSequence();
		// userID
		enc.serializeInteger(userID);
		// progress
		if (progress != null)
		{
			// The tag set here applies to the next value written, so it must come directly before
			// progress.serialize. deserialize sets the same buildTag(2, 0) before it reads
			// progress.
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			progress.serialize(enc);
		}
		// recordTypeList
		recordTypeList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Reads the fields in the exact order serialize wrote them: userID, the optional progress,
		// then recordTypeList.
		int seq_nr = dec.deserializeSequence();
		// userID
		userID = dec.deserializeIntegerAsInt();
		// progress
		if (dec.isNextOptional(Decoder.buildTag(2, 0)) == false)
		{
			// A new object is made only when the tagged element is present; otherwise progress
			// keeps its prior value, which is null on a freshly built instance.
			progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			progress.deserialize(dec);
		}
		// recordTypeList
		recordTypeList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Each field name is indented indent + 2 spaces and the closing brace indent spaces; nested
	 * values get indent + 2 as their own base, so for indent 0 the field names start at column 2.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnRecordTypeSetReq --");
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
		// recordTypeList
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("recordTypeList = ");
		recordTypeList.print(os, indent + 2);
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
