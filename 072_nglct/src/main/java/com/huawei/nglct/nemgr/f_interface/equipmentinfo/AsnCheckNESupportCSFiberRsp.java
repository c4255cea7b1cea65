/*
 * Response that pairs an AsnSingleReturn result with an AsnAttrSupportList. Both are encoded
 * inside one SEQUENCE, result first, and deserialize reads them back in that order into the
 * objects the constructor made. print nests each member's own print two columns deeper.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnCheckNESupportCSFiberRsp
 *
 */
@Deprecated
public class AsnCheckNESupportCSFiberRsp implements FStruct{
	public AsnSingleReturn result;
	public AsnAttrSupportList attrsupport;

	public AsnCheckNESupportCSFiberRsp()
	{
		// init local variables
		this.result=new AsnSingleReturn();
		// Both members are built at construction, so the encode, decode and print paths can use
		// them immediately.
		this.attrsupport=new AsnAttrSupportList();
	}

	public AsnCheckNESupportCSFiberRsp(AsnCheckNESupportCSFiberRsp arg)
	{
		this.result=new AsnSingleReturn(arg.result);
		// The list copy shares its AsnAttrSupport entries with arg's list, because
		// AsnAttrSupportList copies element references.
		this.attrsupport=new AsnAttrSupportList(arg.attrsupport);
	}

	public void serialize(Encoder enc) throws FStruException
	{
		int seq_nr;
		seq_nr=enc.serializeSequence();
		this.result.serialize(enc);
		this.attrsupport.serialize(enc);
		enc.finishedBy(seq_nr);
	}

	public void deserialize(Decoder dec) throws FStruException
	{
		int seq_nr;
		seq_nr=dec.deserializeSequence();
		this.result.deserialize(dec);
		// The list appends while decoding, so decoding into a response that already holds entries
		// keeps the old entries ahead of the new ones.
		this.attrsupport.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnCheckNESupportCSFiberRsp --"); //$NON-NLS-1$
		os.println("-- asn file name: AsnCheckNESupportCSFiberRsp --"); //$NON-NLS-1$
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("result = "); //$NON-NLS-1$
		this.result.print(os,indent+2);
		os.println(',');
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("attrsupport = "); //$NON-NLS-1$
		this.attrsupport.print(os,indent+2);
		os.println();
		for(int ii=0;ii<indent;ii++) os.print(' ');
		os.print('}');
	}

	public void print(PrintStream os)
	{
		print(os,0);
	}
}
