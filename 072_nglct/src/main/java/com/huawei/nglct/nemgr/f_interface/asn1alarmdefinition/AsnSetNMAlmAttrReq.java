/*
 * Holds a request made of a userID and an attribute list, encoded as a two-field SEQUENCE.
 * serialize and deserialize handle userID and then attrList in that fixed order, and attrList
 * encodes and decodes itself inside the outer sequence. The copy constructor builds a new list
 * object from the source's list.
 */
package com.huawei.nglct.nemgr.f_interface.asn1alarmdefinition;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruct;

@Deprecated
public class AsnSetNMAlmAttrReq implements FStruct
{
	// Component declarations
	public int userID;
	/**
	 * Starts non-null, so serialize, deserialize and print can call into it without a check;
	 * deserialize fills this existing instance instead of replacing it.
	 */
	public AsnNMAlmAttrStruSeqOf attrList = new AsnNMAlmAttrStruSeqOf();

	// Constructors
	public AsnSetNMAlmAttrReq() {}

	public AsnSetNMAlmAttrReq(AsnSetNMAlmAttrReq arg)
	{
		// userID
		this.userID = arg.userID;
		// attrList
		this.attrList = new AsnNMAlmAttrStruSeqOf(arg.attrList);
	}

	// Methods
	public void serialize(Encoder enc) throws net.quarania.fstru.FStruException
	{
		// The returned number opens this SEQUENCE and is passed to finishedBy once both fields are
		// written.
		int seq_nr = enc.serializeSequence();
		// userID
		enc.serializeInteger(userID);
		// attrList
		attrList.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws net.quarania.fstru.FStruException
	{
		int seq_nr = dec.deserializeSequence();
		// userID
		userID = dec.deserializeIntegerAsInt();
		// attrList
		attrList.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(java.io.PrintStream os, int indent)
	{
		os.println("-- asn file name: AsnSetNMAlmAttrReq --");
		os.println("{ -- SEQUENCE --");
		// userID
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("userID = ");
		os.print(userID);
		os.println(',');
		// attrList
		for (int ii = 0; ii < indent + 2; ++ii)
		{
			os.print(' ');
		}
		os.print("attrList = ");
		// The nested list gets indent + 2 as its base, so its own lines sit deeper than this
		// structure's field names.
		attrList.print(os, indent + 2);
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
