/*
 * Holds one integer id and one boolean flag. It encodes them through the fstru Encoder as a
 * two-field SEQUENCE, integer first and then boolean, and reads them back in that same order;
 * print writes the same two fields as indented text.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnAttrSupport
 *
 */

@Deprecated
public class AsnAttrSupport implements FStruct{
	public int neID;
	public boolean attrSupport;

	public AsnAttrSupport()
	{
	}

	/**
	 * Copies field by field; both fields are primitives, so the copy shares nothing with arg, and
	 * a null arg throws NullPointerException.
	 */
	public AsnAttrSupport(AsnAttrSupport arg)
	{
		this.neID=arg.neID;
		this.attrSupport=arg.attrSupport;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		// The number that serializeSequence returns is passed back to finishedBy, which frames the
		// two fields inside that sequence.
		seq_nr=enc.serializeSequence();
		enc.serializeInteger(this.neID);
		enc.serializeBoolean(this.attrSupport);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		// Reads in the order serialize wrote, so reordering only one of the two methods breaks the
		// round trip.
		seq_nr=dec.deserializeSequence();
		this.neID=dec.deserializeIntegerAsInt();
		this.attrSupport=dec.deserializeBoolean();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnAttrSupport --"); //$NON-NLS-1$
		os.println("-- asn file name: AsnAttrSupport --"); //$NON-NLS-1$
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("neID = "); //$NON-NLS-1$
		os.print(this.neID);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("attrSupport = "); //$NON-NLS-1$
		os.print(this.attrSupport);
		os.println();
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
