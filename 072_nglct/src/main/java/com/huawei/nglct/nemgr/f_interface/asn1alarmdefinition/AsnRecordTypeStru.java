/*
 * Pairs an neID with a recordType as two integers and encodes them as a SEQUENCE, neID first.
 * deserialize reads them back in the same order, so changing the order on only one side would swap
 * the values. print dumps both fields, indented under a header.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnRecordTypeStru implements FStruct
{
	// Component declarations
	public int neID;
	public int recordType;

	// Constructors
	public AsnRecordTypeStru() {}

	public AsnRecordTypeStru(AsnRecordTypeStru arg)
	{
		// neID
		this.neID = arg.neID;
		// recordType
		this.recordType = arg.recordType;
	}

	// Methods
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// The returned number is handed to finishedBy to close this SEQUENCE after both integers.
		int seq_nr = enc.serializeSequence();
		// neID
		enc.serializeInteger(neID);
		// recordType
		enc.serializeInteger(recordType);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		// Must read neID then recordType, mirroring serialize.
		int seq_nr = dec.deserializeSequence();
		// neID
		neID = dec.deserializeIntegerAsInt();
		// recordType
		recordType = dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	/**
	 * Fields sit at indent + 2 spaces, and only the first is followed by a comma. The closing
	 * brace is at indent with no newline after it, so the caller ends the line.
	 */
	public void print(java.io.PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnRecordTypeStru --");
		os.println("{ -- SEQUENCE --");
		// neID
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("neID = ");
		os.print(neID);
		os.println(',');
		// recordType
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("recordType = ");
		os.print(recordType);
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
