/*
 * Holds two integers, a slot number and a circuit pack type. They are encoded as a two-integer
 * SEQUENCE in that order and decoded in the same order; print writes them as labelled, indented
 * lines.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnDefaultCpInfo
 *
 */

@Deprecated
public class AsnDefaultCpInfo implements FStruct{
	public int slotNO;
	public int circuitPackType;

	public AsnDefaultCpInfo()
	{
	}

	public AsnDefaultCpInfo(AsnDefaultCpInfo arg)
	{
		// Both fields are primitives, so the copy is fully independent of arg; a null arg throws
		// NullPointerException.
		this.slotNO=arg.slotNO;
		this.circuitPackType=arg.circuitPackType;
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr=enc.serializeSequence();
		enc.serializeInteger(this.slotNO);
		enc.serializeInteger(this.circuitPackType);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr=dec.deserializeSequence();
		// Each integer is read as an int in the order serialize wrote them; swapping lines in only
		// one of the two methods would swap the two values on a round trip.
		this.slotNO=dec.deserializeIntegerAsInt();
		this.circuitPackType=dec.deserializeIntegerAsInt();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnDefaultCpInfo --"); //$NON-NLS-1$
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("slotNO = "); //$NON-NLS-1$
		os.print(this.slotNO);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("circuitPackType = "); //$NON-NLS-1$
		os.print(this.circuitPackType);
		os.println();
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
