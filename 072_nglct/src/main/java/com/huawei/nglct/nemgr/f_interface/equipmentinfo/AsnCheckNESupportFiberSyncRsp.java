/*
 * Response made of an AsnSingleReturn result and an AsnAttrSupportList. Both are written inside
 * one SEQUENCE with result first, and read back in the same order into the instances the
 * constructor built. print indents each member two columns past the given indent.
 */
package com.huawei.nglct.nemgr.f_interface.equipmentinfo;

import com.huawei.nglct.nemgr.f_interface.asncommon.AsnSingleReturn;

import java.io.PrintStream;

import net.quarania.fstru.Decoder;
import net.quarania.fstru.Encoder;
import net.quarania.fstru.FStruException;
import net.quarania.fstru.FStruct;

/**
 * 功能描述：AsnCheckNESupportFiberSyncRsp
 *
 */
@Deprecated
public class AsnCheckNESupportFiberSyncRsp implements FStruct{
	public AsnSingleReturn result;
	public AsnAttrSupportList attrsupport;

	public AsnCheckNESupportFiberSyncRsp()
	{
		// init local variables
		this.result=new AsnSingleReturn();
		// Building both members up front lets serialize, deserialize and print run on a freshly
		// made response.
		this.attrsupport=new AsnAttrSupportList();
	}

	public AsnCheckNESupportFiberSyncRsp(AsnCheckNESupportFiberSyncRsp arg)
	{
		this.result=new AsnSingleReturn(arg.result);
		// The new attrsupport list holds the same AsnAttrSupport objects as arg's list, not copies
		// of them.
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
		// Decoded entries are added after any entries the list already holds.
		this.attrsupport.deserialize(dec);
		dec.finishedBy(seq_nr);
	}

	public void print(PrintStream os,int indent)
	{
		os.println("-- asn file name: AsnCheckNESupportFiberSyncRsp --"); //$NON-NLS-1$
		os.println("-- asn file name: AsnCheckNESupportFiberSyncRsp --"); //$NON-NLS-1$
		os.println("{ -- SEQUENCE --"); //$NON-NLS-1$
		for(int ii=0;ii<indent+2;ii++) os.print(' ');
		os.print("result = "); //$NON-NLS-1$
		this.result.print(os,indent+2);
		// The comma ends the result field; the last field ends with a bare newline before the
		// closing brace.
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
