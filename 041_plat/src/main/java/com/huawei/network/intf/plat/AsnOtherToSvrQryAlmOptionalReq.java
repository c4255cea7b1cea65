/*
 * Wraps an alarm event query condition and a list of database field names into one SEQUENCE in
 * which both members are optional. serialize writes each present member under its implicit tag,
 * [0] for the condition and [1] for the name list. deserialize reads them back in the same order
 * and leaves absent ones null. An instance with both members null encodes as an empty SEQUENCE.
 */
package com.huawei.network.intf.plat;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * ASN.1格式如下： AsnOtherToSvrQryAlmOptionalReq ::= SEQUENCE { queryConditon [0] IMPLICIT AsnOtherToSvrQryAlmEventReq OPTIONAL, dbFieldNameList [1] IMPLICIT
 * AsnOtherToSvrQryAlmOptionalReqSeqOf OPTIONAL }
 */

public class AsnOtherToSvrQryAlmOptionalReq implements FStruct
{

	public AsnOtherToSvrQryAlmEventReq queryConditon = null;

	public AsnOtherToSvrQryAlmOptionalReqSeqOf dbFieldNameList = null;

	public AsnOtherToSvrQryAlmOptionalReq()
	{
	}

	/**
	 * Deep-copies the condition through its own copy constructor, which requires the condition's
	 * strPara to be non-null. The name-list copy shares its byte arrays with arg.
	 */
	public AsnOtherToSvrQryAlmOptionalReq(AsnOtherToSvrQryAlmOptionalReq arg)
	{
		if (null != arg.queryConditon)
		{
			queryConditon = new AsnOtherToSvrQryAlmEventReq(arg.queryConditon);
		}
		if (null != arg.dbFieldNameList)
		{
			dbFieldNameList = new AsnOtherToSvrQryAlmOptionalReqSeqOf(arg.dbFieldNameList);
		}
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		if (null != queryConditon)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 0));
			queryConditon.serialize(enc);
		}
		if (null != dbFieldNameList)
		{
			enc.setNextImplicit(Encoder.buildTag(2, 1));
			dbFieldNameList.serialize(enc);
		}
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// queryConditon is decoded only when isNextOptional returns false for tag [0]; on a fresh
		// instance a skipped member stays null.
		if (!dec.isNextOptional(Decoder.buildTag(2, 0)))
		{
			queryConditon = new AsnOtherToSvrQryAlmEventReq();
			dec.setNextImplicit(Decoder.buildTag(2, 0));
			queryConditon.deserialize(dec);
		}
		if (!dec.isNextOptional(Decoder.buildTag(2, 1)))
		{
			dbFieldNameList = new AsnOtherToSvrQryAlmOptionalReqSeqOf();
			dec.setNextImplicit(Decoder.buildTag(2, 1));
			dbFieldNameList.deserialize(dec);
		}
		dec.finishedBy(seq_nr);
	}

	/**
	 * Prints present members only, each at indent + 2. The condition is followed by a comma and
	 * the name list, printed last, by a bare newline.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		if (null != queryConditon)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("queryConditon = ");
			queryConditon.print(os, indent + 2);
			os.println(',');
		}
		if (null != dbFieldNameList)
		{
			for (int ii = 0; ii < indent + 2; ++ii)
			{
				os.print(' ');
			}
			os.print("dbFieldNameList = ");
			dbFieldNameList.print(os, indent + 2);
			os.println();
		}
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

	@Override
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
