/*
 * Holds one 64k cross-connection record and converts it to and from a single sequence through the
 * fstru Encoder and Decoder. It can also print the record as indented text. serialize and
 * deserialize walk the fields in the same fixed order: the cpIndex structure, seven integers, then
 * the optional attribute list, so the two methods must change together. The number returned when a
 * sequence is opened is passed back to finishedBy to close that sequence. toString reuses print
 * through an in-memory stream.
 */
package com.huawei.network.qasn.m_q_sdh_xc;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

public class QAsn64kXCInfo implements FStruct
{

	/**
	 * Mandatory fields start at -1, and deserialize leaves a field unchanged when the decoder
	 * returns null for it, so a -1 can survive a decode.
	 */
	public QAsnCPIndex cpIndex = new QAsnCPIndex();		//M
	public int activeState = -1;		//M
	public int xcDir = -1;		//M
	public int bandWidth = -1;		//M
	public int srcE1 = -1;		//M
	public int srcTs = -1;		//M
	public int snkE1 = -1;		//M
	public int snkTs = -1;		//M
	/**
	 * Optional field: null means the tagged element is neither written nor printed.
	 */
	public QAsnNVSList nExAttrList = null;		//O
	
	public QAsn64kXCInfo()
	{
		
	}
	public QAsn64kXCInfo(QAsn64kXCInfo arg) {
		cpIndex = new QAsnCPIndex(arg.cpIndex);
		activeState = arg.activeState;
		xcDir = arg.xcDir;
		bandWidth = arg.bandWidth;
		srcE1 = arg.srcE1;
		srcTs = arg.srcTs;
		snkE1 = arg.snkE1;
		snkTs = arg.snkTs;
		// The list is copied only when present, so a null source leaves this copy null too.
		if (arg.nExAttrList != null)
			nExAttrList = new QAsnNVSList(arg.nExAttrList);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seqNr = enc.serializeSequence();
		cpIndex.serialize(enc);
		enc.serializeInteger(BigInteger.valueOf(activeState)); // M

		enc.serializeInteger(BigInteger.valueOf(xcDir)); // M

		enc.serializeInteger(BigInteger.valueOf(bandWidth)); // M

		enc.serializeInteger(BigInteger.valueOf(srcE1)); // M

		enc.serializeInteger(BigInteger.valueOf(srcTs)); // M

		enc.serializeInteger(BigInteger.valueOf(snkE1)); // M

		enc.serializeInteger(BigInteger.valueOf(snkTs)); // M


		// Only the optional element carries an implicit tag, built from (2, 0); setNextImplicit
		// must come right before the nested serialize so that the tag applies to it.
		if (nExAttrList != null)
		{
			enc.setNextImplicit(Encoder.buildTag((byte)2, 0)); 
			nExAttrList.serialize(enc);
		}
		enc.finishedBy(seqNr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seqNr = dec.deserializeSequence();
		cpIndex.deserialize(dec);
		BigInteger bi0 = dec.deserializeInteger();
		if(null != bi0)
			activeState = bi0.intValue();

		bi0 = dec.deserializeInteger();
		if(null != bi0)
			xcDir = bi0.intValue();

		bi0 = dec.deserializeInteger();
		if(null != bi0)
			bandWidth = bi0.intValue();

		bi0 = dec.deserializeInteger();
		if(null != bi0)
			srcE1 = bi0.intValue();

		bi0 = dec.deserializeInteger();
		if(null != bi0)
			srcTs = bi0.intValue();

		bi0 = dec.deserializeInteger();
		if(null != bi0)
			snkE1 = bi0.intValue();

		bi0 = dec.deserializeInteger();
		if(null != bi0)
			snkTs = bi0.intValue();

		// The list is decoded only when isNextOptional returns false for the same tag that
		// serialize uses. A fresh list is created, so no entries from an earlier decode are kept.
		if (!dec.isNextOptional(Decoder.buildTag((byte)2, 0))) 
		{
			nExAttrList = new QAsnNVSList();
			dec.setNextImplicit(Decoder.buildTag((byte)2, 0));

			nExAttrList.deserialize(dec);
		}
		dec.finishedBy(seqNr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("cpIndex = ");
		cpIndex.print(os, indent + 2);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("activeState = ");
		os.print(activeState);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("xcDir = ");
		os.print(xcDir);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("bandWidth = ");
		os.print(bandWidth);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("srcE1 = ");
		os.print(srcE1);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("srcTs = ");
		os.print(srcTs);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("snkE1 = ");
		os.print(snkE1);
		os.println(',');

		for (int i = 0; i < indent + 2; i++)
			os.print(' ');
		os.print("snkTs = ");
		os.print(snkTs);
		os.println(',');

		if (nExAttrList != null)
		{
			for (int i = 0; i < indent + 2; i++)
				os.print(' ');
			os.print("nExAttrList = ");
			nExAttrList.print(os, indent + 2);
			os.println();
		}

		// The closing brace goes at the caller's indent while the fields sit two spaces deeper;
		// nested prints receive indent + 2.
		for (int i = 0; i < indent; i++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}

	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}
