/*
 * Pairs a groupID with a required GroupCommonAttr and moves both into and out of the encoded form
 * inside one sequence. Unlike the optional members of GroupAllAttr, groupCommonAttr is written
 * without an implicit tag or presence check, so serialize and print need it non-null.
 */
package com.huawei.nglct.nemgr.f_interface.emf.common;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

@Deprecated
public class GroupAttr implements FStruct
{
	public int groupID;

	/**
	 * Created up front so deserialize can decode into it without allocating.
	 */
	public GroupCommonAttr groupCommonAttr = new GroupCommonAttr();

	public GroupAttr()
	{
	}

	public GroupAttr(GroupAttr arg)
	{
		groupID = arg.groupID;
		groupCommonAttr = new GroupCommonAttr(arg.groupCommonAttr);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr = enc.serializeSequence();
		enc.serializeInteger(groupID);
		groupCommonAttr.serialize(enc);

		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		groupID = dec.deserializeIntegerAsInt();
		// Fills the existing object in place, so any caller holding that reference sees the
		// decoded values.
		groupCommonAttr.deserialize(dec);

		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		int ii;
		os.println("-- asn file name: GroupAttr --");
		os.println("{ -- SEQUENCE --");
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("groupID = ");
		os.print(groupID);
		os.println(',');
		for (ii = 0; ii < indent + 2; ii++)
			os.print(' ');
		os.print("groupCommonAttr = ");
		groupCommonAttr.print(os, indent + 2);
		os.println();
		for (ii = 0; ii < indent; ii++)
			os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os, 0);
	}
}
