/*
 * Holds a response made of three nested lists, severityList, retStruList and tmpNameList, encoded
 * as a SEQUENCE in that order. Each list serializes and deserializes itself. This class only opens
 * the sequence, delegates in that fixed order and closes it with finishedBy, so serialize and
 * deserialize must make their calls in the same order. print dumps the three lists under a header,
 * separated by commas and indented.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import com.huawei.trans.fasn.asn_alarm.ems_alarm.AsnBrdAttrSetRetSeqOf;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSeverityGetRsp implements FStruct
{
	// Component declarations
	public AsnEventSeveritySeqOf severityList = new AsnEventSeveritySeqOf();
	/**
	 * All three lists start non-null, so deserialize decodes into the existing objects and no
	 * member needs a null check.
	 */
	public AsnBrdAttrSetRetSeqOf retStruList = new AsnBrdAttrSetRetSeqOf();
	public AsnAlmTmpNameSeqOf tmpNameList = new AsnAlmTmpNameSeqOf();

	// Constructors
	public AsnSeverityGetRsp() {}

	/**
	 * Each list is rebuilt through its copy constructor; a null arg throws NullPointerException on
	 * the first field access.
	 */
	public AsnSeverityGetRsp(AsnSeverityGetRsp arg)
	{
		// severityList
		this.severityList = new AsnEventSeveritySeqOf(arg.severityList);
		// retStruList
		this.retStruList = new AsnBrdAttrSetRetSeqOf(arg.retStruList);
		// tmpNameList
		this.tmpNameList = new AsnAlmTmpNameSeqOf(arg.tmpNameList);
	}

	// Methods
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		int seq_nr = enc.serializeSequence();
		// severityList
		severityList.serialize(enc);
		// retStruList
		retStruList.serialize(enc);
		// tmpNameList
		tmpNameList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Decodes severityList, retStruList and tmpNameList in serialize's order before closing
		// the sequence.
		int seq_nr = dec.deserializeSequence();
		// severityList
		severityList.deserialize(dec);
		// retStruList
		retStruList.deserialize(dec);
		// tmpNameList
		tmpNameList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	/**
	 * Commas follow only the first two fields. The closing brace is printed at indent with no
	 * newline after it, so the caller ends the line.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnSeverityGetRsp --");
		os.println("{ -- SEQUENCE --");
		// severityList
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("severityList = ");
		severityList.print(os, indent + 2);
		os.println(',');
		// retStruList
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("retStruList = ");
		retStruList.print(os, indent + 2);
		os.println(',');
		// tmpNameList
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("tmpNameList = ");
		tmpNameList.print(os, indent + 2);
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
