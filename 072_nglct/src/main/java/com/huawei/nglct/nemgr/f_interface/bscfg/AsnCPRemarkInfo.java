/*
 * Pairs an AsnNESlot with a raw byte remark and encodes both, in that order, as one SEQUENCE whose
 * remark is an OCTET STRING. It implements AsnSingleNEUtil by reporting the neID held in objList.
 * print dumps objList through its own print and writes the remark bytes through
 * FormatedOutputStream.
 */
package com.huawei.nglct.nemgr.f_interface.bscfg;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnNESlot;
import com.huawei.nglct.nemgr.f_interface.dcn.AsnSingleNEUtil;

import java.io.IOException;
import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;
import net.quarania.util.FormatedOutputStream;

@Deprecated
public class AsnCPRemarkInfo implements FStruct, AsnSingleNEUtil
{
	public AsnNESlot objList = new AsnNESlot();
	/**
	 * Left null by the default constructor until deserialize or a caller sets it.
	 */
	public byte[] remark;

	public AsnCPRemarkInfo()
	{
	}

	/**
	 * Copies the remark bytes into a new array, so later changes to arg.remark do not reach this
	 * object. A null arg.remark throws NullPointerException at the length read.
	 */
	public AsnCPRemarkInfo(AsnCPRemarkInfo arg)
	{
		objList = new AsnNESlot(arg.objList);
		remark = new byte[arg.remark.length];
		System.arraycopy(arg.remark,0,remark,0,arg.remark.length);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr = enc.serializeSequence();
		//sequence member objList
		objList.serialize(enc);
		//sequence member remark
		enc.serializeOctetString(remark);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr = dec.deserializeSequence();
		//sequence member objList
		objList.deserialize(dec);
		//sequence member remark
		remark = dec.deserializeOctetString();
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os, int indent)
	{
		os.println("{ -- SEQUENCE --");
		//sequence member objList
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("objList = ");
		objList.print(os,indent + 2);
		os.println(',');
		//sequence member remark
		for (int ii = 0; ii < indent + 2; ++ii) os.print(' ');
		os.print("remark = ");

		try {
			new FormatedOutputStream(os).write((byte[])remark);
		} catch (IOException ex) {
			os.print("( unprintable OCTET STRING value )");
		}

		os.println();
		for (int ii = 0; ii < indent; ++ii) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os) { print(os,0); }
	@Override
	public int getNEID() { return objList.neID; }
}
