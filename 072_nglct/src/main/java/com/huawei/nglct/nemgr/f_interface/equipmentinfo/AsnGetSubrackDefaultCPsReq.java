/*
 * Request holding two integers, userID then neID. It encodes them as a SEQUENCE in that order and
 * decodes them back in the same order, and print shows both as indented, labelled lines.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnGetSubrackDefaultCPsReq
 *
 */

@Deprecated
public class AsnGetSubrackDefaultCPsReq implements FStruct{
	public int userID;
	public int neID;

	public AsnGetSubrackDefaultCPsReq()
	{
	}

	public AsnGetSubrackDefaultCPsReq(AsnGetSubrackDefaultCPsReq arg)
	{
		// Plain copy of the two primitive fields; a null arg throws NullPointerException.
		this.userID=arg.userID;
		this.neID=arg.neID;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr=enc.serializeSequence();
		enc.serializeInteger(this.userID);
		enc.serializeInteger(this.neID);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr=dec.deserializeSequence();
		// Read order must match the write order in serialize, or userID and neID trade values.
		this.userID=dec.deserializeIntegerAsInt();
		this.neID=dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnGetSubrackDefaultCPsReq --"); //$NON-NLS-1$
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		// With indent 0 each field line starts with two spaces, and the closing brace is printed
		// with no newline after it.
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("userID = "); //$NON-NLS-1$
		os.print(this.userID);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("neID = "); //$NON-NLS-1$
		os.print(this.neID);
		os.println();
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
