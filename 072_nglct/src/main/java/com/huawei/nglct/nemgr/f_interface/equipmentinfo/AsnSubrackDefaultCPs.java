/*
 * Groups an integer subrackType with an AsnDefaultCpInfoList and encodes them inside one SEQUENCE,
 * the integer first and then the list. Decoding reads them in the same order, and print nests the
 * list's own output two columns deeper.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnSubrackDefaultCPs
 *
 */

@Deprecated
public class AsnSubrackDefaultCPs implements FStruct{
	public int subrackType;
	public AsnDefaultCpInfoList defaultCPs;

	/**
	 * The list is created here, while subrackType keeps Java's default of 0 until it is set or
	 * decoded.
	 */
	public AsnSubrackDefaultCPs()
	{
		// init local variables
		this.defaultCPs=new AsnDefaultCpInfoList();
		
	}

	public AsnSubrackDefaultCPs(AsnSubrackDefaultCPs arg)
	{
		this.subrackType=arg.subrackType;
		// The new list holds the same AsnDefaultCpInfo objects as arg's list, so changes to an
		// entry show through both.
		this.defaultCPs=new AsnDefaultCpInfoList(arg.defaultCPs);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr=enc.serializeSequence();
		enc.serializeInteger(this.subrackType);
		this.defaultCPs.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr=dec.deserializeSequence();
		this.subrackType=dec.deserializeIntegerAsInt();
		// The list appends while decoding, so any entries already present stay ahead of the
		// decoded ones.
		this.defaultCPs.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnSubrackDefaultCPs --"); //$NON-NLS-1$
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("subrackType = "); //$NON-NLS-1$
		os.print(this.subrackType);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("defaultCPs = "); //$NON-NLS-1$
		// At indent 0 the list is printed with indent 2, so its entries start at column 4 and its
		// closing brace at column 2.
		this.defaultCPs.print(os,indent+2);
		os.println();
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
