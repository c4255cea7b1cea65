package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 告警分级告警声音和灯光开关对网元下发的单个返回结构.
 */
@Deprecated
public class AsnNESwitchSeqRet implements FStruct
{
	
	/**
	 * component neID;.
	 */
	public int neID;
	
	/**
	 * component neswitchList;.
	 */
	public AsnSwitchSeqOf neswitchList = new AsnSwitchSeqOf();
	
	/**
	 * component retStru;.
	 */
	public AsnSingleReturn retStru = new AsnSingleReturn();
	
	/**
	 * Constructor for Asn1 Sequence;.
	 */
	public AsnNESwitchSeqRet()
	{
	}
	
	/**
	 * Constructor for Asn1 Sequence;.
	 * @param arg an AsnNESwitchSeqRet object to get the attribute
	 *            value of the instance
	 */
	public AsnNESwitchSeqRet(AsnNESwitchSeqRet arg)
	{
		this.neID = arg.neID;
		// neswitchList is copied with its copy constructor, and retStru is copied the same way.
		this.neswitchList = new AsnSwitchSeqOf(arg.neswitchList);
		this.retStru = new AsnSingleReturn(arg.retStru);
	}
	
	/**
	 * Serializes the actual to Encoder.
	 * @param enc the encoder
	 * @exception FStruException conversion error
	 */
	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		
		// The encoding order neID, neswitchList, retStru must stay in step with deserialize.
		enc.serializeInteger(neID);
		
		neswitchList.serialize(enc);
		
		retStru.serialize(enc);
		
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
		
		// Decoding reads by position, so a change of order on either side shifts every field that
		// follows.
		neID = dec.deserializeIntegerAsInt();
		
		// neswitchList decodes into the existing list; any entries it already holds stay in front
		// of the decoded ones.
		neswitchList.deserialize(dec);
		
		retStru.deserialize(dec);
		
		dec.finishedBy(seq_nr);
	}
	
	/**
	 * Writes all elements to the stream.
	 * @param os the output stream
	 * @param indent the column offset of the text
	 */
	public void print(PrintStream os, final int indent)
	{
		// Unlike AsnNEIndicateSeqRet, this print writes a file-name header line before the
		// SEQUENCE banner, whatever the indent.
		os.println("-- asn file name: AsnNESwitchSeqRet --");
		os.println("{ -- SEQUENCE --");
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("neswitchList = ");
		neswitchList.print(os, indent + 2);
		os.println(',');
		for (int ii = 0; ii < (indent + 2); ii++)
		{
			os.print(' ');
		}
		os.print("retStru = ");
		retStru.print(os, indent + 2);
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
