package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * Request with an optional progress field that carries implicit tag (2, 0x00); indicatelist always
 * follows it.
 */
@Deprecated
public class AsnNEIndicateSetReq implements FStruct
{
	
	/**
	 * component userID;.
	 */
	public int userID;
	
	/**
	 * component progress;.
	 */
	public AsnAlmProgress progress = null;
	
	/**
	 * component indicatelist;.
	 */
	public AsnIndicateList indicatelist = new AsnIndicateList();
	
	/**
	 * Constructor for Asn1 Sequence;.
	 */
	public AsnNEIndicateSetReq()
	{
		super();
	}
	
	/**
	 * Constructor for Asn1 Sequence;.
	 * @param arg an AsnNEIndicateSetReq object to get the attribute
	 *            value of the instance
	 */
	public AsnNEIndicateSetReq(AsnNEIndicateSetReq arg)
	{
		super();
		this.userID = arg.userID;
		// Copying requires arg.progress to be non-null, since the AsnAlmProgress copy constructor
		// is always called, even though progress is optional and null by default.
		this.progress = new AsnAlmProgress(arg.progress);
		this.indicatelist = new AsnIndicateList(arg.indicatelist);
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		enc.serializeInteger(userID);
		
		// When progress is null the field is left out entirely; the decoder's isNextOptional check
		// relies on this to see that it is absent.
		if (progress != null)
		{
			// The implicit tag must be set immediately before progress is serialized, because it
			// applies to the next element only.
			enc.setNextImplicit(Encoder.buildTag(2,
					0x00));
			progress.serialize(enc);
		}
		indicatelist.serialize(enc);
		
		enc.finishedBy(seq_nr);
	}
	
	/**
	 * Deserializes the actual.
	 * @param dec the decoder which delivers the information to convert
	 * @exception FStruException conversion error
	 */
	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		
		seq_nr = dec.deserializeSequence();
		
		userID = dec.deserializeIntegerAsInt();
		
		// isNextOptional returning false means tag (2, 0x00) is present. progress stays as it was
		// (null by default) when that tag is absent.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				0x00)))
		{
			progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(
					2, 0x00));
			progress.deserialize(dec);
		}
		
		indicatelist.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 * @param indent the column offset of the text
	 */
	public void print(PrintStream os, final int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		if (progress != null)
		{
			for (int ii = 0; ii < (indent + 2); ii++)
			{
				os.print(' ');
			}
			os.print("progress = ");
			progress.print(os, indent + 2);
		}
		// This comma is printed even when progress is null, so an absent progress leaves an empty
		// field in the output.
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("indicatelist = ");
		indicatelist.print(os, indent + 2);
		os.println();
		for (int ii = 0; ii < indent; ii++)
		{
			os.print(' ');
		}
		os.print('}');
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 */
	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
