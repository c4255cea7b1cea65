package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 告警分级告警声音和灯光开关对网元下发.
 */
@Deprecated
public class AsnNESwitchSetReq implements FStruct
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
	 * component switchList;.
	 */
	public AsnNESwitchSeqRetSeqOf switchList = new AsnNESwitchSeqRetSeqOf();
	
	/**
	 * Constructor for Asn1 Sequence;.
	 */
	public AsnNESwitchSetReq()
	{
	}
	
	/**
	 * Constructor for Asn1 Sequence;.
	 * @param arg an AsnNESwitchSetReq object to get the attribute
	 *            value of the instance
	 */
	public AsnNESwitchSetReq(AsnNESwitchSetReq arg)
	{
		this.userID = arg.userID;
		// Fails if arg.progress is null, because the copy constructor is called unconditionally.
		this.progress = new AsnAlmProgress(arg.progress);
		// switchList is copied shallowly, so its elements are shared with arg.
		this.switchList = new AsnNESwitchSeqRetSeqOf(arg.switchList);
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
		
		// The optional progress field is written only when it is non-null, under implicit tag (2,
		// 0x00), between userID and switchList.
		if (progress != null)
		{
			enc.setNextImplicit(Encoder.buildTag(2,
					0x00));
			progress.serialize(enc);
		}
		
		switchList.serialize(enc);
		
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
		
		// The tag check must match the tag used in serialize; the progress field is decoded only
		// when that tag is present.
		if (!dec.isNextOptional(Decoder.buildTag(2,
				0x00)))
		{
			progress = new AsnAlmProgress();
			dec.setNextImplicit(Decoder.buildTag(
					2, 0x00));
			progress.deserialize(dec);
		}
		
		switchList.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 * @param indent the column offset of the text
	 */
	public void print(PrintStream os, final int indent)
	{
		os.println("-- asn file name: AsnNESwitchSetReq --");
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
		// The comma after progress is printed whether or not progress is present.
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("switchList = ");
		switchList.print(os, indent + 2);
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
